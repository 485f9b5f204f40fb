/*
 * Builds the list rows for one step of a safety-info flow (a medical consent form or a
 * declaration) from page data handed in at construction, and turns the user's choices into a
 * result map. getCuratedRvData fills the rows and the title, FAB and id state;
 * onCheckBoxCheckedChanged updates the selected set as boxes toggle; the footer click reads that
 * state, emits it on nextPageFlow and sends it to analytics. The parsing step must run before the
 * footer click, or the maps come out empty.
 */
package com.elnenor.fitsosports.membership.safetyinfo.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elnenor.fitsosports.baseClasses.BaseRvVM
import com.elnenor.fitsosports.membership.safetyinfo.SafetyPageType
import com.elnenor.fitsosports.membership.safetyinfo.data.DeclarationData
import com.elnenor.fitsosports.membership.safetyinfo.data.FloatingAction
import com.elnenor.fitsosports.membership.safetyinfo.data.MedicalConsentData
import com.elnenor.fitsosports.membership.safetyinfo.data.SafetyInfoPageData
import com.elnenor.fitsosports.membership.safetyinfo.data.ZTitleCheckBoxData
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.data.ztextview.ZTextViewItemData
import com.elnenor.uikit.data.ztextview.ZTextViewItemRendererData
import com.elnenor.uikit.snippets.SnippetConfigSeparatorType
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import safetyinfo.FooterActionListener
import safetyinfo.TitleCheckBoxListener
import shared.SharedResources
import java.util.HashMap

class SafetyInfoVM(
    private val data: SafetyInfoPageData?,
    private val currentPageType: SafetyPageType,
    snippetInteractionProvider: BaseSnippetInteractionProvider
) : BaseRvVM<SafetyInfoPageData>(),
    BaseSnippetInteractionProvider by snippetInteractionProvider,
    FooterActionListener,
    TitleCheckBoxListener {

    /**
     * Starts disabled; only doOnSuccess on a CONSENT_FORM page turns it on.
     */
    val footerEnableFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Carries the result map to the next page for one footer click, then goes back to null.
     */
    val nextPageFlow: MutableStateFlow<HashMap<String, Any>?> = MutableStateFlow(null)
    val fabButtonData = MutableStateFlow<FloatingAction?>(null)
    val pageTitleData: MutableStateFlow<ZTextData?> = MutableStateFlow(null)

    /**
     * Ids checked now, seeded from the options' isSelected and changed by checkbox events.
     */
    private val currentlySelectedMedicalReason = mutableSetOf<String>()
    /**
     * Every option id on the consent page, so unchecked ones can be reported as DEFAULT.
     */
    private val allMedicalReason = mutableSetOf<String>()
    /**
     * Set only when a DeclarationData page is parsed; stays null on consent pages.
     */
    private var declarationId: String? = null

    /**
     * Returns the page data given to the constructor; no repository is read.
     */
    override suspend fun fetchDataFromRepo(): SafetyInfoPageData? = data

    override fun handleFooterClickActionEvent(data: ButtonData?) {
        data?.clickAction?.let { clickAction ->
            handleClickActionEvent(clickAction)
        }
        // Consent example: all = {a, b, c} and selected = {b} give {a:"0", b:"1", c:"0"}, because
        // the SELECTED pass runs after the DEFAULT pass and overwrites those keys.
        when (currentPageType) {
            SafetyPageType.CONSENT_FORM -> {
                val resultMap = hashMapOf<String, Any>()
                allMedicalReason.forEach { resultMap[it] = DEFAULT }
                currentlySelectedMedicalReason.forEach { resultMap[it] = SELECTED }
                nextPageFlow.value = resultMap

                // With nothing checked, analytics gets {"all"=0} instead of the all-"0" map, but
                // nextPageFlow still gets the full map.
                val finalRequestData = if (currentlySelectedMedicalReason.isEmpty()) {
                    hashMapOf("all" to 0)
                } else {
                    resultMap
                }
                SharedResources.cachedModel?.getAnalytics()?.trackPurchase(
                    data,
                    hashMapOf("medical_reasons" to "$finalRequestData")
                )
            }
            SafetyPageType.DECLARATION -> {
                val resultMap = hashMapOf<String, Any>()
                // If no id was parsed, an empty map is emitted.
                declarationId?.let { id ->
                    resultMap[id] = SELECTED
                }
                nextPageFlow.value = resultMap

                SharedResources.cachedModel?.getAnalytics()?.trackPurchase(
                    data
                )
            }
            else -> {}
        }
        // Cleared after each click, so a repeat click with the same choices sets a new value
        // instead of an equal one.
        nextPageFlow.value = null
    }

    override fun onCheckBoxCheckedChanged(data: ZTitleCheckBoxData) {
        data?.let { checkBoxData ->
            checkBoxData.id?.let {
                // A null isSelected counts as unchecked and removes the id; a box with no id
                // changes nothing.
                if (checkBoxData.isSelected == true) currentlySelectedMedicalReason.add(it)
                else currentlySelectedMedicalReason.remove(it)
            }
        }
    }

    override suspend fun doOnSuccess(data: SafetyInfoPageData) {
        super.doOnSuccess(data)
        // Other page types leave the footer disabled.
        when (currentPageType) {
            SafetyPageType.CONSENT_FORM -> launch {
                footerEnableFlow.value = true
            }
            else -> {}
        }
    }

    override suspend fun getCuratedRvData(data: SafetyInfoPageData): List<UniversalRvData> {
        // The inner pageData picks the layout; any other type gives no rows and leaves the title,
        // FAB and id flows unchanged.
        return when (val data = data.pageData?.pageData) {
            is MedicalConsentData -> {
                val items = mutableListOf<UniversalRvData>()
                pageTitleData.value = ZTextData.fromTextData(
                    size = 36,
                    textData = data.title
                )
                items.add(
                    ZTextViewItemRendererData(
                        data = ZTextViewItemData(
                            text = ZTextData.fromTextData(
                                size = 24,
                                textData = data.subtitle
                            )
                        )
                    )
                )

                // Both sets are cleared so a reparse does not keep ids from an earlier load.
                currentlySelectedMedicalReason.clear()
                allMedicalReason.clear()
                data.medicalConsentOptions?.forEach {
                    if (it.isSelected == true) {
                        it.id?.let { id ->
                            currentlySelectedMedicalReason.add(id)
                        }
                    }
                    // Options with a null id still get a row but appear in neither set, so they
                    // are left out of the result map.
                    it.id?.let { id ->
                        allMedicalReason.add(id)
                    }
                    items.add(
                        ZTitleCheckBoxData(
                            title = ZTextData.fromTextData(
                                size = 12,
                                textData = it.title
                            ),
                            isSelected = it.isSelected,
                            id = it.id
                        )
                    )
                    // A line separator follows each option, the last one included, before the
                    // declaration text.
                    items.add(SnippetConfigSeparatorType.LINE)
                }

                items.add(
                    ZTextViewItemRendererData(
                        data = ZTextViewItemData(
                            text = ZTextData.fromTextData(
                                size = 12,
                                textData  = data.declaration
                            )
                        )
                    )
                )
                items
            }
            is DeclarationData -> {
                val items = mutableListOf<UniversalRvData>()
                pageTitleData.value = ZTextData.fromTextData(
                    size = 36,
                    textData = data.pageTitle
                )
                declarationId = data.id
                // The title row is optional; the blank separator is added either way.
                data.title?.let {
                    items.add(
                        ZTextViewItemRendererData(
                            data = ZTextViewItemData(
                                text = ZTextData.fromTextData(
                                    size = 12,
                                    textData = it
                                )
                            )
                        )
                    )
                }
                items.add(
                    SnippetConfigSeparatorType.BLANK
                )

                // May set null, which clears any FAB from an earlier load.
                fabButtonData.value = data.floatingAction
                items
            }
            else -> {
                emptyList()
            }
        }
    }

    companion object {
        /**
         * String flags used as the values in the result map.
         */
        const val SELECTED: String = "1"
        const val DEFAULT: String = "0"
    }

    /**
     * Creates SafetyInfoVM whatever modelClass asks for, so it should only be used to request that
     * class.
     */
    class SafetyInfoVMFactory(
        private val data: SafetyInfoPageData?,
        private val currentPageType: SafetyPageType,
        private val snippetInteractionProvider: BaseSnippetInteractionProvider
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SafetyInfoVM(data, currentPageType, snippetInteractionProvider) as T
        }
    }
}
