/*
 * Renders a FTextSnippetDataType2 as a rounded card with a title and subtitle, and reports taps on
 * the whole card. setData stores the item in the data field, then binds the two text views and the
 * background. The click listener set at construction reads that field, so a tap before any setData
 * reports nothing.
 */
package com.elnenor.uikit.torlaNia.textType.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults
import data.DataReceiver
import kotlinx.android.synthetic.main.layout_garrania_text_snippet_type_2.view.*

class FTextSnippetType2 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_TYPE,
    var interaction: Interaction? = null
) : RelativeLayout(ctx, attrs, defStyleAttr), DataReceiver<FTextSnippetDataType2> {

    @JvmField
    var data: FTextSnippetDataType2? = null

    init {
        inflate(context, R.layout.layout_garrania_text_snippet_type_2, this)
        // The listener sits on the whole card and passes the stored item, not its click_action, to
        // whatever interaction is set at the time of the tap.
        setOnClickListener { data?.let { interaction?.onFTextSnippetType2ItemClicked(it) } }
    }

    override fun setData(data: FTextSnippetDataType2?) {
        // A null item returns early and keeps the previous text, background and stored data.
        data ?: return

        this.data = data

        subtitle.bindTextViewDefaults(
            textData = ZTextData.fromTextData(
                textData = data.subtitleData,
                textSize = 22,
                textColorResId = R.color.sushi_grey_600
            )
        )

        title.bindTextViewDefaults(
            textData = ZTextData.fromTextData(
                textData = data.titleData,
                textSize = 33,
                textColorResId = R.color.sushi_black
            )
        )

        // An absent or unresolved bgColor falls back to sushi_grey_100. The stroke below repeats
        // this lookup, so the border and the fill always get the same color.
        val bgColor = context.resolveColor(data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_100)

        this.setSolidBackgroundWithStrokeDefaults(
            drawColor = bgColor,
            radius = context.resources.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat(),
            strokeColor = context.resolveColor(data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_100),
            strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.stepper_stroke_width),
        )
    }

    interface Interaction {
        fun onFTextSnippetType2ItemClicked(item: FTextSnippetDataType2?)
    }


    companion object {
        const val DEFAULT_TYPE = 0
    }
}
