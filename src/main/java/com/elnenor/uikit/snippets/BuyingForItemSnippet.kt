/*
 * Renders one selectable row with an image, four text lines, an info text, a right icon, a
 * checkbox glyph and up to two buttons, and forwards taps to a listener. setData stores the item
 * and binds every child through findCachedView, which keeps findViewById results by id. The click
 * handlers read the data field only when they fire, so setInteraction and setData can be called in
 * either order. A tap on the row before any data is bound is dropped, because the handler receives
 * null.
 */
package com.elnenor.uikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZIconData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindIconText
import com.elnenor.uikit.utils.bindImageIfPresent
import com.elnenor.uikit.utils.bindTextViewDefaults
import data.DataReceiver
import shared.SharedResources

class BuyingForItemSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : FrameLayout(ctx, attrs, defStyleAttr), DataReceiver<BuyingForItemData> {

    // Child views already looked up, keyed by view id
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * Holds the last non-null item passed to setData; every click handler reads it at click time.
     */
    @JvmField var data: BuyingForItemData? = null
    /**
     * Receives tap callbacks; while it is null, taps do nothing.
     */
    @JvmField var interaction: BuyingForItemInteraction? = null

    init {
        inflate(context, R.layout.buying_for_items, this)
        // A tap anywhere on the row reports the item bound at tap time, not the one present when
        // this listener was created.
        setOnClickListener { clickAction(data) }
    }

    fun setInteraction(interaction: BuyingForItemInteraction?) {
        this.interaction = interaction
    }

    /**
     * A null argument returns at once, so the previous data and views stay as they were.
     */
    override fun setData(newData: BuyingForItemData?) {
        if (newData == null) {
            return
        }

        data = newData
        (findCachedView(R.id.iconImage) as ZRoundedImageView?).bindImageIfPresent(
            ZImageData.fromImageData(
                data?.imageData,
                placeholderColor = R.color.color_transparent
            )
        )
        (findCachedView(R.id.titleView) as ZTextView?).bindTextViewDefaults(
            ZTextData.fromTextData(
                24,
                data?.titleData,
                color = android.R.attr.textColorPrimary
            )
        )
        (findCachedView(R.id.description) as ZTextView?).bindTextViewDefaults(
            ZTextData.fromTextData(
                13,
                data?.subtitleData,
                colorId = R.color.sushi_grey_700
            )
        )
        (findCachedView(R.id.subtitle2) as ZTextView?).bindTextViewDefaults(
            ZTextData.fromTextData(
                21,
                data?.subtitle2Data,
                colorId = R.color.sushi_black
            )
        )

        (findCachedView(R.id.right_button) as ZButton).bindData(
            data?.rightButton,
            defaultWidth = R.dimen.dimen_0
        )
        // The listener is attached only when right-button data exists, and it sends
        // onBuyingForItemClicked, the same callback as a tap on the row.
        if(data?.rightButton != null){
            (findCachedView(R.id.right_button) as ZButton).setOnClickListener {
                clickRightButton(data)
            }
        }

        (findCachedView(R.id.bottom_button) as ZButton).bindData(
            data?.bottomButton,
            defaultWidth = R.dimen.dimen_0
        )
        // Taps on the bottom button are the only path to onBottomButtonClicked.
        if(data?.bottomButton != null){
            (findCachedView(R.id.bottom_button) as ZButton).setOnClickListener {
                clickBottomButton(data)
            }
        }

        (findCachedView(R.id.info_text) as ZTextView?).bindTextViewDefaults(
            ZTextData.fromTextData(
                24,
                data?.infoText,
                colorId = R.color.sushi_blue_500
            )
        )

        (findCachedView(R.id.rightIcon) as ZIconFontTextView?).bindIconText(
            ZIconData.create(
                iconData = data?.iconData,
                colorId = R.color.sushi_red_500
            )
        )

        (findCachedView(R.id.rightIcon) as ZIconFontTextView)
            .setTextSize(TypedValue.COMPLEX_UNIT_PX, AppResources.getDimensionPixelOffset2(R.dimen.sushi_textsize_100).toFloat())


        // When selected, the checkbox shows a checked-square glyph in black; otherwise it shows an
        // empty-square glyph in grey, and an isSelected of null counts as unselected. If there is
        // no cachedModel, the glyph text becomes empty and the text color is left unchanged.
        if (data?.isSelected == true) {
            (findCachedView(R.id.checkbox_icon) as ZIconFontTextView)
                .text = SharedResources.cachedModel?.getString(R.string.icon_font_square_check)
                    ?: ""
            SharedResources.cachedModel?.getInteger(R.color.sushi_black)?.let {
                (findCachedView(R.id.checkbox_icon) as ZIconFontTextView)
                    .setTextColor(it)
            }
        } else {
            (findCachedView(R.id.checkbox_icon) as ZIconFontTextView)
                .text = SharedResources.cachedModel?.getString(R.string.icon_font_square) ?: ""
            SharedResources.cachedModel?.getInteger(R.color.sushi_grey_500)?.let {
                (findCachedView(R.id.checkbox_icon) as ZIconFontTextView)
                    .setTextColor(it)
            }
        }
    }

    private fun clickAction(data: BuyingForItemData?) {

        data?.let {
            interaction?.onBuyingForItemClicked(it)
        }

    }

    private fun clickBottomButton(data: BuyingForItemData?) {
        data?.let {
            interaction?.onBottomButtonClicked(it)
        }
    }

    private fun clickRightButton(data: BuyingForItemData?) {
        data?.let {
            interaction?.onBuyingForItemClicked(it)
        }
    }

    /**
     * Looks up a child by id and caches only the views it finds, so an id that is not found
     * returns null and is searched again on the next call. Call sites that cast without ? throw if
     * the id is absent from the layout.
     */
    fun findCachedView(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById<View>(viewId)
            view?.let { viewCache.put(viewId, it) }
        }
        return view
    }

    /**
     * The host implements this to receive the bound item; a tap on the row and a tap on the right
     * button both call onBuyingForItemClicked.
     */
    interface BuyingForItemInteraction {
        fun onBottomButtonClicked(data: BuyingForItemData)
        fun onBuyingForItemClicked(data: BuyingForItemData)
    }

    companion object {
        const val DEFAULT_VALUE = 0

    }
}
