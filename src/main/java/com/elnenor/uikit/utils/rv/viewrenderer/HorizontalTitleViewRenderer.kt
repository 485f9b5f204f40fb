/*
 * Renders a horizontal title row from HorizontalTitleRvData: createViewHolder inflates
 * layout_horizonatal_title_vr into an EmptyViewHolder, and bindItem fills that layout after the
 * superclass bind. Title and subtitle text are set with fixed colors, and each side image is shown
 * only when its data carries a non-blank URL. Views are looked up by id on every bind, so the
 * layout must contain title, subtitle, left_image and right_image.
 */
package com.elnenor.uikit.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.loadImage
import com.elnenor.uikit.utils.rv.data.HorizontalTitleRvData
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.EmptyViewHolder
import tellatec.BaseHorizontalRenderer

class HorizontalTitleViewRenderer : BaseHorizontalRenderer<HorizontalTitleRvData, EmptyViewHolder>(HorizontalTitleRvData::class.java){
    /**
     * Inflated with attachToRoot false, so the parent's layout params apply but the view is not
     * added to the parent here.
     */
    override fun createViewHolder(parent: ViewGroup): EmptyViewHolder {
        val viewHolder = EmptyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_horizonatal_title_vr, parent, false)
        )
        return viewHolder
    }

    override fun bindItem(item: HorizontalTitleRvData, holder: EmptyViewHolder?) {
        super.bindItem(item, holder)
        // A null holder skips all binding.
        holder?.itemView?.let { banner ->
            banner.findViewById<ZTextView>(R.id.title).bindTextViewDefaults(
                ZTextData.fromTextData(
                    36,
                    textData = item.titleData,
                    colorResId = R.color.sushi_grey_600
                )
            )

            banner.findViewById<ZTextView>(R.id.subtitle).bindTextViewDefaults(
                ZTextData.fromTextData(
                    13,
                    textData = item.subtitleData,
                    colorResId = R.color.sushi_blue_500
                )
            )

            // A null image data, a null URL or a URL of only spaces hides the image; the else
            // branch sets VISIBLE again because a reused view may still be hidden from an earlier
            // item.
            if (item.leftImageData?.url.isNullOrBlank()) {

                banner.findViewById<ZRoundedImageView>(R.id.left_image).visibility = View.GONE

            } else {

                banner.findViewById<ZRoundedImageView>(R.id.left_image).loadImage(item.leftImageData)
                banner.findViewById<ZRoundedImageView>(R.id.left_image).visibility = View.VISIBLE
            }

            if (item.rightImageData?.url.isNullOrBlank()) {

                banner.findViewById<ZRoundedImageView>(R.id.right_image).visibility = View.GONE

            } else {

                banner.findViewById<ZRoundedImageView>(R.id.right_image).loadImage(item.rightImageData)
                banner.findViewById<ZRoundedImageView>(R.id.right_image).visibility = View.VISIBLE
            }
        }
    }
}
