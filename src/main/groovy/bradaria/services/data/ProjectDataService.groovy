/*
 * Declares project operations: lookup by id or name, save, delete by id, and counts overall or by
 * name.
 */
package bradaria.services.data

import bradaria.Project

interface ProjectDataService {
    Project get(Serializable id)

    Project getByName(String name)

    Project save(Project project)

    void delete(Serializable id)

    int count()

    int countByName(String projectName)
}
