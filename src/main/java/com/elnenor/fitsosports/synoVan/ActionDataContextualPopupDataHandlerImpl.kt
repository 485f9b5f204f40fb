/*
 * Shows a modal list popup of contextual action sections anchored to the given view, sizes it to
 * its widest row, and dims the window behind it. One object ref starts as the popup data's own
 * dismissAction and is handed to both the item selection listener and the dismiss listener. When
 * the dismiss listener reports an ActionItemData, it goes to dismissAction, and the activity is
 * then finished if shouldDismiss returns true. Nothing is shown for an activity that is already
 * finishing or destroyed.
 */
package com.elnenor.fitsosports.synoVan

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.utils.ActionSelectListener
import com.elnenor.fitsosports.utils.ContextualItemAdapter
import com.elnenor.fitsosports.utils.PopupDismissListener
import com.elnenor.uikit.atom.ContextualData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.dpToPxFromXdpi
import com.elnenor.uikit.utils.resolveColor
import kotlin.jvm.internal.Ref
import ui.callbacks.ContextualAlertHandler

class ActionDataContextualPopupDataHandlerImpl(
    val dismissAction: (ActionItemData) -> Unit, val shouldDismiss: () -> Boolean = { false }
) : ContextualAlertHandler {
    override fun handleContextualAlertPopupData(activity: Activity, contextualAlertPopupData: ContextualData, view: View) {
        // Runs the caller's action first, then finishes the activity only when shouldDismiss
        // agrees, and checks liveness again so an activity already closing is not finished a
        // second time.
        fun onActionSelected(actionItemData: ActionItemData){
            dismissAction.invoke(actionItemData)
            if(shouldDismiss.invoke())
                if (!activity.isFinishing && !activity.isDestroyed) activity.finish()
        }
        // Stops before any popup or overlay is attached to an activity that is going away.
        if (activity.isFinishing || activity.isDestroyed) return

        ContextThemeWrapper(activity, R.style.ZomatoAppBaseTheme_NoActionBar)
        val listPopupWindow = ListPopupWindow(activity)
        listPopupWindow.isModal = true
        // Mutable holder shared by both listeners, so a value one of them sets is what the other
        // sees.
        val contextDataRef = Ref.ObjectRef<ActionItemData>()
        contextDataRef.element = contextualAlertPopupData.dismissAction

        // With null sections no adapter is set and no content width is computed.
        contextualAlertPopupData.sections?.let { sections ->
            val adapter = ContextualItemAdapter(activity, sections, ActionSelectListener(contextDataRef, listPopupWindow))
            listPopupWindow.setAdapter(adapter)
            var maxWidth = 0
            var itemView: View? = null
            var itemType = 0
            var anchorView: FrameLayout? = null
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val count = adapter.count
            // Measures every row with UNSPECIFIED specs to get its natural width, for example rows
            // of 120, 180 and 150 px give maxWidth 180 before the buffer dimension is added.
            for (i in 0 until count) {
                val positionType = adapter.getItemViewType(i)
                // A recycled view is passed back only while the view type stays the same, so the
                // adapter never gets a convertView of the wrong type.
                if (positionType != itemType) {
                    itemType = positionType
                    itemView = null
                }
                // One throwaway FrameLayout serves as the parent for every getView call.
                if (anchorView == null) anchorView = FrameLayout(activity)
                itemView = adapter.getView(i, itemView, anchorView)
                itemView.measure(widthMeasureSpec, heightMeasureSpec)
                val itemWidth = itemView.measuredWidth
                if (itemWidth > maxWidth) maxWidth = itemWidth
            }
            listPopupWindow.setContentWidth(maxWidth + activity.resources.getDimension(R.dimen.menu_width_measure_buffer).toInt())
        }
        // The negative offset shifts the popup left of the anchor by 150 dp converted through
        // dpToPxFromXdpi.
        listPopupWindow.horizontalOffset = -1 * dpToPxFromXdpi(activity, 150)
        listPopupWindow.setDropDownGravity(Gravity.CENTER)

        // anchor view
        listPopupWindow.anchorView = view
        val listPopUpBackgroundDrawable = GradientDrawable()
        listPopUpBackgroundDrawable.shape = GradientDrawable.RECTANGLE
        // Uses the data's dp radius converted to pixels, or the 16 corner-radius dimension when
        // none is given.
        listPopUpBackgroundDrawable.cornerRadius = contextualAlertPopupData.cornerRadius?.dpToPx()?.toFloat()
            ?: activity.resources.getDimension(R.dimen.corner_radius_base_16)
        listPopUpBackgroundDrawable.setColor(activity.resolveColor(contextualAlertPopupData.bgColor) ?: ContextCompat.getColor(activity, R.color.sushi_white))
        listPopupWindow.setBackgroundDrawable(listPopUpBackgroundDrawable)

        val parentView = activity.window.decorView.rootView as ViewGroup
        val dim = ColorDrawable(Color.BLACK)
        // Bounds take the root's size at this moment, and the alpha works out to 153 of 255.
        dim.setBounds(0, 0, parentView.width, parentView.height)
        dim.alpha = (255 * 0.6f).toInt()
        parentView.overlay.add(dim)

        // Values that are not an ActionItemData are ignored. The root view is passed to the
        // listener along with the shared ref.
        val popUpDismissListener = PopupDismissListener(parentView,contextDataRef) { (it as? ActionItemData)?.let { action -> onActionSelected(action) } }
        listPopupWindow.setOnDismissListener(popUpDismissListener)
        listPopupWindow.show()

    }
}
