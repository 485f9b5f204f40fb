/*
 * Maps this module's layout resources to generated binding classes, so the data-binding runtime
 * can build a binding from an inflated root view. A static table turns each layout resource id
 * into a private id from 1 to 12. getDataBinder switches on that id, checks the view's tag and
 * constructs the matching binding. Unknown layouts fall through to null, leaving them to other
 * mappers such as the one collectDependencies returns. getLayoutId works in the reverse direction,
 * from a tag string back to a layout id.
 */
package com.elnenor.uikit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ButtonBinding;
import app.binding2.FrameBinding;
import app.binding2.GenericItemBinding;
import app.binding2.ImageFrameBinding;
import app.binding2.StubFrameBinding;
import app.binding2.TextItemBinding;
import app.binding2.TitleSubtitleBinding;
import app.binding2.VideoActionsBinding;
import app.binding2.VideoAllControlsBinding;
import app.binding2.VideoControlsBinding;
import app.binding2.VideoControlsBinding3;
import app.binding2.VideoPlayerBinding;

import com.elnenor.fitsosports.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Private ids start at 1 because SparseIntArray.get returns 0 for a missing key; getDataBinder
   * treats 0 as a layout that does not belong to this module.
   */
  private static final int LAYOUT_FRAGMENTLAZYVIEWSTUB = 1;

  private static final int LAYOUT_ITEMRESIMAGEGENERIC = 2;

  private static final int LAYOUT_ITEMRESTEXTGENERIC = 3;

  private static final int LAYOUT_ITEMRESZBUTTONGENERIC = 4;

  private static final int LAYOUT_LAYOUTINFORAILSNIPPETTYPE1ITEM = 5;

  private static final int LAYOUT_LAYOUTVIDEOALLCONTROLSTYPE1 = 6;

  private static final int LAYOUT_LAYOUTVIDEOBASE = 7;

  private static final int LAYOUT_LAYOUTVIDEOSELECTIVECONTROLSTYPE1 = 8;

  private static final int LAYOUT_LAYOUTVIDEOSELECTIVECONTROLSTYPE2 = 9;

  private static final int LAYOUT_LAYOUTVIDEOSELECTIVECONTROLSTYPE3 = 10;

  private static final int LAYOUT_LOCATIONHEADER = 11;

  private static final int LAYOUT_PAGEHEADERLAYOUT = 12;

  /**
   * Capacity 12 matches the twelve entries put in the static block. The table is public and is
   * also read by getLayoutId through layoutIdIn.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lazy_view_stub, LAYOUT_FRAGMENTLAZYVIEWSTUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_res_image_generic, LAYOUT_ITEMRESIMAGEGENERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_res_text_generic, LAYOUT_ITEMRESTEXTGENERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_res_zbutton_generic, LAYOUT_ITEMRESZBUTTONGENERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_info_rail_snippet_type_1_item, LAYOUT_LAYOUTINFORAILSNIPPETTYPE1ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_all_controls_type1, LAYOUT_LAYOUTVIDEOALLCONTROLSTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_base, LAYOUT_LAYOUTVIDEOBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_selective_controls_type1, LAYOUT_LAYOUTVIDEOSELECTIVECONTROLSTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_selective_controls_type2, LAYOUT_LAYOUTVIDEOSELECTIVECONTROLSTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_selective_controls_type3, LAYOUT_LAYOUTVIDEOSELECTIVECONTROLSTYPE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_header, LAYOUT_LOCATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_header_layout, LAYOUT_PAGEHEADERLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the base-adapters mapper so that the runtime also consults it for layouts this class
    // does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id reads 0 here, skips the switch and ends in null, which lets another
    // mapper handle it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Known layouts must carry a root tag; an untagged view is rejected with a RuntimeException
      // before any tag comparison.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTLAZYVIEWSTUB: {
          // The tag has to equal "layout/<name>_0" exactly; any other value throws
          // IllegalArgumentException naming the layout and the tag received.
          if("layout/fragment_lazy_view_stub_0".equals(tag)) {
            return new StubFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lazy_view_stub is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESIMAGEGENERIC: {
          if("layout/item_res_image_generic_0".equals(tag)) {
            return new ImageFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_res_image_generic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESTEXTGENERIC: {
          if("layout/item_res_text_generic_0".equals(tag)) {
            return new TitleSubtitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_res_text_generic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESZBUTTONGENERIC: {
          if("layout/item_res_zbutton_generic_0".equals(tag)) {
            return new ButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_res_zbutton_generic is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINFORAILSNIPPETTYPE1ITEM: {
          if("layout/layout_info_rail_snippet_type_1_item_0".equals(tag)) {
            return new FrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_info_rail_snippet_type_1_item is invalid. Received: " + tag);
        }
        // Each case pairs one layout with one binding class whose name does not follow the
        // layout's, so look up the case to learn which binding a layout produces. Here
        // layout_video_all_controls_type1 yields VideoControlsBinding.
        case  LAYOUT_LAYOUTVIDEOALLCONTROLSTYPE1: {
          if("layout/layout_video_all_controls_type1_0".equals(tag)) {
            return new VideoControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_all_controls_type1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOBASE: {
          if("layout/layout_video_base_0".equals(tag)) {
            return new VideoPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_base is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOSELECTIVECONTROLSTYPE1: {
          if("layout/layout_video_selective_controls_type1_0".equals(tag)) {
            return new VideoAllControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_selective_controls_type1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOSELECTIVECONTROLSTYPE2: {
          if("layout/layout_video_selective_controls_type2_0".equals(tag)) {
            return new VideoActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_selective_controls_type2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOSELECTIVECONTROLSTYPE3: {
          if("layout/layout_video_selective_controls_type3_0".equals(tag)) {
            return new VideoControlsBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_selective_controls_type3 is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONHEADER: {
          if("layout/location_header_0".equals(tag)) {
            return new GenericItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for location_header is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEHEADERLAYOUT: {
          if("layout/page_header_layout_0".equals(tag)) {
            return new TextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for page_header_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    return layoutIdIn(tag, INTERNAL_LAYOUT_ID_LOOKUP);
  }
}
