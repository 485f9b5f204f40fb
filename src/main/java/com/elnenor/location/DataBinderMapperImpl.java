/*
 * Maps this module's three data-binding layouts to their generated binding classes. layoutIdMap
 * turns a layout resource id into a small index, and getDataBinder checks that the root view's tag
 * names the same layout before building that index's binding. collectDependencies returns the
 * mappers of two other modules, and getLayoutId maps in the reverse direction, from tag to layout
 * id.
 */
package com.elnenor.location;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnenor.fitsosports.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.LocationBindingImpl;
import app.ui.binding.NoLocationBindingImpl;
import app.ui.binding.SectionHeaderBindingImpl;
import glide.modules.Strings;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the index of their binding implementation
    public static final SparseIntArray layoutIdMap = new SparseIntArray(3);

    static {
        layoutIdMap.put(R.layout.item_header_layout, 1);
        layoutIdMap.put(R.layout.location_item_error, 2);
        layoutIdMap.put(R.layout.location_item_location, 3);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.elnenor.uikit.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, location_item_error maps to 2, which needs the tag
        // "layout/location_item_error_0" and yields NoLocationBindingImpl.
        int type = layoutIdMap.get(layoutId);
        if (type <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag != null) {
            if (type == 1) {
                if ("layout/item_header_layout_0".equals(tag)) {
                    return new SectionHeaderBindingImpl(bindingComponent, view);
                }
                // A tag that names a different layout fails fast with IllegalArgumentException
                // instead of building the wrong binding class.
                throw new IllegalArgumentException(Strings.concat("The tag for item_header_layout is invalid. Received: ", tag));
            } else if (type == 2) {
                if ("layout/location_item_error_0".equals(tag)) {
                    return new NoLocationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for location_item_error is invalid. Received: ", tag));
            } else if (type != 3) {
                return null;
            } else {
                if ("layout/location_item_location_0".equals(tag)) {
                    return new LocationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(Strings.concat("The tag for location_item_location is invalid. Received: ", tag));
            }
        }
        // A view with no tag cannot be matched to a layout, so it is rejected.
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This multi-view overload builds no bindings: a known layout with a tagged first view
        // gives null, and an untagged first view still throws.
        if (views == null || views.length == 0) {
            return null;
        }
        if (layoutIdMap.get(layoutId) <= 0) {
            return null;
        }
        if (views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * DataBindingUtil.bind(View) finds the layout from the root's tag, "layout/<name>_0"; only this
     * module's layouts answer, others give 0.
     */
    @Override
    public int getLayoutId(String tag) {
        return layoutIdIn(tag, layoutIdMap);
    }
}
