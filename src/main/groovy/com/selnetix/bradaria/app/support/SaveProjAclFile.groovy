/*
 * Carries the input for saving a project ACL file, checked by Grails validation.
 */
package com.selnetix.bradaria.app.support

import grails.validation.Validateable
import org.springframework.web.multipart.MultipartFile

class SaveProjAclFile extends ProjAclFile implements Validateable {
    Boolean create
    Boolean upload
    Boolean overwrite
    /**
     * Required and non-blank, so validation fails when this is empty, even if uploadFile is given.
     */
    String fileText
    MultipartFile uploadFile
    static constraints={
        create(nullable:true)
        upload(nullable:true)
        overwrite( nullable:true)
        uploadFile(nullable:true)
        fileText(blank: false, nullable: false)
    }
}
