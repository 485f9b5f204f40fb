/*
 * Builds and submits the add-member form. fetchDataFromRepo returns the passed page data or loads
 * it with the postback params, and getCuratedRvData turns each typed section into an input item
 * while filling four id-keyed records: optional flags, entered text, section types and per-field
 * validity in formState. Text edits and contact picks update those records and rerun updateFooter,
 * which sets the footer to completed or disabled. The footer click builds a value map from the
 * records, writes it into an API action body, reports the member to the communicator and then
 * dismisses or forwards the click.
 */
package com.elnenor.fitsosports.memberSelection.addMembers.viewModel

import android.database.Cursor
import android.provider.ContactsContract
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.event.Event
import app.form.ui.CustomEditInteraction
import app.form.ui.DateExtraType
import app.membership.MemberAddedListener
import com.elnenor.commons.helpers.JsonHelper
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.BaseRvVM
import com.elnenor.fitsosports.memberSelection.addMembers.data.AddMemberPageActionData
import com.elnenor.fitsosports.memberSelection.addMembers.repo.AddMembersRepo
import com.elnenor.fitsosports.uikit.ApiCallMultiActionListener
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.data.BottomButtonStates
import com.elnenor.uikit.data.RequestUserData
import com.elnenor.uikit.data.SectionData
import com.elnenor.uikit.data.action.APICallMultiActionData
import com.elnenor.uikit.data.action.APICallMultiActionResponse
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.customeditinput.CustomEditInputTextData
import com.elnenor.uikit.organisms.snippets.customeditinput.MobileStateData
import com.elnenor.uikit.organisms.snippets.customeditinput.StateCollection
import com.elnenor.uikit.organisms.snippets.customeditinput.ZCustomEditInputTextData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import events.DismissPageEvent

/**
 * The member form: one input per name, mobile, age or text section of the page data. The footer
 * is completed only while every required input holds text that shows no error state.
 */
class AddMembersViewModel(
    private val pageData: AddMemberPageActionData?,
    private val communicator: MemberAddedListener?,
    private val isBottomSheet: Boolean?,
    private val isActionData: Boolean?,
    private val extraParams: HashMap<String, Any?>?,
    private val repo: AddMembersRepo?,
    private val interaction: BaseSnippetInteractionProvider
) : BaseRvVM<AddMemberPageActionData>(), BaseSnippetInteractionProvider by interaction,
    CustomEditInteraction, ApiCallMultiActionListener {

    class ViewModelFactory(
        private val pageData: AddMemberPageActionData?,
        private val communicator: MemberAddedListener?,
        private val isBottomSheet: Boolean?,
        private val isActionData: Boolean?,
        private val extraParams: HashMap<String, Any?>?,
        private val repo: AddMembersRepo?,
        private val interaction: BaseSnippetInteractionProvider
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only AddMembersViewModel or one of its supertypes can be built; any other class
            // throws.
            if (modelClass.isAssignableFrom(AddMembersViewModel::class.java)) {
                return AddMembersViewModel(
                    pageData, communicator, isBottomSheet, isActionData, extraParams, repo, interaction
                ) as T
            }
            throw IllegalArgumentException("Unknown class name")
        }
    }

    companion object {
        /**
         * Section type strings; NAME and AGE are also the keys their values take when the form is
         * submitted.
         */
        const val NAME = "name"
        const val MOBILE = "mobile"
        const val AGE = "age"
        const val TEXT = "text"
    }

    val formState = AddMembersState()
    val openPhoneBookLd = MutableLiveData<Boolean>()
    /** Closes the sheet (AddMembersObserver 0), as CouponTrayVM's dismissLd. */
    val dismissLd = MutableLiveData<Event>()

    /**
     * Keyed by input id: whether the field may stay empty, its latest text, and its section type,
     * which picks the key it is submitted under.
     */
    private val isOptional = HashMap<String, Boolean>()
    private val fields = HashMap<String, String>()
    private val sectionTypes = HashMap<String, String>()
    /**
     * Footer states from the page data; updateFooter changes its state and reposts the same
     * object, and does nothing while it is null.
     */
    private var buttonStates: BottomButtonStates? = null
    private var apiCallMultiActionListener: ApiCallMultiActionListener? = null

    /**
     * Read from extraParams on every access; null when the entry is missing or not a map.
     */
    private val postbackParams: Map<*, *>?
        get() = extraParams?.get("postback_params") as? Map<*, *>

    /**
     * Entries with a null key or value are dropped: postback {a=1, b=null} sends {a=1}.
     */
    override suspend fun fetchDataFromRepo(): AddMemberPageActionData? {
        if (isActionData == true || repo == null) {
            return pageData
        }
        val params = HashMap<String, Any>()
        postbackParams?.forEach { (key, value) ->
            if (key != null && value != null) params[key.toString()] = value
        }
        return repo.getPageData(params, extraParams?.get("user_id")?.toString())
    }

    override suspend fun getCuratedRvData(data: AddMemberPageActionData): List<UniversalRvData> {
        buttonStates = data.editInfo?.bottomButtonStates
        formState.header = ZTextData.fromTextData(25, data.editInfo?.title)
        val items = ArrayList<UniversalRvData>()
        // Sections without a type are skipped; typed sections whose data is neither input kind are
        // passed through when they are list items and dropped otherwise.
        data.editInfo?.sections?.forEach { section ->
            val type = section.type ?: return@forEach
            // name / mobile / age sections arrive as SectionData (AddMemberJsonDeserialiser's type tokens); a section's length rule
            // (char_length) is handed on to the input, its min_age is not (a floor for AgeTextWatcher, which MinAgeValidator reads as a ceiling)
            val input = section.data as? CustomEditInputTextData ?: (section.data as? SectionData)?.let {
                // The rule goes through a JSON tree into MobileStateData, so its fields carry over
                // by JSON name.
                val length = it.states?.charLength?.let { rule -> StateCollection(null, null, null, null,
                    JsonHelper.gson.fromJson(JsonHelper.gson.toJsonTree(rule), MobileStateData::class.java)) }
                // A placeholder title is preferred over the section's own title.
                CustomEditInputTextData(it.placeHolder?.title ?: it.title, length, it.optional, null, type, it.startDate, it.durationInDays, it.editButton)
            }
            if (input == null) {
                (section.data as? UniversalRvData)?.let { items.add(it) }
                return@forEach
            }
            // Falls back to the section type, so two same-type sections without ids share one id
            // and the later one overwrites the earlier one's records.
            val id = input.id ?: type
            val prefill = input.value ?: prefillFor(type, data)
            isOptional[id] = input.isOptional ?: false
            sectionTypes[id] = type
            prefill?.let { fields[id] = it }
            // A field starts valid only with a non-blank prefill; an optional age with none is
            // invalid here yet still passes isFormValid.
            formState.fieldValues[id] = !prefill.isNullOrBlank()
            // Age inputs get the number input type; the others pass their section type.
            val item = ZCustomEditInputTextData.fromData(input, false, if (type == AGE) "number" else type, id, type, prefill)
            when (type) {
                NAME -> formState.nameInput = item
                MOBILE -> formState.phoneInput = item
            }
            items.add(item)
        }
        // Counts every item added, pass-through items included.
        formState.memberCount = items.size
        updateFooter()
        return items
    }

    /**
     * A postback value wins, looked up under PHONE_KEY for mobile; then user data, then the
     * non-editable details for name and mobile. Age comes only from user data, and other types get
     * none.
     */
    private fun prefillFor(type: String, data: AddMemberPageActionData): String? {
        val user = data.userData
        val key = if (type == MOBILE) RequestUserData.PHONE_KEY else type
        postbackParams?.get(key)?.let { return it.toString() }
        return when (type) {
            NAME -> user?.name ?: data.nonEditableUserDetails?.name
            MOBILE -> user?.phone ?: data.nonEditableUserDetails?.phone
            AGE -> user?.age?.toString()
            else -> null
        }
    }

    private fun isFormValid(): Boolean =
        formState.fieldValues.all { (id, valid) -> valid || isOptional[id] == true }

    private fun updateFooter() {
        val states = buttonStates ?: return
        states.state = if (isFormValid()) BottomButtonStates.COMPLETED else BottomButtonStates.DISABLED
        // postValue lets this run from getCuratedRvData as well as from the main thread.
        footerData.postValue(states)
    }

    override fun onCustomEditTextChanged(data: ZCustomEditInputTextData, state: Boolean) {
        val text = data.text ?: ""
        fields[data.id] = text
        // state is true while an empty or error text is shown under the input.
        formState.fieldValues[data.id] = !state && text.isNotBlank()
        updateFooter()
    }

    override fun onRightButtonClicked(data: ZCustomEditInputTextData) {
        // Any input's right button opens the phone book, while the end icon does so only for
        // mobile inputs.
        openPhoneBookLd.value = true
    }

    override fun onEndIconClicked(data: ZCustomEditInputTextData) {
        if (data.sectionType == MOBILE) openPhoneBookLd.value = true
    }

    override fun onEditorActionClicked(data: ZCustomEditInputTextData, actionId: Int) {}

    override fun showDateDialog(datePickerTag: String, dateExtraType: DateExtraType?) {}

    /**
     * Fills the name and mobile inputs from a picked contact: whitespace is dropped from the
     * number and only its last 10 characters are kept.
     */
    fun inflateNamePhone(cursor: Cursor?) {
        cursor ?: return
        // use closes the cursor on every path, the early returns included.
        cursor.use {
            if (!it.moveToFirst()) return
            val number = it.getString(it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
                ?.replace("\\s".toRegex(), "")?.takeLast(10)
            val name = it.getString(it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
            // Nothing changes before the list is loaded.
            val current = curatedListRvLd.value ?: return
            // Only name and mobile inputs with a non-null value are replaced, each by a copy whose
            // default and text hold the value; other items are kept as they are.
            curatedListRvLd.value = current.map { item ->
                if (item !is ZCustomEditInputTextData) return@map item
                val value = when (item.sectionType) {
                    NAME -> name
                    MOBILE -> number
                    else -> return@map item
                } ?: return@map item
                fields[item.id] = value
                // Validity here only checks for non-blank text, without the error state used for
                // typed edits.
                formState.fieldValues[item.id] = value.isNotBlank()
                item.copy(default = value).also { copy ->
                    copy.text = value
                    // Only mobile inputs reach the else branch, since other types returned
                    // earlier.
                    if (item.sectionType == NAME) formState.nameInput = copy else formState.phoneInput = copy
                }
            }
            updateFooter()
        }
    }

    private fun enteredValues(): HashMap<String, Any?> = HashMap<String, Any?>().apply {
        // Postback entries go in first, so entered fields with the same key overwrite them, and
        // user_id is put last.
        postbackParams?.forEach { (key, value) -> if (key != null) put(key.toString(), value) }
        fields.forEach { (id, value) ->
            when (sectionTypes[id]) {
                // Age becomes an Int or null: " 12 " gives 12 and "abc" gives null. Untyped fields
                // keep their id as key and are not trimmed.
                AGE -> put(AGE, value.trim().toIntOrNull())
                MOBILE -> put(RequestUserData.PHONE_KEY, value.trim())
                NAME -> put(NAME, value.trim())
                else -> put(id, value)
            }
        }
        extraParams?.get("user_id")?.let { put(RequestUserData.USER_ID_KEY, it) }
    }

    override fun onFooterButtonClicked(button: ButtonData) {
        if (!isFormValid()) {
            showToastLd.value = AppResources.getString(R.string.enter_all_fields)
            return
        }
        val values = enteredValues()
        val actionData = button.clickAction?.actionData
        // The button's own action object receives the body, so the forwarded click carries the
        // entered values.
        if (actionData is APICallMultiActionData) {
            actionData.body = JsonHelper.gson.toJson(values)
        }
        // The user id is parsed from its string form; a non-numeric id gives null. Tracking
        // attributes are copied into a new map.
        communicator?.memberAdded(
            RequestUserData(
                phone = values[RequestUserData.PHONE_KEY] as? String,
                name = values[NAME] as? String,
                age = values[AGE] as? Int,
                id = (values[RequestUserData.USER_ID_KEY])?.toString()?.toIntOrNull()
            ),
            HashMap<String, Any?>(pageData?.trackingAttributes ?: hashMapOf<String, Any>())
        )
        // The member went to the page that opened this sheet: its dismiss_page closes the sheet only.
        if (communicator != null && button.clickAction?.actionType == "dismiss_page") dismissLd.value = Event(DismissPageEvent)
        else interaction.onFooterButtonClicked(button)
    }

    /** Action items handed back by the OTP sheet (request 2002) run as if tapped. */
    fun handleActionList(list: List<Any>) {
        // Each item goes through handleClickActionEvent in list order.
        list.forEach { handleClickActionEvent(it) }
    }

    /** A RELOAD event: the member list changed elsewhere, so the form is loaded again. */
    fun onAddMembersSuccess(data: Triple<*, *, *>?, string: String?) {
        // The arguments are not read; the form is loaded again from scratch.
        fetchInitialData()
    }

    override fun onStarted() {
        // The loader is shown before the registered listener hears of the start.
        showLoading()
        apiCallMultiActionListener?.onStarted()
    }

    /** ActionHandler has already run the answer's actions; this only clears the loader. */
    override fun onSuccess(data: Any?) {
        // Both success overloads clear the overlay the same way, then relay to the registered
        // listener.
        nitroOverlayLd.value = getNitroOverlayData(0)
        apiCallMultiActionListener?.onSuccess(data)
    }

    override fun onSuccess(apiCallMultiActionResponse: APICallMultiActionResponse?) {
        nitroOverlayLd.value = getNitroOverlayData(0)
        apiCallMultiActionListener?.onSuccess(apiCallMultiActionResponse)
    }

    override fun onFailure() {
        // The failure state is shown before the registered listener is told.
        showFailure()
        apiCallMultiActionListener?.onFailure()
    }

    override fun setApiCallMultiActionListener(apiCallMultiActionListener: ApiCallMultiActionListener) {
        // Holds one listener; a later call replaces the earlier one.
        this.apiCallMultiActionListener = apiCallMultiActionListener
    }
}
