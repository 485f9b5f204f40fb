/*
 * Forwards each star-rating change, with the bar data it was built for, to the holder's listener
 * when one is set.
 */
package app.zalvorix

import com.elnenor.uikit.zalvorix.ZalvoRixData
import com.elnenor.uikit.organisms.snippets.ratingBar.ZStarRatingBar

class ZalvoRixRatingListener(
    val holder: ZalvoRixViewHolder,
    val data: ZalvoRixData
) : ZStarRatingBar.OnRatingChangeListener {

    override fun onRatingChanged(rating: Int): Boolean {
        holder.listener?.onRatingSelected(data, rating)
        return false
    }
}
