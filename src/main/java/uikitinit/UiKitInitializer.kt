package uikitinit

import uikitconfig.UiKitConfig

/** Holds the config the host app hands to the uikit; without one the widgets use their defaults. */
object UiKitInitializer {
    @JvmField
    var config: UiKitConfig? = null
}
