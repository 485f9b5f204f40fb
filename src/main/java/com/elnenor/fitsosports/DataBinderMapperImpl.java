/*
 * Maps this module's data binding layouts to their generated binding classes. A static table turns
 * each R.layout id into a local code from 1 to 16. getDataBinder switches on that code and checks
 * the root view's tag before building the binding, and getLayoutId answers the reverse question
 * from a tag. Layouts the table doesn't hold end in null or 0, and collectDependencies names three
 * other mappers for them.
 */
package com.elnenor.fitsosports;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.binding.AlbumItemBinding;
import app.binding.CommonHeaderBinding;
import app.binding.ContactFormBinding;
import app.binding.ContextualItemBinding;
import app.binding.ErrorStateBinding;
import app.binding.FrameLayoutBinding;
import app.binding.HomeBinding;
import app.binding.MediaItemBinding;
import app.binding.MediaPreviewBinding;
import app.binding.MediaSelectionBinding;
import app.binding.PhotoSelectBinding;
import app.binding.ProfileBinding;
import app.binding.ProgressHeaderBinding;
import app.binding.RecyclerToolbarBinding;
import app.binding.ReasonRadioBinding;
import app.binding.UserDetailsBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Lists the mappers of the base adapters library, the location module and the uikit module.
     * The data binding runtime combines them with this one, so their layouts resolve even though
     * the table here doesn't hold them. The capacity of 3 matches the three entries.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.elnenor.location.DataBinderMapperImpl());
        result.add(new com.elnenor.uikit.DataBinderMapperImpl());
        return result;
    }

    /**
     * Local codes run from 1 to 16 without gaps. None may be 0, because SparseIntArray.get returns
     * 0 for a missing key and getDataBinder treats 0 as a layout this mapper doesn't own.
     */
    private static final int LAYOUT_ACTIVITYHOME = 1;

    private static final int LAYOUT_ACTIVITYMEDIAPREVIEW = 2;

    private static final int LAYOUT_ACTIVITYSELECTALBUM = 3;

    private static final int LAYOUT_ACTIVITYSELECTMEDIA = 4;

    private static final int LAYOUT_ADDPROBUDDIESPAGE = 5;

    private static final int LAYOUT_COMMONHEADERLAYOUT = 6;

    private static final int LAYOUT_EDITPROFILELAYOUT = 7;

    private static final int LAYOUT_FRAGMENTHOME = 8;

    private static final int LAYOUT_ITEMNOSHOWREASONLIST = 9;

    private static final int LAYOUT_ITEMSELECTALBUM = 10;

    private static final int LAYOUT_ITEMSELECTMEDIA = 11;

    private static final int LAYOUT_ITEMSELECTEDMEDIA = 12;

    private static final int LAYOUT_LAYOUTBOOKINGSHEADER = 13;

    private static final int LAYOUT_LAYOUTCONTEXTUALITEM = 14;

    private static final int LAYOUT_LAYOUTPGFAILURE = 15;

    private static final int LAYOUT_LAYOUTUSERDETAILS = 16;

    /**
     * Keyed by R.layout id and valued by the local codes above, it is filled once in the static
     * block when the class initialises. It is sized 16 for the sixteen entries, and SparseIntArray
     * grows if more are put.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

    static {
        // Each entry also needs a case in getDataBinder. An entry without a case passes the code
        // check, matches no case and falls through to return null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_preview, LAYOUT_ACTIVITYMEDIAPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_album, LAYOUT_ACTIVITYSELECTALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_media, LAYOUT_ACTIVITYSELECTMEDIA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_pro_buddies_page, LAYOUT_ADDPROBUDDIESPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_header_layout, LAYOUT_COMMONHEADERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_profile_layout, LAYOUT_EDITPROFILELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_show_reason_list, LAYOUT_ITEMNOSHOWREASONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_album, LAYOUT_ITEMSELECTALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_media, LAYOUT_ITEMSELECTMEDIA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_media, LAYOUT_ITEMSELECTEDMEDIA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bookings_header, LAYOUT_LAYOUTBOOKINGSHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_contextual_item, LAYOUT_LAYOUTCONTEXTUALITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pg_failure, LAYOUT_LAYOUTPGFAILURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_details, LAYOUT_LAYOUTUSERDETAILS);
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.fragment_home gives 8 and reaches the fragment_home case, while an id
        // from another module gives 0 and skips straight to null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Every known layout requires a tag, and a root view without one is reported as a
            // RuntimeException rather than as null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact tag "layout/<name>_0" for its own layout. The
            // comparison uses equals, so a tag that isn't that String fails too, and any other tag
            // throws IllegalArgumentException naming the layout and the tag received.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYHOME: {
                    if("layout/activity_home_0".equals(tag)) {
                        // Binding class names don't follow the layout names here: activity_home
                        // builds a FrameLayoutBinding. The pairing of layout and binding exists
                        // only in this switch.
                        return new FrameLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMEDIAPREVIEW: {
                    if("layout/activity_media_preview_0".equals(tag)) {
                        return new MediaPreviewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_media_preview is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSELECTALBUM: {
                    if("layout/activity_select_album_0".equals(tag)) {
                        return new RecyclerToolbarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_album is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSELECTMEDIA: {
                    if("layout/activity_select_media_0".equals(tag)) {
                        return new MediaSelectionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_media is invalid. Received: " + tag);
                }
                case  LAYOUT_ADDPROBUDDIESPAGE: {
                    if("layout/add_pro_buddies_page_0".equals(tag)) {
                        return new ContactFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for add_pro_buddies_page is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMONHEADERLAYOUT: {
                    if("layout/common_header_layout_0".equals(tag)) {
                        return new CommonHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_header_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_EDITPROFILELAYOUT: {
                    if("layout/edit_profile_layout_0".equals(tag)) {
                        // edit_profile_layout builds UserDetailsBinding, while layout_user_details
                        // below builds ProfileBinding. The names cross, so trace a layout by its
                        // case label, not by its class name.
                        return new UserDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edit_profile_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if("layout/fragment_home_0".equals(tag)) {
                        return new HomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMNOSHOWREASONLIST: {
                    if("layout/item_no_show_reason_list_0".equals(tag)) {
                        return new ReasonRadioBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_no_show_reason_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSELECTALBUM: {
                    if("layout/item_select_album_0".equals(tag)) {
                        return new AlbumItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_select_album is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSELECTMEDIA: {
                    if("layout/item_select_media_0".equals(tag)) {
                        return new PhotoSelectBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_select_media is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSELECTEDMEDIA: {
                    if("layout/item_selected_media_0".equals(tag)) {
                        return new MediaItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_selected_media is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTBOOKINGSHEADER: {
                    if("layout/layout_bookings_header_0".equals(tag)) {
                        return new ProgressHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bookings_header is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCONTEXTUALITEM: {
                    if("layout/layout_contextual_item_0".equals(tag)) {
                        return new ContextualItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_contextual_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTPGFAILURE: {
                    if("layout/layout_pg_failure_0".equals(tag)) {
                        return new ErrorStateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_pg_failure is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTUSERDETAILS: {
                    if("layout/layout_user_details_0".equals(tag)) {
                        return new ProfileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_user_details is invalid. Received: " + tag);
                }
            }
        }
        // Reached for ids missing from the table and for known codes that match no case.
        return null;
    }

    /**
     * Multi-root variant. For known layouts it only checks that the first view carries a tag, and
     * it returns null on every path that doesn't throw, so no binding is built here from an array
     * of roots.
     */
    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the table is read, which keeps views[0] below
        // in range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * DataBindingUtil.bind(View) finds the layout from the root's tag, "layout/<name>_0"; only this
     * module's layouts answer, others give 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Reads the same table getDataBinder uses, so a layout added to the static block is seen
        // by both lookups.
        return layoutIdIn(tag, INTERNAL_LAYOUT_ID_LOOKUP);
    }
}
