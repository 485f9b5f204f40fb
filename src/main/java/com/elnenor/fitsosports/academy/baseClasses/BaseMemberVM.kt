/*
 * Base view model for choosing members. fetchDataFromRepo loads APMemberData from MemberRepo using
 * initialArgs, and getCuratedRvData turns it into rows while rebuilding the user map and the
 * selection. changeBottomButton then sets the footer state from the selection, and
 * onFooterButtonClicked writes the selected users into the action body before handing the click
 * on. Other snippet clicks go to the delegated interaction provider, and handleEvent reloads
 * everything.
 */
package com.elnenor.fitsosports.academy.baseClasses

import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.baseClasses.view.ButtonFooterBinder
import com.elnenor.uikit.data.RequestUserData
import ui.callbacks.IdentifiableItem
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.event.Event
import com.elnenor.commons.helpers.JsonHelper
import com.elnenor.fitsosports.academy.member.data.APMemberData
import com.elnenor.fitsosports.academy.member.misc.MemberLiveDataSource
import com.elnenor.fitsosports.academy.member.misc.MemberRepo
import com.elnenor.fitsosports.baseClasses.BaseRvVM
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.SnippetCurator
import com.elnenor.uikit.data.BottomButtonStates
import com.elnenor.uikit.data.action.APICallMultiActionData
import com.elnenor.uikit.data.action.AcademySlotDetailsActionData
import com.elnenor.uikit.data.action.RefreshDetailsPage
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1
import com.elnenor.uikit.organisms.snippets.textsnippet.academypurchase.type1.AcademyPurchaseSnippetDataType1
import com.elnenor.uikit.snippets.BuyingForItemData
import com.elnenor.uikit.snippets.BuyingForItemSnippet
import com.elnenor.uikit.utils.rv.data.UniversalRvData

/**
 * The member list of the academy purchase: which family members the purchase is for. A member is
 * selected by tapping its card; the footer is completed while at least one member is selected.
 */
abstract class BaseMemberVM(
    protected val repo: MemberRepo,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    protected val initialArgs: HashMap<String, Any>?
) : BaseRvVM<APMemberData>(), BaseSnippetInteractionProvider by snippetInteractionProvider, MemberLiveDataSource,
    BuyingForItemSnippet.BuyingForItemInteraction {

    /**
     * Subclasses supply the LiveData that asks for a details page refresh.
     */
    abstract val refreshDetailLD: MutableLiveData<RefreshDetailsPage>

    /** Each listed member's user object, by user id. */
    val userDataMap = HashMap<Int, RequestUserData>()
    /**
     * Insertion order is kept, so the selected users in the footer body come in the order they
     * were selected, and a repeated id is stored once.
     */
    val selectedUserSet: MutableSet<Int> = LinkedHashSet()
    /**
     * Ids with no entry in userDataMap are dropped, so a selection of {3, 7} with only 3 mapped
     * yields one user.
     */
    val selectedUsersList: List<RequestUserData>
        get() = selectedUserSet.mapNotNull { userDataMap[it] }

    val openPlansPageLd = MutableLiveData<HashMap<String, Any>>()
    val recommendedPlanOpenEvent = MutableLiveData<HashMap<String, Any?>>()
    val openFacilityPageLd = MutableLiveData<HashMap<String, Any?>>()
    val openCartLd = MutableLiveData<HashMap<String, Any?>>()
    val openFullPageCartLd = MutableLiveData<HashMap<String, Any?>>()
    override val updatePlanDetailsLd = MutableLiveData<RefreshDetailsPage?>()
    override val updateFacilitySlotDataLd = MutableLiveData<AcademySlotDetailsActionData?>()
    val emptyViewLd = MutableLiveData<EmptyViewDataType1?>()
    val addUniversalDataLd = MutableLiveData<List<UniversalRvData>>()

    @Suppress("UNCHECKED_CAST")
    val addEditUserObserver: Observer<Event> = ObserverSwitch(this) as Observer<Event>

    /**
     * BottomButtonStateHandler() calls the object's invoke, so each read returns a new binder.
     */
    val bottomButtonStateHandler: ButtonFooterBinder?
        get() = BottomButtonStateHandler()

    /**
     * Kept from the latest load and null before it, so changeBottomButton does nothing until data
     * arrives.
     */
    private var bottomButtonStates: BottomButtonStates? = null

    /**
     * A null initialArgs is sent as an empty map.
     */
    override suspend fun fetchDataFromRepo(): APMemberData? = repo.fetchData(initialArgs ?: hashMapOf())

    override suspend fun getCuratedRvData(data: APMemberData): List<UniversalRvData> {
        // Both are cleared so members from an earlier load don't linger, and after that only the
        // server's isSelected flags decide the selection.
        userDataMap.clear()
        selectedUserSet.clear()
        bottomButtonStates = data.bottomButtonStates
        // A missing error view, or one of another type, posts null.
        emptyViewLd.postValue(data.errorView?.snippetData as? EmptyViewDataType1)
        val items = ArrayList<UniversalRvData>()
        // A user without a userId still gets a row but is never mapped or selected.
        data.usersList?.forEach { user ->
            user.userId?.let { id ->
                user.userObject?.let { userDataMap[id] = it }
                if (user.isSelected == true) selectedUserSet.add(id)
            }
            items.add(AcademyPurchaseSnippetDataType1.fromUserData(user, null))
        }
        // Rows come in this order: one per user, then the default section, then the converted
        // results.
        data.defaultSection?.let { items.add(it) }
        items.addAll(SnippetCurator.convertSnippetListTo(data.results))
        // Runs after the selection is rebuilt, so the footer shows the server's preselection.
        changeBottomButton()
        return items
    }

    /** The footer is completed while at least one member is selected, else disabled. */
    fun changeBottomButton() {
        val states = bottomButtonStates ?: return
        // With two members selected the state is COMPLETED, and with none it is DISABLED. The
        // shared states object is changed in place.
        states.state = if (selectedUserSet.isEmpty()) BottomButtonStates.DISABLED else BottomButtonStates.COMPLETED
        footerData.postValue(states)
    }

    override fun onFooterButtonClicked(button: ButtonData) {
        // With nothing selected the click is dropped and never reaches the provider.
        if (selectedUserSet.isEmpty()) return
        (button.clickAction?.actionData as? APICallMultiActionData)?.body =
            JsonHelper.toJson(hashMapOf("selected_users" to selectedUsersList))
        // The body is set first so that the provider acts on an action already holding
        // {"selected_users": [...]}, but only when the action data is APICallMultiActionData.
        snippetInteractionProvider.onFooterButtonClicked(button)
    }

    /** The add-member row opens the add-member page through its action. */
    override fun onBuyingForItemClicked(data: BuyingForItemData) {
        snippetInteractionProvider.handleClickActionEvent(data.clickAction)
    }

    override fun onBottomButtonClicked(data: BuyingForItemData) {
        // A row with no bottom button passes a null action on.
        snippetInteractionProvider.handleClickActionEvent(data.bottomButton?.clickAction)
    }

    fun retry() {
        // A full reload, which also resets the selection to the server's flags.
        fetchInitialData()
    }

    /** Rows handed over through addUniversalDataLd are appended to the list. */
    fun onAddDataObserved() {
        val added = addUniversalDataLd.value ?: return
        // Uses value, not postValue, so it must run on the main thread, like the setters in
        // onErrorData.
        curatedListRvLd.value = (curatedListRvLd.value ?: emptyList()) + added
    }

    /** The page's empty view replaces the list and the footer. */
    fun onErrorData(errorData: EmptyViewDataType1?) {
        errorData ?: return
        // The whole list is replaced by the single empty-state snippet.
        curatedListRvLd.value = listOf(errorData)
        footerData.value = null
    }

    companion object {
        /** A member was added or edited elsewhere: the list is loaded again. */
        @JvmStatic
        fun handleEvent(viewModel: BaseMemberVM, event: Event?) {
            // The event itself is not read, so every event triggers a reload.
            viewModel.fetchInitialData()
        }
    }

    /**
     * The id is the user's id as a string, or null when the data or its id is missing.
     */
    class UserIdItem(private val userData: RequestUserData?) : IdentifiableItem {
        override val id: String?
            get() = userData?.id?.toString()
    }
    /**
     * Reads the stored user id, with 0 when none is stored.
     */
    internal object ParentUserId : () -> Int? {
        override fun invoke(): Int? {
            return PreferenceStore.getInt("userId", 0)
        }
    }
    /**
     * Called as a function, and each call builds a new ButtonFooterBinder.
     */
    internal object BottomButtonStateHandler : () -> ButtonFooterBinder? {
        override fun invoke(): ButtonFooterBinder? {
            return ButtonFooterBinder()
        }
    }
}
