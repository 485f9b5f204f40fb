/*
 * Applies LiveData emissions to MemberFragment, with kind fixed at construction. Kind 0 inserts an
 * emitted row into the fragment's RecyclerView adapter near the end of its list. Any other kind
 * binds emitted data to the empty-state view and shows or hides that view.
 */
package com.elnenor.fitsosports.academy.member.view;

import android.view.View;

import androidx.lifecycle.Observer;

import com.elnenor.fitsosports.R;
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1;
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewType1;
import com.elnenor.uikit.utils.rv.data.UniversalRvData;

public final class MemberObserver implements Observer {
    public final int kind;
    public final MemberFragment memberFragment;

    public MemberObserver(MemberFragment memberFragment, int kind) {
        this.kind = kind;
        this.memberFragment = memberFragment;
    }

    @Override
    public void onChanged(Object o) {
        switch (kind) {
            case 0: {
                UniversalRvData universalRvData = (UniversalRvData) o;
                // Insert just before the last two items, or at the top if there are fewer
                Integer indTemp = memberFragment.getBaseRvView().getRvAdapter().getItems().size() - 2;
                // With 5 items, 5 - 2 = 3, so the row goes in at index 3 and the last two items
                // stay after it. With 1 item, 1 - 2 = -1, which is clamped to 0.
                int ind = (indTemp >= 0) ? indTemp : 0;
                memberFragment.getBaseRvView().getRvAdapter().getItems().add(ind, universalRvData);
                // The list is changed first, then the adapter is told about that one position, so
                // the view stays in step with the data.
                memberFragment.getBaseRvView().getRvAdapter().notifyItemInserted(ind);
                return;
            }
            default: {
                EmptyViewDataType1 emptyViewDataType1 = (EmptyViewDataType1) o;
                ((EmptyViewType1) memberFragment.findCachedView(R.id.empty_view)).setData(emptyViewDataType1);
                if (emptyViewDataType1 == null) {
                    ((EmptyViewType1) memberFragment.findCachedView(R.id.empty_view)).setVisibility(View.GONE);
                } else {
                    ((EmptyViewType1) memberFragment.findCachedView(R.id.empty_view)).setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }
}
