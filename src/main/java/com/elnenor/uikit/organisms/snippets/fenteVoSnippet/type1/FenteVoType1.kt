/*
 * Shows a horizontal, staggered list of image-and-text snippets inside a FrameLayout. The init
 * block inflates the layout, then gives the RecyclerView a horizontal LinearLayoutManager and a
 * FenteVoAdapter. The adapter gets an ItemRenderer that sizes items and builds a
 * ZImageTextSnippetType3 for each ImageTextSnippetDataType3. setData relies on that setup to
 * replace the adapter's items and then choose a scroll position.
 */
package com.elnenor.uikit.organisms.snippets.fenteVoSnippet.type1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.elnenor.uikit.organisms.snippets.imagetext.type3.ZImageTextSnippetType3
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.getScreenWidth
import com.elnenor.uikit.utils.updateMarginsIfChanged
import com.elnenor.uikit.utils.rv.SushiRecyclerView
import com.elnenor.uikit.utils.rv.data.UniversalRvData

import data.DataReceiver

import kotlinx.android.synthetic.main.item_horizontal_list.view.*

import fentevo.ImageTextType3ClickHandler
import fentevo.FenteVoAdapter

/**
 * The interaction passed here is not used directly; each item view gets an
 * ImageTextType3ClickHandler that holds this view.
 */
class FenteVoType1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    val interaction: Interaction? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<FenteVoDataType1> {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var prevDy = 0
    /**
     * Used as the size of non-image items and as the side margins of image items at even
     * positions.
     */
    private val edgeSpacing = getDimenPixels(context, R.dimen.dimen_0)
    /**
     * One fifth of the screen width. For example, a 1080 px screen gives 216.
     */
    val itemWidth = getScreenWidth(context) / 5

    interface ItemRenderer {
        fun getItemSize(item: UniversalRvData): Int
        fun createView(item: UniversalRvData, position: Int): View?
    }

    interface Interaction {
        fun onFenteVoSnippetType1itemClicked(data: ActionItemData?)
    }

    init {
        inflate(context, R.layout.item_horizontal_list, this)

        recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = FenteVoAdapter(context, object : ItemRenderer {
            // Image items report a negative size of a quarter of itemWidth, so 216 gives -54. All
            // other items report edgeSpacing.
            override fun getItemSize(item: UniversalRvData) = when (item) {
                is ImageTextSnippetDataType3 -> -(itemWidth * 0.25f).toInt()
                else -> edgeSpacing
            }

            // Returns null for any item that is not an ImageTextSnippetDataType3.
            override fun createView(item: UniversalRvData, position: Int): View? = when (item) {
                is ImageTextSnippetDataType3 -> {
                    ZImageTextSnippetType3(context, interaction = ImageTextType3ClickHandler(this@FenteVoType1, item)).apply {
                        layoutParams = LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                        // Odd positions are shifted to give the staggered look
                        if (position % 2 != 0) {
                            // Three quarters of itemWidth, so 216 gives 162. This branch sets no
                            // end margin.
                            val start2Margin = (itemWidth * 0.75f).toInt()
                            updateMarginsIfChanged(
                                start = start2Margin,
                                top = getDimenPixels(context, R.dimen.sushi_spacing_page_side),
                                bottom = getDimenPixels(context, R.dimen.sushi_spacing_page_side)
                            )
                        } else {
                            // At even positions, both sides use edgeSpacing. Top and bottom match
                            // the odd positions.
                            updateMarginsIfChanged(
                                start = edgeSpacing,
                                top = getDimenPixels(context, R.dimen.sushi_spacing_page_side),
                                end = edgeSpacing,
                                bottom = getDimenPixels(context, R.dimen.sushi_spacing_page_side)
                            )
                        }
                        // Binds the item only after the layout params and margins are set on the
                        // new view.
                        setData(item)
                    }
                }
                else -> null
            }
        })
    }

    /**
     * Null data leaves the view unchanged.
     */
    override fun setData(data: FenteVoDataType1?) {
        data?.run {
            // Read before the items are replaced, so it reflects the position the user had
            // scrolled to. If no item is visible, it is RecyclerView.NO_POSITION (-1).
            val newIndex = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
            listItems?.let { fenteVoItemsList ->
                (recyclerView.adapter as? FenteVoAdapter)?.apply {
                    // Clearing before inserting replaces the whole list rather than appending to
                    // it.
                    clearItems()
                    insertItems(fenteVoItemsList)
                }
            }
            // Keep the previous scroll position if there was one, otherwise use the requested one
            newIndex
                ?.takeIf { it > 0 }
                ?.run { recyclerView.scrollToPosition(this) }
                ?: scrollToPos?.let {
                    // Reached only when the earlier index is 0, -1 or null. For example, first
                    // visible 3 scrolls to 3, while first visible 0 with scrollToPos 5 scrolls to
                    // 5. If both are missing, nothing scrolls.
                    recyclerView.scrollToPosition(it)
                }
        }
    }

}
