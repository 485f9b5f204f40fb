/*
 * Hosts SelectAlbumViewModel in a data-binding layout. initBinding inflates the layout,
 * createViewModel builds the view model with the application context and an empty
 * AlbumSelectCallback and sets up a blank toolbar, and initViews binds the view model. initViews
 * relies on binding and viewModel already being set by the other two methods.
 */
package com.elnenor.fitsosports.mediaKit.view;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnenor.fitsosports.R;
import com.elnenor.uikit.baseClasses.ViewModelActivity;
import com.elnenor.uikit.utils.rv.ViewModel;

import app.binding.BaseRecyclerBinding;
import app.mediapicker2.SelectAlbumViewModel;

public class SelectAlbumActivity extends ViewModelActivity {

    public SelectAlbumViewModel viewModel;
    public BaseRecyclerBinding binding;

    @Override
    public ViewDataBinding initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_album);
        return binding;
    }

    @Override
    public ViewModel createViewModel(Bundle savedInstanceState) {
        // AlbumSelectCallback declares no methods, so this anonymous instance adds no behaviour.
        AlbumSelectCallback callback = new AlbumSelectCallback() {
        };

        viewModel = new SelectAlbumViewModel(getApplicationContext(), callback);

        final Toolbar toolbar = findViewById(R.id.toolbar);

        // Sets up the toolbar with an empty title, an empty action label and no click listener.
        showTitleActionToolbar(toolbar, "", "", null);

        return viewModel;
    }

    @Override
    public void initViews() {

        binding.setViewModel(viewModel);
        showSingleTitleToolbar("", true, 0);
    }

    public interface AlbumSelectCallback {
    }

}
