/*
 * Renders a V2ImageTextSnippetDataType13 as a full-width card that scales through a state list
 * animator, with a title, an image, a gradient background and a right button. setData stores the
 * model in data, binds each child view found through the id cache, and wires the button to report
 * data to the optional ItemClickListener. Because the click handler reads data when tapped, it
 * reports the model from the latest non-null setData call.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2type13

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.slotSelection.view.SlotSelectionHelper
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindImage
import com.elnenor.uikit.utils.bindTextViewDefaults
import data.DataReceiver

class ZV2ImageTextSnippetType13 @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE,
    val interaction: ItemClickListener? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataReceiver<V2ImageTextSnippetDataType13> {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val viewCache = mutableMapOf<Int, android.view.View>()

    // Looks up a child view by id and caches it for later calls.
    fun findCachedView(id: Int): View? {
        var viewRef = viewCache[id]
        if (viewRef == null) {
            findViewById<View>(id)?.let {
                viewRef = it
                viewCache[id] = it
            }
        }
        return viewRef
    }

    /**
     * Lets a host react to taps on the right button.
     */
    interface ItemClickListener {
        fun onV2Type13ItemClicked(snippetData: V2ImageTextSnippetDataType13?)
    }

    /**
     * Holds the last non-null model; it is null until setData first receives one.
     */
    @JvmField var data: V2ImageTextSnippetDataType13? = null

    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_13, this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.scale_animator
        )
        val strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.stepper_stroke_width)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

    }

    override fun setData(item: V2ImageTextSnippetDataType13?) {
        // A null model leaves data and every bound view as they were.
        if (item == null) return

        data = item

        val title = findCachedView(R.id.title) as ZTextView?
        title.bindTextViewDefaults(
            ZTextData.fromTextData(
                22,
                data?.titleData
            )
        )
        // When gradient data is absent this yields null, and assigning null clears the root view's
        // background.
        val gradientDrawable = data?.gradientColorData?.getLinearGradientColorDrawable(context)
        (findCachedView(R.id.pro_snippet_root_view) as ConstraintLayout).background =
            gradientDrawable
        val image = findCachedView(R.id.image) as ZRoundedImageView?
        image.bindImage(data?.imageData, 1.0f)
        val button = findCachedView(R.id.rightAction) as ZButton?
        button?.bindData(item.rightButton)


        val rightButton = findCachedView(R.id.rightAction) as ZButton?

        rightButton?.setOnClickListener {
            // Does nothing if no listener was passed to the constructor.
            data?.let { interaction?.onV2Type13ItemClicked(it) }
        }


    }

}
