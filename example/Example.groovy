/*
 * Runs each data service and command object of the library the way a caller would, printing
 * what each call returns.
 */
import bradaria.AuthToken
import bradaria.Execution
import bradaria.Project
import bradaria.ScheduledExecution
import bradaria.services.data.AuthTokenDataService
import bradaria.services.data.ExecutionDataService
import bradaria.services.data.ProjectDataService
import bradaria.services.data.ScheduledExecutionDataService
import com.selnetix.bradaria.app.support.*
import org.grails.orm.hibernate.HibernateDatastore

// An in-memory H2 database: DB_CLOSE_DELAY=-1 keeps it alive while the JVM runs, and create-drop
// builds the tables for the four listed entities at startup and drops them on close.
HibernateDatastore datastore = new HibernateDatastore(
        ['dataSource.url': 'jdbc:h2:mem:example;DB_CLOSE_DELAY=-1', 'hibernate.hbm2ddl.auto': 'create-drop'],
        AuthToken, Project, ScheduledExecution, Execution)
// The finally block closes the datastore even when a call below throws.
try {
    AuthTokenDataService tokens = datastore.getService(AuthTokenDataService)
    AuthToken token = tokens.save(new AuthToken(uuid: 'token-1'))
    AuthToken other = tokens.save(new AuthToken(uuid: 'token-2'))
    println "token by id ${token.id}: ${tokens.get(token.id)?.uuid}"
    println "token by uuid token-2: id ${tokens.getByUuid('token-2')?.id}"
    tokens.deleteByUuid('token-1')
    tokens.delete(other.id)
    // No token has id 999, so this shows how delete treats an unknown id; the spec expects no
    // exception here.
    tokens.delete(999L)
    // Both lookups should print null, since each token was deleted above.
    println "after deleting token-1 by uuid, token-2 by id and unknown id 999: ${tokens.getByUuid('token-1')}, ${tokens.get(other.id)}"

    ProjectDataService projects = datastore.getService(ProjectDataService)
    Project alpha = projects.save(new Project(name: 'alpha'))
    projects.save(new Project(name: 'beta'))
    println "project by id ${alpha.id}: ${projects.get(alpha.id)?.name}; by name beta: id ${projects.getByName('beta')?.id}"
    // With alpha and beta saved into a fresh database, this prints 2 and 1.
    println "projects: ${projects.count()}, named alpha: ${projects.countByName('alpha')}"
    projects.delete(alpha.id)
    projects.delete(999L)
    // Deleting alpha leaves only beta, so the count printed is 1.
    println "projects after deleting alpha and unknown id 999: ${projects.count()}"

    // Jobs are saved through GORM inside a transaction because ScheduledExecutionDataService has
    // no save; failOnError makes a failed validation throw rather than return null.
    List<ScheduledExecution> jobs = ScheduledExecution.withTransaction {
        ['job-1', 'job-2'].collect { new ScheduledExecution(uuid: it).save(failOnError: true) }
    }
    ScheduledExecutionDataService scheduled = datastore.getService(ScheduledExecutionDataService)
    println "job by id ${jobs[0].id}: ${scheduled.get(jobs[0].id)?.uuid}; by uuid job-2: id ${scheduled.findByUuid('job-2')?.id}; count of uuid job-1: ${scheduled.countByUuid('job-1')}"

    ExecutionDataService executions = datastore.getService(ExecutionDataService)
    // Each day is 86400000 ms, one day, after the one before.
    Date day1 = new Date(1767225600000L), day2 = new Date(day1.time + 86400000L), day3 = new Date(day2.time + 86400000L)
    Execution first = executions.save(new Execution(scheduledExecution: jobs[0], dateStarted: day1))
    executions.save(new Execution(scheduledExecution: jobs[0], dateStarted: day2))
    executions.save(new Execution(scheduledExecution: jobs[0], dateStarted: day3))
    executions.save(new Execution(scheduledExecution: jobs[1], dateStarted: day2))
    println "execution by id ${first.id}: started ${executions.get(first.id)?.dateStarted}"
    // Both bounds are included, so job-1's runs on day1 and day2 count and day3 does not, printing
    // 2; job-2's run is left out by its job.
    println "job-1 executions from ${day1} to ${day2}: ${executions.countByScheduledExecutionAndDateStartedBetween(jobs[0], day1, day2)}"
} finally {
    datastore.close()
}

// For the first four classes the second instance breaks a rule: a leading dot in type, an unlisted
// state, or missing or blank fileText. The filter commands pass with or without a name.
[
        new PluginConfigParams(type: 'git.scm'), new PluginConfigParams(type: '.scm'),
        new QueueQuery(runningFilter: 'running'), new QueueQuery(runningFilter: 'queued'),
        new SaveProjAclFile(fileText: 'by: {}'), new SaveProjAclFile(upload: true),
        new SaveSysAclFile(fileText: 'by: {}'), new SaveSysAclFile(fileText: ' '),
        new ExecQueryFilterCommand(filterName: 'mine'), new ExecQueryFilterCommand(),
        new ScheduledExecutionQueryFilterCommand(filterName: 'mine'), new ScheduledExecutionQueryFilterCommand(),
        new StoreFilterCommand(filterName: 'mine'), new StoreFilterCommand()
].each { command ->
    String name = command.hasProperty('filterName') ? " (filterName ${command.filterName})" : ''
    // fieldErrors*.field collects each rejected property name; for type '.scm', valid is false and
    // the list holds type.
    println "${command.getClass().simpleName}${name}: valid ${command.validate()}, failing fields ${command.errors.fieldErrors*.field}"
}
