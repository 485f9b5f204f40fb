/*
 * Handles clicks for a VSearchBar, with the behaviour fixed by actionType at construction: 0 saves
 * the current text into lastQuery and then empties the field, while any other value tells the
 * bar's textChangeListener that a search has started.
 */
package com.elnenor.uikit.molecules;

import android.view.View;
import android.widget.EditText;

import com.elnenor.fitsosports.R;

import kotlin.jvm.internal.Intrinsics;

public final class SearchBarClickListener implements View.OnClickListener {
    public final VSearchBar searchBar;
    public final int actionType;

    public SearchBarClickListener(VSearchBar searchBar, int actionType) {
        this.actionType = actionType;
        this.searchBar = searchBar;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:{
            VSearchBar vSearchBar=searchBar;
            int initialValue=VSearchBar.INITIAL_VALUE;
            Intrinsics.checkNotNullParameter(vSearchBar,"this$0");
            // lastQuery must be read before setText("") runs, or the text being cleared would be
            // lost.
            vSearchBar.lastQuery = vSearchBar.getText();
            vSearchBar.setText("");
            break;
            }
            default:{
                final VSearchBar vSearchBar=searchBar;
                final int initialValue=VSearchBar.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(vSearchBar, "this$0");
                final VSearchBar.SearchListener textChangeListener=vSearchBar.textChangeListener;
                // With no listener set, the click does nothing.
                if (textChangeListener!=null) {
                    textChangeListener.onSearchStarted();
                }
            }
        }
    }
}
