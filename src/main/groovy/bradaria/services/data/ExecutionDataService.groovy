/*
 * Declares execution operations: lookup by id, save, and counting one job's runs that started
 * between two dates, with both bounds included.
 */
package bradaria.services.data

import bradaria.Execution
import bradaria.ScheduledExecution

interface ExecutionDataService {
    Execution get(Serializable id)

    Execution save(Execution execution)

    Long countByScheduledExecutionAndDateStartedBetween(ScheduledExecution scheduledExecution, Date lowerVal, Date upperVal)
}
