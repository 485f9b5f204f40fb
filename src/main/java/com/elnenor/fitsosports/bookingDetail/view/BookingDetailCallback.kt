/*
 * Routes each value emitted to this observer by the integer type fixed at construction. Type 0
 * renders booking-detail data into the activity's toolbar, header image, bottom sticky and list,
 * then runs the data's queued actions. Type 1 requests a calendar sync, type 2 swaps content for a
 * loading or error overlay, type 3 opens a no-show bottom sheet, and any other type reloads. Every
 * branch works on state owned by the activity: it writes bookingData, expandedAccordionId and
 * noShowBottomSheet, and reads adapter, viewModel and bookingId.
 */
package com.elnenor.fitsosports.bookingDetail.view

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookingDetail.data.BookingDetailData
import com.elnenor.fitsosports.bookingsNoShow.NoShowBottomSheet
import com.elnenor.fitsosports.utils.CustomAlertPopupUtils
import com.elnenor.uikit.SnippetActionData
import com.elnenor.uikit.SnippetCurator
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZIconData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.data.action.RequestReversalReasonData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.torlaNia.bottomSticky.BottomStickyZalvorix
import com.elnenor.uikit.imageViews.ZImageView
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindIconText
import com.elnenor.uikit.utils.bindImageIfPresent
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.json.DefaultJsonGenericDataImpl
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.android.material.appbar.AppBarLayout
import shared.SharedResources

class BookingDetailCallback(private val activity: BookingDetailActivity, private val type: Int) : Observer<Any?> {
    /**
     * The cast applied to t depends on type, so each instance must observe a source that emits the
     * matching class. The nullable casts in branches 0 and 3 accept null, but branch 2 needs a
     * non-null NitroOverlayData.
     */
    override fun onChanged(t: Any?) {
        when (type) {
            // booking detail page data
            0 -> {
                with(activity) {
                    val bookingDetailData = t as BookingDetailData?
                    findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
                    val header = bookingDetailData?.header
                    findViewById<ZTextView>(R.id.toolbar_title).bindTextViewDefaults(ZTextData.fromTextData(26, header?.title))
                    // The container is cleared before icons are added, so repeated emissions do
                    // not stack duplicate icons. With a null header or null actions it stays
                    // empty.
                    findViewById<LinearLayout>(R.id.right_action_container).removeAllViews()
                    header?.actions?.forEach { actionIcon ->
                        val iconView = ZIconFontTextView(findViewById<LinearLayout>(R.id.right_action_container).context)
                        iconView.bindIconText(ZIconData.create(actionIcon, textSize = R.dimen.sushi_textsize_600))
                        iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppResources.getDimensionResource(R.dimen.sushi_textsize_600))
                        // Each icon dispatches its own clickAction through a fresh
                        // ActionItemClickHandler bound to the activity.
                        iconView.setOnClickListener { ActionItemClickHandler(activity).invoke(actionIcon.clickAction) }
                        findViewById<LinearLayout>(R.id.right_action_container).addView(iconView)
                    }

                    // With an image, the header gets a minimum height and is expanded. When the
                    // list's behavior is a ScrollingViewBehavior, the list also overlaps the
                    // header by overlayTop. Without an image, the image is hidden and the bar
                    // collapses. In both cases the activity's state hook runs last, after the
                    // layout change.
                    if (header?.image != null) {
                        findViewById<ZImageView>(R.id.expanded_image).bindImageIfPresent(ZImageData.fromImageData(header.image))
                        findViewById<AppBarLayout>(R.id.header_root).minimumHeight = AppResources.getDimensionPixelSize(2131165234)
                        findViewById<FrameLayout>(R.id.image_layout).visibility = View.VISIBLE
                        val params = findViewById<RecyclerView>(R.id.bottom_detail_rcv).layoutParams as? CoordinatorLayout.LayoutParams
                        val behaviour = params?.behavior
                        if (behaviour is AppBarLayout.ScrollingViewBehavior) {
                            behaviour.overlayTop = AppResources.getDimensionPixelSize(2131165644)
                        }
                        findViewById<AppBarLayout>(R.id.header_root).setExpanded(true)

                        activity.applyExpandedState()
                    } else {
                        findViewById<FrameLayout>(R.id.image_layout).visibility = View.GONE
                        findViewById<AppBarLayout>(R.id.header_root).setExpanded(false)

                        activity.applyCollapsedState()
                    }

                    // bottom fixed sticky
                    val bottomStickyData = bookingDetailData?.bottomStickyData
                    // Once the policy-read flag is set, the sticky is cleared with null. Otherwise
                    // the accordion id is stored on the activity and the activity is set as the
                    // interaction before the data is bound. The same data is then passed to the
                    // analytics flush.
                    if (PreferenceStore.getBoolean("is_policy_read", false)) {
                        findViewById<BottomStickyZalvorix>(R.id.bottom_sticky_zalvorix).setData(null)
                    } else {
                        activity.expandedAccordionId = bottomStickyData?.id
                        findViewById<BottomStickyZalvorix>(R.id.bottom_sticky_zalvorix).setInteraction(activity)
                        findViewById<BottomStickyZalvorix>(R.id.bottom_sticky_zalvorix).setData(bottomStickyData)
                        SharedResources.cachedModel?.getAnalytics()?.flush(bottomStickyData)
                    }

                    // Results replace the adapter's items wholesale, and the list scrolls to the
                    // top, so a refresh starts at the first snippet. A null results list goes to
                    // the converter unchanged.
                    val list = ArrayList<UniversalRvData>()
                    list.addAll(SnippetCurator.convertSnippetListTo(bookingDetailData?.results))
                    activity.adapter.replaceItems(list)
                    findViewById<RecyclerView>(R.id.bottom_detail_rcv).scrollToPosition(0)
                    // Stored on the activity for its later use; it becomes null when the data or
                    // its bookingDetail is null.
                    bookingData = bookingDetailData?.bookingDetail
                    // Actions run immediately on every load, in list order. Only an exact,
                    // case-sensitive "custom_alert" shows a dialog, and a custom_alert whose data
                    // is not AlertData is skipped. The action picked in the dialog goes back to
                    // the view model as an internal action. Every other action goes straight to
                    // the view model.
                    bookingDetailData?.actionList?.forEach { actionItem ->
                        if (actionItem.actionType.equals("custom_alert", false)) {
                            (actionItem.actionData as? AlertData)?.let { alertData ->
                                CustomAlertPopupUtils.showCustomAlertDialog(activity, activity, alertData, actionPerformedListener = {
                                    viewModel.handleClickActionEvent(it, SnippetActionData(isInternalAction = true))
                                })
                            }
                        } else {
                            viewModel.handleClickActionEvent(actionItem, SnippetActionData(isInternalAction = true))
                        }
                    }
                    // The sync after rendering runs only while the user's calendar-sync preference
                    // is on.
                    if (PreferenceStore.getBoolean("is_calendar_sync_on", false)) {
                        activity.requestCalendarSync()
                    }
                }
            }
            // calendar refresh
            1 -> {
                with(activity) {
                    // Unlike branch 0, this ignores the preference and t, and always requests a
                    // sync.
                    activity.requestCalendarSync()
                }
            }
            // loading / error overlay
            2 -> {
                with(activity) {
                    val overlayData = t as NitroOverlayData
                    nitroOverlay.setItem(overlayData)
                    // setItem always runs first. A height of 0 means no overlay, so the header and
                    // list are shown and the overlay is hidden. Any other height, for example 1,
                    // hides both and shows the overlay.
                    if (overlayData.height == 0) {
                        findViewById<AppBarLayout>(R.id.header_root).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.bottom_detail_rcv).visibility = View.VISIBLE
                        nitroOverlay.visibility = View.GONE
                    } else {
                        findViewById<AppBarLayout>(R.id.header_root).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.bottom_detail_rcv).visibility = View.GONE
                        nitroOverlay.visibility = View.VISIBLE
                    }
                }
            }
            // no-show bottom sheet
            3 -> {
                with(activity) {
                    val buttonData = t as ButtonData?
                    val actionData = buttonData?.clickAction?.actionData
                    // The sheet opens only when the click action's data is a
                    // DefaultJsonGenericDataImpl wrapping RequestReversalReasonData. For a null
                    // button or any other data shape, nothing happens.
                    val data = if (actionData is DefaultJsonGenericDataImpl) actionData.data else null
                    if (data is RequestReversalReasonData) {
                        val sheet = NoShowBottomSheet()
                        val bundle = Bundle()
                        bundle.putSerializable(" reversal_data", data)
                        sheet.arguments = bundle
                        // The activity keeps a reference to the sheet that is currently shown.
                        noShowBottomSheet = sheet
                        sheet.show(supportFragmentManager, "")
                    }
                }
            }
            // reload booking detail
            else -> {
                with(activity) {
                    // Any other type reloads; nothing happens while bookingId is null.
                    bookingId?.let {
                        viewModel.getHomeData(it)
                    }
                }
            }
        }
    }
}
