/*
 * Drives the academy member-selection screen: it turns card taps, bottom and right button clicks
 * and deeplink actions into values on LiveData fields, which the screen observes to open the
 * member detail, plan, facility and slot pages. Member records sit in userDataMap, keyed by
 * integer id, and the ticked members sit in selectedUserSet. Plan-opening handlers look a member
 * up by id, take a deepCopy, write the event's plan fields onto it, and emit the copy. Card
 * changes are posted to updateProcessorLd and applied to the adapter later. After each change to
 * the selection, changeBottomButton is called.
 */
package com.elnenor.fitsosports.academy.member.vm

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elnenor.commons.helpers.JsonHelper
import com.elnenor.fitsosports.academy.baseClasses.BaseMemberVM
import com.elnenor.fitsosports.academy.baseClasses.ObserverSwitch
import com.elnenor.fitsosports.academy.member.misc.MemberRepo
import com.elnenor.fitsosports.academy.planDetails.data.OpenRecommendedPlan
import com.elnenor.fitsosports.academy.planDetails.viewModel.APMemberDetailCallbacks
import com.elnenor.uikit.organisms.snippets.textsnippet.academypurchase.type1.APSubtitleData
import com.elnenor.fitsosports.academy.planSelection.data.OpenPreferredPlan
import com.elnenor.fitsosports.router.DeepLinkRouter
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.SnippetActionData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.DeeplinkActionData
import com.elnenor.uikit.data.action.RefreshDetailsPage
import com.elnenor.uikit.organisms.snippets.filter.CategorySelectionUpdater
import com.elnenor.uikit.organisms.snippets.textsnippet.academypurchase.type1.AcademyPurchaseSnippetDataType1
import app.event.Event
import com.elnenor.fitsosports.academy.centerSelection.viewModel.AcademySlotDetailsListener
import com.elnenor.fitsosports.academy.planSelection.viewModel.AcademyPlanCallbacks
import com.elnenor.uikit.data.RequestUserData
import com.elnenor.uikit.data.action.AcademySlotDetailsActionData
import postback.PostbackParamsParser
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.data.ztextview.ZTextViewItemData
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import imagetext.ImageAndTextItem
import ui.callbacks.AdapterRefreshListener

class MemberVM(
        repo: MemberRepo,
        snippetInteractionProvider: BaseSnippetInteractionProvider,
        initialArgs: HashMap<String, Any>?
) : BaseMemberVM(repo, snippetInteractionProvider, initialArgs), AcademyPlanCallbacks, AcademySlotDetailsListener,
        APMemberDetailCallbacks {

    /**
     * Receives RefreshDetailsPage payloads from handleClickActionEvent so the observer can reload
     * the details page.
     */
    override val refreshDetailLD = MutableLiveData<RefreshDetailsPage>()

    /**
     * Emits the arguments for the member details page, built from an academy_member_details
     * deeplink.
     */
    val openDetailLd = MutableLiveData<HashMap<String, Any?>>()

    /**
     * The cast is unchecked, so the ObserverSwitch built with this view model must in practice
     * accept Event values.
     */
    @Suppress("UNCHECKED_CAST")
    val addUserAndPurchaseObserver: Observer<Event> = ObserverSwitch(this) as Observer<Event>

    /**
     * A null argument is passed through, which clears the current plan details.
     */
    override fun updatePlanDetails(it: RefreshDetailsPage?) {
        updatePlanDetailsLd.value = it
    }

    override fun getRecommendedPlan(params: HashMap<String, Any>?) {
        // Null params are dropped, so nothing is emitted.
        params?.let { openPlansPageLd.value = it }
    }

    override fun getFacilityAndSlot(userData: RequestUserData?) {
        // If userData is null, or its toMap() gives null, the elvis returns before anything is
        // posted.
        openFacilityPageLd.value = HashMap<String, Any?>(userData?.toMap() ?: return)
    }

    /**
     * The member's details from the sheet replace the listed ones, and the member is selected; its
     * card is refreshed ticked, with the saved batch (subtitles) under its title.
     */
    override fun saveUserPurchaseDetails(userData: RequestUserData?, subtitles: List<APSubtitleData>?) {
        userData ?: return
        val id = userData.id ?: return
        // Overwrites any record already stored under this id, so later plan lookups see the
        // sheet's details.
        userDataMap[id] = userData
        selectedUserSet.add(id)
        // postValue defers the work: the adapter walk runs only when the observer hands this
        // listener an adapter.
        updateProcessorLd.postValue(object : AdapterRefreshListener {
            override fun onAdapterRefresh(adapter: UniversalAdapter, refresh: Boolean?) {
                adapter.items.forEachIndexed { index, item ->
                    if (item is AcademyPurchaseSnippetDataType1 && item.id == id.toString()) {
                        item.isSelected = true
                        // Null subtitles leave subtitle2 null, so the card shows no batch line.
                        item.subtitle2 = subtitles?.map {
                            ImageAndTextItem(ZImageData.fromImageData(it.item?.image), ZTextViewItemData(ZTextData.fromTextData(11, it.item?.title)))
                        }
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        })
        changeBottomButton()
    }

    override fun onLanroVoDetailsUpdated(actionData: AcademySlotDetailsActionData) {
        updateFacilitySlotDataLd.value = actionData
    }

    /** A member from the list, else the user the plan sheet was opened for. */
    override fun openPlanDetailsPage(it: OpenRecommendedPlan?, extraParams: RequestUserData?) {
        // Clears earlier plan details before a new plan is opened.
        updatePlanDetailsLd.value = null
        val user = userDataMap[it?.userData?.id]?.deepCopy() ?: extraParams ?: return
        recommendedPlanOpenEvent.value = hashMapOf(
                "user" to user.apply {
                    // Each field keeps the member's own value when the event leaves it null: with
                    // a stored productId of 5 and none in the event, 5 is sent.
                    productId = it?.userData?.productId ?: productId
                    courseCategoryId = it?.userData?.courseCategoryId ?: courseCategoryId
                    productCategoryId = it?.userData?.productCategoryId ?: productCategoryId
                    summerCampCategoryId = it?.userData?.summerCampCategoryId ?: summerCampCategoryId
                    courseCategoryPostback = it?.userData?.courseCategoryPostback ?: courseCategoryPostback
                }
        )
    }

    fun handleOpenPreferredPlan(openPreferredPlan: OpenPreferredPlan) {
        val memberData = userDataMap[openPreferredPlan.userData?.id]
        val user = memberData?.deepCopy()
        user ?: return
        // Unlike the recommended-plan path, a null field in the event overwrites the copy's value
        // with null.
        openPlansPageLd.value = user
            .apply {
                productId = openPreferredPlan.userData?.productId
                courseCategoryId = openPreferredPlan.userData?.courseCategoryId
                productCategoryId = openPreferredPlan.userData?.productCategoryId
                summerCampCategoryId = openPreferredPlan.userData?.summerCampCategoryId
                courseCategoryPostback = openPreferredPlan.userData?.courseCategoryPostback
            }.toMap()
            .apply {
                put(
                        "is_recommended_course_opened",
                        openPreferredPlan.isRecommendedCourseOpened ?: true
                )

                // The key is left out entirely when no member is selected.
                if (selectedUsersList.isNotEmpty()) {
                    put("selected_users", selectedUsersList)
                }
            }
    }

    override fun handleClickActionEvent(data: Any?, actionData: SnippetActionData?) {
        when (data) {
            is RefreshDetailsPage -> refreshDetailLD.value = data
            is DeeplinkActionData -> {
                val url = data.url
                // Only member-details deeplinks are handled here; any other URL goes to the base
                // handler.
                if (url != null && url.startsWith("garrania://academy_member_details")) {
                    val uri = Uri.parse(url)
                    // Android's getQueryParameter returns the first value when a name is repeated.
                    val postbackParams = uri.queryParameterNames.map { name ->
                        name to uri.getQueryParameter(name)
                    }

                    val map: MutableMap<String, Any?> =
                            DeepLinkRouter.toNonNullHashMap(postbackParams.toMap()).toMutableMap()

                    data.postbackParams?.let {
                        // putAll runs after the query parameters were added, so a postback key
                        // with the same name replaces the query value.
                        map.putAll(PostbackParamsParser.parseMap(it))
                    }
                    // The first path segment carries the member's user id
                    uri.pathSegments?.getOrNull(0)?.let {
                        map["user_id"] = it
                    }
                    openDetailLd.value = HashMap(map)
                } else {
                    super.handleClickActionEvent(data, actionData)
                }
            }
            is OpenRecommendedPlan -> {
                // Same flow as openPlanDetailsPage, except there is no fallback user and null
                // event fields overwrite the copy.
                updatePlanDetailsLd.value = null
                val memberData = userDataMap[data.userData?.id]
                val user = memberData?.deepCopy()
                user ?: return
                recommendedPlanOpenEvent.value = hashMapOf(
                        "user" to user.apply {
                            productId = data.userData?.productId
                            courseCategoryId = data.userData?.courseCategoryId
                            productCategoryId = data.userData?.productCategoryId
                            summerCampCategoryId = data.userData?.summerCampCategoryId
                            courseCategoryPostback = data.userData?.courseCategoryPostback
                        }
                )
            }
            is OpenPreferredPlan -> {
                handleOpenPreferredPlan(data)
            }
            is ActionItemData -> handleClickActionEvent(data.actionData, actionData)
            else -> super.handleClickActionEvent(data, actionData)
        }
    }

    override fun onAcademyBottomButtonClick(data: AcademyPurchaseSnippetDataType1) {
        // Only the course-details action is handled here; every other action type goes through
        // handleClickActionEvent.
        when (data.bottomButton?.clickAction?.actionType) {
            "open_academy_course_details" -> {
                updatePlanDetailsLd.value = null
                // The card id is text; a non-numeric id gives null, no member is found, and the
                // click does nothing.
                val userMemberData = userDataMap[data.id?.toIntOrNull()]
                val user = userMemberData?.deepCopy()
                user ?: return
                recommendedPlanOpenEvent.value = hashMapOf(
                        "user" to user.apply {
                            // The JSON of the currently selected members is sent in the course
                            // postback instead of the member's own value.
                            courseCategoryPostback = JsonHelper.toJson(selectedUsersList).toString()
                        }
                )
            }
            else -> {
                handleClickActionEvent(
                        data = data.bottomButton?.clickAction,
                        actionData = SnippetActionData(
                                openClickActionInSnippetInteractionProvider = true
                        )
                )
            }
        }
    }

    override fun onAcademyPurchaseType1Clicked(data: AcademyPurchaseSnippetDataType1) {
        // Taps on cards that are not selectable are ignored entirely, including the bottom button
        // update.
        if (data.isSelectable) {
            updateProcessorLd.postValue(
                    CategorySelectionUpdater(
                            selectableCategoryData = data
                    )
            )
            // isSelected is the card's state before this tap: a ticked card is removed from the
            // set and an unticked one is added. A non-numeric id changes nothing in the set.
            if (data.isSelected == true) {
                selectedUserSet.remove(data.id?.toIntOrNull())
            } else {
                data.id?.toIntOrNull()?.let { id ->
                    selectedUserSet.add(id)
                }
            }
            changeBottomButton()
        }
    }

    override fun onAcademyRightButtonClick(data: AcademyPurchaseSnippetDataType1) {
        handleClickActionEvent(
                data = data.rightButton?.clickAction,
                actionData = SnippetActionData(openClickActionInSnippetInteractionProvider = true)
        )
    }

    /**
     * Builds a MemberVM for any requested modelClass; the cast to T is unchecked.
     */
    class MemberVMFactory(
            val repo: MemberRepo,
            val snippetInteractionProvider: BaseSnippetInteractionProvider,
            val initialArgs: HashMap<String, Any>?
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MemberVM(repo, snippetInteractionProvider, initialArgs) as T
        }
    }

}
