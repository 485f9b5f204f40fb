/*
 * Shows an ImageTextSnippetDataType32 as a full-width card. In init it inflates the layout,
 * creates the ZResCardBaseHelper and wires the bottom button's click. Each setData call then
 * sizes, rounds and loads the image, hands the data to the helper, sets the background and binds
 * the bottom button. Child views are found through a per-instance id cache. setInteraction stores
 * its listener and also passes it to the helper.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type32

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.data.image.ImageType
import com.elnenor.uikit.organisms.snippets.rescards.ZResCardBaseHelper
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.loadImage
import com.elnenor.uikit.utils.resolveColor
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView
import app.snippets.imagetext.ImageTextButtonListener
import app.snippet.click2.SnippetClickListener
import data.DataReceiver

class ZImageTextSnippetType32 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType32> {

    /**
     * Holds the last non-null data given to setData; interaction holds the listener from
     * setInteraction.
     */
    @JvmField var data: ImageTextSnippetDataType32? = null
    @JvmField var interaction: ImageTextButtonListener? = null
    /**
     * Keyed by view id and filled lazily by getCachedView.
     */
    private val viewCache = HashMap<Int, View>()
    val helper: ZResCardBaseHelper
    private var imageHeight: Int = 0

    companion object {
        const val DEFAULT: Int = 0
    }

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_32, this)
        helper = ZResCardBaseHelper(this)
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // Default image size. Each setData call restores it unless the data carries a height or
        // width.
        imageHeight = resources.getDimensionPixelSize(R.dimen.size_32)
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // Registered once here rather than in setData, so rebinding never replaces it; the
        // listener wraps this whole view.
        getCachedView<ZButton>(R.id.bottomButton).setOnClickListener(SnippetClickListener(this))
    }

    fun setInteraction(interaction: ImageTextButtonListener?) {
        this.interaction = interaction
        // Stored on the view and also handed to the helper.
        helper.setAction(interaction)
    }

    override fun setData(type: ImageTextSnippetDataType32?) {
        // A null argument returns early, leaving the previous data and every view as they were.
        val data = type ?: return
        this.data = data

        data.imageData?.let {
            getCachedView<ZRoundedImageView>(R.id.image).setVisibility(View.VISIBLE)
            // Stays at dimen_0 for image types other than ROUNDED and CIRCLE.
            var cornerRadius =
                resources.getDimension(R.dimen.dimen_0)
            when (data.imageData.type) {
                ImageType.ROUNDED ->
                    cornerRadius =
                        resources.getDimension(R.dimen.sushi_spacing_mini)
                // The circle radius is half the pixel height: a height of 40 that dpToPx turns
                // into 80 gives a radius of 40. Without a height, the radius is
                // sushi_spacing_extra.
                ImageType.CIRCLE ->
                    cornerRadius = data.imageData.height?.let {
                        (dpToPx(it.toInt()) / 2).toFloat()
                    } ?: resources.getDimension(R.dimen.sushi_spacing_extra)
                else -> {
                }
            }

            // Height falls back to width; the default size stays when neither is set
            imageHeight = (data.imageData.height ?: data.imageData.width)?.let {
                dpToPx(it.toInt())
            } ?: resources.getDimensionPixelSize(R.dimen.size_32)
            // Each side uses its own value when given and imageHeight otherwise. With only a width
            // of 24, both sides become dpToPx(24), a square; with neither set, both sides stay at
            // size_32.
            getCachedView<ZRoundedImageView>(R.id.image).layoutParams?.let {
                it.height =
                    data.imageData.height?.let { height -> dpToPx(height.toInt()) } ?: imageHeight
                it.width = data.imageData.width?.let { width -> dpToPx(width.toInt()) } ?: imageHeight
            }
            // The same image view, looked up as a SushiRoundedImageView, receives the radius
            // chosen above.
            getCachedView<SushiRoundedImageView?>(R.id.image)?.setCornerRadius(
                cornerRadius
            )
            getCachedView<ZRoundedImageView>(R.id.image).loadImage(
                data.imageData
            )
        }
        // The background counts as hidden when no color is given or when its type is "white".
        val hideBgColor = data.bgColor == null || data.bgColor?.type == "white"
        helper.setData(data, hideBgColor, data.secondaryClickAction)
        // When resolveColor gives null, the card falls back to sushi_white.
        setBackgroundColor(resolveColor(context, data.bgColor) ?: AppResources.getColor(R.color.sushi_white))
        // Runs on every setData, including when bottomButton is null.
        getCachedView<ZButton>(R.id.bottomButton).bindData(data.bottomButton, R.dimen.dimen_0)
        // Set after bindData on each bind, so this padding is the last value written.
        getCachedView<ZButton>(R.id.bottomButton).compoundDrawablePadding =
            AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
    }

    // Looks a child view up once and keeps it for later calls
    @Suppress("UNCHECKED_CAST")
    private fun <T : View?> getCachedView(id: Int): T {
        // Only views that were found are cached, so a missing id is searched again on each call.
        // The cast is unchecked, so a wrong T shows up as a ClassCastException where the result is
        // used.
        return (viewCache[id] ?: findViewById<View>(id)?.apply { viewCache[id] = this }) as T
    }
}
