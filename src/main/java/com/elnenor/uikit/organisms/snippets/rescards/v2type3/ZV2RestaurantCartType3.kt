/*
 * Binds V2RestaurantCardDataType3 into a ConstraintLayout restaurant card, with a
 * ZResCardBaseHelper doing the shared rendering and click wiring. setData ignores null, keeps the
 * last bound item in currentData, and forces the rating size. It styles the outer right action
 * when a toggle button is present. When visibleCards is set, it resizes the image to the card's
 * width after layout.
 */
package com.elnenor.uikit.organisms.snippets.rescards.v2type3

import app.snippet.action.RestaurantCardInteraction
import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.molecules.TextListener
import com.elnenor.uikit.organisms.snippets.rescards.ZResCardBaseHelper
import com.elnenor.uikit.snippets.SnippetConstants
import com.elnenor.uikit.utils.doOnLayout
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.setOutlineExtendBottom
import com.elnenor.uikit.utils.setOvalBackground
import com.elnenor.uikit.utils.rv.viewrenderer.ViewHolderActions
import data.DataReceiver
import kotlinx.android.synthetic.main.layout_v2_res_cart_type_3.view.*

class ZV2RestaurantCartType3 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(ctx, attrs, defStyle), DataReceiver<V2RestaurantCardDataType3> {
    val helper: ZResCardBaseHelper

    // Holds the last non-null data passed to setData; a null call leaves it and the shown content
    // unchanged.
    var currentData: V2RestaurantCardDataType3? = null

    init {
        inflate(context, R.layout.layout_v2_res_cart_type_3, this)
        image.setOutlineExtendBottom(
            context.getDimenPixels(R.dimen.res_card_corner_radius)
        )
        helper = ZResCardBaseHelper(this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // Caps the title at two lines regardless of the inflated layout's setting.
        title.maxLines = 2
    }

    fun getAnimationPauserListener(): TextListener {
        return helper.viewSwitcherVH.animController
    }

    fun getWindowAwareVHImpl(): ViewHolderActions {
        return helper.viewSwitcherVH.viewRenderer
    }

    fun setInteraction(restaurantInteraction: RestaurantCardInteraction) {
        helper.setAction(restaurantInteraction)
    }

    override fun setData(data: V2RestaurantCardDataType3?) {
        data ?: return

        currentData = data
        data.ratingSize = SnippetConstants.ratingSign

        // Gives the outer right action an oval background, white fill and white stroke at the
        // small stroke width, only for cards with a toggle; findViewById may return null, hence
        // the safe call.
        if (data.rightToggleButton != null) {
            val outerRightAction = findViewById<LinearLayout>(R.id.outer_right_action)
            outerRightAction?.setOvalBackground(resources.getColor(R.color.sushi_white), resources.getColor(R.color.sushi_white), resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small))
        }

        helper.setData(
            data,
            clickAction = data.secondaryClickAction
        )

        // Deferred through doOnLayout because the card width is not known during binding.
        if (data.visibleCards != null) {
            doOnLayout {
                // Size the image to the card width, keeping the image's aspect ratio
                val layoutParams = image.layoutParams.takeIf { width > 0 }
                layoutParams?.run {
                    width = this@ZV2RestaurantCartType3.width
                    // Height is width divided by aspectRatio, defaulting to 2: a 600px card gets
                    // 300px, or 400px with aspectRatio 1.5.
                    height = (width.toFloat() / (data.imageData?.aspectRatio ?: 2f)).toInt()
                    image.layoutParams = this
                }
            }
        }
    }
}
