package app.snippet.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base ViewHolder class
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
