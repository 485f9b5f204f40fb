/*
 * Binds one V2ImageTextSnippetDataType31 into a view tree that is inflated once in init. Each
 * setData call fills text, tags and a sized, rounded image. It also shows or hides the optional
 * top, bottom, overlay and left-tag sections, which are set to GONE when their data is null, so
 * rebinding resets them. It swaps in a slot view from the shared view factory.
 * setBottomViewVisible shows or hides that slot view through the ChangeBounds transition built in
 * init, and the transition's end is reported to the optional interaction.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2Type31

import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.content.res.ColorStateList
import android.transition.ChangeBounds
import android.transition.Transition
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.color.ColorResolver
import app.snippet.imagetext6.SnippetClickListener
import app.snippet.interaction.ResettableView
import app.snippet.interaction.V2ImageTextInteraction
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.image.ImageType
import com.elnenor.uikit.data.text.ZColorData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.loadImage
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setOutlineOffsetTop
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults
import data.DataReceiver
import factory.ViewFactoryHolder
import kotlinx.android.synthetic.main.layout_v2_image_text_snippet_type_31.view.*

class ZV2ImageTextSnippetType31 @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: V2ImageTextInteraction? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataReceiver<V2ImageTextSnippetDataType31> {

    companion object {
        const val DEFAULT_INT = 0
    }

    // Holds the last non-null data bound. A null setData hides the view but leaves this value as
    // it was.
    @JvmField var data: V2ImageTextSnippetDataType31? = null
    // Slot view built in setData, kept so that setBottomViewVisible can reset it when hiding.
    private var bottomView: View? = null
    // Configured once in init and reused by every setBottomViewVisible call.
    val transition: ChangeBounds = ChangeBounds()
    // Pixel fallback for the main image's width and height when the image data omits them.
    private val defaultSize = resources.getDimensionPixelSize(R.dimen.size_64)
    // Null data only hides the whole snippet; child views keep their previous contents.
    override fun setData(d: V2ImageTextSnippetDataType31?) {
        if (d == null) {
            visibility = GONE
            return
        }

        visibility = View.VISIBLE
        this.data = d

        title.bindTextViewDefaults(ZTextData.fromTextData(25, d.title))
        subtitle.bindTextViewDefaults(ZTextData.fromTextData(25, d.subtitle))
        subtitle2.bindTextViewDefaults(ZTextData.fromTextData(25, d.subtitle2))
        tv_distance.updateTag(d.tag)
        rating.updateTag(d.rating)
        bottom_tag.updateTag(d.bottomTag)
        // The main image is touched only when imageData is present, so without it the image keeps
        // whatever an earlier binding set.
        d.imageData?.let {
            // CIRCLE gets the extra spacing radius, ROUNDED gets the mini spacing radius, and any
            // other type gets zero.
            val roundness =
                when (it.type) {
                    ImageType.CIRCLE -> resources.getDimension(R.dimen.sushi_spacing_extra)
                    ImageType.ROUNDED -> resources.getDimension(R.dimen.sushi_spacing_mini)
                    else -> resources.getDimension(R.dimen.dimen_0)
                }

            (image.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
                params.height = it.height?.dpToPx() ?: defaultSize
                // Each side is converted from dp independently, so a width with no height gives a
                // dp-based width and a defaultSize height. Sizes apply only when the image's
                // params are LinearLayout params.
                params.width = it.width?.dpToPx() ?: defaultSize
            }

            image?.apply {
                setCornerRadius(roundness)
            }

            // Loaded after the size and corner radius are set, so it renders into the final
            // bounds.
            image.loadImage(imageData = it)
        }

        // A null isInactive counts as active. Both branches use the same corner radius and stroke
        // width. Only the inactive branch shows a fill (bgColor, or grey if it doesn't resolve)
        // and a grey stroke.
        if (d.isInactive == true) {
            root.setSolidBackgroundWithStrokeDefaults(
                context.resolveColor(d.bgColor)
                    ?: ColorResolver.getColor(context, R.color.sushi_grey_100),
                resources.getDimensionPixelOffset(R.dimen.dimen_13).toFloat(),
                ColorResolver.getColor(context, R.color.sushi_grey_100),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            )
        } else {
            root.setSolidBackgroundWithStrokeDefaults(
                ColorResolver.getColor(context, R.color.color_transparent),
                resources.getDimensionPixelOffset(R.dimen.dimen_13).toFloat(),
                ColorResolver.getColor(context, R.color.color_transparent),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            )
        }

        // The separator follows the bottom container's visibility in both branches.
        d.bottomContainer?.let {
            bottom_title.bindTextViewDefaults(ZTextData.fromTextData(22, d.bottomContainer.title))
            bottom_subtitle.bindTextViewDefaults(ZTextData.fromTextData(21, d.bottomContainer.subtitle))
            bottom_container_button.bindData(d.bottomContainer.button, R.dimen.sushi_spacing_macro)
            separator.visibility = View.VISIBLE
            bottom_container.visibility = View.VISIBLE
        } ?: run {
            separator.visibility = View.GONE
            bottom_container.visibility = View.GONE
        }

        d.overlayContainer?.let {
            overlay_title.bindTextViewDefaults(ZTextData.fromTextData(22, d.overlayContainer.title))
            overlay_subtitle.bindTextViewDefaults(ZTextData.fromTextData(21, d.overlayContainer.subtitle))
            // Falls back to white when the overlay's bgColor can't be resolved.
            overlay_container.setBackgroundColor(
                context.resolveColor(d.overlayContainer.bgColor)
                    ?: ColorResolver.getColor(context, R.color.sushi_white)
            )
            // Offsets the overlay's outline top by the macro spacing.
            overlay_container.setOutlineOffsetTop(AppResources.getDimension2(R.dimen.sushi_spacing_macro))
            overlay_container.visibility = VISIBLE
        } ?: run {
            overlay_container.visibility = GONE
        }

        d.topContainer?.let {
            top_container.visibility = VISIBLE
            it.imageData?.let { topImageData ->
                (top_container_image.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
                    params.height = if (topImageData.height != null) {
                        topImageData.height.dpToPx()
                    } else {
                        resources.getDimensionPixelSize(2131166838)
                    }
                    params.width = if (topImageData.width != null) {
                        topImageData.width.dpToPx()
                    } else {
                        resources.getDimensionPixelSize(2131166838)
                    }
                }
                // The top image is loaded only after its layout size is set.
                top_container_image.loadImage(topImageData, 1f)
            }
            top_container_title.bindTextViewDefaults(ZTextData.fromTextData(21, it?.title))

            // A cornerRadius given in dp is converted to pixels. Otherwise the v15 corner radius
            // dimension is used. Fill and border both fall back to transparent.
            top_container.setSolidBackgroundWithStrokeDefaults(
                context.resolveColor(d.topContainer.bgColor)
                    ?: ColorResolver.getColor(context, R.color.color_transparent),
                d.topContainer.cornerRadius?.dpToPx()?.toFloat()
                    ?: resources.getDimension(R.dimen.v15_corner_radius),
                context.resolveColor(d.topContainer.borderColor)
                    ?: ColorResolver.getColor(context, R.color.color_transparent),
                resources.getDimensionPixelOffset(R.dimen.border_stroke_width)
            )
        } ?: run {
            top_container.visibility = GONE
        }

        // The slot view below the snippet comes from the shared view factory, if one is set
        bottomView = ViewFactoryHolder.factory?.createView(
            "slots", data?.bottomViewContainer ?: emptyList<Any>(), ctx, interaction, RecyclerView.RecycledViewPool()
        )
        // Clearing first keeps repeated binds from stacking slot views. If there is no factory, or
        // it returns null, the container stays empty.
        bottom_view_container.removeAllViews()
        bottomView?.let { bottom_view_container.addView(it) }

        // The text background and the triangle get the same tint, with black as the default, so
        // the two pieces read as one tag.
        data?.leftTag?.let {
            left_tag.visibility = VISIBLE
            left_tag_text.bindTextViewDefaults(ZTextData.fromTextData(30, it.tagText))
            left_tag_text.backgroundTintList = ColorStateList
                .valueOf(ZColorData.create(it.tagColorData, defaultColor = R.color.sushi_black).getColor(AppResources.context))
            left_tag_triangle_view.backgroundTintList = ColorStateList
                .valueOf(ZColorData.create(it.tagColorData, defaultColor = R.color.sushi_black).getColor(AppResources.context))
        } ?: run {
            left_tag.visibility = GONE
        }
    }

    init {
        // Inflating here means the synthetic child views exist before any setData or
        // setBottomViewVisible call.
        View.inflate(ctx, R.layout.layout_v2_image_text_snippet_type_31, this)

        // Turning clipping off lets children draw outside this view's bounds.
        clipToPadding = false
        clipChildren = false

        // The listener is handed this view itself.
        setOnClickListener(SnippetClickListener(this))

        transition.apply {
            duration = 100L
            // Children of the slot container are excluded from the bounds animation. The rest of
            // the layout still animates around the container's size change.
            excludeChildren(bottom_view_container, true)
            addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {}

                override fun onTransitionEnd(transition: Transition) {
                    // The only callback that does anything. Pause, resume, start and cancel are
                    // ignored, so a cancelled transition sends no notice.
                    interaction?.onV2ImageText31TransitionEnd()
                }

                override fun onTransitionCancel(transition: Transition) {}

                override fun onTransitionPause(transition: Transition) {}

                override fun onTransitionResume(transition: Transition) {}
            })
        }
    }

    // Must begin the delayed transition before changing visibility, or the change would jump
    // instead of animating.
    fun setBottomViewVisible(visible: Boolean) {
        TransitionManager.beginDelayedTransition(this, transition)
        if (visible) {
            bottom_view_container.visibility = VISIBLE
        } else {
            (bottomView as? ResettableView)?.reset()
            // A slot view that is a ResettableView is reset before it is hidden. Any other view
            // keeps its state.
            bottom_view_container.visibility = GONE
        }
    }
}
