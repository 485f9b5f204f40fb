/*
 * Abstract binding for a media preview screen that exposes its action button, overlay and list,
 * plus a view-model slot that a subclass fills through setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.mediapicker2.MediaPreviewViewModel;

import com.elnenor.uikit.atom.ZButton;
import com.elnenor.uikit.overlay.NitroOverlay;

public abstract class BaseMediaPreviewBinding extends ViewDataBinding {
  public final ZButton button;
  public final NitroOverlay overlay;
  public final RecyclerView recyclerView;
  /**
   * Null until a subclass's setViewModel assigns it. MediaPreviewBinding reads it on each rebind
   * and each click.
   */
  public MediaPreviewViewModel mViewModel;

  /**
   * The toolbar argument is not kept, so no field exposes it.
   */
  public BaseMediaPreviewBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ZButton button,
      NitroOverlay overlay,
      RecyclerView recyclerView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.overlay = overlay;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(MediaPreviewViewModel viewModel);
}
