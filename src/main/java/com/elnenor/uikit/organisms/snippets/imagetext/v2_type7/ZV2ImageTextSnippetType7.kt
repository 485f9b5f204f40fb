/*
 * Renders one image-text snippet: the first init block inflates the layout, and setData then binds
 * one data object onto the children. It shows either a Lottie animation or a static image, plus an
 * optional icon glyph, a title, a badge, a tag, a background and an alpha. Children are looked up
 * through findCachedView, which keeps each lookup in viewCache. Playback state is shared through
 * the bound AnimationData: animationEndListener writes currentState when playback ends, and
 * onRefresh replays only while currentState still equals DEFAULT_STATE. onReset stops playback and
 * drops the listeners.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2_type7

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieDrawable
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.slotSelection.view.SlotSelectionHelper
import com.elnenor.uikit.animation.ZLottieAnimationView
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.image.AnimationData
import com.elnenor.uikit.utils.bindImageIfPresent
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setRoundedBackground
import com.elnenor.uikit.utils.rv.viewrenderer.ViewHolderActions

import data.DataReceiver
import imagetextv2type7.SnippetInteraction
import app.snippet.imagetext6.SnippetClickListener

class ZV2ImageTextSnippetType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: SnippetInteraction? = null,
    val cornerRadiusDimen: Int = R.dimen.corner_radius_micro
) : ConstraintLayout(context, attrs, defStyleAttr), DataReceiver<ZV2ImageTextSnippetDataType7>, ViewHolderActions {

    /**
     * findCachedView fills this map on the first lookup of each id and never removes entries, so
     * later calls return the same View instance.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf<Int, android.view.View>()

    @JvmField var data: ZV2ImageTextSnippetDataType7? = null

    private val defaultAlpha = 1f

    private val lottieProgress = 1f

    /**
     * This listener is shared across plays, and playAnimation removes all listeners before adding
     * it again so it is never registered twice.
     */
    private val animationEndListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // This reads data when playback ends, so it marks whatever AnimationData is bound at
            // that moment, and onRefresh then skips it because the state no longer equals
            // DEFAULT_STATE.
            getAnimationData()?.currentState = 2
        }
    }

    init {
        // This must run before the second init block, because the badge lookup there uses !! and
        // needs the inflated children.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_7, this)
        setOnClickListener(SnippetClickListener(this))
    }

    /**
     * It is declared after the first init block but is initialized before the second, which
     * captures it in the badge outline provider.
     */
    private var cornerRadius: Float = resources.getDimensionPixelOffset(cornerRadiusDimen).toFloat()

    private val titlePaddingTop = resources.getDimensionPixelOffset(R.dimen.spacing_between_3dp)
    private val titleDefaultPaddingTop = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

    init {
        // The outline is built from the view's current size on each call, so it follows resizes,
        // and clipToOutline clips the badge to the rounded rect.
        findCachedView(R.id.badge)!!.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                view ?: return
                outline?.setRoundRect(Rect(0, 0, view.width, view.height), cornerRadius)
                view.clipToOutline = true
            }
        }
    }

    /**
     * Only non-null results are stored, because apply runs only on a found view, so a missing id
     * is looked up again on every call.
     */
    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.apply {
            viewCache[id] = this
        }
    }

    private fun getAnimationData(): AnimationData? = data?.imageData?.animationData

    /**
     * The cast throws if the view is missing, and removeAllAnimatorListeners also drops any other
     * listener attached to this view.
     */
    fun playAnimation() {
        (findCachedView(R.id.lottieAnimationView) as ZLottieAnimationView).apply {
            removeAllAnimatorListeners()
            addAnimatorListener(animationEndListener)
            playAnimation()
        }
    }

    fun stopAnimation() {
        (findCachedView(R.id.lottieAnimationView) as ZLottieAnimationView).apply {
            removeAllAnimatorListeners()
            cancelAnimation()
        }
    }

    override fun onReset() {
        stopAnimation()
    }

    /**
     * For example, currentState 0 plays the animation, 2 after a finished play is skipped, and
     * missing animation data does nothing.
     */
    override fun onRefresh() {
        getAnimationData()?.takeIf { it.currentState == DEFAULT_STATE }?.let {
            playAnimation()
        }
    }

    /**
     * Null input returns at once and leaves the previous binding on screen.
     */
    override fun setData(data: ZV2ImageTextSnippetDataType7?) {
        data ?: return
        this.data = data

        data.imageData?.animationData?.let {
            (findCachedView(R.id.image) as ImageView).visibility = View.GONE
            (findCachedView(R.id.lottieAnimationView) as ZLottieAnimationView).apply {
                // Earlier playback and listeners are cleared before the view is reconfigured,
                // because it may still hold a previous item's animation.
                stopAnimation()
                visibility = View.VISIBLE
                layoutParams = layoutParams.apply {
                    // Width and height are parsed as integer strings and used as raw pixel values:
                    // "48" gives 48, while "abc" or null falls back to the size_24 dimension.
                    width = it.width?.toIntOrNull() ?: resources.getDimensionPixelOffset(R.dimen.size_24)
                    height = it.height?.toIntOrNull() ?: resources.getDimensionPixelOffset(R.dimen.size_24)
                }

                // A null repeat counts as true. When repeat is false, repeatCount 0 plays the
                // animation once.
                repeatCount = if (it.repeat != false) {
                    // For example, repeat null with repeatCount 3 gives 3, and repeat null with
                    // repeatCount null loops forever.
                    it.repeatCount ?: LottieDrawable.INFINITE
                } else {
                    0
                }
                repeatMode = LottieDrawable.RESTART
                // imageName takes precedence over url, and when both are null no new animation
                // source is set.
                it.imageName?.let {
                    setAnimation(it)
                } ?: it.url?.let {
                    setAnimationFromUrl(it)
                }

                // A null animate counts as true; otherwise progress 1f jumps straight to the last
                // frame without playing.
                if (it.animate != false) {
                    this@ZV2ImageTextSnippetType7.playAnimation()
                } else {
                    progress = lottieProgress
                }
            }
            (findCachedView(R.id.title) as ZTextView).apply {
                // Each branch sets the title's top padding, so a reused view does not keep the
                // other branch's value.
                setPadding(paddingLeft, titlePaddingTop, paddingRight, paddingBottom)
            }
        } ?: kotlin.run {
            (findCachedView(R.id.lottieAnimationView) as ZLottieAnimationView).visibility = View.GONE
            (findCachedView(R.id.title) as ZTextView).apply {
                setPadding(paddingLeft, titleDefaultPaddingTop, paddingRight, paddingBottom)
            }
            // The hidden Lottie view's playback and listeners are cleared as well.
            stopAnimation()
            (findCachedView(R.id.image) as ImageView).visibility = View.VISIBLE
            // This passes this.data, which was assigned above, so it is the same object as data.
            bindImageIfPresent((findCachedView(R.id.image) as ImageView), this.data?.imageData)
        }

        // The icon shows only for a non-empty glyph string; a whitespace-only string still counts
        // as present.
        data.iconData?.takeIf { !it.icon.isNullOrEmpty() }?.let { iconData ->
            (findCachedView(R.id.icon) as ZIconFontTextView).let {
                it.text = iconData.icon
                iconData.size?.let {
                    (findCachedView(R.id.icon) as ZIconFontTextView).setTextSize(it.toFloat())
                }
                (findCachedView(R.id.icon) as ZIconFontTextView).setTextColor(iconData.getColor((findCachedView(R.id.icon) as ZIconFontTextView).context))
                (findCachedView(R.id.icon) as ZIconFontTextView).visibility = View.VISIBLE
            }
        } ?: kotlin.run {
            (findCachedView(R.id.icon) as ZIconFontTextView).visibility = View.GONE
        }

        bindTextViewDefaults((findCachedView(R.id.title) as ZTextView), data.titleData, 0, 2)

        // The badge shows only when its color resolves, so an unresolvable color hides it just as
        // a missing badge does.
        data.badge?.let {
            resolveColor(context, it.badgeColor)?.let {
                findCachedView(R.id.badge)!!.setBackgroundColor(it)
                findCachedView(R.id.badge)!!.visibility = View.VISIBLE
            } ?: kotlin.run {
                findCachedView(R.id.badge)!!.visibility = View.GONE
            }
        } ?: kotlin.run {
            findCachedView(R.id.badge)!!.visibility = View.GONE
        }

        (findCachedView(R.id.tag) as ZTag).applyZTagData(data.tagData)

        // bgRounded chooses between a rounded background using cornerRadius and a flat color; a
        // missing bgColor clears the background so a reused view keeps none.
        data.bgColor?.let { bgColor ->
            bgColor.getColor(context).also { color ->
                if (data.bgRounded) {
                    setRoundedBackground(this@ZV2ImageTextSnippetType7, color, cornerRadius)
                } else {
                    this@ZV2ImageTextSnippetType7.setBackgroundColor(color)
                }
            }
        } ?: kotlin.run {
            background = null
        }

        // A null alpha gives 1f, which is fully opaque.
        alpha = data.alpha?.toFloat() ?: defaultAlpha

    }

    companion object {
        /**
         * onRefresh compares currentState against this value, and animationEndListener overwrites
         * the state with 2 when playback ends.
         */
        private const val DEFAULT_STATE = 0
    }
}
