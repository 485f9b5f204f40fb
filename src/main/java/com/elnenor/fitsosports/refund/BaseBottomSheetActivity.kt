/*
 * A transparent host activity that shows one bottom sheet, picked by the "fragment_type" extra,
 * and builds that sheet's input from the serialized "PARAMS" map. Callers launch it through
 * createIntent or start, which write both extras. When the type is unknown the activity finishes
 * at once. The activity also receives API-call callbacks and passes each one to a delegating
 * handler, and a hosted sheet can register its own listener with that handler. When a sheet
 * reports updated data, the activity closes.
 */
package com.elnenor.fitsosports.refund

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.BaseAppGarraniaActivity
import com.elnenor.fitsosports.bookings.age.AgeBottomSheet
import com.elnenor.fitsosports.genericbottomsheet.GenericBottomSheet
import com.elnenor.fitsosports.genericbottomsheet.BottomSheetCallback
import com.elnenor.fitsosports.newbooking.booking.SportsFragment
import com.elnenor.fitsosports.newbooking.booking.StatusBarUtils
import com.elnenor.fitsosports.uikit.ApiCallMultiActionListener
import com.elnenor.fitsosports.uikit.DelegatingApiCallMultiActionListener
import com.elnenor.uikit.data.action.APICallMultiActionResponse
import com.elnenor.uikit.data.action.GenericBottomSheetData

class BaseBottomSheetActivity : BaseAppGarraniaActivity(), ApiCallMultiActionListener, BottomSheetCallback {
     private lateinit var fragmentManager: FragmentManager
     /**
      * Forwarding target for every ApiCallMultiActionListener callback below; it stays inert for
      * forwarding until a listener is registered through setApiCallMultiActionListener.
      */
     private val apiCallMultiActionHandler = DelegatingApiCallMultiActionListener()
     override fun onCreate(savedInstanceState: Bundle?) {
         super.onCreate(savedInstanceState)
         setContentView(R.layout.activity_select_members)
         StatusBarUtils.setStatusBarColor(this, R.color.color_transparent)
         fragmentManager = this.supportFragmentManager

         val fragmentType = intent.extras?.getString("fragment_type")

         // Unknown or missing types give null, and the check further down uses that null to close
         // the activity.
         val fragment = when (fragmentType) {
                    "GenericBottomSheet" ->
                        GenericBottomSheet.create(postbackParams?.get("generic_bottom_sheet_data") as? GenericBottomSheetData ?: GenericBottomSheetData())
             "age_bottom_sheet" ->
                        AgeBottomSheet().apply {
                            arguments =
                                Bundle().apply {
                                    // The whole params map, not one entry, goes to the age sheet
                                    // under "data"; it may be null when no params were passed.
                                    putSerializable("data", postbackParams)

                                }
                        }
             "refund_membership_bottom_sheet" ->
                        RefundMembershipBottomSheet().apply {
                            // A null params map is replaced by an empty one, so the refund sheet
                            // always receives a map.
                            SportsFragment.attachExtraParams(this, (postbackParams ?: HashMap()) as HashMap<String, Any>)
                        }
                    else -> null
         }



        // After recreation the fragment manager restores the sheet that was already shown, so it
        // is shown only on a fresh start. The !! cannot throw here, because a non-null fragment
        // means fragment_type matched one of the branches.
        if (savedInstanceState == null) fragment?.show(fragmentManager, intent.extras?.getString("fragment_type")!!)



        // Nothing can be shown, so the activity closes instead of leaving an empty transparent
        // screen.
        if (fragment == null) {
            finish()
        }
    }

    companion object {
        /**
         * HashMap is Serializable, so the map travels as a Serializable extra and is read back by
         * postbackParams; a null map makes the generic sheet use its default data.
         */
        fun createIntent(context: Context, postbackParams: HashMap<String, out Any?>?, fragmentType: String?): Intent {
            return Intent(context, BaseBottomSheetActivity::class.java).putExtra("PARAMS", postbackParams)
                .putExtra("fragment_type", fragmentType)
        }

        fun start(context: Context, params: HashMap<String, out Any?>, fragmentType: String) {
            context.startActivity(createIntent(context, params, fragmentType))
        }
    }

    /**
     * Read once on first use; a missing extra or a value that is not a HashMap gives null.
     */
    @Suppress("UNCHECKED_CAST")
    private val postbackParams by lazy { intent.extras?.getSerializable("PARAMS") as? HashMap<String, Any?> }
    override fun onActionCompleted() {
    }

    override fun onFormResult(params: HashMap<String, String?>?) {
    }

    /**
     * Closes the host whether or not the result is OK, and ignores the updated data.
     */
    override fun onDataUpdated(
            isResultOk: Boolean,
            updatedData: GenericBottomSheetData?
    ) {
        finish()
    }

    override fun onFailure() {
        apiCallMultiActionHandler.onFailure()
    }

    override fun onStarted() {
        apiCallMultiActionHandler.onStarted()
    }

    override fun onSuccess(data: APICallMultiActionResponse?) {
        apiCallMultiActionHandler.onSuccess(data)
    }

    override fun onSuccess(data: Any?) {
        apiCallMultiActionHandler.onSuccess(data)
    }

    /**
     * RefundMembershipBottomSheet registers its view model here, so the API callbacks above reach
     * it.
     */
    override fun setApiCallMultiActionListener(apiCallMultiActionListener: ApiCallMultiActionListener) {
        apiCallMultiActionHandler.setApiCallMultiActionListener(apiCallMultiActionListener)
    }
}
