package uikitconfig

/** The host app's settings for the uikit widgets. */
interface UiKitConfig {
    /** Whether steppers start as version 2. */
    fun isStepperV2Enabled(): Boolean
}
