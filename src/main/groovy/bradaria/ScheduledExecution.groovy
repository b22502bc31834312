/*
 * GORM entity for a scheduled job, declaring only its uuid.
 */
package bradaria

import grails.gorm.annotation.Entity

@Entity
class ScheduledExecution {
    String uuid
}
