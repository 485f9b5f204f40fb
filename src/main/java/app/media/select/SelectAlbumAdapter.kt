/*
 * Adapter for the album picker list that inflates item_select_album and binds each row to a fresh
 * AlbumItem.
 */
package app.media.select

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.AlbumItemBindingBase
import app.feedback.ViewInflater
import app.mediapicker2.AlbumItem
import com.elnenor.fitsosports.R
import com.elnenor.uikit.utils.rv.adapter.RenderingItemAdapter
import rvbinding.BaseViewHolder
import rvbinding.TypedItem

class SelectAlbumAdapter : RenderingItemAdapter<TypedItem>() {
    /**
     * Copied into each AlbumItem when its holder is created, so set it before rows are built;
     * later changes do not reach existing holders.
     */
    var listener: AlbumItemListener? = null

    interface AlbumItemListener

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val view = ViewInflater.inflate(parent, "parent", R.layout.item_select_album, parent, false)
        // Throws if the inflated layout has no data binding.
        val binding = DataBindingUtil.bind<AlbumItemBindingBase>(view)!!
        val albumItem = AlbumItem()
        albumItem.listener = listener
        binding.setAlbumItem(albumItem)
        return BaseViewHolder<TypedItem>(view, binding, albumItem)
    }
}
