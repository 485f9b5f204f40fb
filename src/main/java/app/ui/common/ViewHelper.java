/*
 * Static view helpers: one sizes a view to a square, and the other wires a RecyclerView to the
 * layout manager, adapter and scroll listener that its view model creates.
 */
package app.ui.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elnenor.uikit.baseClasses.RecyclerViewViewModel;

public class ViewHelper {
    /**
     * The view must already have layout params; the same object is changed and set back so the new
     * size takes effect.
     */
    public static void setSquareSize(View view, int size) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        view.setLayoutParams(layoutParams);
    }

    public static void setupRecyclerView(RecyclerView recyclerView, RecyclerViewViewModel recyclerViewViewModel) {
        Context context = null;
        if (recyclerViewViewModel == null) {
            return;
        }
        if (recyclerView != null) {
            context = recyclerView.getContext();
        }
        // The layout manager is built and stored on the view model even when the RecyclerView is
        // null, and in that case it gets a null context.
        recyclerViewViewModel.setLayoutManager(recyclerViewViewModel.createLayoutManager(context));
        if (recyclerView != null) {
            recyclerView.setAdapter(recyclerViewViewModel.createAdapter());
        }
        if (recyclerView != null) {
            recyclerView.setLayoutManager(recyclerViewViewModel.getLayoutManager());
        }
        // The returned object is registered as a scroll listener; a null result or a null
        // RecyclerView adds none.
        RecyclerView.OnScrollListener scrollListener = recyclerViewViewModel.createItemDecoration();
        if (scrollListener != null && recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
    }
}
