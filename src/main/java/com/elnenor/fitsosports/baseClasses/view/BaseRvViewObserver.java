/*
 * Subscribes a recycler-view implementation to a LiveData through an observer that also carries
 * the view type, for as long as the owner's lifecycle allows.
 */
package com.elnenor.fitsosports.baseClasses.view;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

public final class BaseRvViewObserver {
    public static void observe(BaseRvViewImpl viewImpl, int viewType, LiveData object, LifecycleOwner owner) {
        object.observe(owner, new BaseRvObserver(viewImpl, viewType));
    }
}
