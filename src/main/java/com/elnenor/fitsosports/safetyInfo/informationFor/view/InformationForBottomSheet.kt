/*
 * Shows a bottom sheet that lists members and lets the user pick who the safety information is
 * for. Its view model is built lazily, with a repository over the API client and an interaction
 * provider that passes bottom-button changes back into that same view model. setupViews clears the
 * title, ties each LiveData to a view and then starts the first fetch. Between onStart and
 * onDestroyView, each DataRefreshEvent on the event bus triggers the fetch again.
 */
package com.elnenor.fitsosports.safetyInfo.informationFor.view

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import api.ApiClient
import app.event.Event
import app.event.EventBus
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookings.selectMembers.view.BaseSelectMemberInteraction
import com.elnenor.fitsosports.bookings.selectMembers.view.BaseSelectMembersBottomSheet
import com.elnenor.fitsosports.safetyInfo.informationFor.repository.InformationForRepo
import com.elnenor.fitsosports.safetyInfo.informationFor.repository.InformationForService
import com.elnenor.fitsosports.safetyInfo.informationFor.viewModel.InformationForViewModel
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.action.ChangeBottomButtonActionData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.snippets.InformationForSnippet
import com.elnenor.uikit.utils.bindTextViewDefaults
import events.DataRefreshEvent
import shared.SharedResources.cachedModel

class InformationForBottomSheet : BaseSelectMembersBottomSheet() {

  /**
   * Read from the "extraParams" argument; if it is missing or not a HashMap this becomes an empty
   * map, so the factory never gets null.
   */
  private val extraParams by lazy {
    (arguments?.getSerializable("extraParams") as? HashMap<String, Any>) ?: HashMap()
  }

  val viewModel: InformationForViewModel by lazy {
    val repo = ApiClient.create(InformationForService::class.java).let { InformationForRepo(it) }
    // The override reads viewModel only when the callback runs, not while this initializer is
    // running.
    val interaction = object : SnippetInteractionProvider(requireActivity(), "key_garrania_interaction_safety_info_list") {
      override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData) {
        viewModel.onChangeBottomButtonEvent(data)
      }
    }
    // The factory is used only when the fragment's store holds no instance yet, so a recreated
    // view model keeps the repo and interaction it was first built with.
    ViewModelProvider(this, InformationForViewModel.ViewModelFactory(repo, interaction, extraParams)).get(InformationForViewModel::class.java)
  }

  /**
   * Any refresh event reloads everything rather than patching the list.
   */
  private val eventObserver = Observer<Event> {
    viewModel.fetchInitialData()
  }

  override fun setupViews() {
    // Blanked until headerText emits, so layout text never shows.
    requireView().findViewById<ZTextView>(R.id.header_title).setText("")
    with(viewModel) {
      // Observers are bound to viewLifecycleOwner, so they go away with the view and are not
      // doubled when the view is rebuilt.
      headerText.observe(viewLifecycleOwner, Observer {
        requireView().findViewById<ZTextView>(R.id.header_title)
            .bindTextViewDefaults(ZTextData.fromTextData(25, it))
      })

      footerData.observe(viewLifecycleOwner, Observer {
        requireView().findViewById<ZFooterSnippetType2>(R.id.bottom_button).setData(it)
      })

      userList.observe(viewLifecycleOwner, Observer {
        adapter.replaceItems(it)
      })

      nitroOverlayLd.observe(viewLifecycleOwner, Observer {
        // A height of 0 hides the overlay; any other value shows it and passes it the data.
        if (it.height == 0) {
          requireView().findViewById<View>(R.id.nitro_overlay).visibility = View.GONE
        } else {
          requireView().findViewById<View>(R.id.nitro_overlay).visibility = View.VISIBLE
          (requireView().findViewById<View>(R.id.nitro_overlay) as? NitroOverlay<NitroOverlayData>)?.setItem(it)
        }
      })

      universalListUpdateEvent.observe(viewLifecycleOwner, Observer {
        // Each update event applies its own change to the adapter.
        it.onAdapterRefresh(adapter)
      })

      trackingLd.observe(viewLifecycleOwner, Observer {
        activity?.let { activity ->
          if (!activity.isFinishing && isAdded) {
            cachedModel?.getAnalytics()?.trackScreen(it, "page_success", null)
          }
        }
      })
    }

    // Footer taps go straight to the view model.
    requireView().findViewById<ZFooterSnippetType2>(R.id.bottom_button).interaction = viewModel

    // Fetched after every observer is registered, so the first results are bound.
    viewModel.fetchInitialData()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    EventBus.removeObserver(DataRefreshEvent, eventObserver)
  }

  override fun onStart() {
    super.onStart()
    EventBus.addObserver(DataRefreshEvent, eventObserver)
  }

  override fun <T> resolve(clazz: Class<T>): T? {
    // Only the InformationForSnippet interaction resolves to the view model; the as? cast yields
    // null if the view model does not implement it.
    return if (clazz == InformationForSnippet.InformationForSnippetInteraction::class.java) {
      viewModel as? T
    } else {
      super.resolve(clazz)
      null
    }
  }

  override fun getInteraction(): BaseSelectMemberInteraction? {
    return null
  }

  companion object
}
