/*
 * Routes LiveData values of the sports details fragment to two branches picked by callbackType: 0
 * reacts to overlay data, and any other value handles a snippet response. Both toggle the same
 * three views, the empty view, the recycler and the bottom button: branch 0 shows the list and
 * hides the empty view, while the default branch does the reverse when the response carries
 * empty-state data. Values are cast to the type each branch expects.
 */
package com.elnenor.fitsosports.newbooking.booking;

import android.view.View;

import androidx.lifecycle.Observer;

import com.elnenor.fitsosports.R;
import com.elnenor.uikit.atom.ZTouchInterceptRecyclerView;
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1;
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewType1;
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2;
import com.elnenor.uikit.overlay.NitroOverlay;
import com.elnenor.uikit.overlay.NitroOverlayData;
import com.elnenor.uikit.snippets.SnippetResponseData;

/** LiveData observer of the sports details screen; {@code callbackType} selects the handled data. */
public final class SportsDetailsFragmentCallback implements Observer {
    public final int callbackType;
    public final SportsDetailsFragment fragment;

    public SportsDetailsFragmentCallback(SportsDetailsFragment sportsDetailsFragment, int i) {
        this.callbackType = i;
        this.fragment = sportsDetailsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        EmptyViewDataType1 emptyViewDataType1;
        switch (this.callbackType) {
            case 0: {
                NitroOverlayData nitroOverlayData = (NitroOverlayData) obj;
                // Only an overlay height of 0 brings the content back; any other height returns
                // without touching the views.
                if (nitroOverlayData.getHeight() == 0) {
                    ((EmptyViewType1) fragment.findViewCached(R.id.empty_view)).setVisibility(View.GONE);
                    ((ZTouchInterceptRecyclerView) fragment.findViewCached(R.id.recyclerView)).setVisibility(View.VISIBLE);
                    // The bottom button is shown only when it already holds data, so an empty
                    // footer stays hidden after the overlay clears.
                    if (((ZFooterSnippetType2) fragment.findViewCached(R.id.bottom_button)).getCurrentData() != null) {
                        ((ZFooterSnippetType2) fragment.findViewCached(R.id.bottom_button)).setVisibility(View.VISIBLE);
                        return;
                    } else {
                        ((ZFooterSnippetType2) fragment.findViewCached(R.id.bottom_button)).setVisibility(View.GONE);
                        return;
                    }
                } else {
                    return;
                }
            }
            default: {
                // Before the response is inspected, the overlay type is reset to 0, even when the
                // response is null.
                SnippetResponseData snippetResponseData = (SnippetResponseData) obj;
                ((NitroOverlay) fragment.findViewCached(R.id.nitroOverlay)).setOverlayType(0);
                if (snippetResponseData != null) {
                    Object snippetData = snippetResponseData.getSnippetData();
                    // Snippet data of any other type counts as absent.
                    if (!(snippetData instanceof EmptyViewDataType1)) {
                        snippetData = null;
                    }
                    emptyViewDataType1 = (EmptyViewDataType1) snippetData;
                } else {
                    emptyViewDataType1 = null;
                }
                // With empty-state data the empty view is filled and shown while the list and
                // button are hidden; without it nothing else changes and the list stays as it was.
                if (emptyViewDataType1 != null) {
                    ((EmptyViewType1) fragment.findViewCached(R.id.empty_view)).setData(emptyViewDataType1);
                    ((EmptyViewType1) fragment.findViewCached(R.id.empty_view)).setVisibility(View.VISIBLE);
                    ((ZTouchInterceptRecyclerView) fragment.findViewCached(R.id.recyclerView)).setVisibility(View.GONE);
                    ((ZFooterSnippetType2) fragment.findViewCached(R.id.bottom_button)).setVisibility(View.GONE);
                    return;
                }
                return;
            }
        }
    }
}
