/*
 * Renders an expandable card with an optional image, a title, a subtitle, a bottom button and a
 * nested RecyclerView list. The public setData drives everything: it sizes and rounds the image,
 * binds the texts, prepares the list once, then uses isExpanded to choose the button data and
 * whether the list is shown. The list's adapter, grid manager and spacing decoration are built
 * lazily by setupRcv, and the private setData overload fills that adapter. Every child lookup goes
 * through getCachedView, which memoizes findViewById results. Clicks on the whole card and on the
 * bottom button both reach ImageTextType17ClickHandler, with indices 0 and 1.
 */
package com.elnenor.uikit.torlaNia.type17

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.SnippetCurator
import com.elnenor.uikit.SnippetSeparatorRenderer
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.image.ImageType
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.elnenor.uikit.organisms.snippets.helper.V2Type36SpacingHelper
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindImage
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType32Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR
import com.elnenor.uikit.utils.rv.viewrenderer.TitleRenderer
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView
import data.ConfigurableSpacingDecoration
import data.DataReceiver
import com.elnenor.uikit.utils.rv.viewrenderer.TextViewItemRenderer
import tellatec.BaseHorizontalRenderer
import snippet.imagetext17.ImageTextType17ClickHandler
import snippet.imagetext17.ImageTextType17Listener

class FImageTextSnippetType17 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextType17Listener? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataReceiver<FImageTextSnippetDataType17> {

    /**
     * Stays null until the first data carrying expandedData arrives. setupRcv checks it for null
     * so the list is set up only once.
     */
    var universalAdapter: UniversalAdapter? = null



    /**
     * Holds the last non-null data bound. A null bind hides the view but leaves this value
     * unchanged.
     */
    var snippetData: FImageTextSnippetDataType17? = null

    /**
     * Maps view ids to views already found. Ids whose lookup failed are not stored, so they are
     * searched again on every call.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Pixel size used when the image data gives no height or width. It starts at size_32 and is
     * overwritten by any bind that has a height or width, so later binds lacking both reuse the
     * last size.
     */
    private var imageSize = 0

    /**
     * Being a getter, each read builds new renderer instances. setupRcv reads it only when it
     * creates the adapter.
     */
    private val snippetVRList: List<BaseHorizontalRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>
        get() = listOf(
            SectionHeaderVR(),
            SnippetSeparatorRenderer(),
            TitleRenderer(null),
            TextViewItemRenderer(null),
            ImageTextType32Renderer(null)
        )

    /**
     * Inflation must come first: getCachedView on bottomButton would otherwise find nothing, and
     * the non-null cast to ZButton would throw.
     */
    init {
        inflate(context, R.layout.layout_garrania_image_text_snippet_type_17, this)
        imageSize = resources.getDimensionPixelSize(R.dimen.size_32)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // Index 0 marks a click on the whole card and index 1 a click on the bottom button, so the
        // handler can tell them apart.
        setOnClickListener(ImageTextType17ClickHandler(this, 0))

      (getCachedView(R.id.bottomButton) as ZButton).setOnClickListener(ImageTextType17ClickHandler(this, 1))
    }

    companion object {
        const val ZERO = 0
    }


    /**
     * The early return also stops a second spacing decoration from being added. It means the
     * background and border colors come only from the first ExpandedData seen. Missing colors fall
     * back to sushi_red_050 and sushi_red_200.
     */
    private fun setupRcv(data: ExpandedData) {
        if (universalAdapter != null) return
        universalAdapter = UniversalAdapter(snippetVRList)
        // The span provider reads items from the adapter at call time, so span decisions always
        // follow its current contents.
        val manager = SpanLayoutConfigGridLayoutManager(
            context,
            spanItemProvider = object : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
                override fun getItemAt(position: Int): UniversalRvData? {
                    return universalAdapter?.getItemOrNull(position)
                }
            })
        // Auto-measure lets the grid measure its items, so the nested list can size itself to its
        // content.
        manager.isAutoMeasureEnabled = true
       (getCachedView(R.id.sublist) as RecyclerView).layoutManager = manager
        (getCachedView(R.id.sublist) as RecyclerView).addItemDecoration(
            ConfigurableSpacingDecoration(
                HomeSpacingConfigurationExtensionProvider(
                    V2Type36SpacingHelper(universalAdapter!!),
                    AppResources.getDimensionPixelSize2(R.dimen.sushi_spacing_base),
                    adapter = universalAdapter!!
                )
            )
        )
       (getCachedView(R.id.sublist) as RecyclerView).adapter = universalAdapter
        (getCachedView(R.id.sublist) as RecyclerView).setSolidBackgroundWithStrokeDefaults(
            resolveColor(
                context,
                data.bgColor
            ) ?: ContextCompat.getColor(context, R.color.sushi_red_050),
            context.resources.getDimensionPixelOffset(R.dimen.corner_radius_micro).toFloat(),
            resolveColor(
                context,
                data.borderColor
            ) ?: ContextCompat.getColor(context, R.color.sushi_red_200),
            context.resources.getDimensionPixelOffset(R.dimen.corner_stroke_one),
        )
    }

    /**
     * A null input hides the card and returns early, before any child is touched.
     */
    override fun setData(data: FImageTextSnippetDataType17?) {
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        snippetData = data
        data.imageData?.let {
            (getCachedView(R.id.image) as ZRoundedImageView)?.visibility = View.VISIBLE
            // ROUNDED uses mini spacing. CIRCLE uses half the pixel height, for example 80 px tall
            // gives radius 40f, or sushi_spacing_extra when there is no height. Every other type
            // gets zero.
            val imageRadius = when (it.type) {
                ImageType.ROUNDED -> resources.getDimension(R.dimen.sushi_spacing_mini)
                ImageType.CIRCLE -> {
                    it.height?.let { height ->
                        (dpToPx(height) / 2).toFloat()
                    } ?: resources.getDimension(R.dimen.sushi_spacing_extra)
                }

                else -> resources.getDimension(R.dimen.dimen_0)
            }

            // Height wins over width. Data with only width 24 sets both sides to dpToPx(24) below,
            // which makes the image square.
            val imageSizeDp = it.height ?: it.width
            imageSizeDp?.let {
                imageSize = dpToPx(it)
            }
            // Each side uses its own dp value if present, otherwise imageSize. Height 40 with no
            // width gives a square of dpToPx(40).
            with((getCachedView(R.id.image) as ZRoundedImageView)?.layoutParams) {
                this?.height = it.height?.let { height ->
                    dpToPx(height)
                } ?: imageSize
                this?.width = it.width?.let { width ->
                    dpToPx(width)
                } ?: imageSize
            }
              (getCachedView(R.id.image) as SushiRoundedImageView?)?.setCornerRadius(imageRadius)
            (getCachedView(R.id.image) as ZRoundedImageView)?.bindImage(it, 1f)
        } ?: run {
           (getCachedView(R.id.image) as ZRoundedImageView)?.visibility = View.GONE
        }
        (getCachedView(R.id.title) as ZTextView)?.bindTextViewDefaults(
            ZTextData.fromTextData(
                23,
                data.titleData
            )
        )
        (getCachedView(R.id.subtitle) as ZTextView)?.bindTextViewDefaults(
            ZTextData.fromTextData(
                22,
                data.subtitleData
            )
        )

        // This runs even when the card is collapsed, so the list is already configured before it
        // is first expanded.
        data.expandedData?.let{
            setupRcv(it)
        }

        // A null isExpanded is treated as collapsed.
        if(data.isExpanded == true) {
            (getCachedView(R.id.bottomButton) as ZButton)?.bindData(data.buttons?.expanded, R.dimen.dimen_0)
            // The argument is an ExpandedData, so this calls the private overload. Items are
            // refreshed only while expanded; collapsed binds keep the old items.
            data.expandedData?.let { setData(it) }
            (getCachedView(R.id.sublist) as RecyclerView).visibility = View.VISIBLE
        }
        else{
            (getCachedView(R.id.bottomButton) as ZButton)?.bindData(data.buttons?.collapsed, R.dimen.dimen_0)
            (getCachedView(R.id.sublist) as RecyclerView).visibility = View.GONE
        }
        (getCachedView(R.id.bottomButton) as ZButton).compoundDrawablePadding = AppResources.getDimensionPixelOffset2(R.dimen.sushi_spacing_mini)
    }

    /**
     * This does nothing while the adapter is null. It converts the raw items with SnippetCurator
     * and swaps in the whole list.
     */
    private fun setData(data: ExpandedData) {
        universalAdapter?.replaceItems(SnippetCurator.convertSnippetListTo(data.items))
    }

    /**
     * Returns null when the id is absent, so the callers that cast to non-null types will throw in
     * that case.
     */
    fun getCachedView(id: Int): View? {
        var result: View? = viewCache[id]
        if (result == null) {
            result = findViewById(id)
            if(result ==null) return null
            viewCache[id] =result
        }
        return result
    }
}
