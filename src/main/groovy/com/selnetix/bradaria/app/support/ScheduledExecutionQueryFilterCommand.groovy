/*
 * Merges the scheduled-execution query with stored-filter parameters into one validatable Grails
 * command object, adding nothing of its own.
 */
package com.selnetix.bradaria.app.support

import grails.validation.Validateable

class ScheduledExecutionQueryFilterCommand extends ScheduledExecutionQuery implements StoreFilterParams,Validateable {

}
