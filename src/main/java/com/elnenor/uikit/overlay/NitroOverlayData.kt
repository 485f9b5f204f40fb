/*
 * A mutable holder for an overlay item in a recycler list: its size, top margin, overlay type and
 * background colour. The no-argument constructor passes a default type code to the base class.
 */
package com.elnenor.uikit.overlay

import app.ui.click.ShapeDrawable2
import com.elnenor.fitsosports.R
import com.elnenor.uikit.CustomRecyclerViewData
import com.elnenor.uikit.OnViewClickListener
import com.elnenor.uikit.utils.AppResources

class NitroOverlayData : CustomRecyclerViewData {
    companion object {
        private val dummyBottomSpace: Int = NitroOverlay.dummyBottomSpaceHeight
    }

    constructor(type: Int) : super(type)

    constructor() : super(1015)

    /**
     * Both the getter and the setter forward to the superclass, so the type value is kept only in
     * the base class.
     */
    override var type: Int
        get() = super.type
        set(value) {
            super.type = value
        }

    var data: ShapeDrawable2? = ShapeDrawable2(1)
    var overlayConfig: OnViewClickListener? = null
    var width: Int = 0
    var height: Int = 0
    var topMargin: Int = 0
    var overlayType: Int = 2
    /**
     * This is resolved through AppResources each time an instance is created, so the default
     * always follows the current white colour resource.
     */
    var backgroundColor: Int = AppResources.getColor(R.color.color_white)
}
