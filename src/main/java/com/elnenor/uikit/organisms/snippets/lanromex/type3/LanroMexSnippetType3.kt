/*
 * Shows a bordered card that picks one entry from the data's stateConfig using the data's state,
 * then fills the header, title, three subtitles, separator, background and stroke from that entry.
 * The constructor inflates the layout, sets the padding, turns on outline clipping and routes
 * clicks on the root through SnippetClickListener. setData is the only place that binds content.
 * Each call rebinds every view, with fixed fallback colors for anything missing, so no value
 * carries over from the previous data.
 */
package com.elnenor.uikit.organisms.snippets.lanromex.type3

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.snippet.imagetext6.SnippetClickListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindTextView
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults
import com.razorpay.R.id as ResIds
import data.DataReceiver

class LanroMexSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) :
    LinearLayout(
        context,
        attrs,
        defStyleAttr
    ),
    DataReceiver<LanroMexSnippetDataType3> {
    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
    /**
     * Holds whatever was last passed to setData, including null.
     */
    var currentData: LanroMexSnippetDataType3? = null

    /**
     * Click callback that receives the clicked view and the current data, which can be null.
     */
    interface Interaction {
        fun onLanroMexSnippetType3Click(view: View, data: LanroMexSnippetDataType3?)
    }

    init {
        val view = View.inflate(context, R.layout.layout_plan_widget_snippet_type_3, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER

        // Only the bottom padding is non-zero, which leaves page-side spacing below the content.
        view.setPadding(
            getDimenPixels(context, R.dimen.dimen_0),
            getDimenPixels(context, R.dimen.dimen_0),
            getDimenPixels(context, R.dimen.dimen_0),
            getDimenPixels(context, R.dimen.sushi_spacing_page_side)
        )
        // Clips the children to the view's outline, which by default follows the background that
        // setData installs.
        view.clipToOutline = true
        // The click listener is given this snippet view, not a child view.
        view.setOnClickListener(SnippetClickListener(this))
    }

    override fun setData(data: LanroMexSnippetDataType3?) {
        // Stored even when data is null or its state is unmatched; the views are then bound with
        // empty values below.
        currentData = data
        // A null data or a state with no entry in stateConfig binds every view with empty values,
        // so nothing from the earlier data remains.
        val stateData = data?.let { it.stateConfig?.get(it.state) }
        // Each text view gets its field from stateData together with a default color, so a null
        // stateData binds null text.
        findViewById<ZTextView>(R.id.header).apply {
            bindTextView(
                this,
                ZTextData.create(21, stateData?.header?.title, defaultColor = R.color.sushi_grey_700)
            )
        }
        findViewById<ZTextView>(ResIds.title).apply {
            bindTextView(
                this,
                ZTextData.create(28, stateData?.titleData, defaultColor = R.color.sushi_black)
            )
        }
        findViewById<ZTextView>(R.id.subtitle).apply {
            bindTextView(
                this,
                ZTextData.create(24, stateData?.subtitleData, defaultColor = R.color.sushi_grey_600)
            )
        }
        findViewById<ZTextView>(R.id.subtitle2).apply {
            bindTextView(
                this,
                ZTextData.create(24, stateData?.subtitle2Data, defaultColor = R.color.sushi_grey_800)
            )
        }

        findViewById<ZTextView>(R.id.subtitle3).apply {
            bindTextView(
                this,
                ZTextData.create(11, stateData?.subtitle3Data, defaultColor = R.color.sushi_red_500)
            )
        }
        // A missing or unresolvable header color falls back to transparent.
        val headerBg = resolveColor(context, stateData?.header?.bgColor)
            ?: ContextCompat.getColor(context, R.color.color_transparent)

        findViewById<ZTextView>(R.id.header).setBackgroundColor(headerBg)
        // Only a null title hides the separator, so an empty title still shows it.
        findViewById<View>(R.id.separator).visibility =
            if (stateData?.header?.title != null) View.VISIBLE else View.GONE

        // The resolved value is kept apart from the fallback so the stroke width below depends on
        // whether the data supplied a color.
        val resolvedBorderColor = resolveColor(context, stateData?.borderColor)
        val borderColor = resolvedBorderColor ?: ContextCompat.getColor(context, R.color.sushi_grey_300)
        // A configured border color gets a thicker stroke
        val borderWidth = (resolvedBorderColor?.let {
            resources.getDimension(R.dimen.size_3)
        } ?: resources.getDimension(R.dimen.sushi_spacing_pico)).toInt()
        val bgColor = resolveColor(context, stateData?.bgColor)
            ?: ContextCompat.getColor(context, R.color.sushi_grey_050)
        // The separator uses the same color as the stroke so the two lines match.
        findViewById<View>(R.id.separator).setBackgroundColor(borderColor)
        // Sets the rounded fill and stroke, with the fill falling back to sushi_grey_050.
        setSolidBackgroundWithStrokeDefaults(
            this,
            bgColor,
            resources.getDimension(R.dimen.sushi_corner_radius),
            borderColor,
            borderWidth
        )
    }
}
