// Stands in for the sushilib SushiIconActionProvider: relays a click on a menu item's action view to the activity's menu handling.
package com.zomato.sushilib.atoms.views

import android.app.Activity
import android.content.ContextWrapper
import android.view.MenuItem
import android.view.View
import android.view.Window

object SushiIconActionProvider {
    @JvmStatic
    fun onActionViewClick(item: MenuItem, view: View) {
        var context = view.context
        while (context !is Activity && context is ContextWrapper) {
            context = context.baseContext
        }
        (context as? Activity)?.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item)
    }
}
