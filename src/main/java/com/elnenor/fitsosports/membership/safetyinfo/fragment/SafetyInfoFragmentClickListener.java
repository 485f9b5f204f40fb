package com.elnenor.fitsosports.membership.safetyinfo.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elnenor.fitsosports.R;

/** Click listener of the safety info screen; {@code clickType} selects the handled button. */
public final class SafetyInfoFragmentClickListener implements View.OnClickListener {
    public final int clickType;
    public final SafetyInfoFragment fragment;

    public SafetyInfoFragmentClickListener(SafetyInfoFragment safetyInfoFragment, int i) {
        this.clickType = i;
        this.fragment = safetyInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        // clickType 0 scrolls to the last item. Any other value navigates back.
        switch (this.clickType) {
            case 0: {
                // With an empty adapter the target position is -1.
                // Jump to the last item and hide the floating button
                ((RecyclerView) fragment.findCachedView(R.id.recycler_view)).smoothScrollToPosition(fragment.getBaseRvView().getRvAdapter().getItemCount() - 1);
                ((FrameLayout) fragment.findCachedView(R.id.fab_root)).setVisibility(View.GONE);
                return;
            }
            default: {
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // Back is pressed only while the fragment is attached to an activity that is
                    // neither finishing nor destroyed.
                    if (!(!activity.isFinishing() & !activity.isDestroyed())) {
                        activity = null;
                    }
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
                return;
            }
        }
    }
}
