package snippet.holder

import android.view.View
import com.elnenor.uikit.data.action.ActionItemData

/**
 * The listener may be null, so callers must handle its absence.
 */
class ActionItemViewHolder(
    val itemView: View,
    val listener: ActionItemListener?
) {

    val view = itemView

    /**
     * Listener that receives the action data of an item.
     */
    interface ActionItemListener {

        /**
         * @param actionItemData The action data to perform the operation.
         */
        fun onActionItemClick(actionItemData: ActionItemData?)
    }
}
