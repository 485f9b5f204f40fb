/*
 * Loads the screen's data from the repository with the fixed extra parameters, then turns a
 * successful response into header text, footer data and a row list whose id-less rows get
 * generated ids, all published through LiveData. After the rows are published, each preselected
 * selectable row replays its bottom-button action so the footer starts in the right state. Row
 * clicks post a selection updater when the row is selectable, and every row click forwards its
 * click action to the supplied interaction provider. The nested factory builds the view model from
 * the same three dependencies.
 */
package com.elnenor.fitsosports.safetyInfo.informationFor.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.baseClasses.BaseApiVM
import com.elnenor.fitsosports.safetyInfo.informationFor.InformationForData
import com.elnenor.fitsosports.safetyInfo.informationFor.repository.InformationForRepo
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.data.action.ChangeBottomButtonActionData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.filter.CategorySelectionUpdater
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.snippets.InformationForSnippet
import com.elnenor.uikit.snippets.InformationForSnippetData
import com.elnenor.uikit.utils.rv.data.UniversalRvData

import ui.callbacks.AdapterRefreshListener

import curation.SnippetIdGenerator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Interaction-provider members not overridden here are delegated to snippetInteractionProvider.
 */
class InformationForViewModel(
    private val repo: InformationForRepo,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    private val extraParams: HashMap<String, Any>
) : BaseApiVM<Resource<InformationForData>>(),
    BaseSnippetInteractionProvider by snippetInteractionProvider,
    InformationForSnippet.InformationForSnippetInteraction {

    val userList: MutableLiveData<List<UniversalRvData>> = MutableLiveData()
    val headerText: MutableLiveData<TextData> = MutableLiveData()
    val footerData: MutableLiveData<FooterSnippetType2Data> = MutableLiveData()

    /**
     * One generator per view model, so its counter keeps rising across repeated results and
     * generated ids do not restart at each load.
     */
    private val curator = SnippetIdGenerator()
    val universalListUpdateEvent: MutableLiveData<AdapterRefreshListener> = MutableLiveData()

    /**
     * The same extraParams map goes to the repository on every fetch.
     */
    override suspend fun fetchDataFromRepo(): Resource<InformationForData> {
        return repo.getData(extraParams)
    }

    override suspend fun handleResult(resource: Resource<InformationForData>?) {
        when (resource?.status) {
            // The success branch switches to the main dispatcher because setValue must run on the
            // main thread.
            Resource.Status.SUCCESS -> withContext(Dispatchers.Main) {
                resource?.data?.let { resp ->
                    val finalList = mutableListOf<UniversalRvData>()
                    resp.header?.title?.let {
                        headerText.setValue(it)
                    }
                    (resp.footer?.snippetData as? FooterSnippetType2Data)?.let {
                        footerData.setValue(it)
                    }
                    resp.usersList?.let {
                        it.forEach { item ->
                            // Items without an id get a generated one
                            if (item.id == null) {
                                // With the counter at 0, the first row without an id gets the
                                // prefix combined with 1, and the next gets the prefix combined
                                // with 2.
                                curator.counter++
                                item.id = curator.prefix + curator.counter
                            }
                            finalList.add(item)
                        }
                    }

                    userList.setValue(finalList)
                    // This loop runs after footerData has been set above, so
                    // onChangeBottomButtonEvent can find the footer. If several preselected rows
                    // target the same button, the last one in list order wins.
                    finalList.forEach { item ->
                        if (item is InformationForSnippetData) {
                            if (item.isSelectable == true && item.isSelected == true) {
                                (item.clickAction?.actionData as? ChangeBottomButtonActionData)?.let {
                                    onChangeBottomButtonEvent(it)
                                }
                            }
                        }
                    }

                    nitroOverlayLd.setValue(
                        getNitroOverlayData(0)
                    )
                } ?: run {
                    // A success status with no data is handled like an error.
                    doOnErrorMain()
                }
            }
            Resource.Status.ERROR -> {
                doOnErrorMain()
            }
            else -> Unit
        }
    }

    /**
     * This returns without change when the footer, its button items or its button list is missing.
     */
    override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData) {
        val updatedSnippetData = footerData.value ?: return
        val footerButtonItems = updatedSnippetData.buttonItems ?: return
        val footerButtonList = footerButtonItems.buttonList ?: return
        val indexOfButton = footerButtonList.indexOfFirst {
            it.id == data.buttonId
        }
        // Example: the buttons are [A, B] and the event's buttonId is B. The index is 1, and the
        // new button data, given id B, replaces B at index 1.
        if (indexOfButton != -1) {
            val finalMutableList = mutableListOf<ButtonData>()
            finalMutableList.addAll(footerButtonList.toList())
            // When buttonData is null, the copied list is unchanged but is still reassigned and
            // posted.
            data.buttonData?.apply {
                this.id = data.buttonId
                finalMutableList.removeAt(indexOfButton)
                finalMutableList.add(indexOfButton, this)
            }
            // This changes the footer object already held in footerData, then posts it again so
            // observers are notified. postValue is used because this method may be called off the
            // main thread.
            footerButtonItems.buttonList = ArrayList(finalMutableList)
            footerData.postValue(updatedSnippetData)
        }
    }

    override fun onInformationForItemClicked(data: InformationForSnippetData) {
        // Only selectable rows post a selection update, but every click is forwarded below.
        if (data?.isSelectable == true) {
            CategorySelectionUpdater(data).apply {
                universalListUpdateEvent.postValue(this)
            }
        }
        snippetInteractionProvider.handleClickActionEvent(
            data?.clickAction?.actionData
        )
    }

    class ViewModelFactory(
        private val informationForRepo: InformationForRepo,
        private val snippetInteractionProvider: BaseSnippetInteractionProvider,
        private val extraParams: HashMap<String, Any>
    ) : ViewModelProvider.Factory {
        /**
         * Returns this view model for whatever class is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(clazz: Class<T>): T {
            return InformationForViewModel(informationForRepo, snippetInteractionProvider, extraParams) as T
        }
    }
}
