/*
 * Process-wide context and settings; assign both before any read.
 */
package app.settings

import android.content.Context

object AppGlobals {
    lateinit var appContext: Context
    lateinit var settings: AppSettings
}
