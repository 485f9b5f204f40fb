package com.elnenor.uikit

/** The view a popup is anchored to; callers also name it ViewProvider. */
typealias AnchorView = ViewProvider
