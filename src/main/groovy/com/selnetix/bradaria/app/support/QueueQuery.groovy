/*
 * Extends the execution query with a queue running-state filter and a flag that counts postponed
 * executions as running, both checked by Grails validation.
 */
package com.selnetix.bradaria.app.support

import grails.validation.Validateable

/**
 * Query for executions from the queue
 */
class QueueQuery extends ExecQuery implements Validateable {

    /**
     * Queue running filter
     */
    String runningFilter

    /**
     * Consider postponed executions as running with this filter
     */
    Boolean considerPostponedRunsAsRunningFilter=true



    /**
     * Either field may be null, but a non-null runningFilter must be one of the five listed
     * states, so a value such as 'queued' fails validation.
     */
    static constraints = {
        runningFilter(nullable: true, inList: ['scheduled', 'running', 'completed', 'killed', 'cancelled'])
        considerPostponedRunsAsRunningFilter(nullable: true, defaultValue: true)

    }
}
