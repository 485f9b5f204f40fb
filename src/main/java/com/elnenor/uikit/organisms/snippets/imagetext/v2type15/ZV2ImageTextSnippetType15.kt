/*
 * Builds a ConstraintLayout row that inflates its own layout and renders a
 * V2ImageTextSnippetDataType15 into a title, two subtitles, a left image, an optional icon glyph
 * and a right button. The init block inflates the children and attaches click listeners to the
 * whole row and to the button. setData must come after init: it stores the data in boundData,
 * applies margins, padding and background, and then binds each child. It finds every child through
 * findCachedView, which keeps each view it finds in viewCache so that later binds skip
 * findViewById.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2type15

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.slotSelection.view.SlotSelectionHelper
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindImageDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setMarginsFromResources
import app.norlemex.listeners.V2ImageTextType15Listener
import app.norlemex.listeners.ZV2ImageTextClickListener
import data.DataReceiver

// will be using constraint layout
class ZV2ImageTextSnippetType15  @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        var interaction: V2ImageTextType15Listener? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataReceiver<V2ImageTextSnippetDataType15> {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Holds the last non-null data passed to setData, and stays unchanged when setData gets null.
     */
    var boundData: V2ImageTextSnippetDataType15? = null

    /**
     * Maps a view id to its child view. Only successful lookups are stored, so an id that is
     * absent is searched for again on every call.
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf<Int, android.view.View>()

    init {
        // Inflation attaches the children to this view, so it has to run before the findCachedView
        // call below.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_15, this)
        // Makes the row fill its parent's width and wrap its content's height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The row gets listener value 0 and the right button gets 1, so each click source passes a
        // different value.
        setOnClickListener(ZV2ImageTextClickListener(this, 0))
        (findCachedView(R.id.rightButton) as ZButton).setOnClickListener(
                ZV2ImageTextClickListener(
                        this,
                        1
                )
        )
    }

    override fun setData(type: V2ImageTextSnippetDataType15?) {
        // With null input the method returns early, and the previous binding stays on screen.
        type ?: return
        boundData = type
        setMarginsFromResources(
                this, type.layoutConfig?.marginStart,
                type.layoutConfig?.marginTop,
                type.layoutConfig?.marginEnd, type.layoutConfig?.marginBottom
        )
        // Each padding side that is missing, or a null layoutConfig, falls back to the
        // R.dimen.dimen_0 resource.
        setPadding(
                getDimenPixels(context, type.layoutConfig?.paddingStart ?: R.dimen.dimen_0),
                getDimenPixels(context, type.layoutConfig?.paddingTop ?: R.dimen.dimen_0),
                getDimenPixels(context, type.layoutConfig?.paddingEnd ?: R.dimen.dimen_0),
                getDimenPixels(context, type.layoutConfig?.paddingBottom ?: R.dimen.dimen_0))

        // If resolveColor returns null, sushi_white is used. With no bgColor, the background is
        // cleared, so a reused view keeps no color from earlier data.
        type.bgColor?.let {
            setBackgroundColor(resolveColor(context, it) ?: ContextCompat.getColor(context, R.color.sushi_white))
        } ?: setBackground(null)

        (findCachedView(com.razorpay.R.id.title) as ZTextView).bindTextViewDefaults(
                ZTextData.fromTextData(22, type.titleData)
        )
        (findCachedView(R.id.subtitle1) as ZTextView).bindTextViewDefaults(
            ZTextData.fromTextData(21, type.subtitleData, colorId = R.color.sushi_grey_500)
        )
        (findCachedView(R.id.subtitle2) as ZTextView).bindTextViewDefaults(
                ZTextData.fromTextData(33, type.subtitle2Data, colorId = R.color.sushi_blue_500)
        )

        (findCachedView(R.id.leftImage) as ZRoundedImageView).bindImageDefaults(data = type.leftImageData)

        // The icon shows only when its code is non-empty, so a null icon, a null code or "" hide
        // it. A color that fails to resolve falls back to sushi_blue_500.
        if (type.leftIconData?.code?.isNotEmpty() == true) {
            (findCachedView(R.id.iconFont) as ZIconFontTextView).visibility = View.VISIBLE
            (findCachedView(R.id.iconFont) as ZIconFontTextView).text =
                type.leftIconData?.code
            (findCachedView(R.id.iconFont) as ZIconFontTextView).setTextColor(
                resolveColor(
                    (findCachedView(R.id.iconFont) as ZIconFontTextView).context,
                    (type.leftIconData)?.color
                )
                    ?: ContextCompat.getColor(getContext(), R.color.sushi_blue_500)
            )
        } else (findCachedView(R.id.iconFont) as ZIconFontTextView).visibility = View.GONE

        (findCachedView(R.id.rightButton) as ZButton).bindData(type.button, R.dimen.dimen_0)

    }

    // Looks up a child view by id, caching found views
    fun findCachedView(idRes: Int): View? = with(viewCache) {
        get(idRes) ?: findViewById<View>(idRes)?.also { this[idRes] = it }
    }

}
