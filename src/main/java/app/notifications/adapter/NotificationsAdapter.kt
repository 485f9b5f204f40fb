/*
 * Shows notifications in a RecyclerView, one inflated row per entry, and reports taps to a
 * NotificationClickListener with the row's position and item. The list lives in the notifications
 * field, which notifyData replaces before every row is redrawn. Binding sets the optional icon,
 * the title, a date formatted from the creation timestamp, and a background that is white for read
 * items and light yellow for unread items or items with unknown status.
 */
package app.notifications.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.commons.imageLoader.FImageLoader
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.notifications.data.NotificationContent
import com.elnenor.fitsosports.utils.Util
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView

class NotificationsAdapter(
        private val context: Context,
        @JvmField var notifications: ArrayList<NotificationContent>,
        @JvmField val listener: NotificationClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_notification_layout, parent, false);
        return NotificationViewHolder(view);

    }

    /**
     * The list reference is replaced, not copied, and every row is rebound because no diff is
     * computed.
     */
    fun notifyData(items: ArrayList<NotificationContent>) {
        notifications = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val nHolder = holder as NotificationViewHolder

        // Visibility is reset on each bind, so a recycled row never keeps the previous item's icon
        // visible.
        nHolder.imageView.visibility = if (notifications[position].actionIcon != null) View.VISIBLE else View.GONE
        notifications[position].actionIcon?.let {

            FImageLoader.loadUriSimple(nHolder.imageView, it)
        }
        nHolder.titleView.text = notifications[position].title
        // Both createdAt and its time must be non-null, otherwise the !! throws during bind. The
        // patterns passed are yyyy-MM-dd in and dd MMM,yyyy out.
        nHolder.timeView.text = Util.convertDateFormat("yyyy-MM-dd",
                "dd MMM,yyyy", Util.getDateFromTimeStamp(notifications[position].createdAt!!.time!!))
        if (notifications[position].isRead != null) {
            if (notifications[position].isRead!!) {
                //already read so color will be white
                nHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
            } else {
                //unread so color will be yellow
                nHolder.itemView.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.sushi_yellow_100))
            }
        } else {
            // A null isRead is shown the same way as unread.
            nHolder.itemView.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.sushi_yellow_100))
        }

        // The listener keeps the position from bind time. If the list changes without a rebind, a
        // click reads whatever item is now at that index.
        nHolder.itemView.setOnClickListener(ItemClickListener(this, position))

    }

    class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ZRoundedImageView = itemView.findViewById(R.id.image)
        val titleView: ZTextView = itemView.findViewById(R.id.notifications_text)
        val timeView: ZTextView = itemView.findViewById(R.id.notification_time)
    }

    /**
     * This holds the adapter and a fixed index, and looks the item up only when the click happens.
     */
    private class ItemClickListener(private var adapter: NotificationsAdapter, private var location: Int) : View.OnClickListener {
        override fun onClick(view: View?) {
            adapter.listener.onItemClick(location, adapter.notifications[location])
        }

    }

    interface NotificationClickListener {
        fun onItemClick(position: Int, article: NotificationContent)
    }
}
