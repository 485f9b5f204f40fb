package com.elnenor.uikit.torlaNia.type7

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindIconFont
import com.elnenor.uikit.utils.bindImage
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getButtonStyleIndex
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setButtonTextDefaults
import com.elnenor.uikit.utils.setPaddingFromResourcesDefaults
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults
import com.elnenor.uikit.utils.sizeNameToIndexFast

import app.snippet.imagetext7.ImageTextType7ClickListener
import app.snippet.imagetext7.FImageTextType7ClickListener
import data.DataReceiver
import shared.SharedResources

import kotlinx.android.synthetic.main.fitso_image_text_snippet_type_7.view.*

class FImageTextSnippetType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: FImageTextType7ClickListener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<FImageTextSnippetDataType7> {

    // Inflates the layout directly into this FrameLayout, so the child views bound below sit under
    // this view. It then fills the parent's width and wraps its content height.
    init {
        inflate(context, R.layout.garrania_image_text_snippet_type_7, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    // Each time the view is attached to a window, the Lottie animation restarts unless it is
    // already running.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if(!lottieImageAnimaation.isAnimating)
            lottieImageAnimaation?.playAnimation()
    }

    // Cancels a running animation when the view leaves the window, so playback does not continue
    // while the view is detached.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if(lottieImageAnimaation.isAnimating)
            lottieImageAnimaation?.cancelAnimation()
    }

    // A null model returns at once and leaves the previous binding on screen. Otherwise every
    // child's visibility is set both ways, so rebinding the view with different data replaces
    // earlier state.
    override fun setData(data: FImageTextSnippetDataType7?) {
        data ?: return
        // The title text is formatted through the shared cached model when one is present. If
        // there is none, the parsed text passed below is null.
        val toolbarModel = SharedResources.cachedModel
        val anyData: CharSequence? =
            toolbarModel?.formatText(data?.titleData?.text)
        title?.bindTextViewDefaults(
            ZTextData.fromTextData(
                type = 12,
                textData = data.titleData,
                parsedText = anyData,
                defaultTextColor = R.color.sushi_black,
                defaultAlignment = "left"
            ),
        )
        // Falls back to two lines when the title data gives no maxLines.
        title?.maxLines = data.titleData?.maxLines ?: 2

        // Falls back to the static image when there is no animation url or the animation view is missing
        data.imageData?.animationData?.takeIf { !it.url.isNullOrEmpty() }?.let { animationData ->
            image?.visibility = View.GONE
            lottieImageAnimaation?.visibility = View.VISIBLE

            // Loads the animation from the url checked above and starts it right away, without
            // waiting for the next attach.
            lottieImageAnimaation?.setAnimationFromUrl(animationData.url)
            lottieImageAnimaation?.playAnimation()
        } ?: run {
            lottieImageAnimaation?.visibility = View.GONE
            // Without a non-empty animation url, the static image is bound from the same imageData
            // and the animation view stays hidden.
            image?.bindImage(data.imageData,1f)
        }
        val rightActionData=data.rightButton
        if(rightActionData!=null){
            rightAction.visibility = View.VISIBLE

            // A missing button type is styled as "outline".
            rightAction.setButtonType(getButtonStyleIndex(rightActionData.type ?:"outline"))
            // Macro horizontal padding is applied both for a listed outline type and for a null
            // type, which was styled as outline just above. Other types keep their existing
            // padding.
            if(rightActionData.type!=null
                && ZButton.outlineTypes.contains(rightActionData.type)){
                //STROKE BUTTON
                rightAction.setPaddingFromResourcesDefaults(
                    leftRes = R.dimen.sushi_spacing_macro,
                    rightRes = R.dimen.sushi_spacing_macro
                )
            }else if(rightActionData.type==null){
                rightAction.setPaddingFromResourcesDefaults(
                    leftRes = R.dimen.sushi_spacing_macro,
                    rightRes = R.dimen.sushi_spacing_macro
                )
            }
            // Converts the size name to a dimension index, using 1 when no size is given.
            rightAction.setButtonDimension(rightActionData.size?.let { sizeNameToIndexFast(it) } ?: 1)

            // The text colour falls back to red 500 when the colour data does not resolve to a
            // colour.
            rightAction.setButtonTextDefaults(
                text = rightActionData.text,
                textColor = context.resolveColor(rightActionData.color)
                    ?: ContextCompat.getColor(context, R.color.sushi_red_500),
                rightIcon = rightActionData.suffixIcon?.code,
                leftIcon = rightActionData.prefixIcon?.code,
                textSize = context.getDimenPixels(R.dimen.sushi_textsize_300).toFloat()
            )
        }else{
            rightAction.visibility = View.GONE
        }
        rightAction?.visibility = if(data.rightButton!=null) View.VISIBLE else View.GONE
        // The right button and the other two listeners use different constructor forms. The whole
        // card passes flag 1 and the bottom button passes flag 2.
        rightAction?.setOnClickListener(ImageTextType7ClickListener(data,this))
        // Only data with a clickAction gets a card-level listener. Without one the card is made
        // non-clickable.
        if(data.clickAction!=null) {
            setOnClickListener(ImageTextType7ClickListener(this,data,1))
        } else {
            isClickable=false
        }

        leftIcon?.bindIconFont(data.leftIcon)
        rightIcon?.bindIconFont(data.rightIcon)
        val btnData=data.button

        // The card background is a rounded fill with a thin stroke. It defaults to red 050 for the
        // fill and red 300 for the stroke when the data colours do not resolve.
        container.setSolidBackgroundWithStrokeDefaults(
            backgroundColor = context.resolveColor(data.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_red_050),
            cornerRadius = context.resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius)
                .toFloat(),
            strokeColor = context.resolveColor(data.borderColor)
                ?: ContextCompat.getColor(context, R.color.sushi_red_300),
            strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.half_dp)

        )
        // The listener is attached even when the button ends up hidden below.
        button.setOnClickListener(
            ImageTextType7ClickListener(
                this,
                data,
                2
            )
        )
        // The button is shown only when its text is non-null and non-empty. For example, an empty
        // string hides it just like a missing button.
        btnData?.text?.takeIf { it.isNotEmpty() }?.let {
            button.visibility = View.VISIBLE
            button.setButtonTextDefaults(
                text = btnData.text,
                textColor = context.resolveColor(btnData.color)
                    ?: ContextCompat.getColor(context, R.color.sushi_red_500),
                rightIcon = btnData.suffixIcon?.code,
                leftIcon = btnData.prefixIcon?.code,
                textSize = context.getDimenPixels(R.dimen.sushi_textsize_300).toFloat()
            )
        } ?: run {
            button.visibility = View.GONE
        }

        // Unlike the title, the subtitle is bound without preformatted text or default colour and
        // alignment.
        subtitle.bindTextViewDefaults(
            ZTextData.fromTextData(
                type = 22,
                textData = data.subtitleData
            )
        )
        // Falls back to four lines when the subtitle data gives no maxLines.
        subtitle?.maxLines = data.subtitleData?.maxLines ?: 4
    }
    companion object {
        /**
         * A flag value of 0, alongside the 1 and 2 passed to the click listeners above.
         */
        const val INITIAL_FLAG = 0
    }
}
