/*
 * Checks each command object's validation rules by pairing accepted values with a rejected one,
 * then asserting through errors.getFieldError that the rejection lands on the expected field.
 * Features with a where block run once per listed class. So the ACL text rule is checked for both
 * SaveProjAclFile and SaveSysAclFile, and the optional name for all three filter commands.
 */
package com.selnetix.bradaria.app.support

import org.springframework.mock.web.MockMultipartFile
import spock.lang.Specification

class CommandObjectsSpec extends Specification {

    void "plugin config type may be null or a service name but not start with a dot"() {
        expect:
        new PluginConfigParams().validate()
        new PluginConfigParams(type: 'git.scm').validate()

        when:
        PluginConfigParams params = new PluginConfigParams(type: '.scm')

        then:
        !params.validate()
        params.hasErrors()
        params.errors.getFieldError('type')
    }

    void "queue query running filter is null or one of the listed states"() {
        expect:
        (['scheduled', 'running', 'completed', 'killed', 'cancelled', null]).every { new QueueQuery(runningFilter: it).validate() }
        // The postponed-runs flag is expected to be truthy on a new query without being set.
        new QueueQuery().considerPostponedRunsAsRunningFilter

        when:
        QueueQuery query = new QueueQuery(runningFilter: 'queued')

        then:
        !query.validate()
        query.errors.getFieldError('runningFilter')
    }

    void "acl files need file text whatever the flags and upload"() {
        given:
        MockMultipartFile file = new MockMultipartFile('uploadFile', 'acl.yaml', 'text/yaml', 'a: b'.bytes)

        expect:
        type.newInstance(fileText: 'by: {}').validate()
        // With fileText present, setting create, upload, overwrite and an uploaded file still
        // leaves validation passing.
        type.newInstance(fileText: 'by: {}', create: true, upload: true, overwrite: false, uploadFile: file).validate()

        when:
        def missing = type.newInstance(upload: true, uploadFile: file)
        // Text of only whitespace is rejected on fileText, just like missing text.
        def blank = type.newInstance(fileText: '  ')

        then:
        !missing.validate()
        missing.errors.getFieldError('fileText')
        !blank.validate()
        blank.errors.getFieldError('fileText')

        where:
        type << [SaveProjAclFile, SaveSysAclFile]
    }

    void "filter commands bind an optional filter name"() {
        expect:
        def named = type.newInstance(filterName: 'mine')
        named.validate()
        named.filterName == 'mine'
        type.newInstance().validate()

        where:
        type << [ExecQueryFilterCommand, ScheduledExecutionQueryFilterCommand, StoreFilterCommand]
    }
}
