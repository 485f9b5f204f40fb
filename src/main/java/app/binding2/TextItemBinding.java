/*
 * Binds a PageHeaderState to a title and a subtitle text inside a LinearLayout. setItem registers
 * the state for change callbacks, sets a dirty bit and requests a rebind, and onFieldChange sets
 * bits when the registered state reports changes. executeBindings then snapshots and clears the
 * bits under the lock, reads the title and subtitle from the item and writes them to the views,
 * hiding the subtitle when it is empty.
 */
package app.binding2;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnenor.fitsosports.R;
import com.elnenor.uikit.atom.ZTextView;
import ba.PageHeaderState;

public class TextItemBinding extends TextItemBindingBase {


    // views
    @NonNull
    public final android.widget.LinearLayout container;

    /**
     * Bits: 0x1 item replaced or changed as a whole (field id 0), 0x2 item change with field id
     * 16, 0x4 invalidateAll. The constructor replaces the starting -1 through invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public TextItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ZTextView) bindings[2]
            , (ZTextView) bindings[1]
        );
        // Slot 0 of the mapped array; the base class received slot 2 as the subtitle and slot 1 as
        // the title.
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means a change arriving during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSubtitle = null;
        int itemSubtitleVisibility = 0;
        java.lang.String itemTitle = null;
        PageHeaderState item = mItem;



        if ((dirtyFlags & 0x7L) != 0) {


                // Texts are read only for item replacement (0x1) or full invalidation (0x4), so a
                // change carrying just 0x2 leaves them as they are. With a null item both texts
                // stay null and the visibility stays 0, which is View.VISIBLE.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (item != null) {
                        // read item.subtitle
                        itemSubtitle = item.subtitle;
                        // hide the subtitle when it is empty
                        if (TextUtils.isEmpty(itemSubtitle)) {
                            // Example: a subtitle of "" or null gives View.GONE, while "Live"
                            // keeps the default 0.
                            itemSubtitleVisibility = View.GONE;
                        }
                    }
                    if (item != null) {
                        // read item.title
                        itemTitle = item.title;
                    }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of the three bits, so a field-16 change alone still clears the
            // container's click listener.
            this.container.setOnClickListener(null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.subtitleView.setText(itemSubtitle);
            this.subtitleView.setVisibility(itemSubtitleVisibility);
            this.titleView.setText(itemTitle);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((PageHeaderState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(PageHeaderState Item, int fieldId) {
        // Returning true tells the library the change matters and a rebind is scheduled; any field
        // id other than 0 or 16 is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setItem(@Nullable PageHeaderState Item) {
        // Registering in slot 0 first moves the change listener from the previous item to the new
        // one, so its later changes come through onFieldChange.
        this.updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told property id 11 changed before executeBindings is
        // scheduled.
        notifyPropertyChanged(11);
        requestRebind();
    }
}
