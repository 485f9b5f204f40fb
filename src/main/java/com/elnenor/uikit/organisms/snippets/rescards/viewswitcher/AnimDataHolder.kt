/*
 * Marks an item that can carry mutable BaseAnimData between binds.
 */
package com.elnenor.uikit.organisms.snippets.rescards.viewswitcher

interface AnimDataHolder {
    var baseAnimData: BaseAnimData?
}
