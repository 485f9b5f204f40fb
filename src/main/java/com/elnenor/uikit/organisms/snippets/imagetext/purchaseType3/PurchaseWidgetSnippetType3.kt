/*
 * Builds a purchase card that inflates its own layout and fills the top, progress, centre and
 * bottom sections from one PurchaseWidgetSnippetDataType3. setData stores the data in snippetData,
 * then runs the section binders in a fixed order. The click listeners set up in init read
 * snippetData only when a click happens, so they always report the latest bound data. All child
 * views are reached through findCachedView. The bottom section takes its corner radius and border
 * from snippetData, so snippetData has to be set before that section is bound.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.purchaseType3

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.NitroZSeparator
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZProgressBar
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.image.ImageType
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.applyShapeBackground
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.loadImage
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setGradientBackgroundDefaults
import com.elnenor.uikit.utils.setMarginsFromResources
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView
import data.DataReceiver

class PurchaseWidgetSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: InteractionListener? = null,
) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<PurchaseWidgetSnippetDataType3> {
    /**
     * Holds the last non-null data given to setData. It is null until the first bind, so a click
     * on the card before then sends null.
     */
    var snippetData: PurchaseWidgetSnippetDataType3? = null

    // Cache of looked-up child views, keyed by view id
    private val viewCache: HashMap<Int, View?> = HashMap()

    /**
     * Callbacks for the two touch targets: the bottom button and the whole card.
     */
    interface InteractionListener {
        fun onRenewButtonClicked(buttonData: ButtonData?)
        fun onPurchaseSnippetClicked(snippetData: PurchaseWidgetSnippetDataType3?)
    }

    init {
        inflate(context, R.layout.layout_purchase_snippet_type_3, this)
        // Fires only if the bound bottom container has buttonData when the click happens. A click
        // without it does nothing.
        findCachedView(R.id.bottom_button)?.setOnClickListener {
            snippetData?.bottomContainer?.buttonData?.let { data ->
                interaction?.onRenewButtonClicked(data)
            }
        }
        // Sends the whole current snippetData, which may be null if setData has not run yet.
        setOnClickListener {
            interaction?.onPurchaseSnippetClicked(snippetData)
        }
    }

    private fun setBottomContainer(data: BottomContainer?) {
        // With no bottom data, the container and its separator are both hidden. Otherwise both are
        // shown, then styled below.
        if (data == null) {
            (findCachedView(R.id.bottom_container) as LinearLayout).visibility = View.GONE
            (findCachedView(R.id.separator) as NitroZSeparator).visibility = View.GONE
        } else {
            (findCachedView(R.id.bottom_container) as LinearLayout).visibility = View.VISIBLE
            (findCachedView(R.id.separator) as NitroZSeparator).visibility = View.VISIBLE
            // The radius falls back to corner_radius_base_12. In GradientDrawable's cornerRadii
            // order (top-left, top-right, bottom-right, bottom-left, each an x,y pair), the first
            // four zeros keep the top square. Only the bottom two corners are rounded, which
            // matches the card's outer corners.
            val cornerRadius = snippetData?.cornerRadius?.dpToPx()?.toFloat()
                ?: context.resources.getDimension(R.dimen.corner_radius_base_12)
            (findCachedView(R.id.bottom_container) as LinearLayout).applyShapeBackground(
                color = resolveColor(context, data.bgColor),
                cornerRadii = floatArrayOf(
                    0f, 0f, 0f, 0f,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius
                ),
                strokeColor = resolveColor(context, snippetData?.borderColor)
                    ?: ContextCompat.getColor(context, R.color.color_transparent),
                strokeWidth = snippetData?.borderColor?.let {
                    // A stroke is drawn only when the card has a borderColor. Without one, the
                    // width is 0 and the transparent fallback colour is not visible.
                    context?.resources?.getDimensionPixelOffset(
                        R.dimen.corner_stroke_one
                    )
                } ?: 0,
                gradientDrawable = data.gradientColorData?.getLinearGradientColorDrawable(context)
                    ?: GradientDrawable()
            )
            (findCachedView(R.id.bottom_button) as? ZButton)?.bindData(data.buttonData, R.dimen.size_6)
            (findCachedView(R.id.bottom_title) as ZTextView).bindTextViewDefaults(
                ZTextData.fromTextData(
                    type = 25,
                    textData = data.titleData,
                    defaultColorInt = android.R.attr.textColorPrimary,
                )
            )
            (findCachedView(R.id.bottom_subtitle) as? ZTextView)?.bindTextViewDefaults(
                ZTextData.fromTextData(
                    type = 13,
                    textData = data.subtitleData,
                    defaultColorInt = android.R.attr.textColorSecondary,
                )
            )


            (findCachedView(R.id.bottom_text_container) as LinearLayout).visibility =
                (findCachedView(R.id.bottom_title) as ZTextView).visibility

            // On a bordered card, the separator is hidden again after being shown above, and the
            // bottom container gets small margins in its place.
            if (snippetData?.borderColor != null) {
                (findCachedView(R.id.separator) as NitroZSeparator).visibility = View.GONE
                (findCachedView(R.id.bottom_container) as LinearLayout).setMarginsFromResources(
                    startMarginResId = R.dimen.sushi_spacing_femto,
                    topMarginResId = R.dimen.sushi_spacing_mini,
                    endMarginResId = R.dimen.sushi_spacing_femto,
                    bottomMarginResId = R.dimen.sushi_spacing_femto,
                )
            }
        }
    }

    /**
     * Binds two title/subtitle pairs from the progress container. A null container passes null
     * text to every binding.
     */
    private fun setProgressData(data: ProgressContainer?) {
        (findCachedView(R.id.progress_title1) as ZTextView).bindTextViewDefaults(
            ZTextData.fromTextData(
                type = 10,
                textData = data?.title1Data,
            )
        )
        (findCachedView(R.id.progress_subtitle1) as? ZTextView)?.bindTextViewDefaults(
            ZTextData.fromTextData(
                type = 21,
                textData = data?.subtitle1Data,
            )
        )

        (findCachedView(R.id.progress_title2) as ZTextView).bindTextViewDefaults(
            ZTextData.fromTextData(
                type = 10,
                textData = data?.title2Data,
            )
        )
        (findCachedView(R.id.progress_subtitle2) as? ZTextView)?.bindTextViewDefaults(
            ZTextData.fromTextData(
                type = 21,
                textData = data?.subtitle2Data,
            )
        )

        // Reads visibility after the bindings above, so it must stay after them. If either
        // second-row view ends up visible, the second container gets bottom padding.
        if ((findCachedView(R.id.progress_subtitle2) as ZTextView).visibility == View.VISIBLE
            || (findCachedView(R.id.progress_title2) as ZTextView).visibility == View.VISIBLE
        ) {
            (findCachedView(R.id.progress_container2) as LinearLayout).setPadding(
                0,
                0,
                0,
                AppResources.getDimensionPixelOffset2(R.dimen.sushi_spacing_base),
            )
        }

        // The progress bar is shown only when progressBarData exists and is hidden otherwise.
        if (data?.progressBarData != null) {
            // totalProgress is passed straight to the bar with no range check here.
            val totalProgress: Int = data.progressBarData.totalProgress
            (findCachedView(R.id.progressBar) as? ZProgressBar)?.visibility = View.VISIBLE
            (findCachedView(R.id.progressBar) as? ZProgressBar)?.setProgress(totalProgress)
            // The background colour is applied only when one is given.
            data.progressBarData.bgColorData?.let {
                (findCachedView(R.id.progressBar) as? ZProgressBar)?.setBackGroundColor(
                    it
                )
            }
            // An empty or null colour list skips the gradient setup.
            data.progressBarData.progressColors?.takeIf { it.isNotEmpty() }?.let {
                // Exactly two colours give a two-stop gradient. Any other count uses the first
                // colour plus bgColorData, and listOfNotNull drops bgColorData if it is null. For
                // example, three colours [a, b, c] with no background give [a]; the same three
                // with background g give [a, g].
                if (it.size == 2) {
                    (findCachedView(R.id.progressBar) as? ZProgressBar)?.setGradientColor(
                        arrayListOf(
                            it[0],
                            it[1]
                        )
                    )
                } else {
                    (findCachedView(R.id.progressBar) as? ZProgressBar)?.setGradientColor(
                        listOfNotNull(
                            it[0],
                            data.progressBarData.bgColorData
                        )
                    )
                }
            }
        } else {
            (findCachedView(R.id.progressBar) as? ZProgressBar)?.visibility = View.GONE
        }
    }

    /**
     * Binds the top title and two subtitles, then sizes, shapes and loads the optional icon.
     */
    private fun setTopContainerData(data: TopContainer?) {
        (findCachedView(R.id.top_title) as ZTextView).bindTextViewDefaults(
            ZTextData.fromTextData(
                type = 25,
                textData = data?.titleData,
                defaultColorInt = android.R.attr.textColorPrimary,
            )
        )
        (findCachedView(R.id.top_subtitle) as? ZTextView)?.bindTextViewDefaults(
            ZTextData.fromTextData(
                type = 13,
                textData = data?.subtitleData,
                defaultColorInt = android.R.attr.textColorSecondary,
            )
        )
        (findCachedView(R.id.top_subtitle1) as? ZTextView)?.bindTextViewDefaults(
            ZTextData.fromTextData(
                type = 20,
                textData = data?.subtitle1Data,
                defaultColorInt = android.R.attr.textColorSecondary,
            )
        )

        // The icon is shown only when imageData exists. Its size is written into the params only
        // if they are RelativeLayout params.
        if (data?.imageData != null) {
            (findCachedView(R.id.iconImageView) as ZRoundedImageView).visibility =
                View.VISIBLE
            (findCachedView(R.id.iconImageView) as ZRoundedImageView).layoutParams?.let {
                (it as? RelativeLayout.LayoutParams)?.let { params ->
                    params.height = getImageHeightPx(data.imageData)
                    // A width given in dp is converted to px. Without one, it uses size_60, the
                    // same default getImageHeightPx uses for height.
                    params.width = data.imageData.width?.dpToPx()
                        ?: resources.getDimensionPixelSize(R.dimen.size_60)
                }
            }
            (findCachedView(R.id.iconImageView) as? SushiRoundedImageView)?.cornerRadius =
                when (data.imageData.type) {
                    // ROUNDED gets a fixed small radius. Types other than ROUNDED and CIRCLE get a
                    // radius of zero.
                    ImageType.ROUNDED -> resources.getDimension(R.dimen.sushi_spacing_mini)
                    // Half the pixel height gives a full circle only if the width equals the
                    // height. For example, a 120 px tall icon gets a 60 px radius.
                    ImageType.CIRCLE -> getImageHeightPx(data.imageData) / 2f
                    else -> resources.getDimension(R.dimen.dimen_0)
                }
            (findCachedView(R.id.iconImageView) as ZRoundedImageView).loadImage(data.imageData)
        } else {
            (findCachedView(R.id.iconImageView) as ZRoundedImageView).visibility = View.GONE
        }
    }

    /**
     * Converts the image's dp height to px, or falls back to size_60. Both the layout height and
     * the CIRCLE radius use it.
     */
    fun getImageHeightPx(imageData: ImageData): Int {
        return imageData.height?.dpToPx() ?: resources.getDimensionPixelSize(R.dimen.size_60)
    }

    override fun setData(data: PurchaseWidgetSnippetDataType3?) {
        // Null data is ignored, so the previous binding stays on screen.
        data ?: return
        // Must come before setBottomContainer, which reads cornerRadius and borderColor from
        // snippetData.
        snippetData = data
        setTopContainerData(data.topContainer)
        setBottomContainer(data.bottomContainer)
        // Called last, after the top and bottom sections are bound.
        setProgressData(data.progressContainer)
        (findCachedView(R.id.center_title) as? ZTextView)?.bindTextViewDefaults(
            ZTextData.fromTextData(
                type = 11,
                textData = data.titleData,
            )
        )
        // When subtitle1 exists, minLines is applied before binding. When it is missing but a
        // bottom container exists, the view gets text type 11 and is made INVISIBLE, so it keeps
        // its space in the layout. With neither, it is GONE.
        data.subtitleData1?.apply {
            (findCachedView(R.id.center_subtitle1) as ZTextView).minLines =
                data.subtitle1MinLines
            (findCachedView(R.id.center_subtitle1) as? ZTextView)?.bindTextViewDefaults(
                ZTextData.fromTextData(
                    type = 11,
                    textData = this,
                )
            )
        } ?: run {
            data.bottomContainer?.let {
                (findCachedView(R.id.center_subtitle1) as ZTextView).setTextViewType(
                    11,
                )
                (findCachedView(R.id.center_subtitle1) as ZTextView).visibility =
                    View.INVISIBLE
            } ?: run {
                (findCachedView(R.id.center_subtitle1) as ZTextView).visibility =
                    View.GONE
            }
        }

        (findCachedView(R.id.center_subtitle2) as? ZTextView)?.bindTextViewDefaults(
            ZTextData.fromTextData(
                type = 11,
                textData = data.subtitleData2,
            )
        )

        // White is the default fill only when there is no gradient. With a gradient, null is
        // passed and the gradient drawable supplies the fill.
        val defaultBgColor = if (data.gradientColorData == null) {
            ContextCompat.getColor(
                context,
                R.color.sushi_white
            )
        } else {
            null
        }
        // The stroke width is always one stroke. Only the colour changes: borderColor if it
        // resolves, otherwise grey_200.
        setGradientBackgroundDefaults(
            defaultBgColor = defaultBgColor,
            defaultCornerRadiusInPixels = data.cornerRadius?.dpToPx()?.toFloat()
                ?: context.resources.getDimension(R.dimen.corner_radius_base_12),
            defaultStrokeColorInt = resolveColor(context, data.borderColor)
                ?: ContextCompat.getColor(
                    context,
                    R.color.sushi_grey_200
                ),
            defaultStrokeWidthInPixels = context.resources.getDimensionPixelOffset(
                R.dimen.corner_stroke_one
            ),
            gradientDrawable = data.gradientColorData?.getLinearGradientColorDrawable(context)
                ?: GradientDrawable()
        )
    }

    /**
     * Stores each lookup by id. The cache is never cleared.
     */
    fun findCachedView(id: Int): View? {
        // A HashMap returns null both for a missing key and for a stored null, so an id that was
        // not found is searched again on every call.
        if (viewCache[id] == null) {
            viewCache[id] = findViewById(id)
        }
        return viewCache[id]
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
