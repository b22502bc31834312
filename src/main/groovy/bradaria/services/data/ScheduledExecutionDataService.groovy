/*
 * Abstract job lookups by id or uuid plus a uuid count, for subclasses to implement.
 */
package bradaria.services.data

import bradaria.ScheduledExecution

abstract class ScheduledExecutionDataService {
    abstract ScheduledExecution get(Serializable id)

    abstract ScheduledExecution findByUuid(String uuid)

    abstract Integer countByUuid(String uuid)
}
