/*
 * Binds a video screen layout with top and bottom bars and an included base video layout. The
 * constructor maps a ten-slot view array, links the included binding as a child, creates one click
 * callback and invalidates everything. Three observable slots are watched: the included binding
 * (0), a controls model (1) and a video model (2), each setting dirty bits on change.
 * executeBindings applies fixed values per bit group: null touch listeners, a transparent bottom
 * bar, visible top bar and back icon, null back text and a null video model for the included
 * binding, then flushes the included binding.
 */
package app.binding2;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnenor.fitsosports.R;
import com.elnenor.uikit.atom.ZIconFontTextView;
import com.elnenor.uikit.atom.ZTextView;
import com.elnenor.uikit.utils.ViewOutlineUtils;
import com.elnenor.uikit.video.baseViewModels.BaseVideoVM;
import com.elnenor.uikit.video.baseViewModels.VideoAllControlsType1DefaultVM;
import app.callback.ClickCallbackListener;

public class VideoActionsBinding extends VideoLayoutBindingBase implements ClickCallbackListener.ClickHandlerListener {

    /**
     * The include at binding index 0 puts the named layout into slot 5 of the array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =  new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"layout_video_base"},
                new int[] {5}, new int[] {R.layout.layout_video_base});
        // Views with ids but no expressions, placed in slots 6 through 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rewindIcon, 6);
        sViewsWithIds.put(R.id.forwardIcon, 7);
        sViewsWithIds.put(R.id.videoSubtitle, 8);
        sViewsWithIds.put(R.id.shareButton, 9);
    }
    /**
     * Created once with this binding as handler and source id 1, and set on the back icon during a
     * full rebind.
     */
    @NonNull
    public final View.OnClickListener mCallback;

    public long mDirtyFlags = -1L;
    public VideoActionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VideoActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (View) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ZIconFontTextView) bindings[7]
            , (VideoControlsBinding2) bindings[5]
            , (ZIconFontTextView) bindings[4]
            , (View) bindings[3]
            , (ZIconFontTextView) bindings[6]
            , (ZIconFontTextView) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (ZTextView) bindings[8]
        );
        this.root.setTag(null);
        this.topBar.setTag(null);
        // Links the included video controls binding as a child of this one.
        if (videoControls != null) {
            setContainedBinding(videoControls);
        }
        this.backIcon.setTag(null);
        this.divider.setTag(null);
        this.bottomBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback = new ClickCallbackListener(this, 1);

        invalidateAll();
    }

    /**
     * Clicks from mCallback arrive here and are not acted on.
     */
    @Override
    public final void onClick(int sourceId, View view) {
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during this pass trigger another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0xfe covers every bit except 0x1, and no mask below includes 0x1 either, so a change
        // reported only by the included binding runs nothing here except the final flush of
        // videoControls.
        if ((dirtyFlags & 0xfeL) != 0) {
            if ((dirtyFlags & 0x86L) != 0) {
                // Registering null in slot 2 drops any listener left on a previous video model.
                this.updateRegistration(2, (BaseVideoVM) null);
            }
        }
        // Example: invalidateAll sets 0x80, which every mask below includes, so all blocks run; a
        // controls change with field id 20 sets only 0x10 and rewrites just the back icon text.
        if ((dirtyFlags & 0x82L) != 0) {
            ViewOutlineUtils.INSTANCE.setTouchListener(this.root, (View.OnTouchListener)null);
            ViewOutlineUtils.INSTANCE.setTouchListener(this.divider, (View.OnTouchListener)null);
            // ColorDrawable(0) is fully transparent.
            this.bottomBar.setBackground(new ColorDrawable(0));
            ViewOutlineUtils.INSTANCE.clipToRoundedCorners(this.bottomBar, 0f);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            this.topBar.setVisibility(View.VISIBLE);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            this.videoControls.setVideoModel(null);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            this.backIcon.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            this.backIcon.setText((String)null);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.backIcon.setVisibility(View.VISIBLE);
        }

        // Runs on every pass, even when no local bit was set.
        videoControls.executePendingBindings();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (videoControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 alone is enough for a full pass, since every update mask contains it;
                // the included binding is invalidated too.
                mDirtyFlags = 0x80L;
        }
        videoControls.invalidateAll();

        requestRebind();
    }

    /**
     * Each handler returns true only for field ids it recognises, which asks the library for a
     * rebind; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideoControls((VideoControlsBinding2) object, fieldId);
            case 1 :
                return onChangeControlsVm((VideoAllControlsType1DefaultVM) object, fieldId);
            case 2 :
                return onChangeVideoModel((BaseVideoVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoControls(VideoControlsBinding2 VideoControls, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field ids 10 and 13 share bit 0x8, while 20 and 21 get 0x10 and 0x20; any other id is
     * ignored.
     */
    private boolean onChangeControlsVm(VideoAllControlsType1DefaultVM ControlsVm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModel(BaseVideoVM VideoModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
