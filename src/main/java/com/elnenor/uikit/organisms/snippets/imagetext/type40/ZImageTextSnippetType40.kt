/*
 * Shows an ImageTextSnippetDataType40 as a clickable tile, inflated from a layout and given a
 * state-list animator loaded from resources. setData stores the data in typeData, shows or hides
 * the image, picks one of three backgrounds, and binds the title and icon text. The root click
 * listener reads typeData at click time, so it reports the data set last and does nothing before
 * the first setData. findCachedView memoizes view lookups in viewCache, so repeated binding skips
 * searching the hierarchy again.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type40

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.utils.bindTextColor
import com.elnenor.uikit.utils.loadImage
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setRippleBackground
import data.DataReceiver

/**
 * ImageTextSnippet
 */
class ZImageTextSnippetType40 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = INITIAL_VALUE,
    val interaction: Interaction? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType40> {
    /**
     * The data bound last, exposed to Java as a plain field; while it is null, clicks are not
     * reported.
     */
    @JvmField var typeData: ImageTextSnippetDataType40? = null

    // Views already looked up by id, so each one is searched for only once
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_40, this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // The listener is attached only once, here; a null typeData or a null interaction makes a
        // click do nothing.
        findCachedView<RelativeLayout>(R.id.root_view)!!.setOnClickListener {
            typeData?.let { interaction?.onType40ItemClicked(it) }
        }
    }

    override fun setData(data: ImageTextSnippetDataType40?) {
        typeData = data
        // On null input the views keep whatever the previous data bound, because nothing is reset
        // before returning.
        if (typeData == null) return
        // The image is shown when present and hidden when absent.
        typeData?.imageData?.let {
            findCachedView<ZRoundedImageView>(R.id.image).loadImage(it)
            findCachedView<ZRoundedImageView>(R.id.image)!!.visibility = View.VISIBLE
        } ?: run {
            findCachedView<ZRoundedImageView>(R.id.image)!!.visibility = View.GONE
        }
        // Background choice: bg_color wins; otherwise an is_outlined of true gives the white
        // outlined style; otherwise this layout's and the root's backgrounds are both cleared. For
        // example, bg_color set with is_outlined false still gets the colored background.
        if(typeData?.snippetBgColorData!=null){
            // All eight corner radii are equal, so every corner is rounded by the same amount.
            val radius = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
            val strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.stepper_stroke_width)
            // The same resolved color is passed in both color slots where the outlined branch
            // passes white and grey_300; those fallbacks apply only if resolveColor returns null.
            setRippleBackground(
                    findCachedView<RelativeLayout>(R.id.root_view)!!,
                    resolveColor(context, typeData?.snippetBgColorData) ?: ContextCompat.getColor(
                            context, R.color.sushi_white),
                    floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                    resolveColor(context, typeData?.snippetBgColorData) ?: ContextCompat.getColor(
                            context, R.color.sushi_grey_300),
                    ContextCompat.getColor(context, R.color.stepper_feedback), strokeWidth
            )
        }
        else if(typeData?.isBackgroundOutlined!=null &&typeData?.isBackgroundOutlined==true) {
            val radius =
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
            val strokeWidth =
                context.resources.getDimensionPixelOffset(R.dimen.stepper_stroke_width)
            setRippleBackground(
                    findCachedView<RelativeLayout>(R.id.root_view)!!,
                ContextCompat.getColor(
                    context, R.color.sushi_white
                ), floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                ContextCompat.getColor(
                    context, R.color.sushi_grey_300
                ),
                ContextCompat.getColor(context, R.color.stepper_feedback), strokeWidth
            )

        }
        else{
            // Clears this layout's background as well as the root's, so a tile reused after an
            // outlined or colored binding shows no background.
            setBackground(null)
            findCachedView<RelativeLayout>(R.id.root_view)!!.background = null
        }
        findCachedView<ZTextView>(R.id.title).bindTextColor(typeData?.titleData)
        // A missing icon sets null text, which shows as empty.
        findCachedView<ZIconFontTextView>(R.id.icon)!!.text = typeData?.iconData?.code
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as T?
    }

    companion object {
        /**
         * The default for defStyleAttr, where 0 means no default style attribute.
         */
        const val INITIAL_VALUE = 0
    }

    interface Interaction {
        /**
         * Called with the bound data when the root view is clicked.
         */
        fun onType40ItemClicked(item:ImageTextSnippetDataType40?)
    }
}
