/*
 * Shows an ImageTextSnippetDataType11 as a card. Construction inflates the layout into this
 * FrameLayout, attaches a SnippetClickListener and loads a state list animator from
 * R.animator.scale_animator. setData then fills the title, image, tag button and ticket
 * background. Child views come from findChildView, which caches each found view by id so later
 * binds skip the hierarchy search. setData does nothing on null input, and otherwise ends by
 * storing the bound data in snippetData.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type11

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.elnenor.commons.imageLoader.FImageLoader
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.slotSelection.view.SlotSelectionHelper
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.atom.ZTicketBackground
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setTextViewProps
import data.DataReceiver
import imagetext.ImageTextType11ClickListener
import app.snippet.click2.SnippetClickListener

class ZImageTextSnippetType11 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextType11ClickListener?
) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType11> {
    /**
     * Maps a view id to the view found for it; ids with no matching child are never stored, so
     * each lookup of them searches the hierarchy again.
     */
    private val viewCache = mutableMapOf<Int, android.view.View>()
    /**
     * Assigned only after all views are bound, and keeps its previous value when setData receives
     * null.
     */
    var snippetData: ImageTextSnippetDataType11? = null

    // Looks the child view up once and caches it by id.
    fun <T : View?> findChildView(id: Int): T? {
        // The cached view is cast to whatever T the caller asks for; the first successful lookup
        // of an id decides which view is stored.
        val viewFromMap = viewCache[id] as T?
        if (viewFromMap != null) {
            return viewFromMap
        }

        val viewFromXml = findViewById<T>(id)
        // Only non-null results enter the cache.
        return if (viewFromXml != null) {
            viewCache[id] = viewFromXml
            viewFromXml
        } else {
            null
        }
    }
    /**
     * Inflation must run before any setData call, because every findChildView lookup searches the
     * views this adds under this frame.
     */
    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_11, this)
        setOnClickListener(SnippetClickListener(this))
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    override fun setData(data: ImageTextSnippetDataType11?) {
        if (data == null) return

        val title = findChildView<ZTextView>(R.id.title)
        val titleInput=  ZTextData.Companion.fromTextData(
            24,
            input = data.titleData
        )
        title.setTextViewProps(titleInput)


        val image = findChildView<ZRoundedImageView>(R.id.image)
        // A null image url becomes an empty string through orEmpty, and image!! throws if the
        // layout has no R.id.image child.
        FImageLoader.loadUriWithPlaceholder(image!!, null, data.imageData.url.orEmpty(), 0)

        val button = findChildView<ZTextView>(R.id.button)
        val buttonInput = ZTextData.Companion.fromTextData(
            34,
            input = data.tagButton.tagText
        )
        button.setTextViewProps(buttonInput)
        // If the tag color does not resolve, the button background is cleared so that nothing set
        // by an earlier bind remains.
        val color = resolveColor(context, data.tagButton.tagColorData)
        if (color != null) {
            button!!.setBackgroundColor(color)
            // A border is drawn only when both colors resolve; if only the tag color resolves, the
            // plain color from setBackgroundColor stays.
            val borderColorResolved = resolveColor(context, data.tagButton.borderColor)
            if (borderColorResolved != null) {
                val cornerRadius =
                    resources.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
                // This drawable replaces the plain background, repeating the tag color as fill so
                // that rounded corners and a stroke can be added.
                val drawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(color)
                    // With a radius of zero the corners stay square.
                    if (cornerRadius > 0f) {
                        setCornerRadius(cornerRadius)
                    }
                    // Stroke width is sushi_spacing_pico, in the border color, dashed with
                    // sushi_spacing_micro dashes and sushi_spacing_nano gaps.
                    setStroke(
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                        borderColorResolved,
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat(),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano).toFloat()
                    )
                }

                button.background = drawable
            }
        } else {
            button?.background = null
        }

        val ticketView = findChildView<ZTicketBackground>(R.id.ticketView)
        val promoColor = resolveColor(context, data.promoBackgroundColor)

        // When promoBackgroundColor does not resolve, sushi_white is used, so every bind sets a
        // ticket color and none is left from an earlier bind. ticketView!! throws if the layout
        // lacks R.id.ticketView.
        ticketView!!.setTicketBackgroundColor(
            promoColor ?: ContextCompat.getColor(context, R.color.sushi_white)
        )
        snippetData = data

    }

            /**
             * As a const val in the companion, DEFAULT_TYPE is inlined where Kotlin code uses it
             * and reachable from Java as ZImageTextSnippetType11.DEFAULT_TYPE.
             */
            companion object {
        const val DEFAULT_TYPE = 0
    }
}
