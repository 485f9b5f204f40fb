package app.settings

/**
 * Every property is read-only and non-null, so implementations must supply all of them.
 */
interface AppInfo {
    val appId: String
    val versionCode: Int
    val buildType: String
    val platform: String
    val isDebug: Boolean
    val deviceId: String
    val isTablet: Boolean
    val minSdk: Int
}
