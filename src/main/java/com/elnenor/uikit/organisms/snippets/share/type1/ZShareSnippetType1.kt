/*
 * Shows a share snippet card: a title, a dashed box holding a code and a copy label, three bottom
 * lines and a share button. The constructor inflates the layout, draws both backgrounds once, and
 * wires the copy and share taps to Interaction. setData stores the model in currentData and
 * rebinds every view. The tap handlers read currentData at the moment of the tap, so a tap before
 * setData, or with no Interaction, does nothing.
 */
package com.elnenor.uikit.organisms.snippets.share.type1

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.utils.bindIconText
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.setMarginsFromResourcesDefaults
import com.elnenor.uikit.utils.setSolidBackgroundWithStroke
import com.razorpay.R.id as RazorpayIds
import data.DataReceiver

@Suppress("NAME_SHADOWING")
class ZShareSnippetType1 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ZShareSnippetDataType1> {

    var currentData: ZShareSnippetDataType1? = null

    init {
        orientation = VERTICAL

        // Inflating with this as the root attaches the layout's views directly, so the
        // findViewById calls below can find them.
        inflate(context, R.layout.layout_share_snippet_type_1, this)
        this.setMarginsFromResourcesDefaults(null, R.dimen.sushi_spacing_base)
        val cornerRadius = resources.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
        val cornerRadiusVerySmall = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()

        setSolidBackgroundWithStroke(
            this,
            color = resources.getColor(R.color.sushi_white),
            cornerRadius = cornerRadius,
            strokeColor = resources.getColor(R.color.sushi_pink_400),
            strokeWidth = resources.getDimensionPixelOffset(R.dimen.border_stroke_width)
        )
        // The copy group gets a dashed stroke, and the micro spacing value is used for both the
        // dash length and the gap.
        setSolidBackgroundWithStroke(
            (findViewById<LinearLayout>(R.id.subtitle2CopyGroup)),
            color = resources.getColor(R.color.sushi_red_050),
            cornerRadius = cornerRadius,
            strokeColor = resources.getColor(R.color.sushi_red_300),
            strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
            dashWidth = cornerRadiusVerySmall,
            dashGapWidth = cornerRadiusVerySmall
        )
        findViewById<ZButton>(R.id.shareButton).setOnClickListener {
            val data = currentData as? ZShareSnippetDataType1

            data ?: return@setOnClickListener

            interaction?.onShareButtonTapped(data)
        }
        findViewById<ZTextView>(R.id.copyTV).setOnClickListener {
            val data = currentData as? ZShareSnippetDataType1

            data ?: return@setOnClickListener

            interaction?.onCopyTapped(data)
        }

    }

    override fun setData(data: ZShareSnippetDataType1?) {
        currentData = data
        bindTextViewDefaults(findViewById<ZTextView>(RazorpayIds.title), currentData?.title)
        bindIconText(findViewById<ZIconFontTextView>(R.id.titleStartIcon), currentData?.titleIconStart)
        bindTextViewDefaults(findViewById<ZTextView>(R.id.subtitle), currentData?.subTitle)
        // The code text goes into the view with id subtitle2, which is realigned further down.
        bindTextViewDefaults(findViewById<ZTextView>(R.id.subtitle2), currentData?.code)
        bindTextViewDefaults(findViewById<ZTextView>(R.id.copyTV), currentData?.copy)
        bindTextViewDefaults(findViewById<ZTextView>(R.id.bottomSubtitle1), currentData?.bottomSubtitle1)
        bindTextViewDefaults(findViewById<ZTextView>(R.id.bottomSubtitle2), currentData?.bottomSubtitle2)
        bindTextViewDefaults(findViewById<ZTextView>(R.id.bottomSubtitle3), currentData?.bottomSubtitle3)
        findViewById<ZButton>(R.id.shareButton).bindData(currentData?.buttonData,R.dimen.dimen_0)
        val subtitle2 = findViewById<ZTextView>(R.id.subtitle2)
        // This is true only for a non-null copy whose text has length 0. A null copy or null text
        // gives null == 0, which is false, so the code view is centered only in the first case and
        // START-aligned otherwise.
        val isCopyTextEmpty = currentData?.copy?.text?.length == 0
        subtitle2.gravity = if (isCopyTextEmpty) Gravity.CENTER else Gravity.START

        val subtitle3 = findViewById<ZTextView>(R.id.bottomSubtitle2)
        // Likewise, the bottomSubtitle2 view is centered only when bottomSubtitle1 has empty text.
        // It is END-aligned otherwise, including when the bottomSubtitle1 text is null.
        subtitle3.gravity = if( currentData?.bottomSubtitle1?.text?.length == 0) Gravity.CENTER else Gravity.END
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Callbacks for the two taps. Each receives the currentData held at tap time, which is never
     * null because the handlers return early on null.
     */
    interface Interaction {
        fun onCopyTapped(data: ZShareSnippetDataType1?)
        fun onShareButtonTapped(data: ZShareSnippetDataType1?)
    }
}
