/*
 * Shows a sports details page on top of the shared sports-center fragment. It builds its view
 * model from an API client, a service holder and a repository, and wires two observers and a
 * back-arrow click once the stub layout is inflated. Collapsible button clicks are handled inside
 * the interaction provider passed to the view model factory. That handler asks the view model for
 * expanded or collapsed data and then inserts or removes adapter rows. The back arrow's colour
 * follows the header style, and an OK result for request code 10020 refetches data and broadcasts
 * a reload.
 */
package com.elnenor.fitsosports.newbooking.booking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import api.ApiClient
import app.ui.callbacks.ClickDispatcher
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookings.ActionDataPopupDataHandlerImpl
import com.elnenor.uikit.PopupDataHandlers
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.data.zbutton.ZCollapsibleButtonRendererData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import app.event.Event
import app.event.EventBus
import app.event.EventType
import events.ReloadEvents
import events.SportsStateEvents
import app.sports.api.SportsApi
import app.sports.api.SportsServiceHolder
import sportsdata.SportsRepository

class SportsDetailsFragment : SportsCenterFragment() {
    companion object {

    }

    override fun onStubInflated(view: View, savedInstanceState: Bundle?) {
        super.onStubInflated(view, savedInstanceState)
        // Both observers use the same callback class, told apart only by the second argument, 0
        // here and 1 for the empty-view observer.
        viewModel.nitroOverlayLd.observe(
            viewLifecycleOwner,
            SportsDetailsFragmentCallback(
                this,
                0
            )
        )
        viewModel.emptyViewLd.observe(
            viewLifecycleOwner,
            SportsDetailsFragmentCallback(
                this,
                1
            )
        )

        view.findViewById<ZIconFontTextView>(R.id.back_arrow).setOnClickListener(
            ClickDispatcher(
                this
            )
        )
    }

    override val stateSource: EventType get() = SportsStateEvents
    override fun getSportsViewModel(): SportsViewModel {
        // Each call builds a new API service, repository and factory; nothing here is cached
        // between calls.
        val apiService = ApiClient.create(SportsApi::class.java)
        val configService = SportsServiceHolder(apiService)

        val repo = SportsRepository(configService)
        val factory = SportsViewModel.ViewModelFactory(
            repo,
            SportsPageType.SPORTS_DETAILS_PAGE,
            getExtraParams(),
            object :
                SnippetInteractionProvider(
                    requireActivity(),
                    "key_garrania_interaction_source_sports",
                    SportsPageType.SPORTS_CENTER_PAGE.name,
                    PopupDataHandlers(
                        ActionDataPopupDataHandlerImpl(
                            {
                                // Popup actions go back through the view model's click handling
                                // with the keyboard hidden automatically.
                                viewModel.handleClickActionEvent(it, SnippetClickHandlerData(autoHideKeyboard = true))
                            }
                        )
                    )
                ) {
                override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
                    super.onCollapsibleItemClicked(data)
                    // The base handling still runs first; a click whose action has no snippet
                    // identifier stops here.
                    val snippetId = data?.clickAction?.snippetIdentifier ?: return

                    // Marks the matching button expanded, refreshes its row, and passes the new
                    // snippets and the button's current index to insertItems. The removal in
                    // updateRenderUi relies on shown snippets sitting just before the button. If
                    // no row matches the identifier, nothing changes.
                    fun updateOtherRendereUi(newSnippetsToAdd: List<UniversalRvData>) {
                        adapter.items.firstOrNull {
                            it is ZCollapsibleButtonRendererData
                                    && it.clickAction.snippetIdentifier == snippetId
                        }?.let {
                            (it as? ZCollapsibleButtonRendererData)?.let { item ->
                                item.isExpanded = true
                            }
                            adapter.notifyItemChanged(adapter.items.indexOf(it))
                            val index = adapter.items.indexOf(it)
                            adapter.insertItems(newSnippetsToAdd, index)
                        }
                    }

                    // endIndex is the adapter index of the last snippet to hide.
                    fun updateRenderUi(endIndex: Int) {
                        adapter.items.firstOrNull {
                            it is ZCollapsibleButtonRendererData
                                    && it.clickAction.snippetIdentifier == snippetId
                        }?.let {
                            (it as? ZCollapsibleButtonRendererData)?.let { item ->
                                item.isExpanded = false
                            }
                            adapter.notifyItemChanged(adapter.items.indexOf(it))
                            val startIndex = adapter.items.indexOf(it)
                            // Drops the items between the last collapsed item and the button
                            adapter.removeItemRange(endIndex + 1, (startIndex - endIndex - 1))
                        }
                    }

                    // The view model's expanded state picks the direction: an expanded button
                    // collapses, any other expands.
                    if (viewModel.isExpanded(snippetId)) {
                        val index = viewModel.getCollapsedData(snippetId)
                        if (index != null) {
                            // The collapsed list must not be empty, because last() throws on an
                            // empty list.
                            updateRenderUi(adapter.items.indexOf(index.last()))
                        }
                    } else {
                        val newSnippets = viewModel.getExpandedData(snippetId)
                        if (newSnippets != null) {
                            updateOtherRendereUi(newSnippets)
                        }
                    }
                }
            })


        return factory.create(SportsViewModel::class.java)
    }

    override fun applyCollapsedStyle() {
        super.applyCollapsedStyle()
        // Collapsed header gets a black arrow and expanded gets white, matching applyExpandedStyle
        // below.
        requireView().findViewById<ZIconFontTextView>(R.id.back_arrow).setTextColor(
            AppResources.getColor2(
                R.color.sushi_black
            )
        )
    }

    override fun applyExpandedStyle() {
        super.applyExpandedStyle()
        requireView().findViewById<ZIconFontTextView>(R.id.back_arrow).setTextColor(
            AppResources.getColor2(
                R.color.sushi_white
            )
        )
    }

    override fun getStubLayoutId(): Int = R.layout.layout_sports_details_fragment

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request or result codes get only the base handling.
        if (requestCode == 10020 && resultCode == Activity.RESULT_OK) {
            viewModel.fetchInitialData()
            // The local refetch runs first, then the ReloadEvents broadcast lets other listeners
            // reload too.
            EventBus.dispatch(Event(ReloadEvents))
        }
    }
}
