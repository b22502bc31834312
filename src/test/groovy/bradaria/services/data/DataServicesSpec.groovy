/*
 * Runs each data service against one in-memory H2 datastore, checking saves, lookups, counts,
 * deletes and their empty-result cases. The datastore is built once for every feature and closed
 * after the last one, so rows from one feature stay visible to later ones. For that reason the
 * features use distinct uuids and measure project counts from a starting value.
 */
package bradaria.services.data

import bradaria.AuthToken
import bradaria.Execution
import bradaria.Project
import bradaria.ScheduledExecution
import org.grails.datastore.mapping.validation.ValidationException
import org.grails.orm.hibernate.HibernateDatastore
import spock.lang.AutoCleanup
import spock.lang.Shared
import spock.lang.Specification

class DataServicesSpec extends Specification {

    @Shared @AutoCleanup HibernateDatastore datastore = new HibernateDatastore(
            ['dataSource.url': 'jdbc:h2:mem:dataServicesSpec;DB_CLOSE_DELAY=-1', 'hibernate.hbm2ddl.auto': 'create-drop'],
            AuthToken, Project, ScheduledExecution, Execution)

    void "auth tokens are saved, found by id and uuid, and deleted by uuid and id"() {
        given:
        AuthTokenDataService service = datastore.getService(AuthTokenDataService)
        AuthToken first = service.save(new AuthToken(uuid: 'a1'))
        AuthToken second = service.save(new AuthToken(uuid: 'a2'))

        expect:
        service instanceof AuthTokenDataServiceImplementation
        // The service handed out by getService is bound to this very datastore instance.
        service.datastore.is(datastore)
        service.get(first.id).uuid == 'a1'
        service.getByUuid('a2').id == second.id
        service.getByUuid('none') == null

        when:
        service.deleteByUuid('a1')
        service.deleteByUuid('none')
        service.delete(second.id)
        // Deleting a missing uuid or id is expected to pass without an exception; the then block
        // only checks that both tokens are gone.
        service.delete(-1L)

        then:
        service.get(first.id) == null
        service.get(second.id) == null

        when:
        service.save(new AuthToken())

        then:
        thrown(ValidationException)
    }

    void "executions of one scheduled job are counted between two dates, bounds included"() {
        given:
        ExecutionDataService service = datastore.getService(ExecutionDataService)
        ScheduledExecution job = saveJob('job-1')
        ScheduledExecution other = saveJob('job-2')
        // The runs of job start at 1000, 2000, 3000 and 4000 ms; other has one run at 2000 ms.
        [1, 2, 3, 4].each { service.save(new Execution(scheduledExecution: job, dateStarted: new Date(it * 1000L))) }
        Execution otherRun = service.save(new Execution(scheduledExecution: other, dateStarted: new Date(2000L)))

        expect:
        service.get(otherRun.id).dateStarted == new Date(2000L)
        // Both bounds are included: 2000 and 3000 match, 1000 and 4000 do not, and other's run at
        // 2000 belongs to another job, giving 2.
        service.countByScheduledExecutionAndDateStartedBetween(job, new Date(2000L), new Date(3000L)) == 2
        service.countByScheduledExecutionAndDateStartedBetween(other, new Date(1000L), new Date(4000L)) == 1
    }

    void "scheduled jobs are found by id and uuid and counted by uuid"() {
        given:
        ScheduledExecutionDataService service = datastore.getService(ScheduledExecutionDataService)
        ScheduledExecution job = saveJob('job-3')

        expect:
        service instanceof $ScheduledExecutionDataServiceImplementation
        service.datastore.is(datastore)
        service.get(job.id).uuid == 'job-3'
        service.findByUuid('job-3').id == job.id
        service.findByUuid('none') == null
        service.countByUuid('job-3') == 1
        // Counting an unknown uuid gives 0, not null.
        service.countByUuid('none') == 0
    }

    void "projects are saved, found by id and name, counted and deleted"() {
        given:
        ProjectDataService service = datastore.getService(ProjectDataService)
        // Counts are checked relative to before, so they hold whatever projects the shared
        // database already has.
        int before = service.count()
        Project one = service.save(new Project(name: 'one'))
        service.save(new Project(name: 'two'))
        // Two projects named two show that names are not unique, so countByName gives 2.
        service.save(new Project(name: 'two'))

        expect:
        service.get(one.id).name == 'one'
        service.getByName('one').id == one.id
        service.count() == before + 3
        service.countByName('two') == 2

        when:
        service.delete(one.id)
        service.delete(-1L)

        then:
        service.get(one.id) == null
        service.count() == before + 2
    }

    void "an implementation created with new falls back to the single GORM datastore"() {
        given:
        AuthTokenDataService service = new AuthTokenDataServiceImplementation()

        when:
        service.save(new AuthToken(uuid: 'plain'))

        then:
        service.getByUuid('plain').uuid == 'plain'
        datastore.getService(AuthTokenDataService).getByUuid('plain') != null
    }

    private ScheduledExecution saveJob(String uuid) {
        // Saves through GORM in a transaction because ScheduledExecutionDataService has no save;
        // failOnError throws when validation fails.
        ScheduledExecution.withTransaction { new ScheduledExecution(uuid: uuid).save(failOnError: true) }
    }
}
