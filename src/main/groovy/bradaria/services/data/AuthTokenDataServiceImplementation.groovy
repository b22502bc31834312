/*
 * Persists and looks up AuthToken records through GORM, keyed either by identifier or by uuid
 * string. Reads run in read-only transactions and writes in read-write ones, each resolving its
 * transaction manager through getTransactionManager. When no datastore is bound to the service,
 * the transaction manager and target datastore fall back to the single ones GORM registers
 * globally.
 */
package bradaria.services.data

import grails.gorm.DetachedCriteria
import grails.gorm.services.Service
import grails.gorm.transactions.ReadOnly
import grails.gorm.transactions.Transactional

import org.grails.datastore.gorm.GormEnhancer
import org.grails.datastore.gorm.services.Implemented
import org.grails.datastore.gorm.services.implementers.DeleteImplementer
import org.grails.datastore.gorm.services.implementers.FindOneByImplementer
import org.grails.datastore.gorm.services.implementers.FindOneImplementer
import org.grails.datastore.gorm.services.implementers.SaveImplementer
import org.grails.datastore.mapping.core.Datastore
import org.grails.datastore.mapping.core.connections.MultipleConnectionSourceCapableDatastore
import org.grails.datastore.mapping.transactions.TransactionCapableDatastore
import org.springframework.transaction.PlatformTransactionManager

import bradaria.AuthToken

@Service(value = AuthToken, name = "authTokenDataService")
class AuthTokenDataServiceImplementation implements AuthTokenDataService,
        org.grails.datastore.mapping.services.Service<AuthToken> {
    @ReadOnly
    @Implemented(by = FindOneImplementer)
    AuthToken get(Serializable id) {
        return AuthToken.get(id)
    }

    @ReadOnly
    @Implemented(by = FindOneByImplementer)
    AuthToken getByUuid(String uuid) {
        // Returns null when no token carries this uuid.
        return AuthToken.findByUuid(uuid)
    }

    @Transactional
    @Implemented(by = SaveImplementer)
    AuthToken save(AuthToken authToken) {
        // failOnError makes a validation failure throw rather than return null, so callers get
        // either a saved instance or an exception.
        return authToken.save(failOnError: true)
    }

    @Transactional
    @Implemented(by = DeleteImplementer)
    void deleteByUuid(String uuid) {

        // Bulk-deletes every row whose uuid matches without loading instances, so an unknown uuid
        // deletes nothing and raises no error.
        DetachedCriteria query = new DetachedCriteria(AuthToken)
        query.eq("uuid", uuid)
        query.deleteAll()
    }

    @Transactional
    @Implemented(by = DeleteImplementer)
    void delete(Serializable id) {
        AuthToken authToken = AuthToken.get(id)
        // An unknown id is a silent no-op.
        if(authToken!=null) {
            authToken.delete()
        }
    }

    /**
     * Returns the transaction manager to use for transactional methods
     *
     * @return The transaction manager to use
     */
    PlatformTransactionManager getTransactionManager() {
        // Prefers the bound datastore's transaction manager; otherwise uses GORM's single
        // registered one.
        if (getDatastore() != null) {
            return ((TransactionCapableDatastore) getDatastore()).getTransactionManager()
        } else {
            return GormEnhancer.findSingleTransactionManager()
        }

    }

    /**
     * Obtains the target data store for the given connection name
     * @param connectionName The connection name
     * @return The target data store
     */
    protected Datastore getTargetDatastore(String connectionName) {
        if (this.getDatastore() != null) {
            // Treats the bound datastore as supporting multiple connection sources and returns its
            // child datastore for the named connection.
            return ((MultipleConnectionSourceCapableDatastore) getDatastore()).getDatastoreForConnection(connectionName)
        } else {
            return GormEnhancer.findSingleDatastore().getDatastoreForConnection(connectionName)
        }
    }

    /**
     * Obtains the target data store
     * @return The target data store
     */
    protected Datastore getTargetDatastore() {
        // Same fallback as the connection-named overload, without selecting a connection.
        if (this.getDatastore() != null) {
            return getDatastore()
        } else {
            return GormEnhancer.findSingleDatastore()
        }
    }

}
