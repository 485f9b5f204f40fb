/*
 * Shared slot for the Facebook logger; while it is null, logToFacebook sends nothing.
 */
package analytics

import com.facebook.appevents.AppEventsLogger

class FacebookLoggerHolder {
    companion object {
        var facebookLogger: AppEventsLogger? = null
    }
}
