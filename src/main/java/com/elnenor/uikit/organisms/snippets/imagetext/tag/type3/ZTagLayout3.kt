/*
 * Shows a tag snippet: a header title, a left image sized by aspect ratio, a subtitle, a
 * horizontal list of tag pills and a right action button. The constructor inflates the layout and
 * sets up the pill RecyclerView and its adapter once. setData then rebinds every view on each call
 * and reuses that adapter through replaceItems. Because the view can be bound again, setData sets
 * visibility, padding, constraints and the click listener explicitly each time. Right-button
 * clicks go to the optional interaction callback.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.tag.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.atom.ZTouchInterceptRecyclerView
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.text.TextSizeData
import com.elnenor.uikit.data.text.ZTagData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.SingleTagSnippetData
import com.elnenor.uikit.utils.rv.viewrenderer.SingleTagSnippetViewRenderer
import com.elnenor.uikit.utils.bindImage
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setTextData
import data.DataReceiver
import decoration.PillItemDecoration
import shared.SharedResources

class ZTagLayout3 : LinearLayout, DataReceiver<TagLayoutItemDataType3> {

    /**
     * Callback for right-button clicks. It receives the bound TagLayoutItemDataType3.
     */
    interface TagLayoutType3Interaction {
        fun onTagLayoutType3ActionClicked(item: TagLayoutItemDataType3?)
    }

    /**
     * The three shorter constructors chain down to the four-argument one with a null interaction,
     * so instances built from XML get no click callback.
     */
    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(ctx, attrs, defStyleAttr, null)

    /**
     * Set only in the constructor. When it is null, the right button's click does nothing.
     */
    val interaction: TagLayoutType3Interaction?

    private val constraintSet = ConstraintSet()

    constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, interaction: TagLayoutType3Interaction? = null) : super(ctx, attrs, defStyleAttr) {
        this.interaction = interaction
        View.inflate(context, R.layout.layout_text_tag_type3_item, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val recyclerView = findViewById<ZTouchInterceptRecyclerView>(R.id.tagPillsData)
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The decoration is added once here. Calling addItemDecoration in setData would stack
        // another decoration on every bind.
        findViewById<ZTouchInterceptRecyclerView>(R.id.tagPillsData)?.addItemDecoration(PillItemDecoration())
        // Lets the RecyclerView skip re-measuring itself when replaceItems changes the adapter
        // contents.
        findViewById<ZTouchInterceptRecyclerView>(R.id.tagPillsData)?.setHasFixedSize(true)

        val adapter = UniversalAdapter(listOf(SingleTagSnippetViewRenderer()))
        adapter.viewPool = RecyclerView.RecycledViewPool()
        findViewById<ZTouchInterceptRecyclerView>(R.id.tagPillsData)?.adapter = adapter
        // Stored so that setData can swap items without building a new adapter.
        this.adapter = adapter
    }

    /**
     * Its null initializer runs before the secondary constructor body, so the adapter assigned in
     * the constructor is kept.
     */
    var adapter: UniversalAdapter? = null

    override fun setData(data: TagLayoutItemDataType3?) {

        // A white background drops the container padding; anything else keeps the page-side spacing.
        val color = data?.bgColorData?.takeIf { it.type?.equals("white", ignoreCase = true) == true }

        // For example, a bgColorData with type "WHITE" gives zero padding and a white background.
        // The fallback to sushi_white is used if resolveColor returns null.
        color?.let {
            findViewById<ConstraintLayout>(R.id.container)?.setPadding(0, 0, 0, 0)
            findViewById<ConstraintLayout>(R.id.container).setBackgroundColor(findViewById<ConstraintLayout>(R.id.container).context.resolveColor(it) ?: ContextCompat.getColor(context, R.color.sushi_white))
        } ?: run {
            // The arguments are start, top, end and bottom: page-side spacing only at the top and
            // bottom, and none at the start or end.
            findViewById<ConstraintLayout>(R.id.container)?.setPaddingRelative(context.getDimenPixels(R.dimen.dimen_0), context.getDimenPixels(R.dimen.sushi_spacing_page_side), 0, context.getDimenPixels(R.dimen.sushi_spacing_page_side))
            // A non-white color keeps its own value. A null one becomes teal 050, with
            // sushi_teal_050 as the fallback if it cannot be resolved.
            val defaultColor = data?.bgColorData ?: ColorData("teal", "050")
            findViewById<ConstraintLayout>(R.id.container).setBackgroundColor(findViewById<ConstraintLayout>(R.id.container).context.resolveColor(defaultColor) ?: ContextCompat.getColor(context, R.color.sushi_teal_050))
        }

        findViewById<ZTextView>(R.id.headerTitle)?.let { titleView ->
            titleView.setTextData(
                ZTextData.fromTextData(12, data?.titleData),
            )
        }

        findViewById<ZRoundedImageView>(R.id.leftHeaderImage)?.let {

            val height = it.context.getDimenPixels(R.dimen.v2_res_card_left_image_height)
            // The width follows the image's aspect ratio. For example, a height of 48 px with
            // ratio 1.5 gives 72 px, and a missing ratio gives a square.
            val width = (height * (data?.imageData?.aspectRatio ?: 1f)).toInt()
            val layoutParams = ConstraintLayout.LayoutParams(width, height)
            it.layoutParams = layoutParams

            // The new LayoutParams carry no constraints, so the start and top constraints are set
            // again here. Without this the image would lose its position.
            constraintSet.clone(findViewById<ConstraintLayout>(R.id.container))
            constraintSet.connect(R.id.leftHeaderImage, ConstraintSet.START, R.id.start_guideline, ConstraintSet.END, 0)
            constraintSet.connect(R.id.leftHeaderImage, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            constraintSet.applyTo(findViewById<ConstraintLayout>(R.id.container))
        }
        findViewById<ZRoundedImageView>(R.id.leftHeaderImage)?.let {
            it.bindImage(data?.imageData, 1f)
        }

        // When cachedModel is null, this is null and is passed as the subtitle's text.
        val subtitleText = SharedResources.cachedModel?.formatText(data?.subtitleData?.text)
        findViewById<ZTextView>(R.id.subtitle)?.let { subtitleView ->
            subtitleView.setTextData(
                ZTextData.fromTextData(
                    12,
                    data?.subtitleData,
                    text = subtitleText,
                    color = R.color.sushi_black,
                    maxLines = 3,
                ),
            )
        }
        findViewById<ZTouchInterceptRecyclerView>(R.id.tagPillsData)?.apply {
            // Reset on each bind because an earlier bind with null items may have hidden the list.
            visibility = View.VISIBLE
        }
        findViewById<ZButton>(R.id.rightAction)?.bindData(data?.rightButton, R.dimen.dimen_0)

        // Also changes each TagData in place: a tagText without a font gets regular 100. Every
        // pill uses the same fixed teal fill, text and stroke colors, and has zero end, top and
        // bottom margins.
        data?.items?.map { item ->
            item.tagText?.let { it.font = it.font ?: TextSizeData("regular", "100") }
            SingleTagSnippetData(
                ZTagData.fromTagData(
                    item,
                    R.color.sushi_teal_050,
                    colorText = R.color.sushi_teal_400,
                    tagType = 3,
                    strokeColor = R.color.sushi_teal_400,
                    layoutConfigData = LayoutConfigData(
                        marginEnd = R.dimen.dimen_0,
                        marginTop = R.dimen.dimen_0,
                        marginBottom = R.dimen.dimen_0,
                    ),
                ),
            )
        }?.let { adapter?.replaceItems(it) } ?: run {
            // Only a null items list reaches here. An empty list goes to replaceItems, and the
            // list stays visible.
            findViewById<ZTouchInterceptRecyclerView>(R.id.tagPillsData)?.apply { visibility = View.GONE }
        }

        findViewById<ZButton>(R.id.rightAction)?.apply {
            // Replaced on each bind, so the listener always holds the latest data. With null data,
            // or no interaction, the click has no effect.
            setOnClickListener { data?.let { interaction?.onTagLayoutType3ActionClicked(it) } }
        }
    }

}
