/*
 * Opens the app screen that matches an incoming deep link, then closes itself. The link comes from
 * the intent data or a "uri" extra. Its query parameters are merged with three other sources: JSON
 * interaction params, an app-side map and every Serializable extra. The merged map goes to the
 * screen picked by the URI host. The routed and homeOpened flags decide whether home is opened
 * first, opened as a fallback or not opened at all. finish runs on every path, so the router never
 * stays on the back stack.
 */
package com.elnenor.fitsosports.router

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.action.JsonParser
import app.event.Event
import app.event.EventBus
import app.home.HomeEventType
import app.settings.AppGlobals
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.baseClasses.PurchaseFlowActivity
import com.elnenor.fitsosports.app.TraceManager
import com.elnenor.fitsosports.app.view.LoginActivity
import com.elnenor.fitsosports.baseClasses.ActivityTracker
import com.elnenor.fitsosports.baseClasses.Sports
import com.elnenor.fitsosports.bookingDetail.view.BookingDetailActivity
import com.elnenor.fitsosports.bookingDetail.view.BookingFeedbackActivity
import com.elnenor.fitsosports.bookingSlots.view.BookingsActivity
import com.elnenor.fitsosports.bookingSlots.view.PreferredCenterActivity
import com.elnenor.fitsosports.bookings.selectMembers.view.BaseSelectMembersActivity
import com.elnenor.fitsosports.bookingsList.view.BookingsListActivity
import com.elnenor.fitsosports.synoVan.view.SynoVanActivity
import com.elnenor.fitsosports.buyMembership.view.BuyingForActivity
import com.elnenor.fitsosports.cartPage.data.MembershipCartInitModel
import com.elnenor.fitsosports.cartPage.view.MembershipCartActivity
import com.elnenor.fitsosports.editProfile.EditProfile
import com.elnenor.fitsosports.home.view.HomeActivity
import com.elnenor.fitsosports.kidsSports.KidsSportsActivity
import com.elnenor.fitsosports.memberSelection.addMembers.view.AddMembersActivity
import com.elnenor.fitsosports.memberSelection.selectMembers.view.AcademyTrialActivity
import com.elnenor.fitsosports.membership.safetyinfo.activity.SafetyInfoActivity
import com.elnenor.fitsosports.membershipDetail.view.MembershipDetailActivity
import com.elnenor.fitsosports.newbooking.booking.SportsActivity
import com.elnenor.fitsosports.newbooking.booking.SportsPageType
import com.elnenor.fitsosports.notifications.view.NotificationsActivity
import com.elnenor.fitsosports.purchaseHistory.view.PurchaseHistoryActivity
import com.elnenor.fitsosports.referral.ReferAndEarnActivity
import com.elnenor.fitsosports.refund.BaseBottomSheetActivity
import com.elnenor.fitsosports.support.SupportActivity
import com.elnenor.fitsosports.uikit.DefaultFragmentActivity
import com.elnenor.fitsosports.userMembership.view.MembershipListActivity
import com.elnenor.fitsosports.utils.SnippetUtils.startActivityWithParams
import com.elnenor.location.disclaimer.view.LocationPermissionActivity
import com.elnenor.location.search.view.LocationSearchActivity
import com.elnenor.uikit.data.action.ApiCallActionData
import com.elnenor.uikit.data.action.GenericBottomSheetData
import com.elnenor.uikit.data.text.TextData
import com.zomato.sushilib.organisms.stacks.page.SushiPullCollapsibleActivity
import java.io.Serializable

/**
 * DeepLinkRouter is an activity to help out with routing of Deeplink URLs.
 * It opens the screen matching the deeplink host and falls back to the home
 * screen when nothing could be routed, then finishes itself.
 */
class DeepLinkRouter : SushiPullCollapsibleActivity() {
    /**
     * Tells us if we have routed with the deeplink
     */
    var routed = false

    /**
     * Set only by launchHome and used as its guard. Home is therefore started at most once per
     * router, even when the early launch in onCreate, the "home" host and the final fallback all
     * reach launchHome.
     */
    var homeOpened = false

    /**
     * Helpers shared by the route branches for turning the merged parameters into the
     * HashMap<String, Any> that target screens take as an extra.
     */
    companion object ParamUtils {
        /**
         * Drops entries whose value is null, so the !! that follows cannot fail. For example,
         * {a=1, b=null} becomes {a=1}. The result is a new HashMap, so a branch can add keys to it
         * without touching the source map.
         */
        fun toNonNullHashMap(postMap: Map<String, Any?>): HashMap<String, Any> =
            HashMap(postMap.filterValues { it != null }.mapValues { it.value!! })
    }

    /**
     * Opens the app's entry screen once and is a no-op on any later call.
     */
    fun launchHome() {
        if (homeOpened) return
        homeOpened = true
        // A safe cast, so an application that is not a Sports instance yields null here instead of
        // throwing.
        val sports = application as? Sports

        // Only an explicit false opens the location permission screen. A null application makes
        // the comparison false, so that case falls through to HomeActivity.
        if (sports?.hasStoredLocation() == false) {
            startActivityWithParams(
                extraParams = null,
                context = this,
                klass = LocationPermissionActivity::class.java,
            )
        } else {
            val i = Intent(this, HomeActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity and clears the activities
            // above it rather than stacking a second home.
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // The cast picks the Serializable overload of putExtra, so "extra_params" is
            // explicitly present with a null value.
            i.putExtra("extra_params", null as Serializable?)
            startActivity(i)

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.url_router)
        val bundle = intent.extras
        // Prefers the intent data URI. A launch without data can still pass the link as a "uri"
        // string extra.
        var uriWithScheme = intent.dataString
        if (uriWithScheme == null) uriWithScheme = bundle?.getString("uri")

        // Everything in this block, including the traces, is skipped when no link was found.
        // Routing then falls through to the home fallback.
        uriWithScheme?.let {
            // Hands the raw link and extras to the settings provider, if one is set, before any
            // routing happens here.
            AppGlobals.settings.provider?.handle(it, bundle)
            // Ends the interaction-to-deeplink trace and starts the deeplink-to-page trace. The
            // two traces together split the timing at the moment the router receives the link.
            TraceManager.stopTrace("snippet_interaction_to_deeplink")
            // Builds trace properties from every extra, turning each value into a string. Extras
            // whose Serializable lookup is null map to an empty value rather than being left out.
            val userProperties = (bundle ?: Bundle()).run {
                keySet().map { key ->
                    Pair(key, getSerializable(key)?.toString() ?: "")
                }.toMap()
            }.toMutableMap<String, String>()
            // Added after the extras, so the link itself wins over any extra also named
            // "deeplink".
            userProperties["deeplink"] = it

            TraceManager.startTrace(
                "deeplink_to_page",
                userProperties
            )
        }
        // Collects every extra that reads back as Serializable; any other extra is skipped. The
        // "uri", "key_interaction_deeplink_params" and "key_interaction_appside_params" extras are
        // Serializable, so they also land here as plain entries.
        val extraParams: HashMap<String, Any> = mutableMapOf<String, Any>().also { m ->
            bundle?.apply {
                keySet().forEach { k ->
                    getSerializable(k)?.let { v -> m[k] = v }
                }
            }
        } as HashMap

        // routed is still false at this point in onCreate, so the test turns on
        // ActivityTracker.startedCount alone. When it is below 1, home is started before the
        // routed screen. The routed screen then opens on top of home.
        if (ActivityTracker.startedCount < 1 && !routed) {
            launchHome()
        }

        uriWithScheme?.let {
            val uri = Uri.parse(it)
            val host = uri.host
            val pathSegments = uri.pathSegments
            // Query values come back as strings. Missing values are dropped, so ?id=5&x gives
            // {id="5"} only when x has no value.
            val parameters = ParamUtils.toNonNullHashMap(
                uri.queryParameterNames
                    .map { it to uri.getQueryParameter(it) }
                    .toMap()
            ).toMutableMap()

            // Other params from InteractionData
            intent.extras?.getString("key_interaction_deeplink_params", "")?.let {
                // Keys from the interaction JSON overwrite query keys with the same name.
                val data = JsonParser.parseMap(it)
                parameters.putAll(data as Map<String, Any>)
            }

            val appSideParams = intent.extras?.getSerializable(
                "key_interaction_appside_params"
            ).let { it as? HashMap<String, Any> }

            // The app-side map is applied after the JSON, so its keys win over both earlier
            // sources.
            appSideParams?.let { parameters.putAll(it.toMap()) }

            // Extras go in last and override every other source. For example, ?id=5 with an id
            // extra of 7 routes with id=7.
            parameters.putAll(extraParams)

            // Each branch yields whether it handled the link. A false result here, or from a
            // branch, leads to the home fallback below.
            routed = when (host) {
                null -> false
                "home" -> {
                    // Check if product type is returned in URL
                    val params = ParamUtils.toNonNullHashMap(parameters)
                    // The stored product_type is read back by the "trial" branch, so a home link
                    // can change where a later trial link goes.
                    if (params["product_type"] != null) {
                        PreferenceStore.putString("product_type", params["product_type"] as String)
                    }

                    launchHome()
                    // Dispatched after launchHome, so a home screen that already exists is also
                    // told to refresh through the event bus.
                    EventBus.dispatch(Event(HomeEventType))
                    true
                }

                "login" -> {
                    startActivity(Intent(this, LoginActivity::class.java))
                    true
                }

                "purchase_history" -> {
                    // With no merged parameters the branch does not count as routed, and the user
                    // lands on home instead. Because extras are merged in, any Serializable extra
                    // makes the map non-empty.
                    if (parameters.isEmpty())
                        false
                    else {
                        var bookingParamData = ParamUtils.toNonNullHashMap(parameters)
                        bookingParamData.let {
                            startActivity(Intent(this, PurchaseHistoryActivity::class.java).apply { putExtra("PARAMS", it) })
                        }
                        true
                    }
                }

                "sports_select" -> {
                    ParamUtils.toNonNullHashMap(parameters).let {
                        // Each booking-list host differs only in page_type. All of them force
                        // is_trial to false, overriding any value that came with the link.
                        it["is_trial"] = false
                        it["page_type"] = "sports"
                        BookingsActivity.launch(this, HashMap<String, Any?>(it))
                    }
                    true
                }

                "centers", "centres" -> {
                    ParamUtils.toNonNullHashMap(parameters).let {
                        it["is_trial"] = false
                        it["page_type"] = "centers"
                        BookingsActivity.launch(this, HashMap<String, Any?>(it))
                    }
                    true
                }

                "bring_guest" -> {
                    // Passes the filtered parameters under the lowercase "params" key, unlike the
                    // "PARAMS" key the list screens use.
                    ParamUtils.toNonNullHashMap(parameters).also { params ->
                        val intent = Intent(this, SynoVanActivity::class.java)
                        intent.putExtra("params", params)
                        startActivity(intent)
                    }
                    true
                }

                "buddies" -> {
                    // The same activity serves several sheets, and the tag string chooses which
                    // one it shows.
                    val selectBuddyBottomSheetTag = "SelectBuddyBottomSheet"
                    BaseSelectMembersActivity.start(
                        this,
                        ParamUtils.toNonNullHashMap(parameters),
                        selectBuddyBottomSheetTag
                    )
                    true
                }

                "safety_info_list" -> {
                    val safetyInfoList = "InformationForBottomSheet"
                    BaseSelectMembersActivity.start(
                        this,
                        ParamUtils.toNonNullHashMap(parameters),
                        safetyInfoList
                    )
                    true
                }


                "trial" -> {
                    if (parameters["page_type"] == "member_list" ||
                        PreferenceStore.getString("product_type", null) == "academy"
                    ) {
                        ParamUtils.toNonNullHashMap(parameters).also {
                            val intent = Intent(this, AcademyTrialActivity::class.java)
                            intent.putExtra("params", it)
                            startActivity(intent)
                        }
                    } else {
                        // parameters already holds only non-null values, so a plain copy is enough
                        // before is_trial is set.
                        val params = HashMap<String, Any>(parameters)
                        params["is_trial"] = true
                        BookingsActivity.launch(this, HashMap<String, Any?>(params))
                    }
                    true
                }

                "member_list" -> {
                    ParamUtils.toNonNullHashMap(parameters).also {
                        val intent = Intent(this, AcademyTrialActivity::class.java)
                        intent.putExtra("params", it)
                        startActivity(intent)
                    }
                    true
                }

                "booking_feedback" -> {
                    var bookingFeedback = ParamUtils.toNonNullHashMap(parameters)
                    bookingFeedback.let {
                        // Started with request code 100. The router finishes right after launching
                        // the screen.
                        startActivityForResult(Intent(this, BookingFeedbackActivity::class.java).apply { putExtra("PARAMS", it) }, 100)
                    }
                    true
                }

                "my_bookings" -> {
                    var bookingListParams = ParamUtils.toNonNullHashMap(parameters)
                    bookingListParams.let {
                        startActivity(Intent(this, BookingsListActivity::class.java).apply { putExtra("PARAMS", it) })
                    }
                    true
                }

                "my_membership" -> {
                    var membershipParamData = ParamUtils.toNonNullHashMap(parameters)
                    membershipParamData.let {
                        startActivity(Intent(this, MembershipListActivity::class.java).apply { putExtra("PARAMS", it) })
                    }
                    true
                }

                "membership_details" -> {
                    // An empty parameter map is treated as unrouted, so the link falls back to
                    // home.
                    if (parameters.isEmpty()) {
                        false
                    } else {
                        var membershipDetailsParamData = ParamUtils.toNonNullHashMap(parameters)
                        membershipDetailsParamData.let {
                            startActivity(Intent(this, MembershipDetailActivity::class.java).apply { putExtra("PARAMS", it) })
                        }
                        true
                    }
                }

                "trial_assessment" -> {
                    // The InitModel names the fragment page to host, plus its params and a tag.
                    // The "trial_assessment" and "users_assessments" hosts build the same model.
                    DefaultFragmentActivity.start(
                        this,
                        DefaultFragmentActivity.Companion.InitModel(
                            "trial_assessment",
                            ParamUtils.toNonNullHashMap(parameters),
                            "trial_assessment",
                            true
                        )
                    )
                    true
                }

                "users_assessments" -> {
                    DefaultFragmentActivity.start(
                        this,
                        DefaultFragmentActivity.Companion.InitModel(
                            "trial_assessment",
                            ParamUtils.toNonNullHashMap(parameters),
                            "trial_assessment",
                            true
                        )
                    )
                    true
                }

                "sport" -> {
                    val params = HashMap<String, Any>(parameters)
                    params["sports_page_type"] = SportsPageType.SPORTS_DETAILS_PAGE
                    // The first path segment is the id. For example, sport/12 gives id "12". A
                    // link with no path segment passes an empty id.
                    params["id"] = pathSegments?.firstOrNull() ?: ""
                    SportsActivity.start(this, params)
                    true
                }

                "facility" -> {
                    val params = HashMap<String, Any>(parameters)
                    // Same screen as the sport host, but the page type switches it to the center
                    // detail page.
                    params["sports_page_type"] = SportsPageType.SPORTS_CENTER_PAGE
                    params["id"] = pathSegments?.firstOrNull() ?: ""
                    SportsActivity.start(this, params)
                    true
                }

                "slots" -> {
                    ParamUtils.toNonNullHashMap(parameters).let {
                        it["is_trial"] = false
                        it["page_type"] = "slots"
                        BookingsActivity.launch(this, HashMap<String, Any?>(it))
                    }
                    true
                }

                "course" -> {
                    ParamUtils.toNonNullHashMap(parameters).also {
                        it["page_type"] = "course"
                        // The course id comes from the path, while page_type tells
                        // KidsSportsActivity to show a single course. The course_categories host
                        // passes no page_type.
                        it["course_id"] = pathSegments?.firstOrNull() ?: ""
                        KidsSportsActivity.start(this, it)
                    }
                    true
                }

                "course_categories" -> {
                    KidsSportsActivity.start(this, ParamUtils.toNonNullHashMap(parameters))
                    true
                }

                "booking_details" -> {
                    HashMap(parameters).let { params ->
                        params["booking_ref_id"] = pathSegments?.firstOrNull() ?: ""
                        startActivity(Intent(this, BookingDetailActivity::class.java).apply {
                            putExtra("PARAMS", params)
                        })
                    }
                    true
                }

                "app_update" -> {
                    // Tries the Play Store app through the market scheme first. If no activity
                    // handles that, it opens the store page over https instead.
                    try {
                        val uri = Uri.parse("market://details?id=$packageName")
                        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(goToMarket)
                    } catch (e: ActivityNotFoundException) {
                        val uri =
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }
                    true
                }

                "edit_profile" -> {
                    startActivity(Intent(this, EditProfile::class.java))
                    true
                }

                "change_location" -> {
                    val intent = Intent(this, LocationSearchActivity::class.java)
                    // The router's result target, if any, is passed on to the location search
                    // screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                    startActivity(intent)
                    true
                }

                "referral" -> {
                    var data = ParamUtils.toNonNullHashMap(parameters)
                    data.let {
                        startActivity(Intent(this, ReferAndEarnActivity::class.java).apply { putExtra("PARAMS", it) })
                    }
                    true
                }

                "garrania_support" -> {
                    // Read before filtering. It is a String only when some source supplied text
                    // under this key.
                    val sharingContent = parameters["key_snippet_text"] as? String
                    val params = ParamUtils.toNonNullHashMap(parameters)
                    // The test is equality with Boolean true, so a query value of "true" never
                    // matches. Only a Boolean from the JSON, app-side map or extras turns on the
                    // email flow.
                    if (params.containsKey("is_native_support") && params["is_native_support"] == true) {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "message/rfc822"
                        intent.putExtra(
                            Intent.EXTRA_EMAIL,
                            arrayOf("support@app.example")
                        )
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Regarding Academy Support")
                        // The body carries the shared snippet, the booking id if present, and the
                        // stored user id and phone.
                        val emailBody = StringBuilder("")
                        emailBody.append("Please do not change the below content")
                        if (sharingContent != null) {
                            emailBody.append("\n\n$sharingContent")
                        }
                        val booking_id =
                            params["booking_id"].toString().toIntOrNull()
                        if (booking_id != null) {
                            emailBody.append("\nBooking Id: $booking_id")
                        }
                        // When no userId has been stored, the default 0 is what gets printed.
                        emailBody.append("\nUser Id: ${PreferenceStore.getInt("userId", 0)}")
                        emailBody.append("\nUser Contact: ${PreferenceStore.getString("userPhoneNumber", "")}")
                        intent.putExtra(Intent.EXTRA_TEXT, emailBody.toString())

                        try {
                            // If no app can take the chooser intent, the same support screen used
                            // by the non-native path opens instead.
                            startActivity(Intent.createChooser(intent, "Send mail..."))
                        } catch (e: ActivityNotFoundException) {
                            val supportIntent = Intent(this, SupportActivity::class.java)
                            supportIntent.putExtra("sharing_content", sharingContent)
                            supportIntent.putExtra("extra_params", params)
                            startActivity(supportIntent)
                        }
                    } else {
                        val supportIntent = Intent(this, SupportActivity::class.java)
                        supportIntent.putExtra("sharing_content", sharingContent)
                        supportIntent.putExtra("extra_params", params)
                        startActivity(supportIntent)
                    }
                    true
                }

                "update_safety_info" -> {
                    // The user id is the first path segment. Without it the branch reports
                    // unrouted, and the router falls back to home.
                    val userId = pathSegments?.getOrNull(0)
                    if (userId != null) {
                        var safetyInfoParams = ParamUtils.toNonNullHashMap(parameters)
                        safetyInfoParams.let {
                            startActivity(Intent(this, SafetyInfoActivity::class.java).apply { putExtra("PARAMS", it)
                                putExtra("USER_ID",userId)
                            })
                        }
                        true
                    } else {
                        false
                    }
                }


                "preferred_centers" -> {
                    var data = ParamUtils.toNonNullHashMap(parameters)
                    data.let {
                        startActivity(Intent(this, PreferredCenterActivity::class.java).apply { putExtra("PARAMS", it) })
                    }
                    true
                }

                "refund_membership" -> {
                    BaseBottomSheetActivity.start(
                        this,
                        ParamUtils.toNonNullHashMap(parameters),
                        "refund_membership_bottom_sheet"
                    )
                    true
                }

                "select_plans" -> {
                    // Builds a sheet with a fixed title and no footer. Its content comes from an
                    // API call action, and the sheet data goes to BaseBottomSheetActivity inside
                    // the params map.
                    val header = GenericBottomSheetData.Header(
                        TextData(text = "Select your plan"),
                        image = null
                    )
                    val footer = null
                    val data = ApiCallActionData(url = "https://api.app.example/v1/product/featured/list")

                    val genericBottomSheetData = GenericBottomSheetData(header,null,footer,data)
                    val params = ParamUtils.toNonNullHashMap(parameters)
                    params["generic_bottom_sheet_data"] = genericBottomSheetData
                    BaseBottomSheetActivity.start(
                        this,
                        params,
                        "GenericBottomSheet"
                    )
                    true
                }

                "buy_membership" -> {
                    // Any exception while starting the membership page is reported to the crash
                    // logger. The branch still counts as routed, so home is not opened as a
                    // fallback.
                    try {
                        val params = ParamUtils.toNonNullHashMap(parameters)
                        DefaultFragmentActivity.start(
                            this,
                            DefaultFragmentActivity.Companion.InitModel(
                                "membership_home",
                                extraParams = params
                            )
                        )
                    } catch (e: Exception) {
                        CrashLogger.reportException(e)
                    }
                    true
                }

                "notifications" -> {
                    startActivity(Intent(this, NotificationsActivity::class.java))
                    true
                }

                "buy_for_me" -> {
                    // Both buying-for hosts open the same activity, and the page type picks the
                    // bottom sheet or the full fragment.
                    BuyingForActivity.start(
                        this,
                        BuyingForActivity.Companion.InitModel(
                            pageType = "buying_for_bottom_sheet",
                            data = ParamUtils.toNonNullHashMap(parameters)
                        )
                    )
                    true
                }

                "buy_for_others" -> {
                    BuyingForActivity.start(
                        this,
                        BuyingForActivity.Companion.InitModel(
                            pageType = "buying_for_others_fragment",
                            data = ParamUtils.toNonNullHashMap(parameters)
                        )
                    )
                    true
                }

                "cart" -> {
                    // The cart takes the filtered parameters as its query map, widened to allow
                    // null values.
                    val cartInitModel = MembershipCartInitModel(queryMap = HashMap<String, Any?>(ParamUtils.toNonNullHashMap(parameters)))
                    startActivity(MembershipCartActivity.createIntent(this, cartInitModel))
                    true
                }
                "payment_confirmation" -> {
                    DefaultFragmentActivity.start(
                        this,
                        DefaultFragmentActivity.Companion.InitModel(
                            "payment_confirmation",
                                extraParams = ParamUtils.toNonNullHashMap(parameters)
                        )
                    )
                            true
                }

                "assessment_report" -> {
                    // The filtered link parameters are nested under "postback_params", next to the
                    // report id taken from the first path segment.
                    DefaultFragmentActivity.start(
                        this,
                        DefaultFragmentActivity.Companion.InitModel(
                            "academy_assessment_report",
                            hashMapOf<String, Any>(
                                "postback_params" to ParamUtils.toNonNullHashMap(parameters),
                                "assessment_report_id" to (pathSegments?.firstOrNull() ?: "")
                            ),
                            "GenericBottomSheet",
                            false,
                            true
                        )
                    )
                    true
                }


                "academy_purchase_members" -> {
                    // Uses the lowercase "params" key expected by PurchaseFlowActivity.
                    var data = ParamUtils.toNonNullHashMap(parameters)
                    data.let {
                        val intent = Intent(this, PurchaseFlowActivity::class.java)
                            .apply { putExtra("params", it) }
                        startActivity(intent)
                    }
                    true
                }

                "academy_edit_user_details" -> {
                    // Like assessment_report, it nests the link parameters as postback params and
                    // takes the user id from the first path segment.
                    AddMembersActivity.launch(
                        activity = this,
                        params = ParamUtils.toNonNullHashMap(parameters).let { postBackParam ->
                            hashMapOf(
                                "postback_params" to postBackParam,
                                "user_id" to (pathSegments?.firstOrNull() ?: "")
                            )
                        }
                    )

                    true
                }

                else -> false
            }
        }

        // Fall back to home when nothing was routed
        if (!homeOpened && !routed) {
            // This is also reached when there was no link at all, since routed then stays false.
            launchHome()
        }

        // Runs on every path, so the router closes once it has started its target screen.
        finish()
    }
}
