package com.selnetix.bradaria.app.support

import grails.validation.Validateable

/**
 * Execution query that also carries the parameters for storing it as a named filter.
 */
class ExecQueryFilterCommand extends ExecQuery implements StoreFilterParams, Validateable  {
}
