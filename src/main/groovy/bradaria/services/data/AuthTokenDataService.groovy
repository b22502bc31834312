/*
 * Declares auth token operations: lookup by id or uuid, save, and deletion by uuid or id.
 */
package bradaria.services.data

import bradaria.AuthToken

interface AuthTokenDataService {
    AuthToken get(Serializable id)

    AuthToken getByUuid(String uuid)

    AuthToken save(AuthToken authToken)

    void deleteByUuid(String uuid)

    void delete(Serializable id)
}
