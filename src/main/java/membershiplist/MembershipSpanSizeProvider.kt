/*
 * Gives a span-configured grid layout the item at each position, read from the membership list
 * activity's adapter through getItemOrNull.
 */
package membershiplist

import com.elnenor.fitsosports.userMembership.view.MembershipListActivity
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class MembershipSpanSizeProvider(
    val activity: MembershipListActivity
) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(index: Int): Any? {
        return activity.adapter.getItemOrNull(index)
    }
}
