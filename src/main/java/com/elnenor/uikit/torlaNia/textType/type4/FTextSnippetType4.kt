/*
 * A RelativeLayout that inflates a fixed layout and renders an FTextSnippetDataType4 into it.
 * setData binds the title and five subtitle views with fixed default colors, then shows or hides
 * the bottom separator and the chevron icon. Taps on the container go to a ReferralClickListener
 * built around this view. The expanded flag and toggleExpanded work together: each call rotates
 * the icon according to the current flag and then flips it, and every setData resets both.
 */
package com.elnenor.uikit.torlaNia.textType.type4

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.referral.ReferralClickListener
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZIconData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindIconText
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.updateMarginsIfChanged
import data.DataReceiver

class FTextSnippetType4 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: InteractionListener? = null
) : RelativeLayout(ctx, attrs, defStyleAttr),
    DataReceiver<FTextSnippetDataType4> {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned only by a non-null setData, so reading it before the first such call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentData: FTextSnippetDataType4
    private val expandedRotation: Float = 180F
    private val animationDuration: Long = 200L
    var expanded: Boolean = false

    init {
        // Inflates with this view as the root, so all the findViewById lookups below resolve
        // inside this snippet.
        View.inflate(context, R.layout.layout_garrania_text_snippet_type_4, this)
        findViewById<LinearLayout>(R.id.ll_container).setOnClickListener(ReferralClickListener(this))
        // A clickable child would consume the touch, so these three views are made non-clickable
        // to let taps reach the container's listener; subtitle1 to subtitle4 are not changed here.
        findViewById<ZTextView>(R.id.title).isClickable = false
        findViewById<ZIconFontTextView>(R.id.icon).isClickable = false
        findViewById<ZTextView>(R.id.subtitle).isClickable = false
    }

    fun toggleExpanded(instant: Boolean) {
        // The target comes from the flag before it flips: true gives 180 degrees, false gives 0.
        val animateTo = if (expanded) expandedRotation else 0F

        if (instant) {
            findViewById<ZIconFontTextView>(R.id.icon).rotation = animateTo
        } else {
            // Animates over animationDuration (200 ms) from the icon's current rotation, so a call
            // made during a running animation retargets it.
            findViewById<ZIconFontTextView>(R.id.icon)
                    .animate()
                    .rotation(animateTo)
                    .setDuration(animationDuration)
                    .start()
        }

        // The flag flips as soon as the animation starts, not when it ends.
        expanded = !expanded
    }

    override fun setData(data: FTextSnippetDataType4?) {
        // A null payload leaves the previous binding and currentData untouched.
        if (data == null) {
            return
        }
        currentData = data
        // Left, right and bottom margins are passed as 0; only the top comes from the data.
        this.updateMarginsIfChanged(0, currentData.topSpacing, 0, 0)
        with(data) {
            findViewById<ZTextView>(R.id.subtitle).bindTextViewDefaults(
                ZTextData.fromTextData(
                    23,
                    subtitleData,
                    textColorResId = R.color.sushi_grey_900,
                )
            )
            findViewById<ZTextView>(R.id.title).bindTextViewDefaults(
                ZTextData.fromTextData(
                    23,
                    titleData,
                    textColorResId = R.color.sushi_grey_900,
                )
            )

            findViewById<ZTextView>(R.id.subtitle1).bindTextViewDefaults(
                ZTextData.fromTextData(
                    22,
                    subtitle1Data,
                    textColorResId = R.color.sushi_blue_500
                )
            )

            findViewById<ZTextView>(R.id.subtitle2).bindTextViewDefaults(
                ZTextData.fromTextData(
                    22,
                    subtitle2Data,
                    textColorResId = R.color.sushi_grey_200,
                )
            )
            findViewById<ZTextView>(R.id.subtitle3).bindTextViewDefaults(
                ZTextData.fromTextData(
                    22,
                    subtitle3Data,
                    textColorResId = R.color.sushi_grey_200
                )
            )
            findViewById<ZTextView>(R.id.subtitle4).bindTextViewDefaults(
                ZTextData.fromTextData(
                    22,
                    subtitle4Data,
                    textColorResId = R.color.sushi_grey_200
                )
            )
            // resolveColor may yield null, for example for a missing colorData, and then
            // sushi_grey_100 is used, so a non-null separator is always colored and made visible.
            if(data.bottomSeparatorDataData != null) {
                findViewById<View>(R.id.bottom_separator).also {
                    it.setBackgroundColor(
                        context.resolveColor(data.bottomSeparatorDataData.colorData)
                            ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
                    )
                }
                findViewById<View>(R.id.bottom_separator).visibility = View.VISIBLE
            } else findViewById<View>(R.id.bottom_separator).visibility = View.GONE

            // With expandedData present, the chevron-down glyph is bound; otherwise the icon is
            // hidden.
            if(data.expandedData != null) {
                findViewById<ZIconFontTextView>(R.id.icon).bindIconText(
                    ZIconData.create(
                        null,
                        AppResources.getString(R.string.icon_font_chevron_down)
                    )
                )
            } else
                findViewById<ZIconFontTextView>(R.id.icon).visibility = View.GONE

            // Trace: expanded is set to true, so toggleExpanded(true) sets the rotation to 180
            // degrees at once, and expanded ends as false after every bind.
            expanded = true
            toggleExpanded(true)
        }
    }

    /**
     * Lets a host receive the clicked snippet data together with the expanded flag; the
     * constructor's interaction parameter holds one.
     */
    interface InteractionListener {
        fun onFTextSnippetType4ItemClicked(data: FTextSnippetDataType4, expanded: Boolean)
    }
}
