/*
 * Vertical LinearLayout that shows one type 14 snippet. Construction inflates the layout, wraps
 * the three text containers in view holders and sets padding. setData then pushes each part of
 * ZFImageTextSnippetDataType14 into those holders and into the subtitle and image views. Views are
 * looked up through a small id cache.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.garrania.type14

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindRoundedImageDefaults
import com.elnenor.uikit.utils.setPaddingFromResources
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.ZTextViewItemViewHolder
import data.DataReceiver

class ZFImageTextSnippetType14 @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(ctx, attrs, defStyleAttr), DataReceiver<ZFImageTextSnippetDataType14> {

    /**
     * Declared before the view-holder properties because Kotlin runs property initializers and
     * init blocks in source order. Those properties call findViewCached, which reads this map.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Must stay above containerVH and the other holders, because their findViewCached(...)!!
     * lookups throw if the layout has not been inflated yet.
     */
    init {
        View.inflate(context, R.layout.layout_garrania_image_text_snippet_type_14, this)
        orientation = LinearLayout.VERTICAL
    }

    val containerVH =
        ZTextViewItemViewHolder(findViewCached(R.id.container)!!)

    val container1VH =
        ZTextViewItemViewHolder(findViewCached(R.id.container1)!!)

    val container2VH =
        ZTextViewItemViewHolder(findViewCached(R.id.container2)!!)

    init {
        setPaddingFromResources(
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_base
        )
    }

    /**
     * A null snippet hides the view with GONE so it takes no space. Any non-null data sets it
     * visible again, since an earlier null call may have hidden it.
     */
    override fun setData(data: ZFImageTextSnippetDataType14?) {
        if (data == null) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE

        // Fills with the resolved bgColor and strokes with borderColor. Both colors need a Context
        // to resolve.
        setSolidBackgroundWithStrokeDefaults(
            data.bgColor.getColor(context),
            AppResources.getDimension2(R.dimen.sushi_spacing_macro),
            data.borderColor.getColor(context),
            AppResources.getDimensionPixelOffset2(R.dimen.size_1)
        )

        containerVH.setData(data.container)
        container1VH.setData(data.container1)
        container2VH.setData(data.container2)

        (findViewCached(R.id.subtitle1) as ZTextView).setZTextViewItemData(data.subtitle1)

        (findViewCached(R.id.image) as ZRoundedImageView).bindRoundedImageDefaults(data.imageData, ctx)
    }

    /**
     * Only found views are cached, so a missing id is searched again on every call and returns
     * null. The casts in setData then throw on that null.
     */
    fun findViewCached(id: Int): View? {
        var v = viewCache[id]
        if (v == null) {
            v = findViewById(id)
            if (v != null)
                viewCache[id] = v
        }
        return v
    }
}
