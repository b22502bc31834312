/*
 * GORM data service for Execution records: lookups and counts run in read-only transactions, and
 * saves run in a writable one. The transaction manager and datastore getters use the datastore
 * injected into the service, falling back to the single GORM-registered one when none is set.
 */
package bradaria.services.data

import grails.gorm.services.Service
import grails.gorm.transactions.ReadOnly
import grails.gorm.transactions.Transactional
import org.grails.datastore.gorm.GormEnhancer
import org.grails.datastore.mapping.core.Datastore
import org.grails.datastore.mapping.core.connections.MultipleConnectionSourceCapableDatastore
import org.grails.datastore.mapping.transactions.TransactionCapableDatastore
import org.springframework.transaction.PlatformTransactionManager
import bradaria.Execution
import bradaria.ScheduledExecution

@Service(name="executionDataService", value=Execution)
class ExecutionDataServiceImplementation implements ExecutionDataService, org.grails.datastore.mapping.services.Service<Execution> {
    @Override
    @ReadOnly
    Execution get(Serializable id) {
        return Execution.get(id)
    }

    @Override
    @Transactional
    Execution save(Execution execution) {
        // failOnError makes an invalid execution throw a validation exception instead of returning
        // null, so the transactional save rolls back and callers never get an unsaved instance.
        execution.save(failOnError: true)
    }

    @Override
    @ReadOnly
    Long countByScheduledExecutionAndDateStartedBetween(ScheduledExecution scheduledExecution, Date lowerVal, Date upperVal) {
        // Dynamic finder counting this job's executions whose start date falls between the two
        // bounds, inclusive.
        Execution.countByScheduledExecutionAndDateStartedBetween(scheduledExecution, lowerVal, upperVal)
    }

    PlatformTransactionManager getTransactionManager() {
        if (getDatastore() != null) {
            return ((TransactionCapableDatastore)getDatastore()).getTransactionManager()
        }
        // With no injected datastore, the one GORM-wide transaction manager is used.
        return GormEnhancer.findSingleTransactionManager()
    }

    protected Datastore getTargetDatastore(String connectionName) {
        if (getDatastore()!= null) {
            // The named connection's datastore is taken from the injected multi-connection
            // datastore.
            return ((MultipleConnectionSourceCapableDatastore)getDatastore()).getDatastoreForConnection(connectionName)
        }
        return GormEnhancer.findSingleDatastore().getDatastoreForConnection(connectionName)
    }

    protected Datastore getTargetDatastore() {
        if (getDatastore()!= null) {
            return getDatastore()
        }
        return GormEnhancer.findSingleDatastore()
    }
}
