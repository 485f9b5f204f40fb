/*
 * A card-style snippet view that inflates its layout once when constructed and fills it in setData
 * with a formatted title, either a Lottie animation loaded from a URL or a static image, an
 * optional right button, an optional bottom button, two icons, a subtitle and a container
 * background. Clicks on the right button, the bottom button and the whole card all go to the
 * interaction listener and carry the full data object. The animation is also started or cancelled
 * as the view is attached to or detached from the window. The buttons' visibility is set again on
 * every setData call, so a reused view does not keep an earlier item's buttons.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2type10

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.animation.ZLottieAnimationView
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindIconFont
import com.elnenor.uikit.utils.bindImage
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.resolveButtonSize
import com.elnenor.uikit.utils.resolveButtonType
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setButtonTextDefaults
import com.elnenor.uikit.utils.setPaddingFromResourcesDefaults
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults
import app.snippet.click.V2ImageTextActionListener
import data.DataReceiver
import shared.SharedResources

/**
 * interaction is read when a click happens, not when setData runs, so assigning a new listener
 * later also redirects clicks that were already wired.
 */
class ZV2ImageTextSnippetType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: V2ImageTextActionListener? = null,
): FrameLayout(context, attrs, defStyleAttr), DataReceiver<V2ImageTextSnippetDataType10> {

    companion object {
        const val defaultIndex = 0
    }

    init {
        // The layout is inflated into this FrameLayout, so every findViewById in setData searches
        // this view's own children.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_10, this)
        // Full width and content height; a parent that adds this view with its own params replaces
        // these.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The same view id is looked up both as ZLottieAnimationView and as LottieAnimationView.
        // Which call runs depends on isAnimating when the view is attached.
        if (!findViewById<ZLottieAnimationView>(R.id.lottieImageAnimaation).isAnimating)
            findViewById<LottieAnimationView>(R.id.lottieImageAnimaation)?.playAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This mirrors onAttachedToWindow with the isAnimating check inverted, so cancelAnimation()
        // runs only where playAnimation() would not have.
        if (findViewById<ZLottieAnimationView>(R.id.lottieImageAnimaation).isAnimating)
            findViewById<LottieAnimationView>(R.id.lottieImageAnimaation)?.cancelAnimation()
    }

    override fun setData(data: V2ImageTextSnippetDataType10?) {
        // A null item leaves the view exactly as the previous binding left it.
        data ?: return

        // titleText is null whenever SharedResources.cachedModel is null, and is then passed to
        // fromTextData as null.
        val titleText = SharedResources.cachedModel?.formatText(data.titleData?.text)

        findViewById<ZTextView?>(R.id.title)?.bindTextViewDefaults(
            ZTextData.fromTextData(
                type = 12,
                textData = data.titleData,
                color = R.color.sushi_black,
                text = titleText,
                maxLines = 3,
            )
        )


        // Falls back to the static image when there is no animation that could be started
        data.imageData?.animationData?.takeIf { it.url?.isNotEmpty() == true }?.let {
            // The takeIf above ensures the URL is non-empty, so the it.url!! below cannot throw.
            findViewById<ZRoundedImageView>(R.id.image)?.visibility=View.GONE
            findViewById<ZLottieAnimationView>(R.id.lottieImageAnimaation)?.visibility=View.VISIBLE
            findViewById<ZLottieAnimationView>(R.id.lottieImageAnimaation)?.setAnimationFromUrl(it.url!!)
            findViewById<LottieAnimationView>(R.id.lottieImageAnimaation)?.playAnimation()
        } ?: run {
            // Used when there is no animation data or its URL is null or empty; the image view's
            // visibility is left to bindImage here.
            findViewById<ZLottieAnimationView>(R.id.lottieImageAnimaation)?.visibility=View.GONE
            findViewById<ZRoundedImageView>(R.id.image)?.bindImage(data.imageData,1f)
        }

            data.rightButton?.let {
                findViewById<ZButton>(R.id.rightAction).visibility = View.VISIBLE

                // A missing type is resolved as "outline".
                findViewById<ZButton>(R.id.rightAction).setButtonType(
                    resolveButtonType(it.type ?: "outline")
                )

                // The macro side padding is applied when the type is null or listed in
                // ZButton.outlineTypes; for any other type the existing padding stays. For
                // example, a null type renders as an outline button and gets the padding, while a
                // non-outline type gets no padding call.
                if (it.type!=null){
                    if (it.type != null && ZButton.outlineTypes.contains(it.type)) {
                        findViewById<ZButton>(R.id.rightAction).setPaddingFromResourcesDefaults(
                            leftRes = R.dimen.sushi_spacing_macro,
                            rightRes = R.dimen.sushi_spacing_macro
                        )
                    } }else
                        findViewById<ZButton>(R.id.rightAction).setPaddingFromResourcesDefaults(
                            leftRes = R.dimen.sushi_spacing_macro,
                            rightRes = R.dimen.sushi_spacing_macro
                        )
                // A missing size falls back to dimension 1.
                findViewById<ZButton>(R.id.rightAction).setButtonDimension(
                    it.size?.let { size -> resolveButtonSize(size) } ?: 1
                )
                // The text color falls back to sushi_red_500 when the data color cannot be
                // resolved.
                findViewById<ZButton>(R.id.rightAction).setButtonTextDefaults(
                    text = data.rightButton?.text,
                    textColor = context.resolveColor(data.rightButton?.color)
                        ?: ContextCompat.getColor(context, R.color.sushi_red_500),
                    suffixIcon = data.rightButton?.suffixIcon?.code,
                    prefixIcon = data.rightButton?.prefixIcon?.code,
                    textSize = context.getDimenPixels(R.dimen.sushi_textsize_300).toFloat(),
                  )
            } ?: run {
            findViewById<ZButton>(R.id.rightAction).visibility = View.GONE
        }

        // Visibility depends only on whether rightButton exists, not on whether it has text.
        findViewById<ZButton?>(R.id.rightAction)?.visibility =
            data.rightButton?.run { View.VISIBLE } ?: View.GONE

        // The listener is set even when the button is hidden. It passes the whole item to the same
        // callback that the card click uses.
        findViewById<ZButton?>(R.id.rightAction)?.setOnClickListener {  data.rightButton
            ?.clickAction.apply {
                interaction?.onImageTextType7V10ActionClick(data)
            }
        }

        // setOnClickListener makes the card clickable. In the other branch, isClickable = false
        // stops touches from reaching a listener left by an earlier binding.
        data.clickAction?.run {
            setOnClickListener {
                interaction?.onImageTextType7V10ActionClick(data)
            }
        } ?: run {
            isClickable = false
        }

            findViewById<ZIconFontTextView?>(R.id.leftIcon)?.bindIconFont(data.leftIcon)
            findViewById<ZIconFontTextView?>(R.id.rightIcon)?.bindIconFont(data.rightIcon)

        // This is not the final background, because the container background is set again at the
        // end of setData.
        findViewById<ConstraintLayout>(R.id.container)
            .setBackgroundColor(
                AppResources.getColorFromData(data.containerBgColor)
            )
        // The listener is attached even when the button ends up hidden.
        findViewById<ZButton>(R.id.button)
            .setOnClickListener {
                data.button?.clickAction.apply {
                    interaction?.onBottomButtonClicked(data)
                }
            }
        // Unlike the right button, this button is shown only when its text is non-empty, not
        // merely when the button data exists.
        if (data.button?.text.isNullOrEmpty().not()) {
            findViewById<ZButton>(R.id.button).visibility = View.VISIBLE

            findViewById<ZButton>(R.id.button).setButtonTextDefaults(
                text = data.button?.text,
                textColor = context.resolveColor(data.button?.color)
                    ?: ContextCompat.getColor(context, R.color.sushi_red_500),
                suffixIcon = data.button?.suffixIcon?.code,
                prefixIcon = data.button?.prefixIcon?.code,
                textSize = context.getDimenPixels(R.dimen.sushi_textsize_300).toFloat(),
                )
        } else {
            findViewById<ZButton>(R.id.button).visibility = View.GONE
        }


        findViewById<ZTextView?>(R.id.subtitle).bindTextViewDefaults(
            ZTextData.fromTextData(
                type = 22,
                textData = data.subtitleData,
            )
        )

        // This runs after the subtitle is bound, so it overrides any line limit set there; without
        // a value it uses 4.
        findViewById<TextView?>(R.id.subtitle)?.maxLines = data.subtitleData?.maxLines ?: 4

        // The fill color comes from the resolved bgColor, then the stroke data's backgroundColor,
        // then white. Each missing corner radius, stroke color or stroke width falls back to its
        // own resource default.
        data.cornerRadiusBackgroundStrokeData?.let {
            findViewById<ConstraintLayout>(R.id.container).setSolidBackgroundWithStrokeDefaults(
                solidColor = context.resolveColor(data.bgColor)
                    ?: it.backgroundColor ?: ContextCompat.getColor(context, R.color.sushi_white),
                cornerRadius = it.cornerRadius?.toFloat() ?:
                AppResources.getDimension2(R.dimen.sushi_spacing_base),
                strokeColor = it.strokeColor ?:
                AppResources.getColor2(R.color.sushi_grey_200),
                strokeWidth = it.strokeWidth ?:
                AppResources.getDimensionPixelOffset2(R.dimen.size_1)
            )
        }?: run {
            // Without stroke data, the container keeps the plain containerBgColor fill.
            findViewById<ConstraintLayout>(R.id.container)
                .setBackgroundColor(
                    AppResources.getColorFromData(data.containerBgColor)
                )
        }
    }


}
