/*
 * A ConstraintLayout card that inflates a purchase snippet layout and fills it from an
 * FPurchaseSnippetDataType2 through setData. setData hides the whole view for null input.
 * Otherwise it binds the tags and text views, rebuilds the info rows and shows or hides the bottom
 * separator. It then applies the background, the border and a rounded outline. Child views are
 * fetched through findCachedView, which keeps findViewById results in viewCache. Clicks on the
 * card and on the info rows' actions go to the optional interaction listener, along with the data
 * field.
 */
package com.elnenor.uikit.torlaNia.purchaseSnippet2

import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZSeparator
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.ZTagData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.snippets.DescriptionItemSnippet
import com.elnenor.uikit.snippets.SnippetConfigSeparatorType
import com.elnenor.uikit.utils.bindIconFont
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setGradientBackgroundDefaults
import com.elnenor.uikit.utils.setPaddingFromResources
import data.DataReceiver
import garrania.snippet.purchase.PurchaseSnippetListener

class FPurchaseSnippetType2 @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    var interaction: PurchaseSnippetListener? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataReceiver<FPurchaseSnippetDataType2> {

    /**
     * Keyed by view id. Only lookups that found a view are stored, so an id missing from the
     * layout is searched again on every call.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * Holds the last non-null item passed to setData. A null call returns before the assignment,
     * so the previous item stays here while the view is gone.
     */
    @JvmField
    var data: FPurchaseSnippetDataType2? = null

    /**
     * Fallback corner radius for CornerOutlineProvider when the data has no cornerRadius.
     */
    private val cornerRadiusBase: Float = resources.getDimension(R.dimen.corner_radius_base)
    override fun setData(dataItem: FPurchaseSnippetDataType2?) {
        if (dataItem == null) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }
        // Stored before binding, because the info-row callbacks and the card click listener read
        // this field rather than dataItem.
        data = dataItem
        (findCachedView(R.id.tag1) as ZTag).updateTag(dataItem.tagData)

        (findCachedView(R.id.title) as ZTextView?).bindTextViewDefaults(
            ZTextData.fromTextData(
                49,
                dataItem.titleData
            )
        )
        (findCachedView(R.id.subtitle) as ZTextView?).bindTextViewDefaults(
            ZTextData.fromTextData(
                22,
                dataItem.subtitle
            )
        )
        (findCachedView(R.id.top_tag) as ZTag).applyZTagData(
            ZTagData.fromTagData(dataItem.topTag, defaultTagType = 3),
            GradientDrawable.Orientation.LEFT_RIGHT
        )
        (findCachedView(R.id.subtitle1) as ZTextView?).bindTextViewDefaults(
            ZTextData.fromTextData(
                12,
                dataItem.subtitle1
            )
        )
        (findCachedView(R.id.right_title) as ZTextView?).bindTextViewDefaults(
            ZTextData.fromTextData(
                32,
                dataItem.rightTitle
            )
        )
        (findCachedView(R.id.subtitle2) as ZTextView?).bindTextViewDefaults(
            ZTextData.fromTextData(
                34,
                dataItem.subtitle2
            )
        )
        (findCachedView(R.id.subtitle3) as ZTextView?).bindTextViewDefaults(
            ZTextData.fromTextData(
                30,
                dataItem.subtitle3
            )
        )
        // A null or empty infoData list hides the container. Otherwise the old rows are removed
        // first, so repeated setData calls replace the rows instead of stacking them.
        if (!dataItem.infoData.isNullOrEmpty()) {
            (findCachedView(R.id.info_container) as LinearLayout).let {
                it.visibility = View.VISIBLE
                it.removeAllViews()
                dataItem.infoData?.forEach { item ->
                    it.addView(
                        DescriptionItemSnippet(
                            ctx,
                            interaction = object :
                                DescriptionItemSnippet.DescriptionItemInteraction {
                                // A null action counts as a click on the whole card. A non-null
                                // action is reported together with the snippet's data field as it
                                // stands at click time, so a later setData changes which item is
                                // passed.
                                override fun onActionClicked(data: ActionItemData?) {
                                    if (data == null) {
                                        interaction?.onFPurchaseSnippetType2Click(this@FPurchaseSnippetType2.data)
                                    } else {
                                        interaction?.onFPurchaseItemsClicked(data, this@FPurchaseSnippetType2.data)
                                    }
                                }
                            }
                        )
                            .apply { setData(item) })
                }
            }
        } else {
            (findCachedView(R.id.info_container) as LinearLayout).visibility = View.GONE
        }

        // The separator is shown only when bottomContainer exists. Its type maps DASHED to 4 and
        // THICK to 5, and anything else, including missing bottomSeparatorData, to 0. The colour
        // falls back to sushi_grey_300 when resolveColor returns null. The bottom title, subtitle
        // and icon below are bound even when the container is absent.
        if (dataItem.bottomContainer != null) {
            (findCachedView(R.id.bottom_separator) as ZSeparator).visibility = View.VISIBLE
            (findCachedView(R.id.bottom_separator) as ZSeparator).setZSeparatorType(
                when (dataItem.bottomSeparatorData?.snippetConfigSeparatorType) {
                    SnippetConfigSeparatorType.DASHED -> 4
                    SnippetConfigSeparatorType.THICK -> 5
                    else -> 0
                }
            )
            (findCachedView(R.id.bottom_separator) as ZSeparator).setSeparatorColor(
                resolveColor(context, dataItem.bottomSeparatorData?.separatorColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_300)
            )
        } else {
            (findCachedView(R.id.bottom_separator) as ZSeparator).visibility = View.GONE
        }
        (findCachedView(R.id.bottom_container_title) as ZTextView?).bindTextViewDefaults(
            ZTextData.fromTextData(
                30,
                dataItem.bottomContainer?.title
            )
        )
        (findCachedView(R.id.bottom_container_subtitle) as ZTextView?).bindTextViewDefaults(
            ZTextData.fromTextData(
                30,
                dataItem.bottomContainer?.subtitle
            )
        )
        (findCachedView(R.id.bottom_container_icon) as ZIconFontTextView?).bindIconFont(
            dataItem.bottomContainer?.rightIcon
        )
        // Exactly one of these is non-null. Without a gradient, bgColor is used, defaulting to
        // sushi_white. With a gradient, its linear drawable is used, or an empty GradientDrawable
        // if that returns null.
        val defaultColor: Int?
        val drawable: GradientDrawable?
        if (dataItem.gradient == null) {
            defaultColor =
                resolveColor(context, dataItem.bgColor) ?: ContextCompat.getColor(
                    context,
                    R.color.sushi_white
                )
            drawable = null
        } else {
            defaultColor = null
            drawable =
                dataItem.gradient?.getLinearGradientColorDrawable(context) ?: GradientDrawable()
        }
        // The outline and the background below take their corners from the same cornerRadius, or
        // from corner_radius_base when it is null.
        outlineProvider = CornerOutlineProvider(dataItem, this)
        val radius = dataItem.cornerRadius?.dpToPx() ?: resources.getDimension(R.dimen.corner_radius_base)
        val borderColor =
            resolveColor(context, dataItem.borderColor) ?: ContextCompat.getColor(
                context,
                R.color.color_transparent
            )
        // The border width always comes from a resource. The border is drawn transparent when
        // borderColor does not resolve.
        val borderWidth = resources.getDimensionPixelOffset(R.dimen.border_stroke_width)
        setGradientBackgroundDefaults(
            color = defaultColor,
            radius = radius,
            borderColor = borderColor,
            borderWidth = borderWidth,
            gradientDrawable = drawable ?: GradientDrawable(),
            orientation = null
        )
    }

    /**
     * Returns the cached view when present. Otherwise it searches this view's children and caches
     * a non-null result, so each id is looked up once after a successful find.
     */
    fun findCachedView(id: Int): View? {
        val cache = viewCache
        val view = cache[id]
        if (view != null) {
            return view
        }
        val foundView = findViewById<View>(id)
        return foundView?.also {
            cache[id] = it
        }
    }

    private class CornerOutlineProvider(
        val data: FPurchaseSnippetDataType2,
        val snippet: FPurchaseSnippetType2
    ) : ViewOutlineProvider() {
        /**
         * Recomputed from the view's current size. For example, a 300×120 px view whose
         * cornerRadius is 8 gets a 300×120 rounded rect whose corners are 8 dp converted to
         * pixels.
         */
        override fun getOutline(view: View, outline: Outline) {
            val width = view.width
            val height = view.height
            outline.setRoundRect(
                0, 0, width, height,
                data.cornerRadius?.dpToPx()?.toFloat() ?: snippet.cornerRadiusBase,
            )
        }
    }

    companion object {
        /**
         * Used as the default defStyleAttr, and 0 means no default style attribute is applied.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Runs after viewCache and cornerRadiusBase are initialised, since it is declared below them.
     * inflate attaches the layout's children to this view, which is what findCachedView later
     * searches.
     */
    init {
        inflate(context, R.layout.garrania_purchase_snippet_type_2, this)
        clipToPadding = false
        clipChildren = false
        clipToOutline = false
        setPaddingFromResources(
            R.dimen.sushi_spacing_extra,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_extra,
            R.dimen.sushi_spacing_base
        )
        // Reports the data field, which stays null until the first non-null setData.
        setOnClickListener {
            interaction?.onFPurchaseSnippetType2Click(data)
        }
    }
}
