/*
 * Shows the preferred-centre booking page as a sheet-like screen. onCreate hides the regular
 * booking header and shows the custom one, then adds a preferred-centres BookingsGenericFragment
 * once under the tag "Booking". After the container is laid out, it posts a DeferredViewAction
 * that sizes the container to 80% of the display. The callback overrides fill the custom header,
 * record the last chosen item and open alert popups whose preferred-centre choice is broadcast on
 * the EventBus. Leaving by back press returns the recorded item in the result Intent.
 */
package com.elnenor.fitsosports.bookingSlots.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.BaseAppGarraniaActivity
import com.elnenor.fitsosports.newbooking.booking.StatusBarUtils
import com.elnenor.fitsosports.uikit.ActionHandler
import com.elnenor.fitsosports.utils.CustomAlertPopupUtils
import com.elnenor.uikit.NitroZSeparator
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.BookingHeaderData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.PerformCallbackClickAction
import com.elnenor.uikit.data.action.SelectPreferredCentre
import com.elnenor.uikit.data.text.ZIconData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.imageViews.ZImageView
import com.elnenor.uikit.organisms.snippets.imagetext.v2type24.ZV2ImageTextSnippetDataType24
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindIconText
import com.elnenor.uikit.utils.bindImageDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.doOnLayout
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setOutlineExtendBottom
import com.elnenor.uikit.utils.rv.data.ProgressBarData
import app.event.Event
import app.event.EventBus
import events.EventType
import events.PreferredCentreSelected
import app.ui.callbacks2.SnippetActionCallback
import app.ui.common.FinishListener
import app.ui.common.ServiceLocator
import java.io.Serializable

class PreferredCenterActivity : BaseAppGarraniaActivity(), SnippetActionCallback,
    ServiceLocator,
    FinishListener {

    /**
     * Only non-null lookups are stored, so an id that was not found is searched again on the next
     * call.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * The lookup lambda runs only on a cache miss; once a view is stored for a key, every later
     * call returns that same view.
     */
    private fun (() -> View?).cached(key: Int): View?
    {
        val cacheMap = viewCache
        val alreadyComputedValue = cacheMap[key]
        if (alreadyComputedValue != null) return alreadyComputedValue
        val newValue = invoke()
        if (newValue != null) cacheMap[key] = newValue
        return newValue
    }

    /**
     * The first lookup for an id goes through findViewById; later calls return the stored view.
     */
    private fun findCachedViewById(id: Int): View? {
        return { findViewById<View>(id) }.cached(id)
    }

    companion object {
        /**
         * Passed as the result code of setResult in onBackPressed, so the caller receives 102 as
         * its resultCode.
         */
        const val REQUESTCODE_PREFERRED_CENTER_SELECT: Int = 102
        const val KEY_CURRENTLY_SELECTED_DATA: String = "currently_selected_data"
    }

    /**
     * Last item passed to onItemAction; null when none has arrived or the last one was not
     * Serializable.
     */
    var selectedData: Serializable? = null

    /**
     * The fragment sits on the back stack, so super may only pop it; finish() then closes the
     * activity, with a result Intent holding selectedData, possibly null.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val result = Intent()
        result.putExtra(KEY_CURRENTLY_SELECTED_DATA,selectedData)
        setResult(REQUESTCODE_PREFERRED_CENTER_SELECT,result)
        finish()
    }

    /**
     * Read from the PARAMS extra in onCreate and handed to the fragment; stays null when the extra
     * is missing or is not a HashMap.
     */
    var params: HashMap<String, Any>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        if(intent?.extras?.get("PARAMS")!=null)
            params = intent?.extras?.get("PARAMS") as? HashMap<String, Any>
        // The theme and the zero-duration transition are applied before super.onCreate and
        // setContentView, so the window is built with them.
        setTheme(R.style.TransparentThemeNoToolbar)
        overridePendingTransition(0,0)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bookings)

        StatusBarUtils.setStatusBarColor2(this,R.color.color_transparent)
        (findCachedViewById(R.id.layout_bookings_header))!!.visibility = View.GONE
        (findCachedViewById(R.id.layout_booking_custom_header))!!.visibility = View.VISIBLE

        setOutlineExtendBottom(findCachedViewById(R.id.container) as LinearLayout,AppResources.getDimension(R.dimen.sushi_spacing_base))

        // check for existing fragment
        var fragment: Fragment? = supportFragmentManager.findFragmentByTag("Booking")
        // A fragment restored under the tag is reused rather than replaced by a second one, and
        // isAdded keeps it from being added twice.
        if (fragment == null) {
            fragment = BookingsGenericFragment.newInstance(BookingsGenericFragment.BookingFragmentPageType.PREFERRED_CENTERS, false, params = params)
        }
        if (!fragment.isAdded) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.fragment_container, fragment, "Booking")
            transaction.addToBackStack(fragment.tag)
            transaction.commit()
        }

        (findCachedViewById(R.id.container) as LinearLayout?)?.doOnLayout {
            (findCachedViewById(R.id.container) as LinearLayout).post(DeferredViewAction(findCachedViewById(R.id.container) as LinearLayout,1))
        }

        (findCachedViewById(R.id.header_separator) as NitroZSeparator).visibility = View.VISIBLE
    }

    /**
     * Only FinishListener resolves, to this activity; every other class gives null.
     */
    override fun < T : Any?> resolve(clazz: Class<T>): T? {
        return when(clazz){
            FinishListener::class.java -> this as T?
            else -> null
        }
    }

    override fun onItemAction(data: Any?) {
        // Data that is not Serializable sets selectedData to null instead of keeping the earlier
        // value.
        selectedData = data as? Serializable
    }

    override fun showBookingHeader(bookingHeaderData: BookingHeaderData?, progressBarData: ProgressBarData?) {}

    /**
     * Each header field is read through a safe call, so a null header binds null data to every
     * view; the background changes only when bgColor is set and resolves to a color.
     */
    override fun updateBookingHeader(bookingHeaderData: BookingHeaderData?, progressBarData: ProgressBarData?) {

        (findCachedViewById(R.id.custom_title) as ZTextView).bindTextViewDefaults(ZTextData.fromTextData(25, bookingHeaderData?.title))
        (findCachedViewById(R.id.custom_subtitle) as ZTextView).bindTextViewDefaults(ZTextData.fromTextData(25, bookingHeaderData?.subtitle))
        (findCachedViewById(R.id.left_image) as ZImageView).bindImageDefaults(bookingHeaderData?.imageData)

        findCachedViewById(R.id.custom_header)?.let {
            if(bookingHeaderData?.bgColor!=null){
                (resolveColor(this,bookingHeaderData.bgColor)?.toInt()?.run { (findCachedViewById(R.id.custom_header) as ConstraintLayout).setBackgroundColor(this) })
            }
        }

        (findCachedViewById(R.id.custom_header) as ViewGroup?)?.visibility = View.VISIBLE
        (findCachedViewById(R.id.container) as LinearLayout?)?.setBackgroundColor(AppResources.getColor(R.color.sushi_white))

        (findCachedViewById(R.id.right_icon) as ZIconFontTextView).bindIconText(ZIconData.fromIconData(bookingHeaderData?.icon))

        (findCachedViewById(R.id.right_icon) as ZIconFontTextView).setOnClickListener { ActionHandler.handleAction(this, bookingHeaderData?.icon?.clickAction) }
    }

    override fun onV2EvleTo4Click(data: ZV2ImageTextSnippetDataType24?) {}

    override fun getPageType(): String {
        return "preferred_centers"
    }

    /**
     * Finishing goes through onBackPressed, so the same result Intent is delivered.
     */
    override fun onFinished() {
        onBackPressed()
    }

    override fun showAlert(alertData: AlertData?) {
        alertData?.let {
            CustomAlertPopupUtils.showCustomAlertDialog(this, this, it) { actionItemData: ActionItemData? ->
                var callbackclicked = false
                // A callback click wrapping SelectPreferredCentre is dispatched as
                // PreferredCentreSelected, then the sports_select and preferred_centers events
                // follow and the screen closes.
                if(actionItemData?.actionData is PerformCallbackClickAction){
                    if((actionItemData.actionData as PerformCallbackClickAction).clickAction?.actionData is SelectPreferredCentre){
                        EventBus.dispatch(Event(PreferredCentreSelected, (actionItemData.actionData as PerformCallbackClickAction).clickAction?.actionData as SelectPreferredCentre))
                        callbackclicked=true
                    }
                }

                if(callbackclicked){
                    EventBus.dispatch(Event(EventType("sports_select")))
                    EventBus.dispatch(Event(EventType("preferred_centers")))
                    onBackPressed()
                } else if(actionItemData!=null) {
                    if(actionItemData.actionData is PerformCallbackClickAction){
                        onBackPressed()
                    } else {
                        ActionHandler.handleAction(this@PreferredCenterActivity, actionItemData)
                    }
                }
            }
        }
    }

    override fun onActionItemClick(actionItem: ActionItemData?) {}
}
