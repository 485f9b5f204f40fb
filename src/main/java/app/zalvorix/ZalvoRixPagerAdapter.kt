/*
 * Builds and binds ZalvoRix pager pages from zalvoRixDataList. For each position it reuses a child
 * already tagged with that position or inflates a new one. It then wraps the view in a fresh
 * ZalvoRixViewHolder, fills text, images, button, rating bar and animation from the item, and
 * reports the item to analytics.
 */
package app.zalvorix

import tracking.PageEvent
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.elnenor.fitsosports.R
import com.elnenor.uikit.zalvorix.ZalvoRixData
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.utils.bindFontThemeColorToText
import com.elnenor.uikit.utils.bindIconText
import com.elnenor.uikit.utils.bindImageIfPresent
import shared.SharedResources

class ZalvoRixPagerAdapter(
    val context: Context,
    val callback: ZalvoRixActionListener?,
) : PagerAdapter() {

    var zalvoRixDataList: ArrayList<ZalvoRixData>? = ArrayList()

    override fun getCount() = zalvoRixDataList?.size ?: 0

    /**
     * instantiateItem returns the page view itself, so a page matches only its own view.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Precondition: zalvoRixDataList is non-null and position is within getCount().
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemData = zalvoRixDataList!![position]
        var zalvoRixItem: View
        var viewHolder: ZalvoRixViewHolder

        // Tags are the Integer position, so a page already in the container for this position is
        // rebound rather than added a second time.
        if (container.findViewWithTag<View>(position) == null) {
            zalvoRixItem =
                LayoutInflater.from(context).inflate(R.layout.layout_zalvorix_item, null)
            zalvoRixItem.tag = position
            viewHolder = ZalvoRixViewHolder(zalvoRixItem, callback)
            container.addView(zalvoRixItem)
        } else {
            zalvoRixItem = container.findViewWithTag(position)
            viewHolder = ZalvoRixViewHolder(zalvoRixItem, callback)
        }

        viewHolder.boundData = itemData
        viewHolder.iconImage.bindImageIfPresent(itemData.image)
        viewHolder.titleText.bindFontThemeColorToText(itemData.title)
        viewHolder.subtitleText.bindFontThemeColorToText(itemData.subtitle)
        viewHolder.rightIcon.bindIconText(itemData.rightIcon)
        ZButton.applyData(viewHolder.rightButton, itemData.button)

        // Reports only when the bound item is a PageEvent; otherwise the safe cast passes null.
        SharedResources.cachedModel?.getAnalytics()?.trackPurchase(viewHolder.boundData as? PageEvent)

        if (itemData.isRatingSnippetVisible) {
            viewHolder.ratingBar.visibility = View.VISIBLE
            viewHolder.ratingBar.setOnRatingChangeListener(ZalvoRixRatingListener(viewHolder, itemData))
        } else {
            viewHolder.ratingBar.visibility = View.GONE
        }

        itemData.lottieUrl?.let { url ->
            viewHolder.animationView.setAnimationFromUrl(url)
            viewHolder.animationView.playAnimation()
            viewHolder.animationView.visibility = View.VISIBLE
        } ?: run {
            viewHolder.animationView.visibility = View.GONE
        }

        return zalvoRixItem
    }

    /**
     * POSITION_NONE makes ViewPager treat every page as changed on notifyDataSetChanged, so pages
     * are destroyed and instantiated again from the current list.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
