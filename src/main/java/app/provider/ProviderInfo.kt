/*
 * Handles a URI with optional extras; SportsSettings implements it by logging the opened link.
 */
package app.provider

import android.os.Bundle

interface ProviderInfo {
    fun handle(uri: String, extras: Bundle?)
}
