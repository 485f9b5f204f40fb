/*
 * Renders a white card with equal rounded corners and a transparent stroke, showing a title, a
 * subtitle and an optional image from a ZV2ImageTextSnippetDataType52. setData stores the data,
 * hides the whole view when it is null, and binds each child view. Taps forward the stored data to
 * the Interaction, if one is set. Image height and width come from the viewport size when
 * positive, else from the size_80 dimension.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2_type52

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.image.ImageType
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.utils.applyShapeBackgroundDefaults
import com.elnenor.uikit.utils.bindImageIfPresent
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView
import data.DataReceiver

class ZV2ImageTextSnippetType52 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr),
    DataReceiver<ZV2ImageTextSnippetDataType52> {

    companion object {
        const val ZERO_VALUE = 0
    }

    /**
     * Read at click time, so taps before any setData, or after setData(null), do not call the
     * interaction.
     */
    @JvmField var data: ZV2ImageTextSnippetDataType52? = null
    private val defaultImageHeight = resources.getDimensionPixelSize(R.dimen.size_80)

    interface Interaction {
        fun onV2ImageTextSnippetType52Clicked(data: ZV2ImageTextSnippetDataType52)
    }

    init {
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_52, this)

        setOnClickListener {
            data?.let { interaction?.onV2ImageTextSnippetType52Clicked(it) }
        }

        val mediumRadius = resources.getDimension(R.dimen.dimen_10)
        val backgroundColor = ContextCompat.getColor(context, R.color.sushi_white)

        // Eight values make four corners, each with an x and a y radius, all set to dimen_10.
        applyShapeBackgroundDefaults(
            cornerRadii = (0 until 8).map { mediumRadius }.toFloatArray(),
            strokeWidth = resources.getDimension(R.dimen.sushi_spacing_femto).toInt(),
            backgroundColor = backgroundColor,
            strokeColor = ContextCompat.getColor(context, R.color.color_transparent)
        )
    }

    // Uses the viewport height when it is positive, else the default size.
    fun resolveImageHeight(imageData: ZImageData?): Int {
        // A null chain or a viewport height of 0 or less falls back to defaultImageHeight.
        val height = imageData?.imageDimensionInterface?.viewportHeight?.takeIf { it > 0 }
        return height ?: defaultImageHeight
    }

    override fun setData(data: ZV2ImageTextSnippetDataType52?) {
        this.data = data

        // The data field is already cleared at this point, so a hidden view also ignores taps.
        if (data == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE

        // 1. Title
        val titleView = findViewById<ZTextView>(R.id.title)
        titleView.bindTextViewDefaults(data.titleData)

        // 2. Subtitle
        val subtitleView = findViewById<ZTextView>(R.id.subTitle)
        subtitleView.bindTextViewDefaults(data.subtitleData)

        // 3. Image Box
        val imageData = data.imageData
        if (imageData != null) {
            findViewById<ZRoundedImageView>(R.id.image).visibility = View.VISIBLE
            (findViewById<ZRoundedImageView>(R.id.image).layoutParams as? LayoutParams)?.apply {
                // The cast fits only LinearLayout params; any other type skips sizing.
                height = resolveImageHeight(imageData)
                // Width uses the viewport width when positive, else the default size
                width = imageData.imageDimensionInterface?.viewportWidth?.takeIf { it > 0 } ?: defaultImageHeight
            }

            val cornerRadius = when (imageData.type) {
                ImageType.ROUNDED -> resources.getDimension(R.dimen.sushi_spacing_mini)
                // Half the resolved height makes the image round, for example viewport height 120
                // gives radius 60. This uses only the height, not the width.
                ImageType.CIRCLE -> resolveImageHeight(imageData) / 2.0f
                else -> resources.getDimension(R.dimen.dimen_0)
            }
            (findViewById<SushiRoundedImageView>(R.id.image))?.setCornerRadius(cornerRadius)
        }

        // Runs whether or not imageData is null, so the image binding always receives the current
        // value.
        bindImageIfPresent(
            findViewById<ZRoundedImageView>(R.id.image),
            data.imageData
        )
    }
}
