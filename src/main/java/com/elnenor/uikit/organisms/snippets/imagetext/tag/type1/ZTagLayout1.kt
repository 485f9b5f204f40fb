/*
 * Shows a row of outlined buttons, one for each tag item, inside a FlowLayout limited to two
 * lines. The init block inflates the layout that holds the flow container and adds a press scale
 * animator. setData hides the view first, then shows it and rebuilds the buttons only when there
 * are items. Each button sends its own item to the optional interaction listener given to the
 * constructor.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.tag.type1

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.molecules.FlowLayout
import com.elnenor.uikit.utils.resolveColor
import data.DataReceiver
import icons.IconDrawable

class ZTagLayout1 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAG,
    val interaction: OnTagLayoutClickListener? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataReceiver<TagLayoutDataType1> {

    val MAX_LINES = 2

    init {
        inflate(getContext(), R.layout.layout_text_tag_type1, this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            getContext(),
            R.animator.scale_animator
        )
    }

    interface OnTagLayoutClickListener {
        fun onTagLayoutType1Clicked(item: TagLayoutItemDataType1?)
    }

    /**
     * Each button keeps its own item, and it reads the parent's interaction at click time rather
     * than when the button is built.
     */
    class ButtonClickListener(private val item: TagLayoutItemDataType1, private val viewTag1 : ZTagLayout1) : View.OnClickListener {

        override fun onClick(view: View) {
            viewTag1.interaction?.onTagLayoutType1Clicked(item)
        }
    }

    override fun setData(data: TagLayoutDataType1?) {
        // as? gives null if the view is missing or is not a FlowLayout; every later use is
        // null-safe, so in that case setData only switches visibility.
        val flexBoxLayout = findViewById<View>(R.id.trending_search_flexboxlayout) as? FlowLayout
        flexBoxLayout?.apply {
            background = null
            setMaxLines(MAX_LINES)
            // The background colour is set only when resolveColor returns a value; otherwise the
            // background stays cleared.
            resolveColor(context, data?.bgColor)?.let { setBackgroundColor(it) }
        }
        val rootLayout = this
        // The view is hidden first so that null data or an empty item list leaves it gone.
        rootLayout.visibility = View.GONE
        data ?: return
        val childDataList = data.data?.takeIf { it.isNotEmpty() } ?: return
        rootLayout.visibility = View.VISIBLE
        // Removes the buttons from an earlier call so that binding again does not duplicate tags;
        // the early returns above skip this, so old buttons stay but are hidden.
        flexBoxLayout?.removeAllViews()
        val defaultTextColor = context.resources.getColor(R.color.sushi_grey_800)
        val macroEdgeDimen = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        childDataList.forEach { item ->
            val childItem = ZButton(context).apply {
                setButtonType(0)
                // A missing title gives an empty label.
                setText(item.titleData?.text ?: "")
                setButtonDimension(2)
                setButtonColor(this@ZTagLayout1.context.resources.getColor(R.color.sushi_white))
                compoundDrawablePadding = this@ZTagLayout1.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                setTextFontWeight(400)
                setStrokeWidthResource(R.dimen.dimen_point_five)
                setStrokeColorResource(R.color.sushi_grey_300)
                // The start icon is added only when the title has a prefix icon code, and it uses
                // the same grey as the text.
                item.titleData?.prefixIcon?.code?.let {
                    setCompoundDrawablesWithIntrinsicBounds(IconDrawable.Builder(this@ZTagLayout1.context).apply {
                        setCode(it)
                        setColor(defaultTextColor)
                        setSize(this@ZTagLayout1.context.resources.getDimensionPixelSize(R.dimen.sushi_textsize_100))
                    }.drawable, null, null, null)
                }
                setPadding(macroEdgeDimen, macroEdgeDimen, macroEdgeDimen, macroEdgeDimen)
                setOnClickListener(ButtonClickListener(item, this@ZTagLayout1))
                setTextColor(defaultTextColor)
            }
            flexBoxLayout?.addView(childItem)
        }
        flexBoxLayout?.requestLayout()
    }

    companion object {
        /**
         * The default defStyleAttr; 0 means no default style attribute is applied.
         */
        const val DEFAULT_FLAG = 0
    }
}
