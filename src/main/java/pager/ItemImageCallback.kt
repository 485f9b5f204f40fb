package pager

import android.graphics.Bitmap
import android.view.View
import com.elnenor.commons.imageLoader.FImageLoader

/** Puts a loaded title image into its page's title, unless the page asked for another image since. */
class ItemImageCallback(private val key: String, private val holder: ItemViewHolder) :
    FImageLoader.ImageLoadCallback {

    init {
        holder.pendingRequest = key
    }

    override fun onLoadStarted(view: View?) = Unit

    override fun onLoadFailed(view: View?) = Unit

    override fun onResourceReady(view: View?, resource: Bitmap?) {
        if (holder.pendingRequest != key || resource == null) return
        holder.titleBitmap = resource
        holder.titleView?.text = holder.getTitleText()
    }
}
