/*
 * Renders type 50 image-text snippet data as a vertical LinearLayout inflated from
 * v2_image_text_snippet_type_50, with an optional section header above top and bottom text
 * containers. setData stores the data, shows or hides the header and binds both texts. Child views
 * come through findCachedView, which remembers each one after its first successful lookup. The
 * header view holder is built lazily on first use.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type50

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.IdRes
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.slotSelection.view.SlotSelectionHelper
import com.elnenor.uikit.ClickActionHandler
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.SectionHeaderViewHolder
import data.DataReceiver
import snippetclick.ZV2ImageTextSnippetType50SnippetClickListener

class ZV2ImageTextSnippetType50 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE,
    val interaction: ClickActionHandler? = null,
) : LinearLayout(ctx, attrs, defStyle), DataReceiver<ZV2ImageTextSnippetDataType50> {
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    var snippetData: ZV2ImageTextSnippetDataType50? = null
    private val viewCache: MutableMap<Int, View> = mutableMapOf<Int, android.view.View>()

    /**
     * Lazy so the holder is created only after init has inflated the layout, and only once header
     * data first arrives; the !! throws if the layout lacks section_header_layout.
     */
    private val sectionHeaderVH:SectionHeaderViewHolder
     by lazy {
            SectionHeaderViewHolder(findCachedView(R.id.section_header_layout)!!, null)
        }


    init {
        inflate(context, R.layout.v2_image_text_snippet_type_50, this)
        setOnClickListener(ZV2ImageTextSnippetType50SnippetClickListener(this))
        orientation = VERTICAL
    }

    /**
     * Null data hides the header and passes null to both text containers, so the view is cleared
     * rather than left showing old content.
     */
    override fun setData(data: ZV2ImageTextSnippetDataType50?) {
        snippetData = data
        data?.sectionHeaderData?.let {
            findCachedView(R.id.section_header_layout)!!.visibility = View.VISIBLE
            sectionHeaderVH.bind(SectionHeaderVR.Data(it))
        } ?: run { findCachedView(R.id.section_header_layout)!!.visibility = View.GONE }

        (findCachedView(R.id.top_container) as ZTextView).setZTextViewItemData(data?.topContainer)
        (findCachedView(R.id.bottom_container) as ZTextView).setZTextViewItemData(data?.bottomContainer)
    }

    // Finds a child view by id and caches it for later lookups.
    fun findCachedView(@IdRes id: Int): View? {
        // A failed lookup is not cached, so a missing id is searched again on every call.
        return viewCache[id] ?: findViewById<View>(id)?.apply {
            viewCache[id] = this
        }
    }


}
