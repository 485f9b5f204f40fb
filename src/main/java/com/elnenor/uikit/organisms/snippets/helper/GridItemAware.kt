/*
 * Holds a mutable flag telling whether the implementer is a grid item.
 */
package com.elnenor.uikit.organisms.snippets.helper

interface GridItemAware {
    var isGridItem: Boolean
}
