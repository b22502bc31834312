/*
 * Serves ScheduledExecution lookups by id or uuid and uuid counts, each delegating to the domain
 * class's GORM finders within a read-only transaction.
 */
package bradaria.services.data

import grails.gorm.services.Service
import grails.gorm.transactions.ReadOnly
import bradaria.ScheduledExecution

/**
 * The annotation ties this service to the ScheduledExecution domain under the bean name
 * scheduledExecutionDataService.
 */
@Service(value = ScheduledExecution, name = 'scheduledExecutionDataService')
class $ScheduledExecutionDataServiceImplementation extends ScheduledExecutionDataService {

    /**
     * Looks up the job by id in a read-only transaction.
     */
    @ReadOnly
    @Override
    ScheduledExecution get(Serializable id) {
        ScheduledExecution.get(id)
    }

    /**
     * Looks up the job by uuid in a read-only transaction.
     */
    @ReadOnly
    @Override
    ScheduledExecution findByUuid(String uuid) {
        // GORM returns null when no job carries this uuid.
        ScheduledExecution.findByUuid(uuid)
    }

    /**
     * Counts the jobs with the given uuid in a read-only transaction.
     */
    @ReadOnly
    @Override
    Integer countByUuid(String uuid) {
        ScheduledExecution.countByUuid(uuid)
    }

}
