package app.settings

/**
 * Build and device facts the core kit reads; getBuildType gives the API base URL.
 */
interface AppInfo {
    fun getName(): String?
    fun getVersionCode(): Int
    fun getBuildType(): String?
    fun getPlatform(): String?
    fun isDebug(): Boolean
    fun getDeviceId(): String?
    fun isTablet(): Boolean
    fun getMinSdk(): Int
}
