/*
 * Border shapes a vertical list supports, each paired with a string.
 */
package com.elnenor.uikit.organisms.snippets.verticallist

enum class BoxType(val type: String) {
    ROUNDED("rounded"),
    NORMAL("normal")
}
