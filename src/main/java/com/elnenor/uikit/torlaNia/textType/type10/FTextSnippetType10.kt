/*
 * Shows one text snippet as a ConstraintLayout. It inflates a fixed layout and fills a title, four
 * subtitles, a right tag and a top-left tag view from FTextSnippetDataType10. It also draws its
 * own rounded, bordered background with an optional gradient. setData stores the bound item, so
 * the click listener set in init reports the latest item to interaction, and null data hides the
 * view. One corner radius feeds both the tag view's shape and the outer background.
 */
package com.elnenor.uikit.torlaNia.textType.type10

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.R.id as ResIds
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTagData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.applyShapeBackgroundDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setGradientBackgroundDefaults
import com.elnenor.uikit.utils.setPaddingFromResources
import data.DataReceiver
import textSnippet.TextSnippetClickListener

class FTextSnippetType10 @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: TextSnippetClickListener? = null,
) : ConstraintLayout(ctx, attributeSet, defStyle), DataReceiver<FTextSnippetDataType10> {

    /**
     * Stays null until the first non-null setData, and a later null setData leaves the previous
     * item in place.
     */
    @JvmField
    var snippetData: FTextSnippetDataType10? = null
    /**
     * Keyed by view id and never cleared, so a cached child stays in use even if a view with that
     * id is later replaced.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    init {
        // Must run before any findCachedView call; a lookup that finds nothing returns null, is
        // not cached, and is retried on the next call.
        inflate(context, R.layout.layout_garrania_text_snippet_type_10, this)
        setOnClickListener {
            // snippetData is read at click time, so the listener reports the most recent item
            // bound, or null before any bind.
            interaction?.onFTextSnippetType10Clicked(snippetData)
        }
        setPaddingFromResources(
            R.dimen.sushi_spacing_femto,
            R.dimen.sushi_spacing_femto,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_femto,
        )
        // The top-left tag view's padding is set only once, here, and this lookup also puts the
        // view into the cache.
        findCachedView<ZTextView>(ResIds.tagView)?.setPaddingFromResources(
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_micro,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_micro,
        )
    }

    // Looks up a child view once and keeps it by id for later calls.
    private inline fun <reified T : View> findCachedView(@IdRes id: Int): T? =
        viewCache[id] as? T ?: findViewById<T?>(id)?.also { viewCache[id] = it }

    /**
     * A non-null item rebinds every child on each call, so no text, tag or background from an
     * earlier item is left showing.
     */
    override fun setData(data: FTextSnippetDataType10?) {
        data?.also {
            visibility = VISIBLE
            snippetData = it
            // R.id.title and ResIds.* resolve to the same id class, because ResIds is only an
            // import alias of R.id.
            findCachedView<ZTextView>(R.id.title)?.bindTextViewDefaults(
                ZTextData.fromTextData(
                    46,
                    it.title,
                ),
            )
            findCachedView<ZTextView>(ResIds.subtitle)?.bindTextViewDefaults(
                ZTextData.fromTextData(
                    22,
                    it.subtitle,
                ),
            )
            findCachedView<ZTextView>(ResIds.subtitle1)?.bindTextViewDefaults(
                ZTextData.fromTextData(
                    22,
                    it.subtitle1,
                ),
            )
            findCachedView<ZTextView>(ResIds.subtitle2)?.bindTextViewDefaults(
                ZTextData.fromTextData(
                    22,
                    it.subtitle2,
                ),
            )
            findCachedView<ZTextView>(ResIds.subtitle3)?.bindTextViewDefaults(
                ZTextData.fromTextData(
                    22,
                    it.subtitle3,
                ),
            )
            // The right tag gets the full tag mapping, while the top-left tag uses only its text
            // here and its color in the background set below.
            findCachedView<ZTag>(ResIds.right_tag)?.applyZTagData(
                ZTagData.fromTagData(it.tagData),
            )
            findCachedView<ZTextView>(ResIds.tagView)?.bindTextViewDefaults(
                ZTextData.fromTextData(
                    22,
                    it.topLeftTagData?.tagText,
                ),
            )
            // For example, cornerRadius 8 becomes dpToPx(8) as a Float; when null, it falls back
            // to corner_radius_base, which getDimension already returns in pixels.
            val radius: Float =
                it.cornerRadius?.let { cornerRadius -> dpToPx(cornerRadius).toFloat() }
                    ?: context.resources.getDimension(R.dimen.corner_radius_base)
            // In GradientDrawable's x/y-pair corner order, the radius fills the first and third
            // pairs and zero fills the others, so only two opposite corners are rounded. A tag
            // color that cannot be resolved falls back to transparent.
            findCachedView<ZTextView>(ResIds.tagView)?.applyShapeBackgroundDefaults(
                resolveColor(
                    context,
                    it.topLeftTagData
                        ?.tagColorData,
                ) ?: ContextCompat.getColor(context, R.color.color_transparent),
                radii =
                    floatArrayOf(
                        radius,
                        radius,
                        0.0f,
                        0.0f,
                        radius,
                        radius,
                        0.0f,
                        0.0f,
                    ),
                ContextCompat.getColor(context, R.color.color_transparent),
                ContextCompat.getColor(context, R.color.color_transparent),
            )
            // The outer background reuses the same radius. Its stroke width comes from
            // corner_stroke_one and is drawn in borderColor, or in transparent when that color
            // cannot be resolved. Without a gradient, a plain GradientDrawable is used.
            setGradientBackgroundDefaults(
                this,
                null,
                radius,
                resolveColor(context, it.borderColor)
                    ?: ContextCompat.getColor(context, R.color.color_transparent),
                strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.corner_stroke_one),
                gradientDrawable =
                    it.gradientColor?.getLinearGradientColorDrawable(context)
                        ?: GradientDrawable(),
            )
        }
            ?: also {
                // Hiding the view does not clear snippetData or the children, so they keep the
                // last item bound.
                visibility = GONE
            }
    }
}
