/*
 * Binds a section header item into a recycled row: a title, a subtitle, an optional right image, a
 * tag, a bottom button and the horizontal alignment of the title block. bind stores the item in
 * data before touching any view. The click listeners, set once in init and again on each bind,
 * report the header currently shown. Taps on the right image and on a bottom button that has a
 * click action go to the optional SectionHeaderListener.
 */
package com.elnenor.uikit.utils.rv.viewrenderer.viewholder

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.image.ImageType
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindImageIfPresent
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.getGravityForAlignment
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR

class SectionHeaderViewHolder(view: View, val listener: SectionHeaderListener?) : RecyclerView.ViewHolder(view) {

    private val titleView = itemView.findViewById<ZTextView>(com.razorpay.R.id.title)
    private val subtitleView = itemView.findViewById<ZTextView>(R.id.subTitle)
    val rightImageView = itemView.findViewById<ZRoundedImageView>(R.id.rightImage)
    val bottomButton = itemView.findViewById<ZButton>(R.id.bottom_button)
    val tagView = itemView.findViewById<ZTag>(R.id.tag_data)
    /**
     * Set by bind and read by the right-image click listener; it is null until the first bind, so
     * a tap before then does nothing.
     */
    @JvmField var data: SectionHeaderVR.Data? = null
    val titleSubtitleContainer = itemView.findViewById<LinearLayout>(R.id.title_subtitle_container)

    init {
        rightImageView?.setOnClickListener {
            data?.let { listener?.onRightActionClicked(it) }
        }
    }

    fun bind(data: SectionHeaderVR.Data) {
        this.data = data

        titleView.bindTextViewDefaults(
            ZTextData.fromTextData(
                type = 36,
                textData = data.data?.title,
                colorResId = R.color.sushi_black
            )
        )

        titleView.gravity = data.data?.title?.alignment.getGravityForAlignment()

        subtitleView.bindTextViewDefaults(
            ZTextData.fromTextData(
                type = 13,
                textData = data.data?.subtitle,
                colorResId = R.color.sushi_grey_600
            )
        )

        data.data?.rightImage?.let {
            rightImageView.visibility = View.VISIBLE
            // ROUNDED images get the mini spacing as their corner radius and CIRCLE images get the
            // capsule radius. Any other type, including null, gets the dimen_0 dimension.
            val radius: Float = when (it.type) {
                ImageType.ROUNDED -> {
                    AppResources.getDimension(R.dimen.sushi_spacing_mini)
                }

                ImageType.CIRCLE -> {
                    AppResources.getDimension(R.dimen.sushi_tag_capsule_corner_radius)
                }

                else -> {
                    AppResources.getDimension(R.dimen.dimen_0)
                }
            }

            // One given side fills in for the other. With height null and width 24, both sides
            // become 24 passed through dpToPx. With neither side set, both sides take the dimen_18
            // pixel size.
            val size = (it.height ?: it.width)?.dpToPx() ?: AppResources.getDimensionPixelSize(R.dimen.dimen_18)
            val params = rightImageView.layoutParams as? LinearLayout.LayoutParams
            // The sizes are applied only when the view sits in a LinearLayout; otherwise the cast
            // yields null and the layout params stay as they are.
            params?.apply {
                height = it.height?.dpToPx() ?: size
                width = it.width?.dpToPx() ?: size
            }
            // The corner radius follows the image type.
            rightImageView?.cornerRadius = radius
            rightImageView.bindImageIfPresent(ZImageData.fromImageData(data = it))
        }


        tagView.bindData(data.data?.tagData)

        bottomButton.bindData(data.data?.bottomButton, R.dimen.dimen_0)

        // A recycled holder keeps its old listener, so each path without a click action clears it:
        // no button at all, or a button whose clickAction is null.
        data.data?.bottomButton?.let {
            if (it.clickAction != null) {
                bottomButton.setOnClickListener {
                    listener?.onBottomButtonClicked(data)
                }
            } else {
                bottomButton.setOnClickListener(null)
            }
        } ?: bottomButton.setOnClickListener(null)

        // Only the exact string "center" centers the title block; null or any other value aligns
        // it to the start.
        titleSubtitleContainer.gravity = (if (data.data?.alignment == "center") Gravity.CENTER_HORIZONTAL else Gravity.START)
    }


    interface SectionHeaderListener {
        fun onRightActionClicked(data: SectionHeaderVR.Data?)
        fun onBottomButtonClicked(data: SectionHeaderVR.Data?)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
