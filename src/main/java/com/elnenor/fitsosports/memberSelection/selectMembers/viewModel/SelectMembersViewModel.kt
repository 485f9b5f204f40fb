/*
 * Drives a member-selection list screen: it asks the repository for members, turns the reply into
 * list rows and keeps a footer button in step with how many members are selected. The shared
 * `curator` holds the selected ids, and fetching, row building, taps and the footer click all read
 * or change it. `doOnSuccess` stores the button states before `changeBottomButton` runs, so the
 * footer only gets real buttons after a load. A footer click packs the selected ids into postback
 * params and emits the resulting action through `footerLd`.
 */
package com.elnenor.fitsosports.memberSelection.selectMembers.viewModel

import ui.callbacks.AdapterRefreshListener
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elnenor.commons.helpers.JsonHelper
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.BaseRvVM
import com.elnenor.fitsosports.baseClasses.view.FooterSnippetType2Renderer
import com.elnenor.fitsosports.buyMembership.viewModel.ButtonTextUpdater
import com.elnenor.fitsosports.memberSelection.selectMembers.data.SelectMembersData
import com.elnenor.fitsosports.memberSelection.selectMembers.repo.SelectMembersRepo
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.data.BottomButtonStates
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.AddTrialPreSelectedActionData
import com.elnenor.uikit.data.action.DeeplinkActionData
import com.elnenor.uikit.data.action.ShowTrialPage
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.data.ztextview.ZTextViewItemData
import com.elnenor.uikit.data.ztextview.ZTextViewItemRendererData
import com.elnenor.uikit.organisms.snippets.filter.CategorySelectionUpdater
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.snippets.BuyingForItemData
import com.elnenor.uikit.snippets.BuyingForItemSnippet
import com.elnenor.uikit.snippets.SnippetConfigSeparatorType
import com.elnenor.uikit.utils.rv.data.ButtonItems
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import app.event.Event
import java.util.ArrayList
import java.util.HashMap

class SelectMembersViewModel(
    val extraParams: HashMap<String, Any>,
    val repo: SelectMembersRepo?,
    snippetInteractionProvider: BaseSnippetInteractionProvider
) : BaseRvVM<SelectMembersData>(), BaseSnippetInteractionProvider by snippetInteractionProvider,
    BuyingForItemSnippet.BuyingForItemInteraction {

    var bottomButtonStates: BottomButtonStates? = null
    private var singularText: String? = null
    val footerHandler by lazy { FooterSnippetType2Renderer() }
    /**
     * Reads the previously selected ids from `extraParams` once, keeping only elements that are
     * `Double` and truncating them to `Int`. For example, [3.0, 7.0] gives [3, 7], while `Int` or
     * `String` elements are skipped.
     */
    val selectedUserIds by lazy {
        val list = mutableListOf<Int>()
        (extraParams[SELECTED_ID] as? List<*>)?.let { 
            it.forEach {
                (it as? Double)?.toInt()?.let { id ->
                    list.add(id)
                }
            }
        }
        list
    }
    /**
     * Carries a `CategorySelectionUpdater` for each selectable tap, so the adapter can redraw that
     * row.
     */
    val universalListUpdateEvent = MutableLiveData<AdapterRefreshListener>()
    /**
     * Emits the action chosen by `onFooterButtonClicked`.
     */
    val footerLd = MutableLiveData<ActionItemData>()
    /**
     * Keeps the selected member ids and each member's `memberObject` by id, and lives as long as
     * this view model.
     */
    private val curator = SelectedMembers()

    // Marks the member carried by a preselect event as selected
    val addPreselectedMemberObserver = Observer<Event> { event ->
        (event.data as? AddTrialPreSelectedActionData)?.userId?.let {
            curator.selectedMemberIds.add(it)
        }
    }

    /**
     * Sets up the footer renderer's text updater and then posts footer data. The completed-state
     * button is used when at least one member is selected, and the disable-state button when none
     * are. If that state has no button, `buttonList` keeps its default.
     */
    fun changeBottomButton() {
        footerHandler.apply {
            viewModel = ButtonTextUpdater(
                bottomButtonStates?.completed?.button ?: ButtonData(),
                singularText,
                bottomButtonStates?.completed?.pluralText?.substring(0),
                MEMBERS_COUNT
            )
            // Gives the renderer the current selected count, for example 2 after two taps.
            index = curator.selectedMemberIds.size
        }
        footerData.postValue(FooterSnippetType2Data(
            ButtonItems().also { buttonItems ->
                if (curator.selectedMemberIds.size > 0) {
                    bottomButtonStates?.completed?.button?.let {
                        buttonItems.buttonList = ArrayList(listOf(it))
                    }
                } else {
                    bottomButtonStates?.disable?.button?.let {
                        buttonItems.buttonList = ArrayList(listOf(it))
                    }
                }
            }
        ))
    }

    /**
     * Works on a copy so the constructor's `extraParams` are not changed. Ids selected in this
     * session win over the ids passed in at start. The result is null when `repo` is null.
     */
    override suspend fun fetchDataFromRepo(): SelectMembersData? {
        val extraParams = HashMap<String, Any>()
        extraParams.putAll(this.extraParams)
        if (curator.selectedMemberIds.size > 0) {
            extraParams[SELECTED_ID] = curator.selectedMemberIds.toTypedArray()
        } else {
            extraParams[SELECTED_ID] = selectedUserIds
        }
        return repo?.fetchMembersData(extraParams)
    }

    /**
     * `singularText` falls back to "" when the completed button has no text. The footer is redrawn
     * only after both fields are set.
     */
    override suspend fun doOnSuccess(data: SelectMembersData) {
        super.doOnSuccess(data)
        bottomButtonStates = data.bottomButtonStates
        singularText = data.bottomButtonStates?.completed?.button?.text ?: ""
        changeBottomButton()
    }

    /**
     * Rows come out in this order: an optional title, then each member followed by its optional
     * error row, then a thick separator and the add-member section.
     */
    override suspend fun getCuratedRvData(data: SelectMembersData): List<UniversalRvData> {
        val planData = mutableListOf<UniversalRvData>()
        val curator = curator

        data?.selectionTitle?.let {
            val title = ZTextData.fromTextData(25, it)
            val titleData = ZTextViewItemData(textData = title)
            planData.add(ZTextViewItemRendererData(titleData))
        }

        data?.membersData?.members?.forEach {
            // A member without an id is keyed as 0, so several such members share one entry in
            // `requestDataByMemberId`.
            val memberId = it.id ?: 0
            curator.requestDataByMemberId[memberId] = it.memberObject
            // The server's selection flag overrides local state on every load, adding or removing
            // the id.
            if (it.displayMember?.isSelected == true) {
                curator.selectedMemberIds.add(memberId)
            } else {
                curator.selectedMemberIds.remove(memberId)
            }
            // The subtitle joins phone and age as "phone | age", for example "555 | 30 yrs". If
            // only one is present, it is used alone, and with neither the subtitle is null.
            var subTitleText = it.displayMember?.phone?.text
            it.displayMember?.displayAge?.text?.let { age ->
                subTitleText = subTitleText?.let {
                    "$it | $age"
                } ?: age
            }

            val subTitleData = subTitleText?.let { TextData(it) }

            // `apply` changes the member's own `editButton` to type "text". It is used only when
            // `displayMember` has no `editButton` of its own.
            val activeButtonData = it.editButton?.apply {
                type = "text"
            }

            planData.add(
                BuyingForItemData(
                    id = memberId,
                    category = "$memberId",
                    subtitleData = subTitleData,
                    titleData = it.displayMember?.name,
                    bottomButton = it.displayMember?.editButton ?: activeButtonData,
                    infoText = it.displayMember?.infoText,
                    bgColor = it.displayMember?.bgColor,
                    isSelected = it.displayMember?.isSelected,
                    isSelectableData = it.displayMember?.isSelectableData,
                    shouldApplyElevation = false
                )
            ).apply {
                // Runs right after the member row is added, so the red error line sits directly
                // under its member.
                it.displayMember?.errorText?.let { errorText ->
                    val errorData = ZTextData.fromTextData(12, errorText, textColorId = R.color.sushi_red_600)
                    val errorTextViewData = ZTextViewItemData(textData = errorData)
                    planData.add(ZTextViewItemRendererData(errorTextViewData))
                }
            }
        }

        // Tags the add-member section with category "add_member" and turns on its elevation. The
        // separator is added only when some members are listed.
        data?.membersData?.defaultSection?.let {
            if (data.membersData?.members?.isNotEmpty() == true) {
                planData.add(SnippetConfigSeparatorType.THICK)
            }
            it.category = "add_member"
            it.shouldApplyElevation = true
            planData.add(it)
        }

        return planData
    }

    /**
     * Only selectable items post an update and toggle the selection. The item's click action runs
     * for every tap, selectable or not.
     */
    override fun onBuyingForItemClicked(data: BuyingForItemData) {
        val curator = curator
        if (data?.isSelectableData == true) {
            universalListUpdateEvent.postValue(CategorySelectionUpdater(data))
            // isSelected holds the state before this tap: false or null adds the id, while true
            // removes it.
            if (data.isSelected != true) {
                data.id?.let { curator.selectedMemberIds.add(it) }
            } else {
                curator.selectedMemberIds.remove(data.id)
            }
            changeBottomButton()
        }
        this.handleClickActionEvent(
            data?.clickAction?.actionData
        )
    }

    /**
     * Forwards the item's bottom-button action to the shared click handler.
     */
    override fun onBottomButtonClicked(data: BuyingForItemData) {
        this.handleClickActionEvent(data?.bottomButton?.clickAction?.actionData)
    }

    fun onRightButtonClicked(data: BuyingForItemData?) {
        // do Nothing
    }

    /**
     * A deeplink action gets the selected ids written into its postback params as `booking_users`.
     * For example, ids 4 and 9 give [{"user_id":4},{"user_id":9}]. Any other action, or none, is
     * posted unchanged.
     */
    override fun onFooterButtonClicked(buttonData: ButtonData) {
        buttonData.let { data ->
            ((data.clickAction?.actionData as? DeeplinkActionData)?.let { actionData ->
                val uri = Uri.parse(actionData.url)
                // Gson returns null for a null JSON string, so a missing postback starts as an
                // empty map.
                var postBackParams = JsonHelper.gson.fromJson(
                    actionData.postbackParams,
                    HashMap<String, Any>()::class.java
                ) ?: hashMapOf()
                val mapList = mutableListOf<Map<String, Int>>().apply {
                    curator.selectedMemberIds.forEach { memberId ->
                        add(mapOf(USER_ID_KEY to memberId))
                    }
                }
                postBackParams[BOOKING_USER_ID] = mapList
                val postBackString = JsonHelper.gson.toJson(postBackParams).toString()
                // A "trial" host becomes a `show_trial_page` action that takes `page_type` from
                // the URI query. Any other host has its deeplink's `postbackParams` overwritten in
                // place before the original action is posted.
                if (uri.host == "trial") {
                    footerLd.postValue(
                        ActionItemData(
                            actionType = "show_trial_page",
                            actionData = ShowTrialPage(
                                pageType = uri.getQueryParameter("page_type"),
                                postBackParams = postBackString
                            )
                        )
                    )
                } else {
                    (data.clickAction?.actionData as? DeeplinkActionData)?.postbackParams =
                        postBackString
                    footerLd.postValue(data.clickAction)
                }
            }) ?: footerLd.postValue(data.clickAction)
        }
    }

    companion object {
        /**
         * The dollar sign is escaped, so the constant is the literal placeholder
         * `${members_count}`, which is passed to `ButtonTextUpdater`.
         */
        const val MEMBERS_COUNT = "\${members_count}"
        /**
         * One key serves both for reading the starting ids and for sending the ids to the
         * repository.
         */
        const val SELECTED_ID = "previously_selected_user_ids"
        const val BOOKING_USER_ID = "booking_users"
        const val USER_ID_KEY = "user_id"
    }

    class ViewModelFactory(private val extraParams: HashMap<String, Any>,
                           private val repo: SelectMembersRepo?,
                           private val snippetInteractionProvider: BaseSnippetInteractionProvider
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The unchecked cast holds only when the requested class is `SelectMembersViewModel`
            // or a supertype of it.
            return SelectMembersViewModel(extraParams, repo, snippetInteractionProvider) as T
        }
    }

}
