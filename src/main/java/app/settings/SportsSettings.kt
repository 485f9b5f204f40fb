package app.settings

import analytics.AnalyticsTracker
import android.os.Bundle
import app.provider.ProviderInfo

/** The app's AppSettings (Sports sets it): its provider logs each link the router opens; no caller reads the other values. */
object SportsSettings : AppSettings {
    override val threshold = 0.0
    override val ratio = 0.0
    override val offset = 0.0
    override val enabledFlag: Boolean? = null
    override val maxCount = 0
    override val isActive = false
    override val delay = 0.0

    override var token: String? = null
    override val provider: ProviderInfo = object : ProviderInfo {
        override fun handle(uri: String, extras: Bundle?) = AnalyticsTracker.logEvent("deeplink_opened", uri)
    }

    override fun reset() {
        token = null
    }
}
