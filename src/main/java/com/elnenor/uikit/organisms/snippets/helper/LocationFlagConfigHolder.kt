/*
 * Holds integer bit masks, each a distinct power of two, which OR together into two preset
 * location configurations without overlapping.
 */
package com.elnenor.uikit.organisms.snippets.helper

object LocationFlagConfigHolder {

    // Bit flags combined into the location configs below
    val defaultIconFlag: Int by lazy {
        4
    }
    val underlineExtendedFlag: Int by lazy {
        2
    }
    val imageEnabledFlag: Int by lazy {
        8
    }
    val centerAlignedFlag: Int by lazy {
        16
    }

    val garraniaHomeFragmentConfig: Int by lazy {
        imageEnabledFlag or underlineExtendedFlag
    }

    /**
     * Evaluates to 26, which is the home config's value of 10 plus the center-aligned bit 16.
     */
    val sportsFlagsConfig: Int by lazy {
        imageEnabledFlag or underlineExtendedFlag or centerAlignedFlag
    }
}
