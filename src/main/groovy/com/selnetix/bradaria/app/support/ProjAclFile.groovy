/*
 * Declares ProjAclFile as an empty class with no fields or methods.
 */
package com.selnetix.bradaria.app.support

class ProjAclFile {
}
