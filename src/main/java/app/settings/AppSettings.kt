/*
 * Settings read through AppGlobals.settings. Token is the only writable property, and reset is
 * left to implementations.
 */
package app.settings

import app.provider.ProviderInfo

interface AppSettings {
    val threshold: Double
    val ratio: Double
    val offset: Double
    val enabledFlag: Boolean?
    val maxCount: Int
    val isActive: Boolean
    val delay: Double

    var token: String?
    val provider: ProviderInfo

    fun reset()
}
