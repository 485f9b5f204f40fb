/*
 * Shows a type-3 restaurant card by inflating its layout into itself, passing card data and the
 * click listener to a ZResCardBaseHelper, and setting the icon text on its own.
 */
package com.elnenor.uikit.organisms.snippets.rescards.type3

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.organisms.snippets.rescards.ZResCardBaseHelper

import app.snippet.action.RestaurantClickListener
import data.DataReceiver

class ZRestaurantCardType3 : ConstraintLayout, DataReceiver<SimpleRestaurantCardType3> {

    constructor(ctx: Context): this(ctx, null)
    constructor(ctx: Context, attrs: AttributeSet?): this(ctx, attrs, 0)
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int): super(ctx, attrs, defStyleAttr) {
        // This runs after the init block and property initializers, so the layout and helper
        // already exist.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(ctx, R.animator.scale_animator)
    }

    // The layout must be inflated before the views below are looked up.
    init {
        View.inflate(context, R.layout.layout_res_card_type_3, this)
    }

    val iconView : ZIconFontTextView? = findViewById(R.id.icon)

    val helper = ZResCardBaseHelper(this)

    /**
     * A null listener is ignored, which keeps any earlier action on the helper.
     */
    fun setInteraction(listener: RestaurantClickListener?) {
        if(listener == null)
            return
        helper.setAction(listener)
    }

    override fun setData(data: SimpleRestaurantCardType3?) {
        // The helper gets the secondary click action, not clickAction, and a null card still
        // reaches the helper.
        helper.setData(data = data, clickAction = data?.secondaryClickAction)
        iconView?.text = data?.icon
    }
}
