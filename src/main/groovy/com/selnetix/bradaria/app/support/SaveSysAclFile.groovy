/*
 * Carries form input for saving a system ACL file, adding option flags, text and an upload,
 * checked by Grails constraints on validate().
 */
package com.selnetix.bradaria.app.support

import grails.validation.Validateable
import org.springframework.web.multipart.MultipartFile

class SaveSysAclFile extends SysAclFile implements Validateable {
    Boolean create
    Boolean upload
    Boolean overwrite
    String fileText
    MultipartFile uploadFile
    /**
     * Only fileText must be present and non-blank, so validation fails without text even when
     * uploadFile is set.
     */
    static constraints = {
        create(nullable: true)
        upload(nullable: true)
        overwrite(nullable: true)
        uploadFile(nullable: true)
        fileText(blank: false, nullable: false)
    }
}
