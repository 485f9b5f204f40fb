/*
 * Binds the video controls layout: a root ConstraintLayout with icons, seek bar, time text and an
 * included video layout held as videoControls. Changes arrive as bits in mDirtyFlags, set under a
 * lock by invalidateAll or onFieldChange. executeBindings takes and clears those bits. For each
 * set bit it resets the matching views to fixed values: visible, null text, null listeners, zero
 * margin, transparent background. It ends every pass by flushing the included binding, so both
 * bindings update together.
 */
package app.binding2

import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import app.callback.ClickCallbackListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.utils.ViewOutlineUtils
import com.elnenor.uikit.video.customViews.ZExoSeekbar
import units.DpUtils

/**
 * The bindings array comes from mapBindings with 14 slots, and each index is cast to the view type
 * the base constructor expects. The slot numbers must therefore agree with the layout, INCLUDES
 * and VIEWS_WITH_IDS.
 */
class VideoControlsBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
VideoPlayerBindingBase(bindingComponent, root, 3, bindings[5] as ZIconFontTextView?, bindings[7] as View?, bindings[1] as View?, bindings[2] as ConstraintLayout?, bindings[4] as ZIconFontTextView?, bindings[13] as ZIconFontTextView?, bindings[6] as ZIconFontTextView?, bindings[11] as VideoControlsBinding2?, bindings[10] as ZIconFontTextView?, bindings[3] as View?, bindings[12] as ZIconFontTextView?, bindings[9] as ZExoSeekbar?, bindings[8] as ZTextView?, bindings[0] as ConstraintLayout?), ClickCallbackListener.ClickHandlerListener {
    /**
     * Starts at -1 (all bits set) and is replaced by 0x40000 through invalidateAll in init. It is
     * read and written only inside synchronized(this) blocks.
     */
    var mDirtyFlags: Long = -1
    val mClickCallback4: View.OnClickListener
    val mClickCallback2: View.OnClickListener
    val mClickCallback3: View.OnClickListener
    val mClickCallback1: View.OnClickListener
    constructor(bindingComponent: DataBindingComponent?, root: View): this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS))

    /**
     * The root is tagged with this binding under R.id.dataBinding, and the included binding is
     * registered as a child. invalidateAll runs last, after the four callbacks exist, because the
     * first pass attaches them.
     */
    init {
        this.backIcon.setTag(null)
        this.overlay.setTag(null)
        this.divider.setTag(null)
        this.controlsRoot.setTag(null)
        this.playIcon.setTag(null)
        this.nextIcon.setTag(null)
        setContainedBinding(this.videoControls)
        this.closeIcon.setTag(null)
        this.scrim.setTag(null)
        this.seekBar.setTag(null)
        this.timeText.setTag(null)
        this.bottomBar.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Each callback gets this binding as its handler and its own id, 1 to 4. They reach the
        // icons only when bit 0x40000 is set.
        mClickCallback4 = ClickCallbackListener(this, 4)
        mClickCallback2 = ClickCallbackListener(this, 2)
        mClickCallback3 = ClickCallbackListener(this, 3)
        mClickCallback1 = ClickCallbackListener(this, 1)
        invalidateAll()
    }

    public override fun executeBindings() {
        // Snapshots and clears the flags under the lock, so a change made during the pass sets
        // fresh bits for the next pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
            dirtyFlags
        }
        if (dirtyFlags and 0x7fffdL != 0L) {
            if (dirtyFlags and 0x40084L != 0L) {
            }
            if (dirtyFlags and 0x50004L != 0L) {
            }
            if (dirtyFlags and 0x60004L != 0L) {
            }
            if (dirtyFlags and 0x40204L != 0L) {
            }
            if (dirtyFlags and 0x40044L != 0L) {
            }
            if (dirtyFlags and 0x40004L != 0L) {
            }
            if (dirtyFlags and 0x40014L != 0L) {
            }
            if (dirtyFlags and 0x44004L != 0L) {
            }
            if (dirtyFlags and 0x41004L != 0L) {
            }
            if (dirtyFlags and 0x40005L != 0L) {
                // Passing null to updateRegistration drops any observable held in local slot 0,
                // the slot whose changes set bit 1 in onFieldChange.
                updateRegistration(0, null as Observable?)
            }
            if (dirtyFlags and 0x4000cL != 0L) {
            }
            if (dirtyFlags and 0x40404L != 0L) {
            }
            if (dirtyFlags and 0x40104L != 0L) {
            }
            if (dirtyFlags and 0x40024L != 0L) {
            }
            if (dirtyFlags and 0x42004L != 0L) {
            }
            if (dirtyFlags and 0x40804L != 0L) {
            }
            if (dirtyFlags and 0x48004L != 0L) {
            }
        }
        // Only invalidateAll sets 0x40000, since onFieldChange sets bits no higher than 0x10000.
        // Listeners are therefore attached once per full invalidation and never on a field change.
        if (dirtyFlags and 0x40000L != 0L) {
            this.backIcon.setOnClickListener(this.mClickCallback2)
            this.playIcon.setOnClickListener(this.mClickCallback1)
            this.nextIcon.setOnClickListener(this.mClickCallback3)
            this.closeIcon.setOnClickListener(this.mClickCallback4)
        }
        // Every mask from here on contains both 0x40000 and 0x4, so a full invalidation, or field
        // 0 of slot 2, reruns them all. A single other field reruns fewer blocks. For example,
        // fieldId 34 sets 0x200, and only the 0x40204 block below runs.
        if (dirtyFlags and 0x40084L != 0L) {
            this.backIcon.setVisibility(View.VISIBLE)
        }
        if (dirtyFlags and 0x40204L != 0L) {
            this.overlay.setVisibility(View.VISIBLE)
            this.seekBar.setVisibility(View.VISIBLE)
            this.timeText.setVisibility(View.VISIBLE)
        }
        if (dirtyFlags and 0x4000cL != 0L) {
            ViewOutlineUtils.setTouchListener(this.divider, null)
        }
        if (dirtyFlags and 0x40014L != 0L) {
            this.controlsRoot.setVisibility(View.VISIBLE)
        }
        if (dirtyFlags and 0x40044L != 0L) {
            this.playIcon.setVisibility(View.VISIBLE)
        }
        if (dirtyFlags and 0x40104L != 0L) {
            this.nextIcon.setVisibility(View.VISIBLE)
        }
        // Bit 1 (a slot 0 change) or bit 0x4 clears the model on the included binding.
        if (dirtyFlags and 0x40005L != 0L) {
            this.videoControls.setVideoModel(null)
        }
        if (dirtyFlags and 0x42004L != 0L) {
            // Applies the bottom margin to the close icon
            val view: View? = this.closeIcon
            val marginBottom = 0f
            if (view != null) {
                // The cast expects the close icon's parent to use margin layout params. The left,
                // top and right margins are copied back unchanged. Reassigning the params makes
                // the view apply the new bottom margin.
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, DpUtils.dpToPx(marginBottom))
                view.layoutParams = params
            }
        }
        if (dirtyFlags and 0x44004L != 0L) {
            this.closeIcon.setBackground(null)
        }
        if (dirtyFlags and 0x48004L != 0L) {
            this.closeIcon?.text = null
        }
        if (dirtyFlags and 0x50004L != 0L) {
            this.closeIcon.setVisibility(View.VISIBLE)
        }
        if (dirtyFlags and 0x40024L != 0L) {
            ViewOutlineUtils.setTouchListener(this.scrim, null)
        }
        if (dirtyFlags and 0x40804L != 0L) {
            this.seekBar.setMarkerData(null)
        }
        if (dirtyFlags and 0x40004L != 0L) {
            this.seekBar.setScrubInteraction(null)
            // ColorDrawable(0) is fully transparent; the background colour is then also set to 0,
            // and the corners are clipped with radius 0.
            this.bottomBar.setBackground(ColorDrawable(0))
            this.bottomBar?.setBackgroundColor(0)
            ViewOutlineUtils.clipToRoundedCorners(this.bottomBar, 0.0f)
        }
        if (dirtyFlags and 0x41004L != 0L) {
            this.seekBar.setSeekbarData(null)
        }
        if (dirtyFlags and 0x40404L != 0L) {
            this.timeText?.text = null
        }
        // Runs on every pass, even when no local bit was set, so pending changes in the included
        // binding are applied together with this one.
        this.videoControls.executePendingBindings()
    }

    /**
     * Reports pending work if this binding or its included binding has unapplied changes. The lock
     * covers only this binding's own flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.videoControls.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces the flags with 0x40000 (262144) rather than OR-ing it in; this is the bit every
     * block in executeBindings tests. It then invalidates the included binding and schedules a
     * rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 262144
        }
        this.videoControls.invalidateAll()
        requestRebind()
    }

    /**
     * Turns an observable change into a dirty bit. It returns true only when the slot and field id
     * are recognised; anything else returns false and marks nothing. For example, slot 2 with
     * fieldId 17 sets 0x800, which reruns only the seek bar marker block.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 1
                }
                return true
            }
            1 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 2
                }
                return true
            }
            2 -> {
                val flag = when (fieldId) {
                    0 -> 4L
                    9 -> 8L
                    // Field ids 13 and 10 share bit 0x10, so either one reruns the controls root
                    // visibility block.
                    13 -> 0x10L
                    10 -> 0x10L
                    26 -> 0x20L
                    28 -> 0x40L
                    3 -> 0x80L
                    14 -> 0x100L
                    34 -> 0x200L
                    33 -> 0x400L
                    17 -> 0x800L
                    32 -> 0x1000L
                    19 -> 0x2000L
                    18 -> 0x4000L
                    20 -> 0x8000L
                    21 -> 0x10000L
                    else -> return false
                }
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or flag
                }
                return true
            }
            else -> return false
        }
    }

    override fun onClick(sourceId: Int, callbackArg: View?) {
    }
    companion object {
        private val INCLUDES: ViewDataBinding.IncludedLayouts
        @JvmField
        val VIEWS_WITH_IDS: SparseIntArray

        init {
            // Slot 0, the root, includes layout_video_base, and that layout's binding is stored in
            // slot 11. The constructor passes slot 11 on as the VideoControlsBinding2.
            INCLUDES = ViewDataBinding.IncludedLayouts(14)
            INCLUDES.setIncludes(0, arrayOf("layout_video_base"), intArrayOf(11), intArrayOf(R.layout.layout_video_base))
            VIEWS_WITH_IDS = SparseIntArray()
            // These two views are found by id and placed in slots 12 and 13 of the 14-slot array.
            VIEWS_WITH_IDS.put(R.id.rewindIcon, 12)
            VIEWS_WITH_IDS.put(R.id.forwardIcon, 13)
        }
    }
}
