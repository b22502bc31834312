/*
 * Grails command object that takes its fields from StoreFilterParams and validates them through
 * Validateable.
 */
package com.selnetix.bradaria.app.support

import grails.validation.Validateable

class StoreFilterCommand  implements StoreFilterParams, Validateable {
}
