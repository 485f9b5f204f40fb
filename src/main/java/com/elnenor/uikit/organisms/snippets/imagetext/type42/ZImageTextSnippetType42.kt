/*
 * Renders a type 42 snippet by inflating a layout with an image, title, subtitle, hidden
 * placeholder subtitle and card container, which setData then fills from
 * ImageTextSnippetDataType42. Views are found through getCachedView, which stores findViewById
 * results in viewCache so repeated binds skip tree searches. The card gets a gradient background
 * if one is given, otherwise a solid fill with a thin border. The bound data is kept in
 * currentData.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type42

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindImage
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setGradientColorBackground
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults
import data.DataReceiver
import app.ui.imagetext42.ImageTextType42ClickListener
import app.snippet.click2.SnippetClickListener

/**
 * Type 42 Snippet: Image + Title + Subtitle(2 lines)
 */
class ZImageTextSnippetType42 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextType42ClickListener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType42> {

    /**
     * Maps view ids to found views; only non-null lookups are stored.
     */
    private var viewCache: MutableMap<Int, View> = LinkedHashMap()
    companion object {
        internal const val DEFAULT_VALUE = 0
    }

    @JvmField var currentData: ImageTextSnippetDataType42? = null

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_42, this)
        // Taps anywhere on the snippet go to a SnippetClickListener that receives this view.
        setOnClickListener(SnippetClickListener(this))
        // Lets child views draw past this layout's bounds.
        clipChildren = false
    }

    override fun setData(data: ImageTextSnippetDataType42?) {
        // Null data leaves the views and currentData as they were.
        data ?: return

        (getCachedView(R.id.image) as ZRoundedImageView?).bindImage(data.imageData, 1.0f)

        (getCachedView(R.id.title) as ZTextView?).bindTextViewDefaults(ZTextData.fromTextData(
            21,
            data.titleData,
            defaultTextColor = R.color.sushi_grey_500))

        (getCachedView(R.id.subtitle) as ZTextView?).bindTextViewDefaults(ZTextData.fromTextData(
            24,
            data.subtitleData,
            defaultTextColor = R.color.sushi_grey_800))

        (getCachedView(R.id.subtitle) as ZTextView).maxLines =
            data.subtitleData?.maxLines ?: 2
        // Example: non-empty subtitle text with subtitleMinLines 2 makes the placeholder invisible
        // but two lines tall, so it still takes space; subtitleMinLines 1 or empty text removes it
        // from layout.
        if (data.subtitleData?.text.isNullOrEmpty().not() && data.subtitleMinLines >1) {
            (getCachedView(R.id.dummySubtitle) as ZTextView?)?.apply {
                visibility = View.INVISIBLE
            }
            (getCachedView(R.id.dummySubtitle) as ZTextView?)?.apply {
                minLines = 2
            }

        } else {
            (getCachedView(R.id.dummySubtitle) as ZTextView?)?.apply {
                visibility = View.GONE
            }
        }

        if (data.gradientColor != null) {
            // This writes the radius into the data's own gradient object before it is applied.
            data.gradientColor?.cornerRadius = getDimenPixels(
                (getCachedView(R.id.cardContainerView) as CardView).context,
                R.dimen.sushi_tag_rounded_corner_radius
            ).toFloat()
            (getCachedView(R.id.cardContainerView) as CardView).setGradientColorBackground(data.gradientColor)
        } else {
            // Background or border colours that resolveColor cannot resolve fall back to white and
            // light grey.
            setSolidBackgroundWithStrokeDefaults(
                getCachedView(R.id.cardContainerView) as CardView,
                context.resolveColor(data.backgroundColor) ?: ContextCompat.getColor(context, R.color.sushi_white),
                getDimenPixels(context, R.dimen.corner_radius_base),
                context.resolveColor(data.borderColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_200),
                getDimenPixels(context, R.dimen.dimen_point_five)
            )
        }
        currentData = data
    }

    fun getCachedView(viewId: Int): View? {
        // Example: the first call for R.id.title searches the view tree and caches the result, and
        // later calls read the map.
        return viewCache[viewId] ?: findViewById<View?>(viewId)?.also {
            viewCache[viewId] = it
        }
    }
}
