/*
 * Provides GORM data access for Project records: lookups by id or name, a saving and a deleting
 * method, and counts, with reads in read-only transactions.
 */
package bradaria.services.data

import grails.gorm.DetachedCriteria
import grails.gorm.services.Service
import grails.gorm.transactions.ReadOnly
import grails.gorm.transactions.Transactional
import bradaria.Project

@Service(name="projectDataService",value= Project)
class ProjectDataServiceImplementation implements ProjectDataService{

    @ReadOnly
    Project get(Serializable id) {
        Project.get(id)
    }

    @ReadOnly
    Project getByName(String name) {
        Project.findByName(name)
    }

    @Transactional
    Project save(Project project) {
        // failOnError makes a validation failure throw instead of returning null, rolling back the
        // transaction.
        project.save(failOnError: true)
    }

    @Transactional
    void delete(Serializable id) {
        Project project = Project.get(id)
        // The ?. operator makes deleting an unknown id do nothing.
        project?.delete()
    }

    @ReadOnly
    int count() {
        // With no conditions added, this counts every Project row.
        new DetachedCriteria(Project).count()
    }

    @ReadOnly
    int countByName(String projectName) {
        Project.countByName(projectName)
    }
}
