/*
 * Lays out one type-6 pager item as a vertical column of a square image, a title and a tag in
 * init; setData then fills those three views or hides the item.
 */
package com.elnenor.uikit.organisms.snippets.viewpager.type6

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.organisms.snippets.viewpager.base.ZBaseViewPagerItemView
import com.elnenor.uikit.utils.bindImageDefaults

/** One item of a type-6 pager page: its image, title and tag, stacked; empty data hides the item. */
class ZViewPagerType6Item @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ZBaseViewPagerItemView<ViewPagerSnippetType6ItemData>(context, attrs, defStyleAttr) {

    private val image = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val tag = ZTag(context, null)

    init {
        // 64 dp in whole pixels, truncated: density 2.75 gives 176, density 1.5 gives 96.
        val size = (64 * resources.displayMetrics.density).toInt()
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(image, LinearLayout.LayoutParams(size, size))
            addView(title)
            // Qualified because inside apply a bare tag would resolve to the LinearLayout's own
            // View.tag property.
            addView(this@ZViewPagerType6Item.tag)
        })
    }

    override fun setData(data: Any?) {
        val item = data as? ViewPagerSnippetType6ItemData
        // INVISIBLE rather than GONE, so an empty item keeps its place; data of any other type
        // counts as empty.
        visibility = if (item == null) View.INVISIBLE else View.VISIBLE
        item ?: return
        bindImageDefaults(image, item.imageData)
        title.text = item.titleData?.text.orEmpty()
        tag.setTagData(item.tag)
        // A null tag is GONE and frees its space.
        tag.visibility = if (item.tag == null) View.GONE else View.VISIBLE
    }
}
