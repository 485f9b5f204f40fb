/*
 * Collects or edits the details of one member on whose behalf a membership is bought: name, age,
 * phone, plan start date and preferred center. The host must set initParams and interaction before
 * the view is created. onViewCreated then builds the header and footer from EditInfoData and, in
 * "editOthersData" mode, prefills the fields from a RequestUserData and from a center cached in
 * interaction's snippet map. Results from other screens come in through onActivityResult: a picked
 * center, a picked contact, or a code-5001 success. A "dismiss_page" footer tap checks a
 * name-plus-phone key for duplicates, writes the member back through interaction and leaves the
 * screen.
 */
package com.elnenor.fitsosports.buyMembership.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import analytics.AnalyticsTracker
import analytics.CustomEvent
import app.event.Event
import app.event.EventBus
import com.elnenor.commons.helpers.GarraniaTrackingUtils
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookings.ActionDataPopupDataHandlerImpl
import com.elnenor.fitsosports.memberSelection.addMembers.data.EditInfoData
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.ClickActionHandler
import com.elnenor.uikit.PopupDataHandlers
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.RequestUserData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.organisms.snippets.imagetext.v2Type31.V2ImageTextSnippetDataType31
import com.elnenor.uikit.uitracking.TrackingAttributesProvider
import com.elnenor.uikit.utils.rv.data.ButtonItems
import events.MembershipChangedEvent
import kotlinx.android.synthetic.main.buying_for_edit_info_fragment.*
import footer.FooterInteraction
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BuyingForEditInfoFragment : androidx.fragment.app.Fragment(), FooterInteraction, ClickActionHandler {

    /**
     * Holds the start date shown in start_date. In this code it is only set from a prefilled
     * planStartDate, so the field stays empty for a new member.
     */
    private val calendar = Calendar.getInstance()

    /**
     * Read lazily on first use, so initParams must already be set. If the key is missing or is not
     * a TrackingAttributesProvider, an empty map is used.
     */
    private val trackingAttributes: HashMap<String, Any?> by lazy {
        (initParams["tracking_attributes"] as? TrackingAttributesProvider)?.trackingAttributes ?: HashMap()
    }

    /**
     * Added as "member_id" to analytics events only when it is non-null.
     */
    private val memberId: Any? by lazy {
        initParams["id"]
    }

    private var footerData: FooterSnippetType2Data? = null
    /**
     * Set only from prefilled user data. While null, the edit save path falls back to
     * userData.planStartDate and the add path stores null.
     */
    private var planStartDate: Long? = null
    /**
     * Taken from the chosen center's id with toIntOrNull, so a non-numeric id leaves it null and
     * the edit save falls back to the stored id.
     */
    private var preferredFacilityId: Int? = null
    private var preferredCenterData: V2ImageTextSnippetDataType31? = null
    /**
     * Both lateinit properties must be assigned before onViewCreated, or the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var interaction: BuyingForOthersCallbacks
    lateinit var initParams: HashMap<String, Any?>
    var snippetInteractionProvider: BaseSnippetInteractionProvider? = null

    companion object

    private fun showUserAlreadyExistToast() {
        // If activity is null, both comparisons with false fail, so no toast is shown.
        if (activity?.isFinishing == false && activity?.isDestroyed == false) {
            Toast.makeText(activity, R.string.user_already_exist, Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Wraps the single button in a one-item footer. A null button gives a null footer.
     */
    private fun buildFooterData(buttonData: ButtonData?) : FooterSnippetType2Data? {
        return buttonData?.let {
            FooterSnippetType2Data(ButtonItems().apply {
                buttonList = ArrayList<ButtonData>().apply {
                    add(it)
                }
            })
        }
    }

    private fun refreshFooter() {
        bottom_button.setData(footerData)
    }

    /**
     * The pattern gives the unpadded day, the short month name in US English, a comma and the
     * four-digit year.
     */
    private fun updateStartDateField() {
        val myFormat = "d MMM, yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        start_date.editText.setText(sdf.format(calendar.time))
        refreshFooter()
    }

    private fun showPreferredCenter(data: V2ImageTextSnippetDataType31) {
        val userData = initParams["userData"] as? RequestUserData
        // Remember the chosen center for this member so it can be restored when editing again
        userData?.id?.let { interaction.getSnippetMap()[it] = data }
        // The copy leaves out subtitle2, clickAction and the tracking list, so the card shown here
        // carries no click action of its own.
        V2ImageTextSnippetDataType31(title = data.title, subtitle = data.subtitle, imageData = data.imageData, rating = data.rating, tag = data.tag, rawId = data.rawId, subtitle2 = null, clickAction = null, cleverTapTrackingDataList = null).apply {
            preferredCenterData = this
            preferred_center_container.setData(this)
            preferred_center_container.visibility = View.VISIBLE
            preferred_center_layout.visibility = View.GONE
            change_button.visibility = View.VISIBLE
            // preferredCenterData and preferredFacilityId are set from the same selection, so the
            // footer refresh below sees both.
            preferredFacilityId = data.id?.toIntOrNull()
        }
        refreshFooter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.buying_for_edit_info_fragment, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        val source = (initParams["source"] ?: "").toString()

        // This cast has no fallback: it throws when "data" is missing or of another type.
        val editInfoData = initParams["data"] as EditInfoData

        header_layout.findViewById<ZTextView>(R.id.titleHeader).text =
            editInfoData.title?.text

        // The footer starts from the disabled button state and takes the completed or edited state when supplied.
        footerData = buildFooterData(editInfoData.bottomButtonStates?.disable?.button)
        // Each present state overwrites the one before it, so edited wins over completed, and
        // completed wins over disable.
        editInfoData.bottomButtonStates?.completed?.button?.let {
            footerData = buildFooterData(it)
        }
        editInfoData.bottomButtonStates?.edited?.button?.let {
            footerData = buildFooterData(it)
        }
        bottom_button.setData(footerData)

        // Fields are only prefilled in edit mode. In any other mode the form starts empty.
        if (initParams["type"] == "editOthersData") {
            if (initParams["userData"] != null) {
                (initParams["userData"] as? RequestUserData)?.let { userData ->
                    userData.age?.let { age.editText.setText(it.toString()) }
                    userData.name?.let { name.editText.setText(it) }
                    userData.phone?.let { phone.findViewById<EditText>(R.id.phone_number_input).setText(it) }
                    userData.planStartDate?.let {
                        planStartDate = it.toLong()
                        // Start date is kept in seconds
                        calendar.setTimeInMillis(it * 1000)
                        updateStartDateField()
                    }
                    userData.id?.let {
                        (interaction.getSnippetMap()[it] as V2ImageTextSnippetDataType31?)?.let {
                            showPreferredCenter(it)
                        }
                    }
                    refreshFooter()
                }
            }
        }

        // Routes footer taps to onFooterButtonClicked.
        bottom_button.interaction = this

        header_layout.findViewById<ZIconFontTextView>(R.id.backButton).setOnClickListener {
            activity?.onBackPressed()
        }

        // Popup actions are sent back into handleClickActionEvent, which forwards them to this
        // provider.
        snippetInteractionProvider = SnippetInteractionProvider(
            requireActivity(),
            "", popupDataHandlers = PopupDataHandlers(ActionDataPopupDataHandlerImpl({ handleClickActionEvent(it?.actionData) }, { false }))
        )

        val event = CustomEvent("add_membership_details_landing", GarraniaTrackingUtils.getTrackingProviders())
        event.addProperties(trackingAttributes)
        if (memberId != null) {
            event.addProperty("member_id", memberId)
        }
        // One landing event is logged each time the view is created.
        AnalyticsTracker.logEventWithOptions(event, true, true)

    }

    override fun getExtraTrackingForFooter(clickedItem: ButtonData): HashMap<String, Any>? =
        super.getExtraTrackingForFooter(clickedItem)

    override fun onFooterButtonClicked(buttonData: ButtonData) {

        val userData = initParams["userData"] as? RequestUserData

        // Only "dismiss_page" is acted on. Every other action type is ignored.
        when(buttonData.clickAction?.actionType) {
            "dismiss_page" -> {
                fun logBuyingForEditAddCancelTapped() {
                    val event = CustomEvent("proceed_tapped", GarraniaTrackingUtils.getTrackingProviders())
                    event.addProperties(trackingAttributes)
                    event.addProperty("start_date", planStartDate)
                    event.addProperty(
                        "preferred_center",
                        preferredFacilityId ?: userData?.preferredFacilityId
                    )
                    if (memberId != null) {
                        event.addProperty("member_id", memberId)
                    }
                    AnalyticsTracker.logEvent(event)
                }
                logBuyingForEditAddCancelTapped()
                val fragment = interaction
                // The lookup key is the name text joined to the phone text, for example name "A"
                // and phone "123" give "A123". A null phone text adds the literal "null".
                val id = fragment.findIdByName(name.editText.text.toString() + phone.findViewById<EditText>(R.id.phone_number_input).text?.toString())
                if (initParams["type"] == "editOthersData") {
                    val filterId = initParams["id"] as? Int
                    // Saving goes ahead when no entry matches, or when the matching entry is the
                    // one being edited. Any other match is a duplicate.
                    if(id == null || id == filterId){
                        filterId?.let {
                            val index = it
                            // The entry is removed and then written again at the same index, with
                            // the index taken from initParams "id". A blank age, or an unset start
                            // date or center, keeps the stored value.
                            fragment.removeItemAt(it)
                            fragment.updateUserAt(
                                RequestUserData(
                                    phone = phone.findViewById<EditText>(R.id.phone_number_input).text?.toString() ?: "",
                                    planStartDate = planStartDate ?: userData?.planStartDate,
                                    productStartDate = userData?.productStartDate,
                                    name = name.editText.text.toString(),
                                    preferredFacilityId = preferredFacilityId ?: userData?.preferredFacilityId,
                                    age = age.editText.text?.takeIf { it.isNotBlank() }?.toString()?.toInt() ?: userData?.age,
                                    id = filterId
                                ), index
                            )
                        }
                    }
                    else{
                        showUserAlreadyExistToast()
                    }
                }
                else{
                    // In add mode a record is built only when no match exists. It has no
                    // fallbacks, and a non-numeric age becomes null.
                    if(id == null){
                        fragment.removeUser(
                            RequestUserData(
                                phone = phone.findViewById<EditText>(R.id.phone_number_input).text.toString(),
                                planStartDate = planStartDate,
                                productStartDate = userData?.productStartDate,
                                name = name.editText.text.toString(),
                                preferredFacilityId = preferredFacilityId,
                                age = age.editText.text.toString().toIntOrNull(),
                                id = initParams["id"] as? Int
                            ))
                    }
                    else{
                        showUserAlreadyExistToast()
                    }
                }
                // The screen is left in every "dismiss_page" case, including right after the
                // duplicate toast.
                activity?.onBackPressed()
            }

            else -> {}
        }

    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        when (requestCode) {
            // Preferred center picked
            102 ->
                (intent?.getSerializableExtra("currently_selected_data") as? V2ImageTextSnippetDataType31)?.let {
                    showPreferredCenter(it)
                    // Logs the selected center's raw id together with the page's tracking
                    // attributes.
                    AnalyticsTracker.logEvent(CustomEvent("preferred_center_selected", GarraniaTrackingUtils.getTrackingProviders())
                        .apply {
                            addProperties(trackingAttributes)
                            addProperty("preferred_center", it.id)
                        })
                }
            3001 -> if (resultCode == Activity.RESULT_OK) {
                // Get the URI and query the content provider for the phone number
                val contactUri: Uri? = intent?.data
                // A missing URI or activity gives a null cursor, and the fields are left
                // unchanged.
                val cursor = contactUri?.let {
                    activity?.contentResolver?.query(it, null, null, null, null)
                }
                // If the cursor returned is valid, get the phone number and name
                if (cursor?.moveToFirst() == true) {
                    val numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    val nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                    // All whitespace is removed, then only the last 10 characters are kept, e.g.
                    // "+91 98765 43210" becomes "9876543210".
                    val phoneNumber = cursor.getString(numberIndex).replace("\\s".toRegex(), "").takeLast(10)
                    val name = cursor.getString(nameIndex)
                    this.name.editText.setText(name)
                    phone.findViewById<EditText>(R.id.phone_number_input).setText(phoneNumber)
                }
                // Closed whether or not a row was read.
                cursor?.close()
            }

            5001 ->{
                // On success, the activity backs out, the members list is fetched again, and a
                // MembershipChangedEvent is dispatched to listeners.
                if (resultCode == Activity.RESULT_OK) {
                    (activity as? BuyingForActivity)?.let { fragment ->
                        fragment.onBackPressed()
                        fragment.othersFragment?.viewModel?.fetchMembersData()
                    }

                    EventBus.dispatch(Event(MembershipChangedEvent))
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    /**
     * clickData is ignored. Before onViewCreated sets the provider, this call does nothing.
     */
    override fun handleClickActionEvent(actionData: Any?, clickData: SnippetClickHandlerData?) {
        snippetInteractionProvider?.handleClickActionEvent(actionData)
    }

}
