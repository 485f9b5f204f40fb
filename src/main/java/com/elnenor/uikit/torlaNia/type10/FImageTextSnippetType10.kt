/*
 * Renders a card-like snippet from FImageTextSnippetDataType10: an optional gradient background, a
 * row of images, a title, a subtitle and an optional bottom button. The constructor inflates the
 * layout, installs a rounded outline and a referral click listener on the whole view. setData then
 * rebuilds the image row from scratch, binds the texts and button, and picks an elevation from the
 * background data. Bottom-button clicks go to the externally assigned interaction listener, which
 * is read at click time.
 */
package com.elnenor.uikit.torlaNia.type10

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.referral.ReferralClickListener
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.data.image.ImageType
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.loadZImage
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setGradientColorBackground
import com.elnenor.uikit.utils.setRoundedBackground
import colors.ColorResolver
import snippet.ClickListener
import data.DataReceiver
import kotlinx.android.synthetic.main.fitso_image_text_snippet_type_10.view.*

class FImageTextSnippetType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: ClickListener? = null
) : FrameLayout(context, attrs, defStyle),
    DataReceiver<FImageTextSnippetDataType10> {

    // Holds the last non-null data passed to setData; a null call hides the view but leaves this
    // value unchanged.
    var currentData: FImageTextSnippetDataType10? = null

    // Corner radius in whole pixels, shared by the outline and the gradient's top-left corner so
    // both curves match.
    val radius = resources.getDimensionPixelOffset(R.dimen.corner_radius)

    init {
        View.inflate(context, R.layout.garrania_image_text_snippet_type_10, this)

        outlineProvider = object : android.view.ViewOutlineProvider() {
            override fun getOutline(view: android.view.View, outline: android.graphics.Outline) {
                // The outline covers the whole view with rounded corners, so the elevation shadow
                // follows the card's rounded shape.
                outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
            }
        }
        setOnClickListener(ReferralClickListener(this))

    }



    // Chooses the image corner radius from its type. Types other than ROUNDED and CIRCLE, and a
    // null type, get the zero dimension.
    fun getImageCornerRadius(imageType: ImageType?, height: Int?, dimen: Int): Float {
        return when(imageType) {
            ImageType.ROUNDED -> resources.getDimension(R.dimen.sushi_spacing_mini)
            // A circle needs half the pixel height. If dpToPx turns height 40 into 80 px, the
            // radius is 40f. Without a height, the given dimension resource is used instead.
            ImageType.CIRCLE -> height?.dpToPx()?.div(2)?.toFloat() ?: resources.getDimension(dimen)
            else -> resources.getDimension(R.dimen.dimen_0)
        }
    }

    override fun setData(data: FImageTextSnippetDataType10?) {
        if(data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        currentData = data
        var gradientData = data.gradientColorData
        // Keeps the gradient when it is null or has at least one colour. A gradient with an empty
        // or null colour list is dropped, so no background is applied for it.
        gradientData = if (gradientData == null || (gradientData.colors?.size ?: 0) > 0) gradientData else null

        if (gradientData != null) {
            // Mutates the caller's gradient object, so the same data instance carries this radius
            // afterwards.
            gradientData.cornerRadius = resources.getDimension(R.dimen.corner_radius)
            setGradientColorBackground(
                gradientColorData = gradientData,
                defaultEndColor = R.color.sushi_blue_500,
                orientation = GradientDrawable.Orientation.LEFT_RIGHT,
                topLeftRadius = radius
            )
        }
        // Required because setData can run again on the same view; without it, images from earlier
        // bindings would pile up in the container.
        image_container.removeAllViews()
        // The single image is shown only when there is no images list
        val imageData = if (data.imagesList == null || data.imagesList.isNullOrEmpty()) data.imageData else null
        imageData?.let { image ->
            val imageView = ZRoundedImageView(context)


            // Width comes from the explicit width, else from height times aspectRatio (default 1),
            // else size_60. For example, if height 50 becomes 100 px and aspectRatio is 2, the
            // width is 200 px.
            val imageWidth = when {
                image.width != null -> image.width.dpToPx()
                image.height != null -> (image.height!!.dpToPx() * (image.aspectRatio ?: 1f)).toInt()
                else -> resources.getDimensionPixelSize(R.dimen.size_60)
            }

            // Height mirrors the width rule, dividing by aspectRatio. For example, if width
            // converts to 120 px with aspectRatio 1.5, the height is 80 px.
            val imageHeight = when {
                image.height != null -> image.height.dpToPx()
                image.width != null -> (image.width!!.dpToPx() / (image.aspectRatio ?: 1f)).toInt()
                else -> resources.getDimensionPixelSize(R.dimen.size_60)
            }

            imageView.layoutParams = LinearLayout.LayoutParams(imageWidth, imageHeight)
            imageView.setCornerRadius(getImageCornerRadius(image.type, image.height, R.dimen.type_24_image_height))

            imageView.loadZImage(
                ZImageData.fromImageData(image)
            )


            image_container.addView(imageView)

        }
        // List images fall back to size_60 per missing side and do not use aspectRatio, unlike the
        // single image.
        data.imagesList?.forEachIndexed { index, image ->

            val imageView = ZRoundedImageView(context)

            val params = LinearLayout.LayoutParams(
                image.width?.dpToPx() ?: resources.getDimensionPixelSize(R.dimen.size_60),
                image.height?.dpToPx() ?: resources.getDimensionPixelSize(R.dimen.size_60) )

            // Every image after the first overlaps the previous one
            if(index != 0){
                // The first image keeps a zero start margin so the row begins flush.
                params.setMargins (resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra_negative), 0, 0, 0)
            }
            imageView.layoutParams = params
            imageView.setCornerRadius(getImageCornerRadius(image.type, image.height, R.dimen.size_30))

            imageView.loadZImage(
                ZImageData.fromImageData(image)
            )

            image_container.addView(imageView)
        }

        title?.bindTextViewDefaults(ZTextData.fromTextData(36, data.titleData, defaultTextColor = R.color.sushi_black, defaultMaxLines = 2))
        subtitle?.bindTextViewDefaults(ZTextData.fromTextData(13, data.subtitleData, defaultTextColor = R.color.sushi_black, defaultMaxLines = 2))


        if(data.button != null) {
            bottom_button.bindData(data.button, R.dimen.dimen_0)
            bottom_button.compoundDrawablePadding = AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            // The lambda captures this binding's data, so a click reports the data bound at that
            // time, not any later rebinding.
            bottom_button.setOnClickListener { interaction?.onBottomButtonClicked(data) }
        } else {
            bottom_button.visibility = View.GONE
        }
        data.bgColor?.let {

            // Only the image container gets this colour. An unresolvable colour falls back to
            // white.
            image_container.setRoundedBackground(
                bgColor = context.resolveColor(it) ?: ColorResolver.getColorResource(context,
                    R.color.sushi_color_white
                ),
                radius = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto).toFloat()
            )
        }

        // Raised when any gradient data exists, including one dropped above for having no colours,
        // or when a background colour has a type other than "white". Otherwise elevation is reset
        // to zero for reused views.
        if(data.gradientColorData != null || (data.bgColor != null && data.bgColor?.type != "white")) {
            elevation = AppResources.getDimension(R.dimen.size4)
        } else {
            elevation = 0f
        }
    }


}
