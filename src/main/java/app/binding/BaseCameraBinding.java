/*
 * Declares the view fields and the view-model slot for a camera screen binding. A concrete
 * subclass must implement setViewModel and react when it is called.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.mediapicker2.SelectMediaViewModel;

import com.elnenor.fitsosports.mediaKit.view.CameraPreview;
import com.elnenor.uikit.atom.ZButton;
import com.elnenor.uikit.atom.ZTextView;
import com.elnenor.uikit.emptyStates.NoContentView;

public abstract class BaseCameraBinding extends ViewDataBinding {
  public final ZButton button;
  public final CameraPreview cameraPreview;
  public final NoContentView noContentView;
  public final RecyclerView recyclerView;
  public final ZTextView title;
  /**
   * Not assigned here. It stays null until a subclass's setViewModel sets it.
   */
  public SelectMediaViewModel mViewModel;

  /**
   * Only the first three arguments reach ViewDataBinding. The toolbar argument is not stored in
   * any field.
   */
  public BaseCameraBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ZTextView title,
      ZButton button,
      CameraPreview cameraPreview,
      NoContentView noContentView,
      RecyclerView recyclerView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.button = button;
    this.cameraPreview = cameraPreview;
    this.noContentView = noContentView;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(SelectMediaViewModel viewModel);
}
