/*
 * Card view that inflates a fixed layout and fills it from ZV2ImageTextSnippetDataType16: an
 * image, a title, a subtitle, a bottom strip with a title, icon and background color, and a
 * multi-tag row. setData stores the data in the data field, which the click listener reads later,
 * so taps do nothing until non-null data has been bound. The init block runs once per instance and
 * sets up the elevation, the image aspect ratio, tap handling and a rounded clipping outline.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2type16

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.snippets.ZMultiTagView
import com.elnenor.uikit.utils.bindIconText
import com.elnenor.uikit.utils.bindImageIfPresent
import com.elnenor.uikit.utils.bindTextViewDefaults
import data.DataReceiver

class ZV2ImageTextSnippetType16 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<ZV2ImageTextSnippetDataType16> {

    interface Interaction {
        fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?)
    }

    /**
     * Holds the last non-null value passed to setData; the tap handler forwards it to interaction.
     */
    @JvmField var data: ZV2ImageTextSnippetDataType16? = null

    private val cornerRadius =
        resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()

    private val multiTagView: ZMultiTagView

    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_16, this)
        multiTagView = findViewById(R.id.multitag_view)

        val bottomRadius = resources.getDimensionPixelOffset(R.dimen.corner_radius_nano)
        val elevation = resources.getDimensionPixelOffset(R.dimen.elevation_micro)
        elevation.toFloat().let {
            setElevation(it)
        }
        // Sets a fixed aspect ratio on the image view that does not depend on the bound data.
        findViewById<ZRoundedImageView>(R.id.image).aspectRatio = 1.45f
        setOnClickListener {
            data?.let { interaction?.handleV2ImageTextSnippetType16Tap(it) }
        }
        // Rounds all four corners with cornerRadius and turns on clipping, so the image and bottom
        // strip are cut to the rounded card shape.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                view ?: return
                outline?.setRoundRect(0, 0, view.width, view.height, cornerRadius)
                view.clipToOutline = true
            }
        }
    }

    private fun setDataToBottomContainer(type: ZV2ImageTextSnippetDataType16) {
        findViewById<ZTextView>(R.id.bottomContainerTitle).bindTextViewDefaults(
            type.bottomContainer?.titleData
        )

        bindIconText(
            findViewById(R.id.bottomContainerIcon),
            type.bottomContainer?.icon
        )

        // If bg_color is missing or resolves to null, the background is cleared rather than left
        // alone, so a reused view never keeps the color from earlier data.
        type.bottomContainer?.bgColor?.getColor(context)?.let {
            findViewById<LinearLayout>(R.id.bottomContainer).setBackgroundColor(
                it
            )
        } ?: findViewById<LinearLayout>(R.id.bottomContainer).setBackground(null)
    }

    override fun setData(data: ZV2ImageTextSnippetDataType16?) {

        // Null input returns early and leaves the earlier bindings and the stored data untouched,
        // so the view keeps showing the previous item and taps still forward it.
        data ?: return
        this.data = data

        bindImageIfPresent(findViewById(R.id.image), data.imageData)
        findViewById<ZTextView>(R.id.title).bindTextViewDefaults(data.titleData)
        findViewById<ZTextView>(R.id.subtitle).bindTextViewDefaults(data.subtitleData)
        setDataToBottomContainer(data)
        multiTagView.setMultiTagDataWithVisibility(data.multiTagData)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
