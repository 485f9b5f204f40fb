/*
 * Renders a purchase card from FPurchaseSnippetDataType1. The constructor inflates a fixed layout
 * into this vertical LinearLayout, and setData then binds the child views. Child views come
 * through getViewById, which keeps found views in viewCache, so later binds skip the tree search.
 * setData hides the whole view for null data. Otherwise it binds the tag, the optional top
 * container, the title and subtitles, the separator and bottom container, and last the container
 * background, which is either a gradient or a solid colour.
 */
package com.elnenor.uikit.torlaNia.purchaseSnippet

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.referral.ReferralClickListener
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZSeparator
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.snippets.SnippetConfigSeparatorType
import com.elnenor.uikit.utils.bindIconFont
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setGradientBackgroundDefaults
import com.elnenor.uikit.utils.setOutlineExtendBottom

import app.snippet.purchase.FPurchaseSnippetClickListener

import data.DataReceiver

class FPurchaseSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: FPurchaseSnippetClickListener? = null
) : LinearLayout(context, attrs, defStyle), DataReceiver<FPurchaseSnippetDataType1> {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Holds the last non-null value passed to setData. A null call returns before assigning, so
     * this can still hold the previous data while the view is GONE.
     */
    @JvmField
    var data: FPurchaseSnippetDataType1? = null

    /**
     * Keyed by view id. Only non-null lookups are stored, so an id that is absent from the layout
     * is searched for again on every call.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    // Looks a view up once and keeps it by id for later calls.
    fun getViewById(viewId: Int): View? {
        // On a cache miss, findViewById runs and apply stores the view before returning it. A null
        // result is returned without being stored.
        return viewCache[viewId] ?: findViewById<View>(viewId)?.apply {
            viewCache[viewId] = this
        }
    }

    /**
     * Inflating with this as root puts the layout's views directly under this view. The non-null
     * casts in setData throw if an id is missing or belongs to a view of another type.
     */
    init {
        inflate(context, R.layout.garrania_purchase_snippet_type_1, this)
        gravity = Gravity.CENTER
        orientation = VERTICAL
        // The whole card is clickable, and its clicks go to a ReferralClickListener built from
        // this view.
        setOnClickListener(ReferralClickListener(this))

    }

    override fun setData(data: FPurchaseSnippetDataType1?) {
        if (data == null) {
            visibility = View.GONE
            return
        }
        // Visibility is restored because an earlier null call may have set it to GONE.
        visibility = View.VISIBLE
        this.data = data



        (getViewById(R.id.tag1) as ZTag).updateTag(
            data.tagData
        )

        // With a topContainer, the title is bound and the background colour falls back to
        // sushi_white when bgColor does not resolve. The outline uses cornerRadius converted from
        // dp to px, or the base corner dimension. Without a topContainer, the elvis branch hides
        // the container.
        data.topContainer?.let {
            (getViewById(R.id.top_container_title) as ZTextView).bindTextViewDefaults(
                ZTextData.fromTextData(10, it.title),
            )
            (getViewById(R.id.top_container) as FrameLayout).setBackgroundColor(
                resolveColor(
                    context,
                    it.bgColor
                ) ?: ContextCompat.getColor(context, R.color.sushi_white)
            )
            (getViewById(R.id.top_container) as FrameLayout).setOutlineExtendBottom(
                data?.cornerRadius?.dpToPx() ?: resources.getDimension(R.dimen.corner_radius_base)
            )
            (getViewById(R.id.top_container) as FrameLayout).visibility = View.VISIBLE
        } ?: (getViewById(R.id.top_container) as FrameLayout).run {
            visibility = View.GONE
        }
        (getViewById(R.id.title) as ZTextView).bindTextViewDefaults(
            ZTextData.fromTextData(49, data.titleData),

            )
        (getViewById(R.id.subtitle) as ZTextView).bindTextViewDefaults(
            ZTextData.fromTextData(22, data.subtitle),

            )
        (getViewById(R.id.subtitle1) as ZTextView).bindTextViewDefaults(
            ZTextData.fromTextData(12, data.subtitle1),

            )
        (getViewById(R.id.subtitle2) as ZTextView).bindTextViewDefaults(
            ZTextData.fromTextData(
                34, data.subtitle2
            )
        )
        (getViewById(R.id.subtitle3) as ZTextView).bindTextViewDefaults(
            ZTextData.fromTextData(
                30, data.subtitle3
            ),
        )
        (data.bottomContainer)?.let {
            (getViewById(R.id.bottom_separator) as ZSeparator).visibility = View.VISIBLE
            // Maps the configured separator style to the separator view's type.
            (getViewById(R.id.bottom_separator) as ZSeparator).setZSeparatorType(
                when (data.bottomSeparatorData?.snippetConfigSeparatorType) {
                    // Only DASHED and THICK get their own type values. A null bottomSeparatorData
                    // or any other style falls to 0.
                    SnippetConfigSeparatorType.DASHED -> 4
                    SnippetConfigSeparatorType.THICK -> 5
                    else -> 0
                }
            )
            (getViewById(R.id.bottom_separator) as ZSeparator).setSeparatorColor(
                resolveColor(
                    context,
                    data.bottomSeparatorData?.separatorColor
                ) ?: ContextCompat.getColor(context, R.color.sushi_grey_300)
            )
        } ?: (getViewById(R.id.bottom_separator) as ZSeparator).run {
            // Without a bottomContainer only the separator is hidden. The title, subtitle and icon
            // below are still bound, and they receive null.
            visibility = View.GONE
        }

        (getViewById(R.id.bottom_container_title) as ZTextView).bindTextViewDefaults(
            ZTextData.fromTextData(
                30, data.bottomContainer?.title
            )
        )
        (getViewById(R.id.bottom_container_subtitle) as ZTextView).bindTextViewDefaults(
            ZTextData.fromTextData(
                30, data.bottomContainer?.subtitle
            )
        )
        (getViewById(R.id.bottom_container_icon) as ZIconFontTextView).bindIconFont(
            data.bottomContainer?.rightIcon
        )

        // The branch below assigns each of these exactly once, and exactly one of them is
        // non-null. For example, a null gradient with an unresolvable bgColor gives color
        // sushi_white and drawable null. A gradient that yields no drawable gives an empty
        // GradientDrawable and color null.
        val drawable: GradientDrawable?
        val color: Int?
        data.gradient.also {
            if (it == null) {
                drawable = null
                color = resolveColor(context, data.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_white)
            } else {
                drawable = it.getLinearGradientColorDrawable(context) ?: GradientDrawable()
                color = null
            }
        }

        (getViewById(R.id.container) as LinearLayout).setGradientBackgroundDefaults(
            color,
            data.cornerRadius?.dpToPx() ?: resources.getDimension(R.dimen.corner_radius_base),
            resolveColor(context, data?.borderColor) ?: ContextCompat.getColor(
                context, R.color.color_transparent
            ),
            strokeWidth = data?.borderColor?.let {
                // The border_stroke_width stroke applies only when borderColor is set. Otherwise
                // the stroke is sushi_spacing_femto wide, and its colour falls back to
                // transparent.
                resources.getDimensionPixelOffset(R.dimen.border_stroke_width)
            } ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
            drawable ?: GradientDrawable(),
            null,
        )
    }
}
