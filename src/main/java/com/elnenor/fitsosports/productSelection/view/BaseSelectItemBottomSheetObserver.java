/*
 * Reacts to LiveData emissions for a BaseSelectItemBottomSheet, with the kind fixed at
 * construction choosing one of six reactions. They bind the header title text, bind footer data,
 * replace the item list, show or hide the overlay, hand the adapter to a refresh callback, and set
 * whether the dialog closes on an outside touch. Views are reached through the sheet's
 * findCachedView.
 */
package com.elnenor.fitsosports.productSelection.view;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.elnenor.fitsosports.R;
import com.elnenor.uikit.atom.ZTextView;
import com.elnenor.uikit.data.text.TextData;
import com.elnenor.uikit.data.text.ZTextData;
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data;
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2;
import com.elnenor.uikit.overlay.NitroOverlay;
import com.elnenor.uikit.overlay.NitroOverlayData;
import com.elnenor.uikit.utils.ViewUtilsKt;
import com.elnenor.uikit.utils.rv.adapter.ItemListAdapter;

import ui.callbacks.AdapterRefreshListener;
import dk.g_2;

import java.util.List;

public final class BaseSelectItemBottomSheetObserver implements Observer {
    /**
     * Kinds 0 to 4 have their own cases, and any other value falls to the default branch, which
     * expects a Boolean.
     */
    public final int kind;
    public final BaseSelectItemBottomSheet bottomSheet;

    public BaseSelectItemBottomSheetObserver(BaseSelectItemBottomSheet baseSelectItemBottomSheet, int i) {
        this.kind = i;
        this.bottomSheet = baseSelectItemBottomSheet;
    }

    @Override
    public final void onChanged(Object item) {
        switch (this.kind) {
            case 0:
                BaseSelectItemBottomSheet this$0 = this.bottomSheet;
                TextData textData = (TextData) item;
                int i = BaseSelectItemBottomSheet.DEFAULT_INDEX;
                g_2.m(this$0, "this$0");
                // Wraps the header TextData in ZTextData, with default values for every other
                // field, and binds it to the header title view.
                ViewUtilsKt.bindTextViewDefaults((ZTextView) this$0.findCachedView(R.IdResources.header_title), com.elnenor.uikit.data.text.ZTextData.Companion.fromTextData$default(ZTextData.Companion, 25, textData, null, null, null, null, null, 0, 0, null, 0, 0, null, null, 0, 0, 0, null, 0, 0, null, null, false, 8388604), 0, 2);
                return;
            case 1:
                BaseSelectItemBottomSheet this$02 = this.bottomSheet;
                FooterSnippetType2Data it = (FooterSnippetType2Data) item;
                int i2 = BaseSelectItemBottomSheet.DEFAULT_INDEX;
                g_2.m(this$02, "this$0");
                ((ZFooterSnippetType2) this$02.findCachedView(R.IdResources.bottom_button)).setData(it);
                return;
            case 2:
                BaseSelectItemBottomSheet this$03 = this.bottomSheet;
                List list = (List) item;
                int i3 = BaseSelectItemBottomSheet.DEFAULT_INDEX;
                g_2.m(this$03, "this$0");
                ItemListAdapter adapter = this$03.getAdapter();
                g_2.l(list, "it");
                // The whole list is always replaced, since this sheet has no load-more path.
                adapter.replaceItems(list);
                return;
            case 3:
                BaseSelectItemBottomSheet this$04 = this.bottomSheet;
                NitroOverlayData it2 = (NitroOverlayData) item;
                int i4 = BaseSelectItemBottomSheet.DEFAULT_INDEX;
                g_2.m(this$04, "this$0");
                // Height 0 hides the overlay (visibility 8, GONE) and skips setItem. Any other
                // height makes it visible (0, VISIBLE) and then passes it the data.
                if (it2.height == 0) {
                    ((NitroOverlay) this$04.findCachedView(R.IdResources.nitro_overlay)).setVisibility(8);
                    return;
                }
                ((NitroOverlay) this$04.findCachedView(R.IdResources.nitro_overlay)).setVisibility(0);
                NitroOverlay zeroOverlay = (NitroOverlay) this$04.findCachedView(R.IdResources.nitro_overlay);
                if (!(zeroOverlay instanceof NitroOverlay)) {
                    zeroOverlay = null;
                }
                if (zeroOverlay != null) {
                    zeroOverlay.setItem(it2);
                    return;
                }
                return;
            case 4:
                BaseSelectItemBottomSheet this$05 = this.bottomSheet;
                AdapterRefreshListener it3 = (AdapterRefreshListener) item;
                int i5 = BaseSelectItemBottomSheet.DEFAULT_INDEX;
                g_2.m(this$05, "this$0");
                g_2.l(it3, "it");
                ItemListAdapter adapter2 = this$05.getAdapter();
                // Uses the default variant of onAdapterRefresh, which leaves its optional argument
                // unset as the mask 2 marks.
                AdapterRefreshListener.DefaultImpls.onAdapterRefresh$default(it3, adapter2, null, 2, null);
                return;
            default:
                DialogFragment this$06 = this.bottomSheet;
                Boolean it4 = (Boolean) item;
                int i6 = BaseSelectItemBottomSheet.DEFAULT_INDEX;
                g_2.m(this$06, "this$0");
                g_2.l(it4, "it");
                boolean it5 = it4.booleanValue();
                // v0 holds the sheet's Dialog. While it is null the flag is dropped, not kept for
                // later.
                Dialog dialog = this$06.v0;
                if (dialog != null) {
                    // True lets a tap outside the sheet dismiss it, and false keeps it open.
                    dialog.setCanceledOnTouchOutside(it5);
                    return;
                }
                return;
        }
    }
}
