/*
 * Applies one LiveData stream per instance to the kids sports fragment's views, with kind choosing
 * which stream is handled. Kind 0 reloads data, kind 1 shows the empty state, kind 2 shows the
 * footer and kind 3 shows the list. Every other kind is treated as overlay data. The empty-state
 * and list branches each show one view and hide the other, so whichever arrives last decides what
 * is visible. Most branches call requireView(), so they expect the fragment's view to exist when a
 * value arrives.
 */
package com.elnenor.fitsosports.kidsSports

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.event.Event
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewType1
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.rv.data.UniversalRvData

/**
 * The value is typed Any and cast per branch, so the kind given here must match the type the
 * observed stream emits, or the cast fails.
 */
internal class FragmentLiveDataObserver(private val fragment: KidsSportsFragment, private val kind: Int) : Observer<Any> {
    override fun onChanged(value: Any?) {
        when (kind) {

            // The event's content is not read; any emission stops the refresh indicator and asks
            // the view model for fresh initial data.
            0 -> {
                value as Event?
                fragment.zLifecycleObserver.setRefreshing(false)
                fragment.viewModel.fetchInitialData()
            }
            // A null empty state is still passed to setData, and the empty view is shown and the
            // list hidden in that case too.
            1 -> {
                val emptyState = value as EmptyViewDataType1?
                fragment.requireView().findViewById<EmptyViewType1>(R.id.empty_view).setData(emptyState)
                fragment.requireView().findViewById<EmptyViewType1>(R.id.empty_view).visibility = View.VISIBLE
                fragment.requireView().findViewById<RecyclerView>(R.id.rcv_list_sports).visibility = View.GONE
            }
            // Expects a non-null list, since the cast is to a non-nullable type; the items replace
            // the adapter contents wholesale.
            3 -> {
                val snippetList = value as List<UniversalRvData>
                fragment.adapter.replaceItems(snippetList)
                fragment.requireView().findViewById<RecyclerView>(R.id.rcv_list_sports).visibility = View.VISIBLE
                fragment.requireView().findViewById<EmptyViewType1>(R.id.empty_view).visibility = View.GONE
                // Decorations are invalidated through post, so this runs in a later message on the
                // view's thread rather than inside this callback.
                fragment.requireView().findViewById<RecyclerView>(R.id.rcv_list_sports).post(Runnable {
                    fragment.requireView().findViewById<RecyclerView>(R.id.rcv_list_sports).invalidateItemDecorations()
                })

            }
            // The footer is made visible even when the data is null, and clicks go straight to the
            // view model.
            2 -> {
                val footerSnippet = value as FooterSnippetType2Data?
                fragment.requireView().findViewById<ZFooterSnippetType2>(R.id.footer).setData(footerSnippet)
                fragment.requireView().findViewById<ZFooterSnippetType2>(R.id.footer).visibility = View.VISIBLE
                fragment.requireView().findViewById<ZFooterSnippetType2>(R.id.footer).interaction = fragment.viewModel
            }
            else -> {
                // A null overlay value is ignored, leaving the current visibility of the overlay
                // and the refresh layout unchanged.
                val nitroData = value as NitroOverlayData?
                if (nitroData != null) {
                    fragment.view?.findViewById<NitroOverlay<NitroOverlayData>>(R.id.nitro_overlay)?.setItem(nitroData)
                    // A height of 0 hides the overlay and reveals the refresh layout; any other
                    // height, e.g. 120, does the reverse.
                    if (nitroData.height == 0) {
                        fragment.requireView().findViewById<RelativeLayout>(R.id.refresh_layout).visibility = View.VISIBLE
                        fragment.requireView().findViewById<NitroOverlay<NitroOverlayData>>(R.id.nitro_overlay).visibility = View.GONE

                    } else {
                        fragment.requireView().findViewById<RelativeLayout>(R.id.refresh_layout).visibility = View.GONE
                        fragment.requireView().findViewById<NitroOverlay<NitroOverlayData>>(R.id.nitro_overlay).visibility = View.VISIBLE
                    }
                }

            }
        }

    }

}
