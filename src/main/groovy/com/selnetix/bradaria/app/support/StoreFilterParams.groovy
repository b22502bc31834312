package com.selnetix.bradaria.app.support

/**
 * Parameters for storing a query as a named filter; the name is optional, as queries are also
 * used without storing them.
 */
trait StoreFilterParams {
    String filterName

    static constraints = {
        filterName(nullable: true)
    }
}
