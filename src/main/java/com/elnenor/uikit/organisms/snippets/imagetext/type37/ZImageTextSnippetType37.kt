/*
 * Renders an ImageTextSnippetDataType37 into an inflated constraint layout and passes clicks to a
 * SnippetInteraction. Construction first inflates the layout, then wraps the view in an
 * ItemCardViewHolder whose child views setData binds. Each setData call writes the texts, loads
 * the images, shows or hides the optional buttons, big image and rating, and sizes and rounds the
 * main image from its data. It also replaces the click listeners each time, so a reused view does
 * not keep handlers from earlier data; clicks reach nothing until a host sets interaction.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type37

import com.elnenor.uikit.atom.ZButton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elnenor.commons.imageLoader.FImageLoader
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.DeeplinkActionData
import com.elnenor.uikit.data.image.ImageType
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.ItemCardViewHolder
import data.DataReceiver

class ZImageTextSnippetType37 @JvmOverloads
constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(ctx, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType37> {

    // Keeps child views by id so that repeated lookups skip findViewById.
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    // Looks up a child view by id, caching it once found
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        // Only found views are stored, so an id that is not in the layout is searched again on
        // every call.
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    // Receives deeplink clicks from the row and the first button; while it is null those clicks do
    // nothing.
    var interaction: SnippetInteraction? = null

    // Property initializers and init blocks run in declaration order, so the layout is inflated
    // before viewHolder below is built and can find its child views.
    init {
        inflate(context, R.layout.layout_image_text_snippet_type_37, this)
    }

    val viewHolder = ItemCardViewHolder(this)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    interface SnippetInteraction {
        fun onSnippetType37Clicked(actionItemData: ActionItemData?)
    }

    // A null argument returns at once and leaves the previous binding on screen.
    override fun setData(type: ImageTextSnippetDataType37?) {
        type ?: return

        viewHolder.apply {
            title.bindTextViewDefaults(
                ZTextData.fromTextData(
                    25,
                    type.titleData,
                    null,
                    null,
                    null,
                    null,
                    null,
                    android.R.attr.textColorPrimary
                )
            )
            subtitle.bindTextViewDefaults(
                ZTextData.fromTextData(
                    22,
                    type.subtitleData,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    R.color.sushi_grey_700
                )
            )
            subtitle2.bindTextViewDefaults(
                ZTextData.fromTextData(
                    22,
                    type.subtitle2Data,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    R.color.sushi_grey_500
                )
            )

            FImageLoader.loadUriWithPlaceholder(
                image,
                null,
                type.imageData?.url ?: "",
                0
            )

            // The first button is shown only when its text has a non-blank character, so a button
            // whose text is empty or only spaces stays hidden.
            if (type.rightButton?.text.isNullOrBlank()) {
                actionButton1.visibility = View.GONE
            } else {
                ZButton.applyData(actionButton1, type.rightButton)
                actionButton1.visibility = View.VISIBLE
            }

            // The big image is loaded only when its URL is non-empty; otherwise it is removed from
            // layout.
            if (type.imageBigData?.url.isNullOrEmpty()) {
                imageBig.visibility = View.GONE
            } else {
                FImageLoader.loadUriWithPlaceholder(
                    imageBig,
                    null,
                    type.imageBigData?.url ?: "",
                    0
                )
                imageBig.visibility = View.VISIBLE
            }

            if (type.rightButton2?.text.isNullOrBlank()) {
                actionButton2.visibility = View.GONE
            } else {
                ZButton.applyData(actionButton2, type.rightButton2)
                actionButton2.visibility = View.VISIBLE
            }

            // A rating of null or exactly 0.0 hides the stars, so a zero rating never shows as
            // empty stars.
            if (type.ratingData?.value == null || type.ratingData?.value == DEFAULT_VALUE.toDouble()) {
                rating.visibility = View.GONE
            } else {
                rating.setRating((type.ratingData?.value)!!)
                rating.visibility = View.VISIBLE
            }

            ((findCachedViewById(R.id.image) as ZRoundedImageView).layoutParams as? LayoutParams)?.apply {
                // A size missing from the image data keeps the size already in the layout params;
                // given sizes are taken as dp and converted to pixels.
                height = type.imageData?.height?.let { dpToPx(it) } ?: height
                width = type.imageData?.width?.let { dpToPx(it) } ?: width
            }

            val cornerRadius =
                when (type.imageData?.type) {
                    // A circle uses half the height as its radius; for example a 40 dp height at
                    // density 2 gives 80 px, so the radius is 40f. With no height it falls back to
                    // a fixed dimension.
                    ImageType.CIRCLE -> type.imageData?.height?.let { dpToPx(it) / 2 }?.toFloat()
                        ?: resources.getDimension(R.dimen.sushi_spacing_extra)
                    ImageType.ROUNDED -> resources.getDimension(R.dimen.sushi_spacing_mini)
                    else -> resources.getDimension(R.dimen.dimen_0)
                }

            (findCachedViewById(R.id.image) as ZRoundedImageView?)?.cornerRadius = cornerRadius

            // Click Action
            type.clickAction?.takeIf { it.actionData is DeeplinkActionData }?.let { actionItemData ->
                itemView.setOnClickListener { interaction?.onSnippetType37Clicked(actionItemData) }
            } ?: itemView.setOnClickListener(null)

            // The first button gets the same treatment: only a deeplink action is forwarded, and
            // any other case clears the listener.
            type.rightButton?.clickAction?.takeIf { it.actionData is DeeplinkActionData }?.let { actionItemData ->
                actionButton1.setOnClickListener { interaction?.onSnippetType37Clicked(actionItemData) }
            } ?: actionButton1.setOnClickListener(null)
        }
    }

}
