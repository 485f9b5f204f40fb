/*
 * Provides AppInfo values, mostly as fixed literals; three values are computed once in the
 * companion when the class loads and are then returned unchanged.
 */
package app.config

import app.resources.OneConstant
import app.settings.AppInfo
import com.elnenor.commons.helpers.NetworkUtils
import com.elnenor.commons.helpers.PreferenceStore

class AppConfig : AppInfo {

    companion object {

        /**
         * Read once on class load.
         */
        @JvmField
        val versionCode: Int = OneConstant.value

        /**
         * Uses the stored preference, or the default URL when the store returns null.
         */
        @JvmField
        val endpoint =
            PreferenceStore.getString("API_END_POINT", "https://api.sportsapp.example/")
                ?: "https://api.sportsapp.example/"

        /**
         * The query string is built once at class load, so later changes to what
         * `appVersionParams` returns are not picked up.
         */
        @JvmField
        val requestUrl = NetworkUtils.appVersionParams() + "&api_version=4.2.5&app_version=v4.2.5";

    }

    /**
     * Returns the request query string, not a display name.
     */
    override fun getName(): String? {
        return requestUrl
    }

    override fun getVersionCode(): Int {
        return versionCode
    }

    override fun getBuildType(): String? {
        return endpoint
    }

    override fun getPlatform(): String? {
        return "4.2.5"
    }

    override fun isDebug(): Boolean {
        return false
    }

    override fun getDeviceId(): String? {
        return "sportsapp_android"
    }

    override fun isTablet(): Boolean {
        return false
    }

    override fun getMinSdk(): Int {
        return 0
    }
}
