/*
 * Two layout directions, vertical and horizontal, for code to choose between.
 */
package com.elnenor.uikit.snippets

enum class Orientation {
    VERTICAL, HORIZONTAL
}
