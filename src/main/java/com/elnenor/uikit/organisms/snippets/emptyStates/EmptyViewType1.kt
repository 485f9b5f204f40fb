/*
 * A LinearLayout that inflates the empty-state layout and renders an EmptyViewDataType1. Null data
 * hides the whole view. Otherwise it sizes and rounds the image, binds the three text views with
 * fixed sizes and colors, and toggles the progress bar. It then passes the bottom button to the
 * footer child `buttons`, and setFooterButtonInteraction gives that footer its click handler.
 */
package com.elnenor.uikit.organisms.snippets.emptyStates

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.image.ImageType
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.loadImage
import data.DataReceiver
import footer.FooterInteraction
import app.interaction.ViewInteraction
import kotlinx.android.synthetic.main.layout_empty_view_type_1.view.*

class EmptyViewType1 @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0
    , var interaction: ViewInteraction? = null
) : LinearLayout(ctx, attrs, defStyle), DataReceiver<EmptyViewDataType1> {

    // Fallback image edge in pixels, used separately for the width and for the height whenever the
    // data leaves that value null.
    private val sizeImage: Int

    init {
        // Inflation has to come first, because every later access to child views such as image or
        // buttons depends on it.
        inflate(context,R.layout.layout_empty_view_type_1,this)
        sizeImage = resources.getDimensionPixelSize(R.dimen.size_100)
    }

    fun setFooterButtonInteraction(interaction: FooterInteraction) {
        buttons.interaction = interaction
    }



    override fun setData(type: EmptyViewDataType1?) {
        if (type == null) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }

        type.image?.apply imageData@{
            image.visibility = View.VISIBLE
            // Picks the corner radius in pixels from the image type. ROUNDED uses the mini spacing
            // dimen and CIRCLE the 64 size dimen. Any other type gets zero, which gives square
            // corners.
            val imageType: Float = when (this.type) {
               ImageType.ROUNDED ->
                   resources.getDimension(R.dimen.sushi_spacing_mini)
                ImageType.CIRCLE ->
                    resources.getDimension(R.dimen.size_64)
                else ->
                    resources.getDimension(R.dimen.dimen_0)

            }
            (image.layoutParams as? LinearLayout.LayoutParams)?.apply {
                // Sizes from the data are in dp and get converted. The new size only applies when
                // the params are LinearLayout.LayoutParams, so other params are left untouched.
                height = this@imageData.height?.dpToPx()?:sizeImage
                width = this@imageData.width?.dpToPx()?:sizeImage
            }

            image?.cornerRadius = imageType
            image.loadImage(this)

        } ?: run { image.visibility = View.GONE }
        // The texts are bound unconditionally, unlike the image and the button, and a null
        // TextData is passed to fromTextData as is.
        title.bindTextViewDefaults(ZTextData.fromTextData(27,
            type.title, colorId = R.color.sushi_black))
        subtitle1.bindTextViewDefaults(ZTextData.fromTextData(13,
            type.subtitle1, colorId = R.color.sushi_grey_700))
        subtitle2.bindTextViewDefaults(ZTextData.fromTextData(13,
            type.subtitle2, colorId = R.color.sushi_grey_700))
        val isLoaderPresent = type.isLoaderPresent

        empty_view_1_progress_bar.visibility = if (isLoaderPresent) View.VISIBLE else View.GONE

        // A present button is wrapped in FooterSnippetType2Data and its footer is given a
        // transparent background. With no button, null is still passed so the footer is rebound on
        // every setData.
        if (type.bottomButton != null) {
            val footerData = FooterSnippetType2Data(type.bottomButton)
            buttons.setData(footerData)

            buttons.setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent))
        } else {
            buttons.setData(null)
        }
    }
}
