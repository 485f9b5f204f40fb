/*
 * Holds references to a card's two images, title, two subtitles, two action buttons and rating
 * view, looked up once when the holder is created. The image and title ids come from the imported
 * com.razorpay R class and the rest from the app's own R class, so the inflated layout must use
 * ids from both.
 */
package com.elnenor.uikit.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.snippets.ZMenuRating
import com.razorpay.R

class ItemCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val image: ZRoundedImageView = itemView.findViewById(R.id.image)
    val imageBig: ZRoundedImageView = itemView.findViewById(com.elnenor.fitsosports.R.id.image_big)
    val subtitle: ZTextView = itemView.findViewById(com.elnenor.fitsosports.R.id.subtitle)
    val title: ZTextView = itemView.findViewById(R.id.title)
    val subtitle2: ZTextView = itemView.findViewById(com.elnenor.fitsosports.R.id.subtitle2)
    val actionButton1: ZButton = itemView.findViewById(com.elnenor.fitsosports.R.id.action_button_1)
    val actionButton2: ZButton = itemView.findViewById(com.elnenor.fitsosports.R.id.action_button_2)
    val rating: ZMenuRating = itemView.findViewById(com.elnenor.fitsosports.R.id.rating)
}
