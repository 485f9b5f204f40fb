/*
 * Abstract binding that exposes a RecyclerView and an album view model, and leaves setViewModel to
 * a subclass.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.mediapicker2.SelectAlbumViewModel;

public abstract class BaseRecyclerBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  public SelectAlbumViewModel mViewModel;

  /**
   * The toolbar argument is not stored; only the RecyclerView is kept.
   */
  public BaseRecyclerBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      RecyclerView recyclerView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(SelectAlbumViewModel viewModel);
}
