/*
 * Renders one ZImageTextSnippetDataType41 as a card. The layout is inflated into this frame once.
 * setData then fills the image container, right icon, title, both subtitles and tag, and applies
 * the Type41Type preset for gravity, minimum lines and padding. The last item bound is kept in
 * boundData. Clicks on the whole card go through a SnippetClickListener that receives this view.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type41

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.image.ImageType
import com.elnenor.uikit.utils.bindRoundedImage
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.loadZImage
import com.elnenor.uikit.utils.setPaddingFromResourcesDefaults
import ui.callbacks.ViewProvider
import data.DataReceiver
import eldanor.ImageTextType41ClickListener
import kotlinx.android.synthetic.main.layout_image_text_snippet_type_41.view.*
import app.snippet.click2.SnippetClickListener

class ZImageTextSnippetType41 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interactionListener: ImageTextType41ClickListener? = null,
    animated: Boolean = true
) : FrameLayout(context, attrs, defStyleAttr), DataReceiver<ZImageTextSnippetDataType41>, ViewProvider {

    var boundData: ZImageTextSnippetDataType41? = null
    /**
     * Starts as the constructor argument and can be reassigned later.
     */
    var interaction: ImageTextType41ClickListener? = interactionListener
    /**
     * The fallback width and height of the image container when the image has no viewport size,
     * and the basis of the circle radius in that case.
     */
    private val defaultImageSize: Int

    init {
        // Adds the layout as children of this frame; the synthetic view references used in setData
        // need this to run first.
        inflate(context, R.layout.layout_image_text_snippet_type_41, this)

        // With animated = false, stateListAnimator is left untouched.
        if (animated) {
            stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        }

        // Lets child views draw outside this frame's bounds.
        clipChildren = false

        defaultImageSize = resources.getDimensionPixelSize(R.dimen.size_32)
        setOnClickListener(SnippetClickListener(this))
    }

    override fun setData(data: ZImageTextSnippetDataType41?) {
        // A null item is ignored, leaving the previous content and boundData in place.
        if (data == null) return
        // When imageData is null, the image container is hidden.
        if (data.imageData == null) imageContainer.visibility = View.GONE
        data.imageData?.let {
            imageContainer.visibility = View.VISIBLE
            // The size is applied only when the container's params are LinearLayout.LayoutParams;
            // any other params type keeps its current size.
            imageContainer.layoutParams.let {
                (it as? LinearLayout.LayoutParams)?.let { layoutParams ->
                    layoutParams.height = data.imageData?.imageDimensionInterface?.viewportHeight ?: defaultImageSize
                    layoutParams.width = data.imageData?.imageDimensionInterface?.viewportWidth ?: defaultImageSize
                }
            }

            val radius = when (data.imageData?.type) {
                ImageType.ROUNDED -> resources.getDimension(R.dimen.sushi_spacing_mini)
                // Half the viewport height; with no height set, a defaultImageSize of 64 px would
                // give a radius of 32f.
                ImageType.CIRCLE -> (data.imageData?.imageDimensionInterface?.viewportHeight ?: defaultImageSize) / 2f
                else -> resources.getDimension(R.dimen.dimen_0)
            }
            imageContainer?.cornerRadius = radius

            imageContainer.loadZImage(data.imageData)
        }

        // The right icon is bound with ImageType.CIRCLE passed in.
        right_icon_image.bindRoundedImage(
            data.rightImageData,
            context,
            ImageType.CIRCLE
        )

        title.bindTextViewDefaults(data.titleData)
        subtitleTextView.bindTextViewDefaults(data.subtitleData)

        tagView.applyZTagData(data.tagData)

        (title as ZTextView).apply {
            // These preset values are set after bindTextViewDefaults, so they are the ones left on
            // the views.
            minLines = data.type.titleMinNumberOfLines
            gravity = data.type.titleGravity
        }

        (subtitleTextView as ZTextView).apply {
            // The subtitle line count is applied as a minimum, so a count of 2 reserves two lines
            // even for short text.
            minLines = data.type.subtitleNumberOfLines
            gravity = data.type.subtitleGravity
        }

        // The padding values are dimension resource ids taken from the preset.
        title.setPaddingFromResourcesDefaults(bottom = data.type.titleBottomPaddingDimens, top = data.type.titleTopPaddingDimens)
        root.setPaddingFromResourcesDefaults(bottom = data.type.bottomPaddingDimens)

        subtitle2.bindTextViewDefaults(data.subtitle2)

        // Stored only after every view has been bound.
        boundData = data
    }

    /**
     * Returns the inner root child, not this frame, as the view handed to callers.
     */
    override val view: View get() {
        return inner_root
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
