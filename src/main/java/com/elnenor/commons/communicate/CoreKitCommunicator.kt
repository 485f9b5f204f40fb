/*
 * Hooks for logging an event and resetting state; Sports.SessionCommunicator implements both.
 */
package com.elnenor.commons.communicate

interface CoreKitCommunicator {
    fun logEvent(eventName: String)

    fun reset()
}
