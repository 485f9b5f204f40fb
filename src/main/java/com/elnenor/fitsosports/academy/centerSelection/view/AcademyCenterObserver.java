/*
 * Reacts to LiveData emissions for the center-selection sheet, with kind fixed at construction.
 * Kind 0 dismisses the sheet whatever the value. Kind 1 shows or hides the empty-state view from
 * the emitted data. Any other kind shows a custom alert popup built from emitted AlertData.
 */
package com.elnenor.fitsosports.academy.centerSelection.view;

import android.view.View;

import androidx.lifecycle.Observer;

import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.utils.CustomAlertPopupUtils;
import com.elnenor.uikit.atom.AlertData;
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1;
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewType1;

public final class AcademyCenterObserver implements Observer {

    public final int kind;
    public final AcademyCenterFragment academyCenterFragment;

    public AcademyCenterObserver(AcademyCenterFragment academyCenterFragment, int kind) {
        this.kind = kind;
        this.academyCenterFragment = academyCenterFragment;
    }

    @Override
    public void onChanged(Object o) {
        switch (kind) {
            case 0: {
                // The emitted value is ignored. Any emission, including null, closes the sheet.
                academyCenterFragment.dismiss();
                return;
            }
            case 1: {
                EmptyViewDataType1 emptyViewDataType1 = (EmptyViewDataType1) o;
                // A null value hides the empty view. Non-null data makes the view visible and
                // binds the data to it.
                if (emptyViewDataType1 == null) {
                    ((EmptyViewType1) academyCenterFragment.findCachedView(R.id.empty_view)).setVisibility(View.GONE);
                } else {
                    ((EmptyViewType1) academyCenterFragment.findCachedView(R.id.empty_view)).setVisibility(View.VISIBLE);
                    ((EmptyViewType1) academyCenterFragment.findCachedView(R.id.empty_view)).setData(emptyViewDataType1);
                }
                return;
            }
            default: {
                AlertData alertData = (AlertData) o;
                // 24 leaves the last two arguments at their defaults
                CustomAlertPopupUtils.INSTANCE.showCustomAlertDialog(
                        academyCenterFragment.getActivity(), academyCenterFragment.getActivity(), alertData,
                        null, null);
                return;
            }
        }
    }
}
