/*
 * Shows an ImageTextSnippetDataType12 as white text over either a looping Lottie animation or a
 * static image. The outer view inflates its layout and hands each non-null data object to an inner
 * binder. The binder holds the child views and the most recently bound data, and it forwards taps
 * on the whole view to an optional listener. An animation URL takes priority over an image URL,
 * and the animation's size is derived from the screen width.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type12

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.animation.ZLottieAnimationView
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.getScreenWidth
import com.elnenor.uikit.utils.loadImage
import com.elnenor.uikit.utils.setTextData
import androidx.core.content.ContextCompat
import util.UrlUtils
import data.DataReceiver

/*
    Image or animation with a title and three subtitles
    Use with : ImageTextSnippetDataType12
*/
class ZImageTextSnippetType12 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(ctx, attrs, defStyle),
    DataReceiver<ImageTextSnippetDataType12> {

    /**
     * This inflation must run before the binder below is initialised, because the binder looks up
     * its child views in the constructor and Kotlin runs initialisers in declaration order.
     */
    init {
        inflate(context, R.layout.layout_image_text_snippet_type_12, this)
    }

    private val binder = ImageTextBinder(this)

    fun setInteraction(w: InteractionListener?) {
        binder.listener = w
    }

    /**
     * A null value leaves the previous content on screen, because it is never passed to the
     * binder.
     */
    override fun setData(d: ImageTextSnippetDataType12?) {
        if (d != null) {
            binder.setData(d)
        }
    }

    class ImageTextBinder(view: View) : DataReceiver<ImageTextSnippetDataType12> {
        private val titleView: ZTextView? = view.findViewById(R.id.title)
        private val subtitleView: ZTextView? = view.findViewById(R.id.subTitle1)
        private val subtitle2View: ZTextView? = view.findViewById(R.id.subTitle2)
        private val subtitle3View: ZTextView? = view.findViewById(R.id.subTitle3)
        private val imageView: ZRoundedImageView? = view.findViewById(R.id.image)
        private val animationView: ZLottieAnimationView? = view.findViewById(R.id.animation_view)

        @JvmField var listener: InteractionListener? = null

        init {
            // The lambda reads data only when a tap happens, so it sends the latest bound value.
            // It sends null if no data has been bound yet.
            view.setOnClickListener { listener?.onSnippetClicked(data) }
        }

        @JvmField var data: ImageTextSnippetDataType12? = null

        override fun setData(d: ImageTextSnippetDataType12?) {
            data = d

            // The leading numbers are passed unchanged to ZTextData.fromTextData. Every text
            // defaults to white and is limited to 8 lines.
            titleView.setTextData(
                ZTextData.fromTextData(27, d?.titleData, defaultTextColor = R.color.sushi_white, maxLines = 8)
            )
            subtitleView.setTextData(
                ZTextData.fromTextData(23, data?.subtitleData, defaultTextColor = R.color.sushi_white, maxLines = 8)
            )
            subtitle2View.setTextData(
                ZTextData.fromTextData(3, data?.subtitle2Data, defaultTextColor = R.color.sushi_white, maxLines = 8)
            )
            subtitle3View.setTextData(
                ZTextData.fromTextData(
                    12,
                    data?.subtitle3Data,
                    overriddenSpanned = data?.markdownSubtitle3Text,
                    defaultTextColor = R.color.sushi_white,
                    maxLines = 8
                )
            )

            val image = data?.image
            val isDataForCrystal = data?.isDataForCrystal

            // A non-empty animation URL wins even if a static image URL is also set.
            if (image?.animationData?.url.isNullOrEmpty().not()) {

                // currentState works as a load-once flag on the data object. Binding the same data
                // again skips the URL load, but the animation is still resized and played.
                if (image?.animationData?.currentState == 0) {
                    image.animationData?.currentState = 1
                    animationView?.setAnimationFromUrl(UrlUtils.toSafeUrl(image.animationData?.url))
                }
                imageView?.visibility = GONE
                animationView?.visibility = VISIBLE
                animationView?.scaleType = ImageView.ScaleType.CENTER_CROP
                // Width is a fraction of the screen width, height follows the animation's ratio
                val aspectRatio = image?.animationData?.width?.toFloat() ?: 1f
                // For example, a screen width of 1080 and animationData.width 0.5 give 540 px. A
                // heightRatio of 2 then gives a height of 270. If either value is missing, it
                // counts as 1, which gives a full-width square.
                val animWidth = (screenWidth * aspectRatio).toInt()
                val animHeight = (animWidth.toFloat() / (image?.animationData?.heightRatio ?: 1f)).toInt()
                val layoutParams = animationView?.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = animWidth
                layoutParams.height = animHeight
                animationView?.layoutParams = layoutParams
                animationView?.playAnimation()
                // Setting RESTART with INFINITE makes the animation loop from the start
                // indefinitely.
                animationView?.repeatMode = ValueAnimator.RESTART
                animationView?.repeatCount = ValueAnimator.INFINITE

            } else if (image?.url.isNullOrEmpty().not()) {
                // This branch runs only when there is no animation URL. If neither URL is set, no
                // visibility or image content is changed in this call.
                imageView.loadImage(image)
                imageView!!.visibility = VISIBLE
                animationView?.visibility = GONE

                // View.foreground exists only from API 23 (M), so each branch checks the API
                // level. With no title, the gradient is cleared. With a title, the crystal flag
                // picks the plain bottom gradient, and otherwise the rounded one is used.
                if (data?.titleData == null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        imageView.foreground = null
                    }

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isDataForCrystal == true) {
                    imageView.foreground = ContextCompat.getDrawable(imageView.context, R.drawable.gradient_bottom)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    imageView.foreground = ContextCompat.getDrawable(imageView.context, R.drawable.gradient_bottom_rounded)
                }
            }

        }

        private val screenWidth: Int

        /**
         * The screen width is read once per binder and reused for every later animation sizing.
         */
        init {
            screenWidth = view.context.getScreenWidth()
        }
    }

    /**
     * Callers implement this to receive the bound data on tap. The value may be null before the
     * first bind.
     */
    interface InteractionListener {
        fun onSnippetClicked(snippetData: ImageTextSnippetDataType12?)
    }
}
