package com.elnenor.uikit.utils.rv.viewrenderer

// Lets a view holder reset or refresh its views.
interface ViewHolderActions {
    fun onReset()
    fun onRefresh()
}
