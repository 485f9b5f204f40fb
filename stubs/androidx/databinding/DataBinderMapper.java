// Stands in for androidx.databinding.DataBinderMapper (data binding runtime).
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /**
     * Concrete here, giving 0 (and convertBrIdToString null) unless a subclass overrides it,
     * whereas the library declares both abstract.
     */
    public int getLayoutId(String tag) {
        return 0;
    }

    /** The app's layout id named by a binding root's tag, "layout/<name>_0", when [lookup] holds it; else 0. */
    protected static int layoutIdIn(String tag, SparseIntArray lookup) {
        if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') <= 7) {
            return 0;
        }
        try {
            int layoutId = Class.forName("com.elnenor.fitsosports.R$layout").getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
            return lookup.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    public String convertBrIdToString(int id) {
        return null;
    }

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
