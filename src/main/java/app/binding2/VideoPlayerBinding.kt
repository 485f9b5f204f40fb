/*
 * Binds a video player layout (player view, thumbnail, progress bar, and an error group with a
 * retry button) to a BaseVideoVM held in mVideoModel. setVideoModel registers the model as
 * observable slot 0 and sets bit 1. onFieldChange maps the model's property ids to further bits,
 * and invalidateAll sets 0x1000. executeBindings clears the flags under a lock and derives each
 * value from the model only when a bit that needs it is set. It then writes only to the views
 * whose masks match. A click on the retry button calls replay on the model.
 */
package app.binding2

import androidx.core.content.ContextCompat
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.Base64
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.callback.ClickCallbackListener
import com.elnenor.commons.imageLoader.FImageLoader
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.utils.ScaleTypeImageLoadListener
import com.elnenor.uikit.utils.ViewOutlineUtils
import com.elnenor.uikit.utils.getPlaceholderDrawable
import com.elnenor.uikit.video.baseViewModels.BaseVideoVM
import com.google.android.exoplayer2.ui.PlayerView
import shared.SharedResources

/**
 * The seven-slot array from mapBindings is cast slot by slot into the base constructor's views.
 * Slot 6 is the error group, found through VIEWS_WITH_IDS.
 */
class VideoPlayerBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : VideoControlsBinding2(bindingComponent, root, 1, bindings[4] as ZTextView?, bindings[6] as LinearLayout?, bindings[0] as PlayerView?, bindings[2] as ProgressBar?, bindings[5] as ZButton?, bindings[1] as ImageView?, bindings[3] as View?), ClickCallbackListener.ClickHandlerListener {
    /**
     * Starts at -1 and is replaced by 0x1000 through invalidateAll in init. Every write happens
     * inside synchronized(this).
     */
    var mDirtyFlags: Long = -1
    val mClickCallback: View.OnClickListener
    constructor(bindingComponent: DataBindingComponent?, root: View): this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS))

    init {
        this.titleText.setTag(null)
        this.playerView.setTag(null)
        this.progressBar.setTag(null)
        this.retryButton.setTag(null)
        this.thumbnail.setTag(null)
        this.errorView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // The only click callback, with id 1. It is attached to the retry button when bit 0x1000
        // is set.
        mClickCallback = ClickCallbackListener(this, 1)
        invalidateAll()
    }

    public override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
            dirtyFlags
        }
        // Read once, so every value in this pass comes from the same model reference.
        val viewModel = this.mVideoModel
        var thumb: String?
        var viewModelLocalVideoCurrentThumb: Bitmap?
        var scaleType: ImageView.ScaleType?
        var errorVisibility: Int
        var thumbBackground: Int
        var cornerRadius: Float
        var progressVisibility: Int
        var alignBottom: Boolean
        var overlayVisibility: Int
        var viewModelAspectRatio: String?
        var placeholderId: Int
        var retryText: String?
        var errorText: String?
        var bitmapScaleType: ImageView.ScaleType?
        if (dirtyFlags and 0x1fffL != 0L) {
            if (dirtyFlags and 0x10f1L != 0L && viewModel != null) {
                // In landscape, a decoded bitmap uses FIT_CENTER and a URL image uses FIT_XY.
                // Otherwise they use FIT_XY and CENTER_CROP.
                bitmapScaleType = if (viewModel.isLandscape()) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.FIT_XY
                // A missing URL becomes an empty string. The image block below does nothing for an
                // empty URL, so a Base64 bitmap is shown only when a URL is also set.
                thumb = viewModel.videoData?.thumbnail?.url ?: ""
                // The thumbnail may also come as a Base64-encoded bitmap
                val bitmapData = viewModel.videoData?.thumbnail?.bitmap
                if (bitmapData != null) {
                    // Flag 0 is Base64.DEFAULT. An empty result gives no bitmap, and BitmapFactory
                    // returns null for bytes it cannot decode.
                    val decodedData = Base64.decode(bitmapData, 0)
                    viewModelLocalVideoCurrentThumb = if (decodedData.isNotEmpty()) BitmapFactory.decodeByteArray(decodedData, 0, decodedData.size) else null
                } else {
                    viewModelLocalVideoCurrentThumb = null
                }
                scaleType = if (viewModel.isLandscape()) ImageView.ScaleType.FIT_XY else ImageView.ScaleType.CENTER_CROP
                placeholderId = 5
            } else {
                placeholderId = 0
                thumb = null
                bitmapScaleType = null
                viewModelLocalVideoCurrentThumb = null
                scaleType = null
            }
            // With no model, the visibility defaults here and below are 0, which is View.VISIBLE,
            // not hidden.
            errorVisibility = if (dirtyFlags and 0x1201L != 0L && viewModel != null) viewModel.errorVisibility else 0
            if (dirtyFlags and 0x1001L != 0L && viewModel != null) {
                // Falls back first to the video data colour, then to the background colour, then to
                // -1 (opaque white in ARGB).
                thumbBackground = viewModel.videoData?.thumbBackgroundColor
                    ?: ContextCompat.getColor(root.context, R.color.z_color_background)
                    ?: -1
                cornerRadius = viewModel.cornerRadius()
            } else {
                thumbBackground = 0
                cornerRadius = 0.0f
            }
            progressVisibility = if (dirtyFlags and 0x1101L != 0L && viewModel != null) viewModel.progressVisibility else 0
            alignBottom = if (dirtyFlags and 0x1003L != 0L && viewModel != null) viewModel.alignToBottom() else false
            // The thumbnail is hidden whenever the error group is not GONE. For example,
            // errorVisibility VISIBLE gives GONE. errorVisibility GONE with thumbnailVisibility
            // VISIBLE gives VISIBLE.
            if (dirtyFlags and 0x1209L != 0L && viewModel != null) {
                val viewModelErrorVisibility = viewModel.errorVisibility
                overlayVisibility = View.GONE
                if (viewModelErrorVisibility == View.GONE) {
                    overlayVisibility = viewModel.thumbnailVisibility
                }
            } else {
                overlayVisibility = 0
            }
            errorText = if (dirtyFlags and 0x1401L != 0L && viewModel != null) {
                // Both texts come from SharedResources.cachedModel and become empty strings when
                // it is null.
                SharedResources.cachedModel?.getString(R.string.error_try_again) ?: ""
            } else {
                null
            }
            retryText = if (dirtyFlags and 0x1801L != 0L && viewModel != null) {
                SharedResources.cachedModel?.getString(R.string.retry) ?: ""
            } else {
                null
            }
            // Landscape gives null, which leaves the layout's ratio untouched. Portrait writes the
            // data's ratio as width:height, so aspectRatio 0.75 gives "0.75:1"; without video data
            // it falls back to "0.5625".
            if (dirtyFlags and 0x1005L != 0L && viewModel != null) {
                if (viewModel.isLandscape()) {
                    viewModelAspectRatio = null
                } else {
                    val videoData = viewModel.videoData
                    viewModelAspectRatio = if (videoData != null) "${videoData.aspectRatio}:1" else "0.5625"
                }
            } else {
                viewModelAspectRatio = null
            }
        } else {
            cornerRadius = 0.0f
            viewModelAspectRatio = null
            thumbBackground = 0
            overlayVisibility = 0
            errorText = null
            thumb = null
            bitmapScaleType = null
            viewModelLocalVideoCurrentThumb = null
            progressVisibility = 0
            alignBottom = false
            errorVisibility = 0
            scaleType = null
            retryText = null
            placeholderId = 0
        }
        if (dirtyFlags and 0x1401L != 0L) {
            // The title view carries the error message, not a video title.
            this.titleText?.text = errorText
        }
        if (dirtyFlags and 0x1201L != 0L) {
            this.titleText.setVisibility(errorVisibility)
            this.retryButton.setVisibility(errorVisibility)
            this.errorView.setVisibility(errorVisibility)
        }
        if (dirtyFlags and 0x1003L != 0L) {
            // Pins the player's bottom (side 4) to the bottom of its ConstraintLayout parent
            val view: View = this.playerView
            // Only a true value connects. A false value leaves any earlier bottom constraint in
            // place, and a parent other than ConstraintLayout is skipped.
            if (alignBottom && view.parent is ConstraintLayout) {
                val layout = view.parent as ConstraintLayout
                val constraintSet = ConstraintSet()
                constraintSet.clone(layout)
                constraintSet.connect(view.id, 4, layout.id, 4, 0)
                constraintSet.applyTo(layout)
            }
        }
        // The player and the thumbnail share the model's corner radius, and the thumbnail
        // background shows the colour chosen above.
        if (dirtyFlags and 0x1001L != 0L) {
            ViewOutlineUtils.clipToRoundedCorners(this.playerView, cornerRadius)
            this.thumbnail.setBackground(ColorDrawable(thumbBackground))
            ViewOutlineUtils.clipToRoundedCorners(this.thumbnail, cornerRadius)
        }
        if (dirtyFlags and 0x1005L != 0L) {
            val view: View = this.playerView
            // Only ConstraintLayout params carry a dimension ratio. With other params, or a null
            // ratio, nothing changes.
            if (viewModelAspectRatio != null && view.layoutParams is ConstraintLayout.LayoutParams) {
                (view.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = viewModelAspectRatio
            }
        }
        if (dirtyFlags and 0x1101L != 0L) {
            this.progressBar.setVisibility(progressVisibility)
        }
        // Only invalidateAll sets this bit, so the listener is attached once per full
        // invalidation.
        if (dirtyFlags and 0x1000L != 0L) {
            this.retryButton.setOnClickListener(this.mClickCallback)
        }
        if (dirtyFlags and 0x1801L != 0L) {
            this.retryButton?.text = retryText
        }
        if (dirtyFlags and 0x1209L != 0L) {
            this.thumbnail.setVisibility(overlayVisibility)
        }
        // A new model, or fields 38 to 41 (bits 0x10 to 0x80), redoes the image.
        if (dirtyFlags and 0x10f1L != 0L) {
            val imageView: ImageView = this.thumbnail
            if (!TextUtils.isEmpty(thumb)) {
                // The URL scale type is set first. A local bitmap then overrides it with its own
                // scale type and is shown directly, skipping the loader.
                if (scaleType != null) {
                    imageView.scaleType = scaleType
                } else {
                    imageView.scaleType = ImageView.ScaleType.FIT_XY
                }
                if (viewModelLocalVideoCurrentThumb != null) {
                    if (bitmapScaleType != null) {
                        imageView.scaleType = bitmapScaleType
                    } else {
                        imageView.scaleType = ImageView.ScaleType.FIT_XY
                    }
                    imageView.setImageBitmap(viewModelLocalVideoCurrentThumb)
                } else {
                    // Without a bitmap, the URL goes to FImageLoader with placeholder id 5 and a
                    // listener that receives the URL scale type.
                    FImageLoader.loadImage(imageView, null, thumb ?: "", placeholderId, ScaleTypeImageLoadListener(scaleType, imageView), -2147483647, -2147483647, getPlaceholderDrawable(null, imageView, false))
                }
            }
        }
    }

    /**
     * Checks only this binding's flags, because it has no included bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    /**
     * Replaces the flags with 0x1000 (4096), the bit every block in executeBindings tests, and
     * schedules a rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4096
        }
        requestRebind()
    }

    /**
     * Only local slot 0, the model registered by setVideoModel, is observed. For example, fieldId
     * 13 sets 0x200, which reruns the error group and thumbnail visibility blocks (masks 0x1201
     * and 0x1209). Unknown ids return false and mark nothing.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        val flag = when (fieldId) {
            0 -> 1L
            8 -> 2L
            12 -> 4L
            42 -> 8L
            38 -> 0x10L
            39 -> 0x20L
            40 -> 0x40L
            41 -> 0x80L
            30 -> 0x100L
            13 -> 0x200L
            15 -> 0x400L
            31 -> 0x800L
            else -> return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or flag
        }
        return true
    }

    /**
     * Reached from the retry button's callback. With no model set, the click does nothing.
     */
    override fun onClick(sourceId: Int, callbackArg: View?) {
        val viewModel = this.mVideoModel

        if (viewModel != null) {
            viewModel.replay()
        }
    }


    /**
     * Registers the new model before storing it, replacing any earlier registration, so its
     * property changes reach onFieldChange as slot 0. Bit 1 then reruns every model-dependent
     * block on the next pass.
     */
    override fun setVideoModel(videoModel: BaseVideoVM?) {
        updateRegistration(0, videoModel)
        this.mVideoModel = videoModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1
        }
        notifyPropertyChanged(45)
        requestRebind()
    }
    companion object {
        @JvmField
        val VIEWS_WITH_IDS = SparseIntArray()

        /**
         * errorParent is found by id and placed in slot 6, the LinearLayout passed to the base
         * constructor.
         */
        init {
            VIEWS_WITH_IDS.put(R.id.errorParent, 6)
        }
    }
}
