/*
 * GORM entity tying one run to its scheduled job and start date.
 */
package bradaria

import grails.gorm.annotation.Entity

@Entity
class Execution {
    ScheduledExecution scheduledExecution
    Date dateStarted
}
