/*
 * Bottom sheet that lists academy slots in a recycler view. It builds its view model lazily from
 * an API-backed repository and an interaction provider. That provider sends bottom-button change
 * events back to the same view model, which the sheet also exposes as its own interaction
 * provider. The renderer list covers standalone slot items, horizontal rails of slots, titles and
 * horizontal titles.
 */
package com.elnenor.fitsosports.academy.slotSelection.view

import androidx.lifecycle.ViewModelProvider
import api.ApiClient
import com.elnenor.fitsosports.academy.baseClasses.BaseRVBottomSheet
import com.elnenor.fitsosports.academy.slotSelection.data.LanroVoData
import com.elnenor.fitsosports.academy.slotSelection.repo.LanroVoRepo
import com.elnenor.fitsosports.academy.slotSelection.repo.LanroVoService
import com.elnenor.fitsosports.academy.slotSelection.viewModel.LanroVoVM
import com.elnenor.fitsosports.baseClasses.BaseRvVM
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.data.action.ChangeBottomButtonActionData
import com.elnenor.uikit.utils.rv.viewrenderer.HorizontalTitleViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.TitleRenderer
import tellatec.HorizontalRailAdapter
import renmevel.V2EvleTo4ViewHolderCreator
import app.slots.SlotsAdapter

class AcademyPurchaseSlotsFragment : BaseRVBottomSheet<LanroVoData>() {

    /**
     * Lazy, so requireActivity() and extraParams are read only on first access; that access must
     * come after the fragment is attached, or requireActivity() throws.
     */
    private val lanroVoVM: LanroVoVM by lazy {
        val apiService = ApiClient.create(LanroVoService::class.java)
        val repository = LanroVoRepo(apiService)
        val interactionProvider = object : SnippetInteractionProvider(
            requireActivity(),
            "key_garrania_interaction_safety_info_list"
        ) {
            // This callback refers to lanroVoVM, so it needs the lazy value to have finished
            // building before any event is delivered.
            override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData) {
                lanroVoVM.onChangeBottomButtonEvent(data)
            }
        }

        ViewModelProvider(this, LanroVoVM.ViewModelFactory(
            repository,
            null,
            interactionProvider,
            extraParams
        )).get(LanroVoVM::class.java)
    }

    override fun bindUi() {}

    /**
     * Each rail gets its own SlotsAdapter, bound to the same view model as the standalone one, so
     * clicks from both places reach one handler.
     */
    override fun buildItemList(): List<Any> {
        return listOf(
            SlotsAdapter(lanroVoVM),
            HorizontalRailAdapter(listOf(SlotsAdapter(lanroVoVM))),
            TitleRenderer(),
            HorizontalTitleViewRenderer(),
            V2EvleTo4ViewHolderCreator()
        )
    }

    override fun getViewModel(): BaseRvVM<LanroVoData> = lanroVoVM
    override val interactionProvider: BaseSnippetInteractionProvider get() = lanroVoVM

    companion object
}
