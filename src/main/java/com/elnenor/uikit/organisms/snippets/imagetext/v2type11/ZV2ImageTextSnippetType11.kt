/*
 * Renders a V2ImageTextSnippetDataType11 as a full-width card with a stroked dark background, a
 * top image and a white title. The constructor inflates the layout into this FrameLayout and
 * styles it once. setData then finds the two child views through the shared id cache and binds the
 * model into them.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2type11

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.slotSelection.view.SlotSelectionHelper
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindImageDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults
import compat.ColorResolver
import data.DataReceiver

class ZV2ImageTextSnippetType11 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<V2ImageTextSnippetDataType11> {

    /**
     * Maps view ids to child views found by findCachedView, so repeated setData calls skip
     * findViewById.
     */
    private val viewCache = mutableMapOf<Int, android.view.View>()

    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_11, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)


        // Uses grey 900 as the fill and grey 700 as the stroke, and passes the micro and pico
        // spacing dimensions as the two sizes.
        setSolidBackgroundWithStrokeDefaults(
            ColorResolver.resolveColor(context, R.color.sushi_grey_900),
            getDimenPixels(context, R.dimen.sushi_spacing_micro),
            ColorResolver.resolveColor(context, R.color.sushi_grey_700),
            getDimenPixels(context, R.dimen.sushi_spacing_pico),
            null
        )
    }

    // Looks up a child view by id and caches it for later calls.
    fun findCachedView(id: Int): View? {
        // A missing id is not stored, so a later call for that id searches the view tree again.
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
     * A null model is not returned early; the bind helpers receive null image and title data
     * instead.
     */
    override fun setData(data: V2ImageTextSnippetDataType11?) {
        val topImage = findCachedView(R.id.topImage) as ZRoundedImageView?
        topImage.bindImageDefaults(data?.imageData)

        val title = findCachedView(R.id.title) as ZTextView?
        title.bindTextViewDefaults(
            ZTextData.fromTextData(
                23,
                data?.titleData,
                colorId = R.color.sushi_white
            )
        )
    }


}
