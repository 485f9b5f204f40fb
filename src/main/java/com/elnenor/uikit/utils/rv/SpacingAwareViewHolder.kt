package com.elnenor.uikit.utils.rv

/** A view holder that keeps the outside spacing even when its adapter position is unknown. */
interface SpacingAwareViewHolder
