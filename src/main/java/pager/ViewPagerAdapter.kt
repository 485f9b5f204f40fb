/*
 * Each call to instantiateItem makes a new view from createView, fills it through setData and adds
 * it to the container. That view is also the page's key object, so isViewFromObject compares by
 * identity and destroyItem removes the same view.
 */
package pager

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.elnenor.uikit.organisms.snippets.viewpager.base.BaseViewPagerItemData
import com.elnenor.uikit.organisms.snippets.viewpager.base.ZBaseViewPagerItemView

/** A pager with one item view per item, made by [createView] and bound with the item's data. */
abstract class ViewPagerAdapter<ITEMDATA : BaseViewPagerItemData, VIEWTYPE : ZBaseViewPagerItemView<ITEMDATA>>(
    val items: List<ITEMDATA>
) : PagerAdapter() {

    abstract fun createView(context: Context): VIEWTYPE

    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Views are not reused: every page that is instantiated gets a freshly created view.
        val view = createView(container.context)
        view.setData(items[position])
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
