/*
 * Collects a buyer's own membership details (a start date and a preferred center) and shows
 * header, footer and user data supplied by a BuyingForOthersViewModel. onViewCreated builds the
 * view model from params, attaches BuyingForMyselfObserver instances numbered 0 to 7 to its live
 * data, then either loads member data or reuses the BuyingForData passed in params. The date
 * picker and the preferred-center screen report back through MemberDateSetListener and
 * onActivityResult, and each change calls viewModel.validateData again. Views are looked up
 * through a per-view cache that onDestroyView empties.
 */
package com.elnenor.fitsosports.buyMembership.view

import analytics.AnalyticsTracker
import analytics.CustomEvent
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import api.ApiClient
import cart.CartEvents
import colors.ColorResolver
import com.elnenor.commons.helpers.NetworkUtils
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.member.view.MemberDateSetListener
import com.elnenor.fitsosports.academy.planDetails.view.TrackingEventObserver
import com.elnenor.fitsosports.bookingSlots.view.PreferredCenterActivity
import com.elnenor.fitsosports.bookings.ActionDataPopupDataHandlerImpl
import com.elnenor.fitsosports.buyMembership.data.BuyingForData
import com.elnenor.fitsosports.buyMembership.viewModel.BuyingForOthersViewModel
import com.elnenor.uikit.ClickActionHandler
import com.elnenor.uikit.PopupDataHandlers
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.RequestUserData
import com.elnenor.uikit.molecules.ZTextInputField
import com.elnenor.uikit.organisms.snippets.imagetext.v2Type31.V2ImageTextSnippetDataType31
import com.elnenor.uikit.organisms.snippets.imagetext.v2Type31.ZV2ImageTextSnippetType31
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import app.event.Event
import app.event.EventBus
import app.api.membership.MembershipApi
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Implements ClickActionHandler so that snippet clicks, including those raised from popups, reach
 * the view model.
 */
class BuyingForMyselfFragment : Fragment(), ClickActionHandler {

    /**
     * Assigned only in onViewCreated, so any method that uses it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: BuyingForOthersViewModel

    /**
     * Maps a view id to the view found for it, and is cleared in onDestroyView so a recreated view
     * is never served views from the old layout.
     */
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    @JvmField
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null

    interface UserRequestListener {
        fun onUserRequested(requestUserData: RequestUserData)
    }

    /**
     * Both flags are ORed into the third argument of validateData, so the start date counts as set
     * when either one is true.
     */
    var isStartDateEdited = false
    @JvmField
    var params: HashMap<String, Any?>? = null
    @JvmField
    var startDateMillis: Long? = null
    @JvmField
    var isStartDateDefault = true

    @JvmField
    var userRequestListener: UserRequestListener? = null

    /**
     * Request code 102 is the one that onActivityResult matches to handle the chosen center.
     */
    fun openPreferredCenter() {
        val intent = Intent(context, PreferredCenterActivity::class.java)
        intent.putExtra("PARAMS", params)
        startActivityForResult(intent, 102)
    }

    /**
     * A null selection returns at once, leaving the view model and the views unchanged.
     */
    fun updatePreferredCenter(selectedPreferredCenterData: V2ImageTextSnippetDataType31?) {
        selectedPreferredCenterData ?: return

        // Copies title, subtitle, image, rating, tag and rawId into new snippet data; the other
        // fields and the tracking list are set to null.
        viewModel.preferredCenterSnippetData = V2ImageTextSnippetDataType31(title = selectedPreferredCenterData.title, selectedPreferredCenterData.subtitle,
            null,
            selectedPreferredCenterData.imageData,
            selectedPreferredCenterData.rating,
            null,
            selectedPreferredCenterData.tag,
            cleverTapTrackingDataList = null,
            rawId = selectedPreferredCenterData.rawId)

        // The full selection is kept per user only when params carry BuyingForData with a user id.
        val userId = (params?.get("data") as? BuyingForData)?.userData?.user?.userId
        userId?.let {
            viewModel.preferredCenterMap[it] = selectedPreferredCenterData
        }

        // Shows the chosen center and the change button and hides the empty picker layout; each !!
        // throws if the view is not created.
        findViewCached<ZV2ImageTextSnippetType31>(R.id.preferred_center_container)!!.let {
            it.setData(viewModel.preferredCenterSnippetData)
            it.visibility = View.VISIBLE
        }
        findViewCached<ConstraintLayout>(R.id.preferred_center_layout)!!.visibility = View.GONE
        findViewCached<ZButton>(R.id.change_button)!!.visibility = View.VISIBLE

        // Validates the current start-date text against the newly chosen center.
        viewModel.validateData(
        findViewCached<ZTextInputField>(R.id.start_date)!!.editText.text.toString(),
        selectedPreferredCenterData, (isStartDateDefault || isStartDateEdited)
        )
    }

    /**
     * A null view is skipped; errors are shown in red and other messages in blue, and
     * requireContext throws if the fragment is detached.
     */
    fun showFieldMessage(view: ZTextView?, message: String?, isError: Boolean) {
        view?.text = message
        view?.visibility = View.VISIBLE
        if (isError) {
            view?.setTextColor(ColorResolver.getColor(requireContext(), R.color.sushi_red_500))
        } else {
            view?.setTextColor(ColorResolver.getColor(requireContext(), R.color.sushi_blue_500))
        }
    }

    fun showStartDatePicker(context: Context?, months: Int?) {
        // 14 DAYS
        val datePickerDialog = DatePickerDialog(
            context,
            R.style.MyDatePickerDialogTheme,
            dateSetListener,
            // open the dialog at the date currently held by the calendar
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // The upper bound is startDateMillis (or now) plus months, or 14 if it is null, added as
        // days; with a null months the picker spans 14 days after the lower bound.
        datePickerDialog.datePicker.maxDate = Calendar.getInstance()
            .also { calendar -> calendar.timeInMillis = startDateMillis ?: calendar.timeInMillis }
            .also { calendar -> calendar.add(Calendar.DAY_OF_MONTH, months ?: 14) }
            .timeInMillis
        // Earlier dates can't be chosen, so the picker never goes before the start (or today).
        datePickerDialog.datePicker.minDate = startDateMillis ?: Calendar.getInstance().timeInMillis
        datePickerDialog.show()
    }

    /**
     * Shared with dateSetListener: the picker opens at this date, and setDefaultStartDate formats
     * it.
     */
    @JvmField
    val calendar: Calendar = Calendar.getInstance()

    private val dateSetListener = MemberDateSetListener(this)

    // update the start date Edit Text
    fun setDefaultStartDate() {
        // Gives a day without a leading zero, a short month name, a comma and a four-digit year;
        // Locale.US keeps the month names in English whatever the device locale is.
        val myFormat = "d MMM, yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        findViewCached<ZTextInputField>(R.id.start_date)!!.editText.setText(sdf.format(calendar.time))
        viewModel.validateData(
            findViewCached<ZTextInputField>(R.id.start_date)!!.editText.text.toString(),
            viewModel.preferredCenterSnippetData,
            (isStartDateDefault || isStartDateEdited)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            102 -> {
                // Request code 102 matches openPreferredCenter. A missing or mistyped result makes
                // updatePreferredCenter return early, and no event is logged.
                val selectedPreferredCenterData = intent?.getSerializableExtra("currently_selected_data") as? V2ImageTextSnippetDataType31
                updatePreferredCenter(selectedPreferredCenterData)
                // The event is logged only after a valid selection has been applied.
                selectedPreferredCenterData ?: return
                val event = CustomEvent("preferred_center_selected", NetworkUtils.appVersionParams())
                event.addProperties(viewModel.trackingAttributes.value?.trackingAttributes)
                event.addProperty("preferred_center", selectedPreferredCenterData?.id)
                AnalyticsTracker.instance.logEvent(event)
            }
            // Handled only on RESULT_OK. For editForMyself it returns to the previous screen of a
            // BuyingForActivity and refreshes the members shown by its others fragment; otherwise
            // this view model reloads. A cart update is dispatched in every OK case.
            5001 -> {
                if(resultCode == Activity.RESULT_OK){
                    if(params?.get("type") != null){
                        if(params?.get("type") == "editForMyself"){
                            (activity as? BuyingForActivity)?.let {
                                it.onBackPressed()
                                it.othersFragment?.viewModel?.fetchMembersData()
                            }
                        } else viewModel.fetchMembersData()
                    }
                    else viewModel.fetchMembersData()
                    EventBus.dispatch(Event(CartEvents.CART_UPDATE))
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.buying_for_myself_fragment, container, false)
    }

    /**
     * Returns the cached view if there is one; otherwise it searches the current view and caches
     * only a non-null result, so a missed lookup is retried next time.
     */
    fun <T: View?> findViewCached(@IdRes id : Int): T? {
        return (viewCache[id] ?: view?.findViewById<T?>(id)?.also { viewCache[id] = it }) as? T
    }

    override fun handleClickActionEvent(
        actionData: Any?,
        clickHandlerData: SnippetClickHandlerData?
    ) {
        // Passes the click straight to the view model, which decides what the action does.
        viewModel.handleClickActionEvent(actionData, clickHandlerData)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val source = params?.get("source") ?: ""
        source.toString()

        nitroOverlay = view.findViewById(R.id.nitroOverlay)

        // The factory gets a membership API client, the params and a popup handler whose action
        // callback loops back into handleClickActionEvent; its second callback always returns
        // false.
        viewModel = ViewModelProvider(this, BuyingForOthersViewModel.Factory(
            ApiClient.create(MembershipApi::class.java),
            params as HashMap<String, Any>?,
            null,
            snippetInteractionProvider = SnippetInteractionProvider(
                activity = requireActivity(),
                sourceName = "",
                popupDataHandlers = PopupDataHandlers(
                    actionPopupDataHandler = ActionDataPopupDataHandlerImpl({ data ->
                        handleClickActionEvent(data?.actionData)
                    }, {
                        false
                    })
                ),
            )
        )).get(BuyingForOthersViewModel::class.java)

        // Tracking attributes feed the shared membership tracker, and onActivityResult also reads
        // them when it logs the center event.
        viewModel.trackingAttributes.observe(viewLifecycleOwner, TrackingEventObserver.membershipTracker)

        (viewModel.footerData).observe(viewLifecycleOwner, BuyingForMyselfObserver(this, 0))

        viewModel.headerData.observe(viewLifecycleOwner, BuyingForMyselfObserver(this, 1))

        viewModel.userData.observe(viewLifecycleOwner, BuyingForMyselfObserver(this, 2))

        viewModel.preferedCenterData.observe(viewLifecycleOwner, BuyingForMyselfObserver(this, 3))

        viewModel.startDateData.observe(viewLifecycleOwner, BuyingForMyselfObserver(this, 4))

        viewModel.ageData.observe(viewLifecycleOwner, BuyingForMyselfObserver(this, 5))

        viewModel.nitroOverlayLd.observe(viewLifecycleOwner, BuyingForMyselfObserver(this, 6))

        viewModel.cartStartEvent.observe(viewLifecycleOwner, BuyingForMyselfObserver(this, 7))

        // editForMyself reuses the BuyingForData in params without a network call, and the cast
        // throws if it is absent; any other type, or none, fetches member data.
        if(params?.get("type") != null){
            if(params?.get("type") == "editForMyself"){
                viewModel.handleSuccessState(params?.get("data") as BuyingForData)
            } else viewModel.fetchMembersData()
        } else viewModel.fetchMembersData()

        // Sets the header title and wires the back button to BuyingForMyselfClickListener action
        // 0.
        findViewCached<View>(R.id.header_layout)!!.findViewById<ZTextView>(R.id.titleHeader).text = getString(R.string.add_your_details)
        findViewCached<View>(R.id.header_layout)!!.findViewById<ZIconFontTextView>(R.id.backButton).setOnClickListener(BuyingForMyselfClickListener(this, 0))
    }

    companion object
}
