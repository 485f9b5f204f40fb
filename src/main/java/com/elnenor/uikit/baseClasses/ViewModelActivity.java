/*
 * Base activity that creates a view model in onCreate and forwards the activity's start, resume,
 * stop and destroy callbacks to it; subclasses supply the binding, the view model and the view
 * setup.
 */
package com.elnenor.uikit.baseClasses;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.elnenor.uikit.utils.rv.ViewModel;

public abstract class ViewModelActivity<B extends ViewDataBinding,T extends ViewModel> extends ZToolBarActivity {
    public T model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        // Created after initBinding and before initViews, so initViews can already read model.
        model = createViewModel(savedInstanceState);
        initViews();
    }

    public abstract B initBinding();
    public abstract void initViews();
    public abstract T createViewModel(Bundle savedInstanceState);

    @Override
    public void onDestroy() {
        // Null-guarded because createViewModel may return null; the model hooks run before super
        // here, in onResume and in onStop, but after super in onStart.
        if (model != null) {
            model.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        if (model != null) {
            model.onResume();
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (model != null) {
            model.onStart();
        }
    }

    @Override
    public void onStop() {
        if (model != null) {
            model.onStop();
        }
        super.onStop();
    }
}
