/*
 * Open RecyclerView view holder that only wraps a view, for subclasses to extend.
 */
package tellatec

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(v: View) : RecyclerView.ViewHolder(v)
