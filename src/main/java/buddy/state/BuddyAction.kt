/*
 * Sealed set of buddy actions, so a when over BuddyAction can be exhaustive; the cases are one
 * singleton plus data classes holding their parameters and compared by value.
 */
package buddy.state

import java.util.HashMap

internal sealed class BuddyAction {

    object Empty : BuddyAction()

    data class FetchMembersData(val extraParams: HashMap<String, Any>?) : BuddyAction()

    data class ChangeFooterButton(val enabled: Boolean) : BuddyAction()

    data class AddProBuddyDetails(val name: String, val phoneNo: String, val age: Int) : BuddyAction()

    data class ProBuddyAdded(val name: String, val phoneNo: String, val age: Int) : BuddyAction()
}
