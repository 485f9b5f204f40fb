/*
 * A horizontal row that inflates its layout once, then binds data through setData: a square
 * circular image, a styled title, click handling, and a background with a stroke or none.
 * findCachedView saves the result of each findViewById so later binds skip the lookup. borderWidth
 * is read once in init and used for every background drawn. snippetData keeps the last bound item,
 * and the background step reads from it.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type35

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.uikit.click.SnippetClickListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZCircularImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.helper.CornerType
import com.elnenor.uikit.utils.bindImageDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.getGravityForAlignment
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults
import data.SnippetDataReceiver
import app.imagetext.listeners2.ImageTextType35ClickListener

class ZImageTextSnippetType35 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: ImageTextType35ClickListener? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes),
    SnippetDataReceiver<ImageTextSnippetDataType35> {

    /**
     * Maps view ids to the views already found; the code shown only ever adds entries.
     */
    private val viewCache = LinkedHashMap<Int, View>()
    private var borderWidth: Int = 0

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_35, this)
        // This is the stroke width in pixels, reused by every call to
        // setSolidBackgroundWithStrokeDefaults in setData.
        borderWidth = context.resources.getDimensionPixelOffset(R.dimen.stepper_stroke_width)
        orientation = HORIZONTAL
        val imageView = findCachedView(R.id.image) as ZCircularImageView
        imageView.aspectRatio = 1.0f

        // setPadding takes left, top, right and bottom in that order, so only the left edge uses
        // the macro spacing.
        val twelveDp = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        clipChildren = false
        setPadding(
            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
            twelveDp,
            twelveDp,
            twelveDp
        )
    }

    private var snippetData: ImageTextSnippetDataType35? = null

    override fun setData(data: ImageTextSnippetDataType35?) {
        // With null data nothing changes: the old image, title, click state, snippetData and
        // background all stay.
        if (data == null) return

        val imageView = findCachedView(R.id.image) as ZCircularImageView
        imageView.bindImageDefaults(data.imageData)

        val titleText = findCachedView(R.id.bannerTitle) as ZTextView
        val textData = data.titleData
        // Prefix and suffix come from the same titleData, so both are null when titleData is null.
        val titleDataComes =
            ZTextData.Companion.fromTextData(
                22,
                textData,
                prefixText = data.titleData?.prefixText,
                suffixText = data.titleData?.suffixText,
                color = R.color.sushi_black
            )
        titleText.bindTextViewDefaults(titleDataComes)
        (findCachedView(R.id.bannerTitle) as ZTextView).maxLines = data.titleData?.maxLines ?: 2
        val gravity = data.titleData?.alignment?.getGravityForAlignment() ?: Gravity.START

        (findCachedView(R.id.bannerTitle) as ZTextView).setGravity(gravity)

        // Clicks are turned on only when clickAction is present, and the listener gets both this
        // view and the whole data item.
        data.clickAction?.let { clickAction ->
            this.isClickable = true
            this.setOnClickListener(SnippetClickListener(this, data))
        } ?: run {
            this.isClickable = false
        }
        // This must be assigned before the background step, which reads the corner and color
        // fields through snippetData rather than data.
        this.snippetData = data

        data.snippetBg?.let { snippetBg ->
            val cornerRadius = snippetData?.cornerRadius
            // Rounded corners take the radius as given; other corner types convert it from dp.
            val radius = when (snippetData?.cornerType) {
                // For example, a cornerRadius of 8 gives 8f here and is used as pixels as it
                // stands. A null radius falls back to corner_radius_base in pixels in every
                // branch.
                CornerType.ROUNDED -> {
                    cornerRadius?.toFloat()
                        ?: context.resources.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
                }
                CornerType.NONE -> {
                    cornerRadius?.dpToPx()?.toFloat()
                        ?: context.resources
                            .getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
                }
                else -> {
                    // This gives the same result as NONE and covers any other CornerType as well
                    // as a null cornerType.
                    cornerRadius?.dpToPx()?.toFloat()
                        ?: context.resources
                            .getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
                }
            }

            val context = context

            // Both the background and the border fall back to sushi_grey_100 when resolveColor
            // gives null.
            val resolvedBgColor = context?.resolveColor(snippetData?.snippetBg)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_100)

            val resolvedBorderColor = context?.resolveColor(snippetData?.borderColor)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_100)

            this.setSolidBackgroundWithStrokeDefaults(
                color = resolvedBgColor,
                cornerRadius = radius,
                strokeColor = resolvedBorderColor,
                borderWidth = borderWidth
            )
        } ?: run {
            // Clearing the background stops a reused view from keeping an earlier item's fill and
            // stroke.
            this.background = null
        }
    }

    private fun findCachedView(resourceId: Int): View? {
        // A non-null lookup result is cached, but an id that is not found is searched for again on
        // every call.
        return viewCache[resourceId] ?: findViewById<View>(resourceId)
            ?.also { viewCache[resourceId] = it }
    }

    companion object {
        const val initialState = 0
    }
}
