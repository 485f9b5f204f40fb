/*
 * Builds a horizontal, centred row of calculation cells from a list in the snippet data. Each cell
 * is inflated from one layout and filled with top and bottom texts, left and right icons and an
 * optional separator. Every non-null setData removes the old cells, rebuilds them, then applies
 * the background and padding. A row-wide click listener passes currentData to the interaction.
 * Titles in each half get grey text and subtitles get black.
 */
package com.elnenor.uikit.organisms.snippets.calculation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZSeparator
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.applyPaddingFromConfig
import com.elnenor.uikit.utils.bindIconFont
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.resolveColor
import data.DataReceiver

class CalculationSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: CalculationInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataReceiver<ZCalculationsSnippetDataType1> {
    /**
     * Last non-null data that was bound; it is null until the first setData.
     */
    var currentData: ZCalculationsSnippetDataType1? = null

    private val layoutInflater = LayoutInflater.from(context)

    interface CalculationInteraction {
        fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?)
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        // Reads currentData when the tap happens, so the click reports the latest bind.
        setOnClickListener { interaction?.onCalculationItemClick(currentData) }
    }

    private fun getCalculationView(): View {
        // Inflated without a parent, so the root's layout_ attributes are dropped and addView
        // later gives the cell default LinearLayout params.
        val view = layoutInflater.inflate(R.layout.pro_refund_calculations_snippet, null)
        return view
    }

    override fun setData(data: ZCalculationsSnippetDataType1?) {
        if (data == null) return
        currentData = data
        // Clears the earlier cells so a rebind does not add to them; a null or empty list leaves
        // the row empty.
        removeAllViews()

        data.list?.forEach {
            val calculationView = getCalculationView()

            // A missing top or bottom container passes null text for both of its views.
            calculationView.findViewById<ZTextView>(R.id.title1).bindTextViewDefaults(ZTextData.fromTextData(21, it.topContainer?.title, colorRes = R.color.sushi_grey_500))
            calculationView.findViewById<ZTextView>(R.id.subtitle1).bindTextViewDefaults(ZTextData.fromTextData(22, it.topContainer?.subtitle, colorRes = android.R.color.black))

            calculationView.findViewById<ZTextView>(R.id.title2).bindTextViewDefaults(ZTextData.fromTextData(21, it.bottomContainer?.title, colorRes = R.color.sushi_grey_500))
            calculationView.findViewById<ZTextView>(R.id.subtitle2).bindTextViewDefaults(ZTextData.fromTextData(22, it.bottomContainer?.subtitle, colorRes = android.R.color.black))

            calculationView.findViewById<ZIconFontTextView>(R.id.left_icon).bindIconFont(it.leftIcon)
            calculationView.findViewById<ZIconFontTextView>(R.id.right_icon).bindIconFont(it.rightIcon)

            // The separator shows only when the item has a separator config; the contents of that
            // config are not read here.
            calculationView.findViewById<ZSeparator>(R.id.separator).isVisible = it.separator != null

            addView(calculationView)
        }

        // A missing or unresolved bgColor clears the background, so a colour from an earlier bind
        // does not stay.
        context.resolveColor(data.bgColor)?.let { color ->
            setBackgroundColor(color)
        } ?: setBackground(null)

        // A missing config falls back to a default LayoutConfigData, which replaces any padding
        // from an earlier bind.
        applyPaddingFromConfig(data.layoutConfigData ?: LayoutConfigData())
    }
}
