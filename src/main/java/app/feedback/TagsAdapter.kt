/*
 * Shows a list of feedback tags as a RecyclerView. Each row's background and text color come from
 * the tag's `is_selected` flag. Clicks are passed to OnTagClickListener with the row's position.
 * The adapter never changes the selection itself, so a caller must update `is_selected` and notify
 * the adapter for a click to show.
 */
package app.feedback

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.uikit.colors.ColorResolver
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookingDetail.data.Tags
import com.elnenor.uikit.atom.ZTextView

class TagsAdapter
    (
    val tags: ArrayList<Tags>?,
    val listener: OnTagClickListener, var context: Context
) :
    RecyclerView.Adapter<TagsAdapter.TagViewHolder>() {

    // A null list reports zero items, so `onBindViewHolder` is not called and the `!!` there does
    // not fail.
    override fun getItemCount(): Int = tags?.size ?: 0

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.tagText.text = tags!![position].title?.text
        // `is_selected` is nullable; null counts as unselected.
        if(tags[position].is_selected == true)
        {
            holder.tagText.background = ColorResolver.DrawableProvider.getDrawable(context, R.drawable.bg_rounded_rect_black)
            holder.tagText.setTextColor(
                ColorResolver.getColor(context, R.color.sushi_black))
        }
        else
        {
            holder.tagText.background = ColorResolver.DrawableProvider.getDrawable(context, R.drawable.bg_rounded_rect)
            holder.tagText.setTextColor(
                ColorResolver.getColor(context, R.color.sushi_grey_500))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val view =
            ViewInflater.inflate(parent, "parent", R.layout.layout_feedback_tag, parent, false)
        val viewHolder = TagViewHolder(view)
        // The position is read when the click happens, so it follows later moves; RecyclerView
        // gives -1 for a holder that is no longer bound.
        view.setOnClickListener { listener.onItemClick(it, viewHolder.adapterPosition) }
        return viewHolder
    }

    class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tagText: ZTextView = itemView.findViewById(R.id.tv_tag)
    }

    interface OnTagClickListener {
        fun onItemClick(view: View,position: Int)
    }
}
