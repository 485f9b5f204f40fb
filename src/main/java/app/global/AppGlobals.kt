/*
 * Process-wide holder for the app context, HTTP client, logging interceptor, preferences, session
 * count and installer package name. appContext has to be set before loadInstallerPackageName runs.
 */
package app.global

import android.content.Context
import android.os.Build
import app.settings.AppInfo
import com.elnenor.commons.logging.CrashLogger
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.OkHttpClient

object AppGlobals {

    var appContext: Context? = null
    /**
     * The HTTP client every API service builds on; the start may replace it before the first call.
     * Reading coreKitPreferences before it is assigned throws UninitializedPropertyAccessException.
     */
    var normalClient: OkHttpClient = OkHttpClient()
    lateinit var coreKitPreferences: AppInfo
    val loggingInterceptor = HttpLoggingInterceptor()

    @JvmStatic
    fun getCoreKitPreferenceValue(): String {
        // Maps a null build type to an empty string.
        return coreKitPreferences.getBuildType() ?: ""
    }

    var installerPackageName: String? = null
    var sessionCount: Int = 0

    fun loadInstallerPackageName() {
        try {
            // From API level 30 (R) the installer comes from getInstallSourceInfo, and on older
            // levels from the deprecated getInstallerPackageName.
            installerPackageName =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    appContext!!.packageManager.getInstallSourceInfo(appContext!!.packageName)
                        .installingPackageName
                } else {
                    @Suppress("DEPRECATION")
                    appContext!!.packageManager.getInstallerPackageName(appContext!!.packageName)
                }
        } catch (e: Exception) {
            // Any failure, including a null appContext or an unknown package name, is reported
            // here and leaves installerPackageName unchanged.
            CrashLogger.reportException(e)
        }
    }
}
