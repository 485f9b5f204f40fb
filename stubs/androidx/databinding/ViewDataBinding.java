// Stands in for androidx.databinding.ViewDataBinding (data binding runtime): maps a layout's views into binding slots and reruns bindings on change.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.elnenor.fitsosports.R;

public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout";

    protected final DataBindingComponent mBindingComponent;
    /**
     * Built on the main looper even when created off the UI thread; the library throws if the
     * creating thread has no looper and schedules rebinds through Choreographer.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final View mRoot;
    private final Observable[] observed;
    private final Observable.OnPropertyChangedCallback[] callbacks;
    private final LiveData<?>[] liveData;
    private final Observer<Object>[] liveDataObservers;
    /**
     * Runs even when the root is detached from its window; the library puts that rebind off until
     * the root is attached again.
     */
    private final Runnable rebindRunnable = () -> {
        synchronized (this) {
            pendingRebind = false;
        }
        executePendingBindings();
    };
    private boolean pendingRebind;
    private boolean executingPendingBindings;
    private ViewDataBinding containingBinding;
    private LifecycleOwner lifecycleOwner;
    /**
     * Nothing here sets or reads this flag; the library sets it around updateLiveDataRegistration
     * and ignores field changes meanwhile, so the value LiveData delivers on observe does not
     * request a rebind.
     */
    protected boolean mInLiveDataRegisterObserver;
    private LifecycleEventObserver startObserver;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // A component of another type silently becomes null here and in the static bind below,
        // where the library throws IllegalArgumentException.
        mBindingComponent = bindingComponent instanceof DataBindingComponent ? (DataBindingComponent) bindingComponent : null;
        mRoot = root;
        observed = new Observable[localFieldCount];
        callbacks = new Observable.OnPropertyChangedCallback[localFieldCount];
        liveData = new LiveData<?>[localFieldCount];
        @SuppressWarnings("unchecked")
        Observer<Object>[] observers = new Observer[localFieldCount];
        liveDataObservers = observers;
    }

    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner == owner) {
            return;
        }
        if (lifecycleOwner != null && startObserver != null) {
            lifecycleOwner.getLifecycle().removeObserver(startObserver);
        }
        for (int i = 0; i < liveData.length; i++) {
            if (liveData[i] != null) {
                liveData[i].removeObserver(liveDataObservers[i]);
            }
        }
        lifecycleOwner = owner;
        for (int i = 0; i < liveData.length; i++) {
            if (liveData[i] != null && owner != null) {
                @SuppressWarnings("unchecked")
                LiveData<Object> data = (LiveData<Object>) liveData[i];
                data.observe(owner, liveDataObservers[i]);
            }
        }
        if (owner != null) {
            if (startObserver == null) {
                startObserver = (source, event) -> {
                    if (event == Lifecycle.Event.ON_START) {
                        executePendingBindings();
                    }
                };
            }
            owner.getLifecycle().addObserver(startObserver);
        }
    }

    public void executePendingBindings() {
        // While the containing binding is executing, this runs its own bindings; the library
        // always hands the call to the containing binding.
        if (containingBinding == null || containingBinding.executingPendingBindings) {
            executeBindingsInternal();
        } else {
            containingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (executingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            executingPendingBindings = false;
        }
    }

    protected void forceExecuteBindings() {
        executeBindings();
    }

    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        if (lifecycleOwner != null
                && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        uiHandler.post(rebindRunnable);
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        Observable current = observed[localFieldId];
        if (current == observable) {
            return false;
        }
        if (current != null) {
            current.removeOnPropertyChangedCallback(callbacks[localFieldId]);
        }
        observed[localFieldId] = observable;
        if (observable == null) {
            return true;
        }
        if (callbacks[localFieldId] == null) {
            // This callback holds the binding strongly, so an observed object keeps it reachable;
            // the library's listeners reach the binding only through a weak reference.
            callbacks[localFieldId] = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (observed[localFieldId] == sender && onFieldChange(localFieldId, sender, propertyId)) {
                        requestRebind();
                    }
                }
            };
        }
        observable.addOnPropertyChangedCallback(callbacks[localFieldId]);
        return true;
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        LiveData<?> current = liveData[localFieldId];
        if (current == observable) {
            return false;
        }
        if (current != null) {
            current.removeObserver(liveDataObservers[localFieldId]);
        }
        liveData[localFieldId] = observable;
        if (observable == null) {
            return true;
        }
        if (liveDataObservers[localFieldId] == null) {
            liveDataObservers[localFieldId] = value -> {
                if (liveData[localFieldId] != null && onFieldChange(localFieldId, liveData[localFieldId], 0)) {
                    requestRebind();
                }
            };
        }
        if (lifecycleOwner != null) {
            @SuppressWarnings("unchecked")
            LiveData<Object> data = (LiveData<Object>) observable;
            data.observe(lifecycleOwner, liveDataObservers[localFieldId]);
        }
        return true;
    }

    public void unbind() {
        for (int i = 0; i < observed.length; i++) {
            updateRegistration(i, null);
            updateLiveDataRegistration(i, null);
        }
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    protected void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            view.setTag(R.id.dataBinding, this);
        }
    }

    protected void ensureBindingComponentIsNotNull(Class<?> oneExample) {
        if (mBindingComponent == null) {
            throw new IllegalStateException("Required DataBindingComponent is null in class "
                    + getClass().getSimpleName() + ". A BindingAdapter in " + oneExample.getCanonicalName()
                    + " is not static and requires an object to use.");
        }
    }

    public static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(bindingComponent instanceof DataBindingComponent
                ? (DataBindingComponent) bindingComponent : null, view, layoutId);
    }

    static ViewDataBinding getBinding(View view) {
        if (view != null) {
            Object tag = view.getTag(R.id.dataBinding);
            if (tag instanceof ViewDataBinding) {
                return (ViewDataBinding) tag;
            }
        }
        return null;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true, -1);
        return bindings;
    }

    /** Puts each view in its slot: the root by its layout tag, others by a binding_N tag or their id; includes bind their own layout. */
    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot, int includeOwner) {
        if (getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && tagString != null && tagString.startsWith(LAYOUT_TAG_PREFIX)) {
            index = tagIndex(tagString);
        } else if (tagString != null && tagString.startsWith(BINDING_TAG_PREFIX)) {
            index = tagIndex(tagString);
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        if (includes != null && index >= 0 && index < includes.layouts.length && includes.layouts[index] != null) {
            includeOwner = index;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Include tags are matched on every descendant of the owning view, whereas the library
            // looks only at its direct children.
            if (includeOwner >= 0 && child.getTag() instanceof String) {
                int k = includedIndex(includes.layouts[includeOwner], (String) child.getTag());
                if (k >= 0) {
                    int slot = includes.indexes[includeOwner][k];
                    if (bindings[slot] == null) {
                        bindings[slot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[includeOwner][k]);
                    }
                    continue;
                }
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false, includeOwner);
        }
    }

    private static int includedIndex(String[] names, String childTag) {
        for (int k = 0; k < names.length; k++) {
            if (childTag.equals("layout/" + names[k] + "_0")) {
                return k;
            }
        }
        return -1;
    }

    private static int tagIndex(String tag) {
        try {
            return Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
