/*
 * Drives a screen for choosing buddies and guests for a booking, exposing its progress as a
 * BuddyState StateFlow plus LiveData for the footer result and page tracking. fetchMembersData
 * loads the list through the repository's service, turns it into rows, builds an enabled and a
 * disabled footer, and emits the one that matches the current selection. Item clicks and
 * guest-picker callbacks then re-emit the footer and guest-error states from the shared row list
 * and guest list. The footer button finally posts guests and selected buddies together.
 */
package com.elnenor.fitsosports.bookings.selectMembers.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.buddy.state.BuddyState
import buddy.state.BuddyAction
import bookings.FooterButtonMapper
import com.elnenor.commons.helpers.NetworkUtils
import com.elnenor.fitsosports.bookings.selectMembers.view.BaseSelectMemberInteraction
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.snippets.BuddyItemSnippetData
import com.elnenor.uikit.snippets.ProBuddyHeaderData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.data.UniversalRvData

import tracking.PageEvent
import interaction.SubItemSelectionInteraction

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SelectBuddyViewModel(
    internal val repository: FooterButtonMapper,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider
) : ViewModel(), BaseSnippetInteractionProvider by snippetInteractionProvider,
    BaseSelectMemberInteraction,
    SubItemSelectionInteraction {

    /**
     * Starts as Loading; every later step pushes a new value, and since a StateFlow keeps only its
     * latest value, an earlier emission can be overwritten before a collector reads it.
     */
    internal val _state = MutableStateFlow<BuddyState>(BuddyState.Loading)

    /**
     * Int.MAX_VALUE is the unlimited capacity, so sending an action never suspends the sender.
     */
    internal val intent: Channel<BuddyAction> = Channel(Int.MAX_VALUE)

    val state: StateFlow<BuddyState>
        get() = _state

    val bottomButtonLd = MutableLiveData<List<String>>()

    val pageTrackingLd = MutableLiveData<PageEvent>()

    /**
     * Taken from the last successful fetch and shown only while guests are chosen but no buddy is
     * selected.
     */
    private var guestAddError: TextData? = null

    /**
     * Launched on viewModelScope at construction, so handleIntent is cancelled together with that
     * scope.
     */
    init {
        viewModelScope.launch {
            handleIntent()
        }
    }

    /**
     * Both stay null until a fetch succeeds; until then updateFooterSnippet emits nothing.
     */
    private var enabledFooterSnippet: FooterSnippetType2Data? = null
    private var disabledFooterSnippet: FooterSnippetType2Data? = null

    fun updateFooterSnippet(isEnabled: Boolean) {
        if (isEnabled) {
            enabledFooterSnippet?.let {
                _state.value = BuddyState.FooterData(it)
            }
        } else {
            disabledFooterSnippet?.let {
                _state.value = BuddyState.FooterData(it)
            }
        }
    }

    /**
     * mapNotNull drops other row types, unselected buddies and null params. For example, a header
     * row plus two buddies with one selected gives a one-element list.
     */
    fun getSelectedPostbackParams(): List<String> {
        return curatedRvList.mapNotNull {
            if (it is BuddyItemSnippetData && it.isSelected == true) {
                it.postBackParams
            } else null
        }
    }

    /**
     * Replaced wholesale by onSnippetType23SubItemSelected and read by the guest-error check and
     * the footer button.
     */
    private var guestList: List<String> = ArrayList()

    internal var curatedRvList: List<UniversalRvData> = mutableListOf()
    val emptyViewLD by lazy {
        MutableLiveData<EmptyViewDataType1>()
    }

    /**
     * A null map is sent as an empty HashMap. The state goes to Empty first, then either ErrorView
     * when the response carries an empty view, or the built rows followed by the footer.
     */
    fun fetchMembersData(map: HashMap<String, Any>?) {
        viewModelScope.launch {
            _state.value = BuddyState.Empty
            try {
                val response = repository.service.fetchBuddiesList(map ?: HashMap())
                val emptyView = response.emptyView
                if (emptyView != null) {
                    _state.value = BuddyState.ErrorView(emptyView)
                } else {

                    val pair = FooterButtonMapper.buildItemList(response, repository.count)
                    // The second half of the pair is written back so the next buildItemList call
                    // starts from the updated count.
                    repository.count = pair.second

                    val curationList = pair.first
                    // The result of fetchMembersInitData, computed on the main dispatcher, becomes
                    // the next state.
                    _state.value = withContext(Dispatchers.Main) {
                        fetchMembersInitData(curationList, response)
                    }
                    // Suspends so other coroutines on this dispatcher, such as a state collector,
                    // can run before the footer state replaces the row state.
                    yield()

                    guestAddError = response.addGuestData?.errorData
                    // The same footer snippet is built twice, once enabled and once disabled, so
                    // later selection changes can swap them without another request.
                    this@SelectBuddyViewModel.enabledFooterSnippet = repository.buildFooter(
                        response.footer?.snippetData as? FooterSnippetType2Data,
                        true
                    )
                    this@SelectBuddyViewModel.disabledFooterSnippet =
                        repository.buildFooter(
                            response.footer?.snippetData as? FooterSnippetType2Data,
                            false
                        )

                    updateFooterSnippet(getSelectedPostbackParams().isNotEmpty())

                    // The response itself is posted as the PageEvent for tracking.
                    pageTrackingLd.value = response
                }
            } catch (e: Exception) {
                val nitroNoInternetOverlayData = NitroOverlayData()
                // The overlay differs depending on whether a network connection is available
                if (NetworkUtils.hasActiveNetwork(AppResources.getContext())) {
                    nitroNoInternetOverlayData.data?.type = 1
                    nitroNoInternetOverlayData.overlayConfig = ThunkClickListener {
                        fetchMembersData(map)
                    }
                } else {
                    nitroNoInternetOverlayData.data?.type = 0
                    nitroNoInternetOverlayData.overlayConfig = ThunkClickListener {
                        fetchMembersData(map)
                    }
                }
                nitroNoInternetOverlayData.overlayType = 3
                nitroNoInternetOverlayData.height = 1
                _state.value = BuddyState.Error(e.message ?: "", nitroNoInternetOverlayData)
            }
        }
    }

    /**
     * Items that are not selectable are ignored. After selectBuddyItem runs, the footer is enabled
     * exactly when at least one buddy is selected, and then the guest error is recomputed.
     */
    override fun onBuddyItemSnippetClicked(data: BuddyItemSnippetData) {
        data ?: return
        if (data.isSelectable == true) {
            viewModelScope.launch {
                selectBuddyItem(data)
                yield()
                if (getSelectedPostbackParams().isNotEmpty())
                    updateFooterSnippet(true)
                else
                    updateFooterSnippet(false)
                yield()
                updateGuestErrorState()
            }
        }
    }

    /**
     * The error shows only when guests exist and no buddy is selected. For example, guestList
     * ["g1"] with no selection emits guestAddError, while any selection emits null.
     */
    fun updateGuestErrorState() {
        if (getSelectedPostbackParams().isNotEmpty() || guestList.isEmpty()) {
            _state.value = BuddyState.AddGuestError(null)
        } else {
            _state.value = BuddyState.AddGuestError(guestAddError)
        }

    }

    override fun onButtonClicked() {
        viewModelScope.launch { addProMembers() }
    }

    suspend fun sendProBuddyData(name: String, phoneNo: String, age: Int) {
        SendProBuddyDataWork(this).execute(name, phoneNo, age)
    }

    /**
     * Guests come first, then buddies: guestList ["a"] with selected ["b"] posts ["a", "b"].
     */
    override fun onFooterButtonClicked(buttonData: ButtonData) {
        bottomButtonLd.value = (arrayListOf<String>().apply {
            addAll(guestList)
            addAll(getSelectedPostbackParams())
        })
    }

    /**
     * Forwarded explicitly to the provider, which is the same target as the class delegation.
     */
    override fun getExtraTrackingForFooter(buttonData: ButtonData): HashMap<String, Any>? {
        return snippetInteractionProvider.getExtraTrackingForFooter(buttonData)
    }

    /**
     * The new params replace the old guest list rather than being added to it.
     */
    override fun onSnippetType23SubItemSelected(postbackParams: List<String>) {
        guestList = ArrayList()
        guestList = postbackParams
        updateGuestErrorState()
    }

    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }

    /**
     * The header click itself has no effect here.
     */
    override fun onProBuddyHeaderSnippetClicked(data: ProBuddyHeaderData) {
        return Unit
    }

    // The pro-buddy header's right button opens the add-a-buddy form, as the add button does.
    override fun onRightButtonClick(data: ProBuddyHeaderData) {
        onButtonClicked()
    }

    companion object {
        const val SLOTS_DEEPLINK = "garrania://slots"
    }
}
