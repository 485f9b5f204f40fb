/*
 * Shows a type-1 restaurant card as a ConstraintLayout that inflates its own layout and passes
 * data binding and click handling to a ZResCardBaseHelper built around itself.
 */
package com.elnenor.uikit.organisms.snippets.rescards.type1

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import app.snippet.action.RestaurantCardInteraction

import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.rescards.ZResCardBaseHelper

import data.DataReceiver

class ZRestaurantCardType1 @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataReceiver<SimpleRestaurantCardType1> {

    val helper: ZResCardBaseHelper

    init {
        // Inflation runs before the helper is created, so the child views already exist when the
        // helper receives this view.
        inflate(getContext(), R.layout.layout_res_card_type_1, this)
        helper = ZResCardBaseHelper(this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator);
    }

    fun setInteraction(restaurantInteraction: RestaurantCardInteraction) {
        helper.setAction(restaurantInteraction)
    }

    override fun setData(data: SimpleRestaurantCardType1?) {
        // A null card passes null as both the data and the clickAction; otherwise the card's
        // secondaryClickAction is passed.
        helper.setData(data, clickAction = data?.secondaryClickAction)
    }

}
