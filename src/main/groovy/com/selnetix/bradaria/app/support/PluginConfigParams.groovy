/*
 * Holds a plugin type parameter and lets Grails validation check it against a name pattern.
 */
package com.selnetix.bradaria.app.support

import grails.validation.Validateable

/**
 * Validator for Plugin configuration input
 */
class PluginConfigParams implements Validateable  {
    String type
    /**
     * Null passes; a value such as "git.scm" passes, but any value starting with a dot fails.
     */
    static constraints = {
        //should match valid serviceName, but not match ".."
        type(nullable: true, matches: /^[-_a-zA-Z0-9+][-\._a-zA-Z0-9+]*$/)
    }
}
