/*
 * GORM-mapped auth token entity whose only declared property is uuid.
 */
package bradaria

import grails.gorm.annotation.Entity

@Entity
class AuthToken {
    String uuid
}
