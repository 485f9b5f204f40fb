/*
 * Global slot for the CoreKitCommunicator; Sports.onCreate sets it, and reading it earlier throws.
 */
package com.elnenor.commons.communicate

object CommunicatorHolder {
    @JvmStatic
    lateinit var communicator: CoreKitCommunicator
}
