package com.elnenor.uikit.organisms.snippets.helper

/**
 * Use this interface to set spacing after the particular snippet.
 */
interface BottomSpacingAware {
    /**
     * Declared as var, so implementers must provide both a getter and a setter.
     */
    var bottomSpacing: Int
}
