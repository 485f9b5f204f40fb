/*
 * Abstract binding for a profile layout that keeps the name, email, phone, picture and
 * edit-picture views as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.elnenor.uikit.atom.ZCircularImageView;
import com.elnenor.uikit.atom.ZIconFontTextView;
import com.elnenor.uikit.atom.ZTextView;

public abstract class BaseProfileBinding extends ViewDataBinding {
  public final ZIconFontTextView editPicture;
  public final ZTextView userEmail;
  public final ZCircularImageView userImage;
  public final ZTextView userName;
  public final ZTextView userPhoneNumber;

  /**
   * userImageLayout is accepted but not kept, so only five of the six view arguments become
   * fields. A subclass must pass views in this parameter order, which differs from the field
   * order.
   */
  public BaseProfileBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ZIconFontTextView editPicture,
      ZTextView userEmail,
      ZCircularImageView userImage,
      RelativeLayout userImageLayout,
      ZTextView userName,
      ZTextView userPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPicture = editPicture;
    this.userEmail = userEmail;
    this.userImage = userImage;
    this.userName = userName;
    this.userPhoneNumber = userPhoneNumber;
  }
}
