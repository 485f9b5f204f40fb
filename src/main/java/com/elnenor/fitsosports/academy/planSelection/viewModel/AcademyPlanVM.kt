/*
 * Backs a plan selection list screen. Plans come from the repo through fetchDataFromRepo, are
 * turned into list rows by getCuratedRvData, and the raw response is posted to trackingLd in
 * doOnSuccess. Snippet callbacks not overridden here go to the delegated interaction provider.
 * Footer buttons with the dismiss_page action run an inner action through the callbacks or the
 * click handler and then signal dismissal. The nested factory builds the view model and supplies
 * an empty map when no extra params are given.
 */
package com.elnenor.fitsosports.academy.planSelection.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elnenor.fitsosports.academy.baseClasses.UniversalListUpdateProvider
import com.elnenor.fitsosports.academy.planDetails.data.OpenRecommendedPlan
import com.elnenor.fitsosports.academy.planSelection.data.PlanSelectionData
import com.elnenor.fitsosports.academy.planSelection.repo.PlanSelectionRepo
import com.elnenor.fitsosports.baseClasses.BaseRvVM
import com.elnenor.fitsosports.utils.SnippetUtils
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.SnippetCurator
import com.elnenor.uikit.data.RequestUserData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.ChangeBottomButtonActionData
import com.elnenor.uikit.data.action.RefreshDetailsPage
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.torlaNia.textType.type8.GarraniaImageTextAppSnippetDataType1
import com.elnenor.uikit.organisms.snippets.filter.CategorySelectionUpdater
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import ui.callbacks.AdapterRefreshListener

class AcademyPlanVM(
    private val repo: PlanSelectionRepo,
    private val snippetInteraction: BaseSnippetInteractionProvider,
    private val extraParams: HashMap<String, Any?>,
    private val communicator: AcademyPlanCallbacks?,
) : BaseRvVM<PlanSelectionData>(),
    UniversalListUpdateProvider, BaseSnippetInteractionProvider by snippetInteraction {

    /**
     * Carries list refresh instructions; a tap on a selectable item posts a
     * CategorySelectionUpdater holding that item.
     */
    override val universalListUpdateEvent: MutableLiveData<AdapterRefreshListener> = MutableLiveData()

    /**
     * Set to true after any dismiss_page footer button is handled, whichever inner action ran.
     */
    val dismissPageLd = MutableLiveData<Boolean>()

    override suspend fun fetchDataFromRepo(): PlanSelectionData? {
        // The whole extraParams map is sent as request input; onFooterButtonClicked also reads
        // user details from it.
        return repo.getPlans(extraParams)
    }

    override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData) {
        (footerData.value as? FooterSnippetType2Data)?.let {
            SnippetUtils.replaceButton(it, data)
            footerData.value = it
        }
    }


    override fun onFTextType8Clicked(type: GarraniaImageTextAppSnippetDataType1?) {
        // A null or non-selectable item skips the list update, but its click action is still
        // handled.
        if (type?.isSelectable == true) {
            universalListUpdateEvent.value = CategorySelectionUpdater(type)
        }

        handleClickActionEvent(type?.clickAction?.actionData)
    }

    override fun onFooterButtonClicked(buttonData: ButtonData) {
        if (buttonData.clickAction?.actionType == "dismiss_page") {
            val action = buttonData.clickAction?.actionData as? ActionItemData
             // Under dismiss_page, the inner action type decides what runs before the page is
             // dismissed.
             if (action?.actionType == "refresh_details_page") {
                 // If the inner data is not a RefreshDetailsPage, the cast yields null and null is
                 // passed on.
                 communicator?.updatePlanDetails(action?.actionData as? RefreshDetailsPage)
             } else if (action?.actionType == "open_academy_course_details") {
                 communicator?.openPlanDetailsPage(
                     action.actionData as? OpenRecommendedPlan,
                     RequestUserData(
                         mobile = extraParams.get("phone") as? String?,
                         name = extraParams.get("name") as? String?,
                         age = extraParams.get("age")?.toString()?.toIntOrNull(),
                         isSportsUser = extraParams.get("is_parent") as? Boolean
                     )
                 )
             }else {
                 // Any other inner action goes through normal click handling, flagged as coming
                 // from the footer.
                 handleClickActionEvent(action, SnippetClickHandlerData(fromFooter = true))
             }
            dismissPageLd.value = true
        }
        else handleClickActionEvent(buttonData.clickAction?.actionData, SnippetClickHandlerData(fromFooter = true))
    }

    override suspend fun doOnSuccess(data: PlanSelectionData) {
        super.doOnSuccess(data)

        // Runs after the base success handling, exposing the raw response for tracking.
        trackingLd.value = data
    }


    override suspend fun getCuratedRvData(data: PlanSelectionData): List<UniversalRvData> {
        return SnippetCurator.convertSnippetListTo(data.results).apply {
            forEach {
                // Each item of this type already marked selected fires its click action while the
                // list is built, so the initial selection takes effect without a tap.
                if (it is GarraniaImageTextAppSnippetDataType1 && it.isSelected == true) {
                    handleClickActionEvent(it.clickAction, SnippetClickHandlerData(fromFooter = true))
                }
            }
        }
    }

    companion object {
        const val IS_FIRST = "is_first"
    }


    class AcademyPlanVMFactory(
        val repo: PlanSelectionRepo,
        val snippetInteraction: BaseSnippetInteractionProvider,
        val extraParams: HashMap<String, Any?>?,
        val communicator:AcademyPlanCallbacks?,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only AcademyPlanVM or one of its supertypes can be requested; any other class
            // throws.
            return if (modelClass.isAssignableFrom(AcademyPlanVM::class.java)) {
                AcademyPlanVM(
                    repo,
                    snippetInteraction,
                    extraParams ?: HashMap(),
                    communicator
                ) as T
            } else {
                throw IllegalArgumentException("Unknown class name")
            }
        }
    }
}
