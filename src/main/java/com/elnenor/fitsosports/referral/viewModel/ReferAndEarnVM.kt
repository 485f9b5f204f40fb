/*
 * Backs a refer-and-earn list screen with a view model that loads ReferAndEarnData from
 * ReferAndEarnService, passing along optional request params. It turns that data's results into
 * list items through SnippetCurator. Snippet interactions go two ways: accordion taps become
 * events on a channel, and image-text clicks pass their action data to the injected provider. A
 * nested factory supplies the service, params and provider.
 */
package com.elnenor.fitsosports.referral.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.elnenor.fitsosports.baseClasses.BaseRvVM
import com.elnenor.fitsosports.referral.data.ReferAndEarnData
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.SnippetCurator
import com.elnenor.uikit.organisms.snippets.accordion.type3.AccordionSnippetViewActionData
import com.elnenor.uikit.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.elnenor.uikit.organisms.snippets.accordion.type3.ZAccordionSnippetType3
import com.elnenor.uikit.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import java.util.HashMap
import kotlinx.coroutines.channels.Channel
import referralapi.ReferAndEarnService

/**
 * Using `by`, every BaseSnippetInteractionProvider call not overridden below goes straight to
 * snippetInteractionProvider.
 */
class ReferAndEarnVM(
    private val service: ReferAndEarnService,
    private val params: HashMap<String, Any?>? = null,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider
) : BaseRvVM<ReferAndEarnData>(),
    BaseSnippetInteractionProvider by snippetInteractionProvider,
    ZAccordionSnippetType3.AccordionInteraction {

    /**
     * A bare Channel() has rendezvous capacity, so each send suspends until a collector takes the
     * event, and each event reaches only one receiver.
     */
    val accordionSnippetActionDataChannel = Channel<AccordionSnippetViewActionData>()

    override suspend fun fetchDataFromRepo(): ReferAndEarnData? {
        // A null params value goes to the service unchanged.
        return service.fetchData(params)
    }

    override suspend fun getCuratedRvData(data: ReferAndEarnData): List<UniversalRvData> {
        return SnippetCurator.convertSnippetListTo(data.results)
    }

    override fun handleAccordionSnippetType3Tap(accordionData: ZAccordionSnippetDataType3?) {
        AccordionSnippetViewActionData.emitActionData(
            accordionData,
            viewModelScope,
            accordionSnippetActionDataChannel
        )
    }

    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        // The safe-call chain passes null to the provider if the snippet or its clickAction is
        // null.
        snippetInteractionProvider.handleClickActionEvent(type?.clickAction?.actionData)
    }

    class ReferAndEarnVMFactory(
        val repository: ReferAndEarnService,
        val params: HashMap<String, Any?>? = null,
        val snippetInteractionProvider: BaseSnippetInteractionProvider
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Each call builds a new ReferAndEarnVM from the factory's three values.
            return ReferAndEarnVM(repository, params, snippetInteractionProvider) as T
        }
    }
}
