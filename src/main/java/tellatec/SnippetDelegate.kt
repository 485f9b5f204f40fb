/*
 * Base for list delegates. It records the data class each delegate handles, and subclasses build
 * the matching view holder.
 */
package tellatec

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.utils.rv.data.UniversalRvData

abstract class SnippetDelegate<DATA : UniversalRvData, VH : RecyclerView.ViewHolder>(
    type: Class<out DATA?>
) {
    val dataType: Class<out DATA?> = type

    abstract fun createViewHolder(parent: ViewGroup): VH
}
