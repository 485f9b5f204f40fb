/*
 * Binds a V2ImageTextSnippetDataType18 onto a TicketOfferView subclass. init inflates the layout,
 * asks for full width and wrapped height, paints a white rounded background and attaches a
 * SnippetClickListener. setData then fills in the title, image, background colour and markdown
 * subtitle. Child views come through findCachedView, which caches each found view by id.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2_type18

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.snippet.imagetext6.SnippetClickListener
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.slotSelection.view.SlotSelectionHelper
import com.elnenor.uikit.atom.TicketOfferView
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindImageDefaults
import com.elnenor.uikit.utils.bindMarkdownTextDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setRoundedBackground
import compat.ColorResolver
import data.DataReceiver
import norlemex.V2ImageTextType18ClickListener

class ZV2ImageTextSnippetType18 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V2ImageTextType18ClickListener?
) : TicketOfferView(ctx, attrs, defStyleAttr), DataReceiver<V2ImageTextSnippetDataType18> {

    var currentData: V2ImageTextSnippetDataType18? = null

    private val viewCache: MutableMap<Int, View> = mutableMapOf<Int, android.view.View>()

    /**
     * A null from findViewById returns before getOrPut stores anything, so missing ids are looked
     * up again on later calls.
     */
    private fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }

    init {
        View.inflate(getContext(), R.layout.layout_image_text_v2_type_18, this)

        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        // Package-qualified so the (view, colour, radius) function is chosen over the View
        // extension of the same name.
        com.elnenor.uikit.utils.setRoundedBackground(
            this,
            ColorResolver.getColor(ctx, R.color.sushi_white),
            ctx.getDimenPixels(R.dimen.sushi_spacing_macro).toFloat()
        )

        // The listener is attached once here and stays for every bind, whether or not clickAction
        // is set.
        setOnClickListener(SnippetClickListener(this))
    }


    override fun setData(data: V2ImageTextSnippetDataType18?) {
        data ?: return

        currentData = data

        (findCachedView(R.id.title) as ZTextView?)?.bindTextViewDefaults(
            ZTextData.fromTextData(
                25,
                data.titleData,
                defaultColor = R.color.sushi_black,
            )
        )

        (findCachedView(R.id.titleImage) as ZRoundedImageView).let {
            it.bindImageDefaults(data.imageData)
        }

        // Every case except a resolved colour falls back to sushi_white: no bgColor, a null
        // context, or a bgColor for which resolveColor returns null.
        data.bgColor?.let {
            context?.let { context ->
                context.resolveColor(it)?.let { bgColor ->
                    setBackgroundColor(bgColor)
                } ?: run {
                    setBackgroundColor(
                        ColorResolver.getColor(context, R.color.sushi_white)
                    )
                }
            } ?: run {
                setBackgroundColor(
                    ColorResolver.getColor(context, R.color.sushi_white)
                )
            }
        } ?: run {
            setBackgroundColor(
                ColorResolver.getColor(context, R.color.sushi_white)
            )
        }

        (findCachedView(R.id.subtitle1) as ZTextView?)?.bindMarkdownTextDefaults(
            ZTextData.fromTextData(
                11,
                data.subtitleData,
                defaultColor = R.color.sushi_grey_900
            )
        )

    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
