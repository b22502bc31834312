/*
 * GORM entity for a project, declaring only its name.
 */
package bradaria

import grails.gorm.annotation.Entity

@Entity
class Project {
    String name
}
