/*
 * Binds V2RestaurantCardDataType1 into a FrameLayout restaurant card, forwarding rendering and
 * click handling to a ZResCardBaseHelper built around this view. The image and view switcher
 * outlines are adjusted by the same macro spacing so the two overlap at their shared edge. Callers
 * reach the helper's view switcher animation controller and renderer through the two getters, and
 * install interaction callbacks through setInteraction.
 */
package com.elnenor.uikit.organisms.snippets.rescards.v2type1

import app.snippet.action.RestaurantCardInteraction
import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.molecules.TextListener
import com.elnenor.uikit.organisms.snippets.rescards.ZResCardBaseHelper
import com.elnenor.uikit.snippets.SnippetConstants
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.setOutlineExtendBottom
import com.elnenor.uikit.utils.setOutlineOffsetTop
import com.elnenor.uikit.utils.rv.viewrenderer.ViewHolderActions
import data.DataReceiver
import kotlinx.android.synthetic.main.layout_v2_res_cart_type_1.view.*

class ZV2RestaurantCartType1 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(ctx, attrs, defStyle), DataReceiver<V2RestaurantCardDataType1> {
    val helper: ZResCardBaseHelper

    init {
        inflate(context, R.layout.layout_v2_res_cart_type_1, this)
        image.setOutlineExtendBottom(
            context.getDimenPixels(R.dimen.sushi_spacing_macro)
        )
        view_switcher.setOutlineOffsetTop(
            context.getDimenPixels(R.dimen.sushi_spacing_macro)
        )
        // Created only after inflate, so the inflated children already exist when the helper
        // receives this view.
        helper = ZResCardBaseHelper(this)
        // View state changes on the card drive the animator loaded from the scale_animator
        // resource.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    // Exposes the helper's view switcher animation controller as a TextListener for the caller to
    // use.
    fun getAnimationPauserListener(): TextListener {
        return helper.viewSwitcherVH.animController
    }

    fun getWindowAwareVHImpl(): ViewHolderActions {
        return helper.viewSwitcherVH.viewRenderer
    }

    fun setInteraction(restaurantInteraction: RestaurantCardInteraction) {
        helper.setAction(restaurantInteraction)
    }

    override fun setData(data: V2RestaurantCardDataType1?) {
        // Any ratingSize in incoming data is overwritten with the shared card constant; null data
        // still reaches the helper, with a null click action.
        data?.let { it.ratingSize = SnippetConstants.resCardRatingSize }

        helper.setData(
            data,
            clickAction = data?.secondaryClickAction
        )
    }
}
