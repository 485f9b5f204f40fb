/*
 * Shows a card's bottom entries in an Android ViewSwitcher with two child views. bind filters the
 * card's entries, wraps them in a ViewSwitcherAnimContainer and passes that container to a lazily
 * built ViewSwitcherAnimHandler. The handler is given this object, the switcher and its two views.
 * populateItem fills a view with one entry's title, icon and image, and bindData sets or fades the
 * container background. lastBackgroundColor is the only state kept between calls, so a fade always
 * starts from the colour recorded by the previous bind.
 */
package com.elnenor.uikit.organisms.snippets.rescards.viewswitcher

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.ViewSwitcher
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.AnimationComponent
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.SwitchAnimData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.molecules.AnimHandler
import com.elnenor.uikit.molecules.ViewSwitcherAnimHandler
import com.elnenor.uikit.organisms.snippets.rescards.BottomImageSubtitle
import com.elnenor.uikit.organisms.snippets.rescards.ResBottomContainer
import com.elnenor.uikit.organisms.snippets.rescards.ZResCardBaseData
import com.elnenor.uikit.utils.applyMarginsFromConfig
import com.elnenor.uikit.utils.bindIconFont
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.loadImage
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setTextData

class ViewSwitcherResBottomContainerVHImpl(
    private val viewSwitcher: ViewSwitcher,
    private val views: Pair<View, View>,
    private val switchAnimData: SwitchAnimData
) : ViewSwitcherContract<ResBottomContainer, ZResCardBaseData?> {

    /**
     * Null until the first bindData that resolves a colour; it decides between setting the
     * background at once and fading it.
     */
    private var lastBackgroundColor: Int? = null

    /**
     * Created on first access, so the handler receives this object only after construction has
     * finished.
     */
    private val switchAnimHandler by lazy {
        ViewSwitcherAnimHandler(switchAnimData, viewSwitcher, views, this)
    }

    /**
     * viewRenderer and animController both return this single handler, so it serves as both the
     * ViewHolderActions and the TextListener.
     */
    private val animHandler: AnimHandler<ResBottomContainer>
        get() = switchAnimHandler

    override val viewRenderer
        get() = animHandler

    override val animController
        get() = animHandler

    /**
     * The incoming and outgoing animations use the same duration and interpolator type, and each
     * gets its own OvershootInterpolator instance.
     */
    constructor(view: View) : this(
        viewSwitcher = view.findViewById(R.id.view_switcher),
        views = Pair<View, View>(
            view.findViewById(R.id.first_view),
            view.findViewById(R.id.second_view)
        ),
        switchAnimData = SwitchAnimData(
            inAnimData = AnimationComponent(
                R.anim.slide_in_bottom,
                500,
                OvershootInterpolator()
            ),
            outAnimData = AnimationComponent(
                R.anim.slide_out_top,
                500,
                OvershootInterpolator()
            ),
            samplingTimeMillis = 3300
        )
    )

    override fun bindData(item: ResBottomContainer, view: View) {
        // A missing bgColor falls back to teal 100; if no colour comes back, the chain stops and
        // lastBackgroundColor keeps its old value.
        item?.let { it.bgColor ?: ColorData("teal", "100") }
            ?.let { colorData ->
                view.context?.resolveColor(colorData)
            }?.let { color ->
                lastBackgroundColor?.takeIf {
                    it != color
                }?.let {
                    val objectAnimator =
                        ValueAnimator.ofObject(ArgbEvaluator(), it, color).apply {
                            duration = DEFAULT_ANIM_DURATION
                            addUpdateListener { animation ->
                                val animatedValue = animation.animatedValue as Int
                                // Each frame writes the interpolated ARGB value straight to the
                                // view background.
                                view.setBackgroundColor(animatedValue)
                            }
                        }
                    objectAnimator.start()
                } ?: run {
                    view.setBackgroundColor(color)
                }
                // Recorded even while a fade is running, so the next bind fades from this target
                // colour rather than from the value now on screen.
                lastBackgroundColor = color
            }
    }

    override fun animate(container: ViewSwitcherAnimContainer<ResBottomContainer>) {
        // The handler owns the switching; this class only passes the container on.
        animHandler.bindContainer(container)
    }

    override fun setAnimProgress(progress: Float) {
        // No-op
    }

    override fun bind(item: ZResCardBaseData?) {
        val bottomImageSubtitle = item as? BottomImageSubtitle
        // Items that are not BottomImageSubtitle bind nothing here and leave the switcher as it
        // was.
        bottomImageSubtitle?.let {
            val containers =
                it.bottomImageSubtitle
                    ?.toList()
                    ?.filter {
                        it.imageData != null || it.titleData != null
                    }?.toList()

            // Reuses the pauser set from the item's earlier data, so entries added to it survive a
            // rebind; a fresh item gets a set holding only the default pauser key.
            val baseAnimData = (item as? AnimDataHolder)?.baseAnimData
            val container = ViewSwitcherAnimContainer(
                containers ?: emptyList(), false,
                baseAnimData?.animationPauserSet
                    ?: mutableSetOf("animation_pauser_completely_visible")
            )
            (item as? AnimDataHolder)?.baseAnimData = container
            animate(
                container
            )
        }
    }

    override fun populateItem(
        view: View?,
        item: ResBottomContainer,
        viewSwitcher: View
    ) {
        // item is non-null, so takeIf fails only for a null view, which leads to the hiding
        // branch.
        item
            ?.takeIf {
                view != null
            }
            ?.let {

                val titleText = view?.findViewById<ZTextView>(R.id.bottom_container_title)
                val leftImage = view?.findViewById<ZRoundedImageView>(R.id.bottom_container_image)
                val bottomIcon = view?.findViewById<ZIconFontTextView>(R.id.bottom_container_icon)

                // Int.MIN_VALUE in titleMinLines leaves minLines unchanged; a null titleMinLines
                // passes the check and is written as Int.MIN_VALUE.
                if (it.titleMinLines != Int.MIN_VALUE) {
                    titleText?.minLines = it.titleMinLines ?: Int.MIN_VALUE
                }

                titleText?.let { textView ->
                    textView.setTextData(
                        ZTextData.Companion.create(
                            12,
                            it.titleData?.apply {
                                color = color ?: ColorData("teal", "500")
                            }
                        )
                    )
                }

                // Called without a safe call on a nullable view, so bindIconFont is an extension
                // that accepts a nullable receiver.
                bottomIcon.bindIconFont(it.iconData)

                leftImage?.apply {

                    // Width follows the entry's aspect ratio at a fixed dimension height: e.g. a
                    // height of 48 px and a ratio of 1.5 give 72 px, and a null ratio gives a 48
                    // by 48 square.
                    val imageHeight =
                        context.getDimenPixels(
                            R.dimen.v2_res_card_left_image_height
                        )

                    val imageWidth =
                        (imageHeight.toFloat().times(
                            it.imageData?.aspectRatio ?: 1f
                        )).toInt()

                    // Reads the same dimension as imageHeight, so the height set here equals
                    // imageHeight.
                    val rvHeight = context.getDimenPixels(
                        R.dimen.v2_res_card_left_image_height
                    )
                    layoutParams = LinearLayout.LayoutParams(
                        imageWidth,
                        rvHeight
                    )
                }
                // A null imageData, a null url or an empty url all count as no image.
                if (!it.imageData?.url.isNullOrEmpty()) {
                    leftImage?.visibility = View.VISIBLE
                    leftImage?.loadImage(
                        it.imageData,
                        1f
                    )
                    // An end margin is applied only when the image is shown; the else branch
                    // resets the margins with an empty config.
                    leftImage?.applyMarginsFromConfig(
                        LayoutConfigData(
                            marginEnd = R.dimen.sushi_spacing_macro
                        )
                    )
                } else {
                    leftImage?.applyMarginsFromConfig(
                        LayoutConfigData()
                    )
                    leftImage?.visibility = View.GONE
                }
            }
            ?: kotlin.run {
                // view is always null in this branch, so this safe call does nothing and only the
                // switcher is hidden.
                view?.visibility = View.GONE
                viewSwitcher.visibility = View.GONE
            }
    }

    companion object {
        /**
         * Duration of the background fade in bindData, in milliseconds as ValueAnimator expects.
         */
        private const val DEFAULT_ANIM_DURATION = 500L
    }


}
