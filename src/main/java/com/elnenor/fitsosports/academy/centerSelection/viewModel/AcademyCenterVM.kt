/*
 * Loads academy centers from the repo, turns them into list rows, and manages selecting a center
 * card and the footer buttons. A fetch sends extraParams to the repo. On success, doOnSuccess
 * keeps the footer as a template and posts the empty view, and getCuratedRvData builds the rows. A
 * card click posts selection and collapse updates, then restores a deep copy of the template
 * footer. handleContextualData then patches one of that footer's buttons, and a footer click
 * either forwards slot details to the communicator or goes to the generic click handling.
 * isType31TransitionRunning blocks further card clicks from an accepted click until
 * onV2ImageText31TransitionEnd runs.
 */
package com.elnenor.fitsosports.academy.centerSelection.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.elnenor.fitsosports.academy.baseClasses.UniversalListUpdateProvider
import com.elnenor.fitsosports.academy.centerSelection.data.AcademyCenterData
import com.elnenor.fitsosports.academy.centerSelection.repo.AcademyCenterRepo
import com.elnenor.fitsosports.baseClasses.BaseRvVM
import com.elnenor.fitsosports.newbooking.booking.RequestType
import com.elnenor.fitsosports.utils.SnippetUtils
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.SnippetCurator
import com.elnenor.uikit.SnippetActionData
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.data.action.AcademySlotDetailsActionData
import com.elnenor.uikit.data.action.ChangeBottomButtonActionData
import com.elnenor.uikit.data.action.SlotFacilityContextualActionData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1
import com.elnenor.commons.helpers.JsonHelper
import com.elnenor.uikit.organisms.snippets.filter.CategorySelectionUpdater
import com.elnenor.uikit.organisms.snippets.filter.TypedItemReplacer
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.organisms.snippets.imagetext.v2Type31.V2ImageTextSnippetDataType31
import com.elnenor.uikit.utils.rv.data.ButtonItems
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import ui.callbacks.AdapterRefreshListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap

/**
 * Interaction callbacks that are not overridden here are delegated to snippetInteraction.
 */
class AcademyCenterVM(
    private val repo: AcademyCenterRepo,
    private val snippetInteraction: BaseSnippetInteractionProvider,
    private val communicator: AcademySlotDetailsListener?,
    private val extraParams: HashMap<String, Any?>
) : BaseRvVM<AcademyCenterData>(), UniversalListUpdateProvider,
    BaseSnippetInteractionProvider by snippetInteraction {

    override val universalListUpdateEvent = MutableLiveData<AdapterRefreshListener>()
    /**
     * Set when a card click is accepted and cleared only in onV2ImageText31TransitionEnd. While it
     * is true, card clicks are ignored.
     */
    private var isType31TransitionRunning: Boolean = false

    val dismissBottomSheetLdProvider = MutableLiveData<Boolean>()
    val emptyViewLd = MutableLiveData<EmptyViewDataType1>()
    val alertData = MutableLiveData<AlertData?>()

    var currentlySelectedCenter: V2ImageTextSnippetDataType31? = null
    /**
     * Template footer kept from the last successful load. Each card selection restores a copy of
     * it, so the template's own buttons are never put into footerData.
     */
    var initialFooter: FooterSnippetType2Data? = null

    override suspend fun fetchDataFromRepo(): AcademyCenterData? {
        // On LOAD_MORE the base class's request map is the starting point; any other fetch starts
        // empty.
        val requestBody =
            if (fetchType == RequestType.LOAD_MORE)
                fetchRequestBodyMap()
            else
                HashMap()
        // extraParams are added last, so their keys overwrite any same keys from the load-more
        // map.
        requestBody.putAll(extraParams)
        return repo.getCenters(requestBody)
    }

    /**
     * Finds the first footer button whose id matches data.buttonId. If there is no such button, it
     * returns without touching footerData. For example, with button ids [a, b] and buttonId b,
     * index becomes 1 and only that slot is replaced.
     */
    fun handleContextualData(data: SlotFacilityContextualActionData) {
        val footerSnippet = (footerData.value as? FooterSnippetType2Data)
        var index = -1
        footerSnippet?.let {
            it.buttonItems?.buttonList?.forEachIndexed { i, button ->
                if (index == -1 && button.id == data.buttonId) {
                    index = i
                }
            }
            if (index == -1)
                return
            it.buttonItems?.let { buttonItems ->
                buttonItems.buttonList = (buttonItems.buttonList?.toMutableList())?.let { list ->
                    val sourceButton = list[index]
                    val modifiedButton = data.buttonData
                    // The new button takes over the source button's clickAction object itself, so
                    // the field writes below also change the action that the replaced button held.
                    modifiedButton?.clickAction = sourceButton.clickAction

                    val contextualData = data.contextualData
                    (modifiedButton?.clickAction?.actionData as? AcademySlotDetailsActionData)?.apply {
                        this.academySlotId = contextualData?.academySlotId
                        this.summerCampSlotId = contextualData?.summerCampSlotId
                        this.productId = contextualData?.productId
                        this.productCategoryId = contextualData?.productCategoryId
                        this.slotInfo = contextualData?.slotInfo
                        this.snippet?.title?.text = contextualData?.titleText
                        this.snippet?.subtitle?.text = contextualData?.subtitleText
                        this.snippet?.rating?.tagText?.text = contextualData?.ratingText
                        // A null image URL is written as an empty string.
                        this.snippet?.imageData?.url = contextualData?.imageUrl ?: ""
                        this.snippet?.bottomContainer?.title?.text =
                            contextualData?.bottomContainerText
                    }
                    // When data.buttonData is null, the original button stays in its slot.
                    modifiedButton?.let {
                        list[index] = it
                    }
                    // If buttonList was null, the footer ends up with an empty list.
                    ArrayList(list)
                } ?: ArrayList()
            }
        }
        // Uses setValue, so this must be called on the main thread.
        footerData.value = footerSnippet
    }

    /**
     * Footers that are not FooterSnippetType2Data are ignored. The footer is changed in place and
     * the same object is posted again so observers re-render it.
     */
    override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData) {
        val footer = footerData.value ?: return
        if (footer is FooterSnippetType2Data) {
            SnippetUtils.replaceButton(footer, data)
            footerData.postValue(footer)
        }
    }

    /**
     * A slot-details action is handed to the communicator and the sheet is asked to close. Any
     * other action goes to the generic handler with dismissOnClick set.
     */
    override fun onFooterButtonClicked(buttonData: ButtonData) {
        (buttonData.clickAction?.actionData as? AcademySlotDetailsActionData)?.apply {
            communicator?.onLanroVoDetailsUpdated(this)
            dismissBottomSheetLdProvider.postValue(true)
        } ?: run {
            handleClickActionEvent(
                buttonData.clickAction,
                SnippetActionData(dismissOnClick = true)
            )
        }
    }

    override fun onV2ImageText31TransitionEnd() {
        isType31TransitionRunning = false
    }

    override fun onV2ImageTextType31Click(v2ImageTextSnippetDataType31: V2ImageTextSnippetDataType31?) {
        if (isType31TransitionRunning) {
            return
        }
        // A click counts only on a card that is not already selected and whose isSelectable is not
        // false, so null counts as selectable.
        if (v2ImageTextSnippetDataType31?.isSelected != true
            && v2ImageTextSnippetDataType31?.isSelectable != false
        ) {
            isType31TransitionRunning = true
            currentlySelectedCenter = v2ImageTextSnippetDataType31
            val selectionProcessor = v2ImageTextSnippetDataType31?.let {
                CategorySelectionUpdater(
                    selectableCategoryData = it,
                    false
                )
            }

            val closeProcess = v2ImageTextSnippetDataType31?.let {
                TypedItemReplacer(
                    selectedReplacement = "expand",
                    defaultReplacement = "close",
                    type = "V2ImageTextSnippetDataType31",
                    item = it
                )
            }

            // Alert actions are published on alertData instead of going through
            // handleClickActionEvent.
            if (v2ImageTextSnippetDataType31?.clickAction?.actionData is AlertData) {
                (v2ImageTextSnippetDataType31.clickAction?.actionData as? AlertData)?.let {
                    alertData.postValue(it)
                }
            } else {
                handleClickActionEvent(v2ImageTextSnippetDataType31?.clickAction?.actionData)
            }

            viewModelScope.launch {
                // Both updates are set with setValue on Main, so observers receive each one in
                // order. postValue could merge them and deliver only the last.
                withContext(Dispatchers.Main) {
                    universalListUpdateEvent.value = selectionProcessor
                    universalListUpdateEvent.value = closeProcess

                    // Restore a fresh copy of the initial footer buttons
                    val footer = initialFooter?.copy(buttonItems = ButtonItems())
                    // The data-class copy gets a new ButtonItems, so the orientation has to be
                    // carried over by hand.
                    footer?.buttonItems?.orientation = initialFooter?.buttonItems?.orientation
                    val footerButtonsData = ArrayList<ButtonData>()
                    initialFooter?.buttonItems?.buttonList?.forEach {
                        // A JSON round trip gives each button its own objects, so later in-place
                        // edits such as handleContextualData do not reach initialFooter. Buttons
                        // that come back null are dropped.
                        JsonHelper.fromJson(JsonHelper.toJson(it), ButtonData::class.java)?.let { copy -> footerButtonsData.add(copy) }
                    }
                    footer?.buttonItems?.buttonList = ArrayList(footerButtonsData)
                    footer?.let {
                        footerData.value = it
                    }
                    // Asks the list to scroll to the card that was just selected.
                    smoothScrollLd.value = v2ImageTextSnippetDataType31
                }
            }

        }
    }

    override suspend fun doOnSuccess(data: AcademyCenterData) {
        super.doOnSuccess(data)
        // Stores the template footer that each later card selection restores.
        initialFooter = data.footer?.snippetData as? FooterSnippetType2Data
        emptyViewLd.postValue(data.emptyView?.snippetData as? EmptyViewDataType1)

    }

    /**
     * Turns the response's results into rows through SnippetCurator.
     */
    override suspend fun getCuratedRvData(data: AcademyCenterData): List<UniversalRvData> {
        return SnippetCurator.convertSnippetListTo(
            data.results
        )
    }

    class AcademyCenterVMFactory(
        val repo: AcademyCenterRepo,
        val snippetInteraction: BaseSnippetInteractionProvider,
        val communicator: AcademySlotDetailsListener?,
        val extraParams: HashMap<String, Any?>?
    ) : ViewModelProvider.Factory {
        /**
         * Builds AcademyCenterVM and swaps a null extraParams for an empty map. Any other
         * requested class throws IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(AcademyCenterVM::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return AcademyCenterVM(
                    repo,
                    snippetInteraction,
                    communicator,
                    extraParams ?: HashMap()
                ) as T
            }
            throw IllegalArgumentException("Unknown class name")
        }
    }
}
