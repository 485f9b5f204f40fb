/*
 * Declares the keys posted on the app's event bus, each a NamedEvent that returns a fixed string
 * from getKey. Objects and holder fields give one shared instance per key, and plain classes give
 * a new instance per use with the same key. Data classes take their key or extra fields at
 * construction.
 */
package events

import app.event.EventType as BusEventType

/** EventBus keys; each object is its own key, named after the event. */
open class NamedEvent(private val key: String) : BusEventType {
    /**
     * Returns the string given at construction; NamedEvent defines no equals, so its plain
     * instances compare by identity.
     */
    override fun getKey(): String = key
}

/**
 * The key is the name passed in, so EventType("x") and ScreenName("x") report the same key "x".
 */
data class EventType(val name: String) : NamedEvent(name)

data class ScreenName(val name: String) : NamedEvent(name)

/**
 * The key is always "unselect_date_tab"; the index only rides along as data and in data-class
 * equality.
 */
data class UnselectDateTabEvent(val index: Int) : NamedEvent("unselect_date_tab")

/**
 * An instance is keyed by its page name, while the companion object is a fixed "refresh_page" key
 * usable as RefreshPageEvent itself.
 */
data class RefreshPageEvent(val name: String) : NamedEvent(name) {
    companion object : NamedEvent("refresh_page")
}

class PrimaryEventKey : NamedEvent("primary_event_key")
class SecondaryEventKey : NamedEvent("secondary_event_key")
class SportsRedrawLeftSwipeTopButtons : NamedEvent("sports_redraw_left_swipe_top_buttons")
class UserUpdatedEvent : NamedEvent("user_updated")

object AddPreselectedMemberEvent : NamedEvent("add_preselected_member")
object AgeUpdatedEvent : NamedEvent("age_updated")
object AllowTrialEvent : NamedEvent("allow_trial")
object CartActionEvent : NamedEvent("cart_action")
object CartCountUpdate : NamedEvent("cart_count_update")
object DataRefreshEvent : NamedEvent("data_refresh")
object DayChangeEvent : NamedEvent("day_change")
object DismissDetailPageEvent : NamedEvent("dismiss_detail_page")
object DismissPageAndOpenAddressEvent : NamedEvent("dismiss_page_and_open_address")
object DismissPageEvent : NamedEvent("dismiss_page")
object EnablePreferredCentreEvent : NamedEvent("enable_preferred_centre")
object FeedbackSavedEvent : NamedEvent("feedback_saved")
object HomeFragmentRecylcerEvent : NamedEvent("home_fragment_recycler")
object HomeFragmentRedDotEvent : NamedEvent("home_fragment_red_dot")
object HomeRefreshEvent : NamedEvent("home_refresh")
object LoginSuccessEvent : NamedEvent("login_success")
object MembershipChangedEvent : NamedEvent("membership_changed")
object MembershipRefreshEvent : NamedEvent("membership_refresh")
object MembershipResultEvent : NamedEvent("membership_result")
object PageRefreshEventKey : NamedEvent("page_refresh")
object PreferredCentreSelected : NamedEvent("preferred_centre_selected")
/**
 * Has the same key as PreferredCentreSelected, so both report "preferred_centre_selected".
 */
object SelectPreferredCentreEvent : NamedEvent("preferred_centre_selected")
object ProfileRefreshEvent : NamedEvent("profile_refresh")
object RedrawPostDetailBottomBarEvent : NamedEvent("redraw_post_detail_bottom_bar")
object RefreshMembersEvent : NamedEvent("refresh_members")
object ReloadEvents : NamedEvent("reload_events")
object ShowAlertEvent : NamedEvent("show_alert")
object SportsStateEvents : NamedEvent("sports_details_state")

/** The coupon tray's Apply: ActionHandler dispatches it ("apply_promo") with the typed code; the carts refresh with it. */
object RefreshCartEvent {
    val key: BusEventType = NamedEvent("apply_promo")
}

object RefreshEvents {
    /**
     * "refresh_page_events" differs from RefreshPageEvent's "refresh_page" key.
     */
    val refreshPage: BusEventType = NamedEvent("refresh_page_events")
}

object EventTypes {
    val SLOT_EVENT: BusEventType = NamedEvent("slot_event")
}
