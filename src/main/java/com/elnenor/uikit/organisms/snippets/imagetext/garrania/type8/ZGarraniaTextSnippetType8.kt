/*
 * Custom FrameLayout that draws a ticket-style card from ZGarraniaTextSnippetType8Data. setData
 * hides the view on null; otherwise it binds the top and bottom sections through bindSection and
 * then places the ticket background's scallop. The scallop's height is a percentage of the root
 * height, derived from the top section's height plus the spacers. It is worked out again inside
 * doOnLayout in setData and each time an image finishes loading, since a loaded image can change
 * section heights. Views found during these repeated lookups are kept in viewCache.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.garrania.type8

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import com.elnenor.commons.imageLoader.FImageLoader
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.atom.ZTicketBackground
import com.elnenor.uikit.organisms.snippets.imagetext.type30.ZImageTextSnippetType30
import com.elnenor.uikit.organisms.snippets.textsnippet.type2.ZTextSnippetType2
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.doOnLayout
import com.elnenor.uikit.utils.loadZImage
import data.DataReceiver

class ZGarraniaTextSnippetType8 @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(ctx, attrs, defStyle), DataReceiver<ZGarraniaTextSnippetType8Data?> {

    /**
     * Maps a view id to the view found for it; findViewCached fills it lazily and nothing clears
     * it.
     */
    private val viewCache = mutableMapOf<Int, View>()

    init {
        // Must come before the property initializers below, which look up views in this layout;
        // Kotlin runs init blocks and initializers in declaration order.
        inflate(context, R.layout.garrania_text_snippet_type_8, this)
    }

    val topContainer = findViewById<ViewGroup>(R.id.top_container)
    val bottomContainer = findViewById<ViewGroup>(R.id.bottom_container)

    /**
     * Binds title, subtitle and image for either container kind; tag, timeline and details exist
     * only on TopContainer, so for any other container those views are hidden.
     */
    fun bindSection(view: View, data: ZGarraniaTextSnippetType8Data.Container, listener: FImageLoader.ImageLoadCallback) {
        view.findViewById<ZTextView>(R.id.title).bindTextViewDefaults(data.title)

        view.findViewById<ZTextView>(R.id.subtitle).bindTextViewDefaults(data.subtitle)

        view.findViewById<ZRoundedImageView>(R.id.image).loadZImage(data.image, listener = listener)

        (data as? ZGarraniaTextSnippetType8Data.TopContainer)?.run{
            view.findViewById<ZTag>(R.id.tagView).applyZTagData(tag)

            view.findViewById<ZTextSnippetType2>(R.id.timeline_data).setData(timelineData)

            view.findViewById<ZTextSnippetType2>(R.id.timeline_data).rightTitle?.run {
                // Clears only the strike-through bit on the right title and keeps the other paint
                // flags.
                this.paintFlags = this.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
        } ?: run {
            view.findViewById<ZTag>(R.id.tagView).visibility = View.GONE
            view.findViewById<ZTextSnippetType2>(R.id.timeline_data).visibility = View.GONE
        }

        (data as? ZGarraniaTextSnippetType8Data.TopContainer)?.detailsContainer?.apply {
            view.findViewById<LinearLayout>(R.id.details_container).visibility = View.VISIBLE
            // title
            view.findViewById<ZTextView>(R.id.details_title).bindTextViewDefaults(title)
            // tag
            view.findViewById<ZTag>(R.id.details_tag).applyZTagData(tag)
            // items
            view.findViewById<LinearLayout>(R.id.details_items_container).removeAllViews()
            items?.forEach {
                // Builds a fresh view for every item, null items included, which are passed to
                // setData unchanged.
                val it30View = ZImageTextSnippetType30(ctx)
                it30View.setData(it)
                view.findViewById<LinearLayout>(R.id.details_items_container).addView(it30View)
            }
        } ?:run {
            view.findViewById<LinearLayout>(R.id.details_container).visibility = View.GONE
        }
    }

    override fun setData(data: ZGarraniaTextSnippetType8Data?) {
        // A null payload hides the whole card and skips all binding.
        if (data == null) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        bindSection(topContainer, data.topContainer, imageLoadingListener)
        bindSection(bottomContainer, data.bottomContainer, imageLoadingListener)

        doOnLayout {
            val ticketBackground = findViewCached<ZTicketBackground>(R.id.ticket_background)!!
            // The scallop sits halfway down mid_space. For example, top 300 + top_space 20 + 41/2
            // (integer division gives 20) = 340; with a root height of 680 that gives 50 percent.
            val scallopY = topContainer.height + findViewCached<Space>(
                R.id.top_space)!!.height + findViewCached<Space>(R.id.mid_space)!!.height/2
            ticketBackground.scallopPositionPercent = (scallopY.toFloat() / findViewCached<ConstraintLayout>(R.id.root)!!.height) * 100
        }
        // Asks for a new layout of the background after its scallop position has been set.
        findViewCached<ZTicketBackground>(R.id.ticket_background)!!.requestLayout()
    }

    // Caches found views; a view that is not found is not cached
    private fun <T : View?> findViewCached(id: Int): T? {
        // Returns the cached view if there is one; otherwise it looks the view up and stores any
        // non-null result. The cast is unchecked, so a wrong T fails only where the result is
        // used.
        return (viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }) as T?
    }

    /**
     * After an image is ready, the scallop position is worked out again, since the image can
     * change section heights; the start and failure callbacks do nothing.
     */
    val imageLoadingListener: FImageLoader.ImageLoadCallback = object : FImageLoader.ImageLoadCallback {
        override fun onLoadStarted(view: View?) {
        }

        override fun onLoadFailed(view: View?) {
        }

        override fun onResourceReady(view: View?, bitmap: Bitmap?) {
            doOnLayout {
                val ticketBackground = findViewCached<ZTicketBackground>(R.id.ticket_background)!!
                val scallopY = topContainer.height + findViewCached<Space>(
                    R.id.top_space)!!.height + findViewCached<Space>(R.id.mid_space)!!.height/2
                // Same formula as in setData; without parentheses it still divides before it
                // multiplies, because these operators are evaluated left to right.
                ticketBackground.scallopPositionPercent = scallopY.toFloat() / findViewCached<ConstraintLayout>(R.id.root)!!.height * 100
            }
            findViewCached<ZTicketBackground>(R.id.ticket_background)!!.requestLayout()
        }
    }
}
