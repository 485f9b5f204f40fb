/*
 * Runs the buying-for flow in one activity whose content is chosen by the fragment identifier in a
 * serialized InitModel extra. It shows either an others fragment placed over android.R.id.content
 * or a plan-selection sheet on a transparent theme. The InitModel's extra params seed
 * BuyMembershipViewModel, whose four LiveData streams are each observed by a
 * BuyingForActivityObserver created with its own integer. A further observer is added to the
 * EventBus in onStart and removed in onDestroy. Activity results are passed on to the tracked
 * fragments.
 */
package com.elnenor.fitsosports.buyMembership.view

import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.event.EventBus
import eventkeys.EventKey
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.BaseAppGarraniaActivity
import com.elnenor.fitsosports.buyMembership.planSelection.view.BuyingForPlanSelectionFragment
import com.elnenor.fitsosports.buyMembership.viewModel.BuyMembershipViewModel
import com.elnenor.fitsosports.genericbottomsheet.BottomSheetCallback
import com.elnenor.uikit.data.action.GenericBottomSheetData
import java.io.Serializable

class BuyingForActivity : BaseAppGarraniaActivity(), BottomSheetCallback {

    companion object {
        fun start(context: Context, initModel: InitModel) {
            val intent = Intent(context, BuyingForActivity::class.java)
            // The key must match the one initModel reads back.
            intent.putExtra("InitModel", initModel)
            context.startActivity(intent)
        }

        data class InitModel(
            val fragmentIdentifier: String,
            val extraParams: HashMap<String, Any>,
            val fragmentTag: String = "default_fragment_tag" // Default value
        ) : Serializable {
            /**
             * The two-argument form uses the same default tag, which onCreate looks up when
             * restoring the others fragment.
             */
            constructor(pageType: String, data: HashMap<String, Any>) : this(pageType, data, "default_fragment_tag")
        }
    }

    var othersFragment: BuyingForOthersFragment? = null
    private var planSelectionFragment: BuyingForPlanSelectionFragment? = null
    /**
     * Receives forwarded activity results; it points to whichever fragment was shown last through
     * this activity.
     */
    var currentFragment: androidx.fragment.app.Fragment? = null
    /**
     * Held in a field so the instance removed in onDestroy is the same one added in onStart; the
     * cast adapts it to Event observers.
     */
    @Suppress("UNCHECKED_CAST")
    private val resultObserver = BuyingForActivityObserver(this, 4) as androidx.lifecycle.Observer<app.event.Event>

    private val viewModel by lazy {
        // The map is copied because the factory takes a HashMap with nullable values.
        val viewModelFactory = BuyMembershipViewModel.Factory(HashMap<String, Any?>(initModel.extraParams))
        ViewModelProvider(this, viewModelFactory).get(BuyMembershipViewModel::class.java)
    }

    /**
     * The !! throws on a launch without an InitModel extra; the first access is in onCreate,
     * before super.onCreate.
     */
    private val initModel by lazy {
        (intent?.extras?.getSerializable("InitModel") as? InitModel)!!
    }

    override fun onActionCompleted() {
    }

    override fun onDataUpdated(success: Boolean, dialogData: GenericBottomSheetData?) {
        // Only the bottom-sheet mode closes the activity; in other modes this callback does
        // nothing.
        if(initModel.fragmentIdentifier == "buying_for_bottom_sheet"){
            this.finish()
        }
    }

    override fun onFormResult(result: HashMap<String, String?>?) {

    }

    fun showEditInfoFragment(editInfoFragment: BuyingForEditInfoFragment) {
        currentFragment = editInfoFragment
        val ft = supportFragmentManager.beginTransaction()
        // Added over the whole content area and put on the back stack, so back removes the edit
        // screen again.
        ft.add(android.R.id.content, editInfoFragment, "BuyingForEditInfoFragment")
        ft.addToBackStack(null)
        ft.commit()
    }

    fun showPlanSelection(extraParams: HashMap<String, Any>) {
        val fragment = BuyingForPlanSelectionFragment()
        val fragmentArgs = Bundle()
        fragmentArgs.putSerializable("extra_params", extraParams)
        fragment.arguments = fragmentArgs
        planSelectionFragment = fragment
        // The fixed tag is what onCreate searches after recreation, so a second copy is not shown.
        fragment.show(supportFragmentManager, "BuyingForPlanSelectionFragment")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both fragments get the result, because either may have started the request.
        currentFragment?.onActivityResult(requestCode, resultCode, data)
        planSelectionFragment?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // setTheme must run before super.onCreate for the theme to apply to the window.
        if(initModel.fragmentIdentifier == "buying_for_bottom_sheet") {
            setTheme(R.style.TransparentThemeNoToolbar)
        } else {
            setTheme(R.style.ZomatoAppBaseTheme_NoActionBar)
        }

        super.onCreate(savedInstanceState)

        when (initModel.fragmentIdentifier) {
            "buying_for_others_fragment" -> {
                AnalyticsTracker.instance.logPageView("buy_membership_other", "")
                // After recreation the fragment manager has already restored the fragment under
                // its tag. It is reused with userData set again from the intent, so no duplicate
                // is added.
                val restoredFragment = supportFragmentManager.findFragmentByTag(initModel.fragmentTag) as? BuyingForOthersFragment
                if (restoredFragment != null) {
                    othersFragment = restoredFragment
                    othersFragment?.userData = initModel.extraParams
                } else {
                    val fragmentArgs = Bundle()
                    othersFragment = BuyingForOthersFragment()
                    othersFragment?.arguments = fragmentArgs
                    othersFragment?.userData = initModel.extraParams
                    supportFragmentManager.beginTransaction()
                        .add(android.R.id.content, othersFragment!!, initModel.fragmentTag)
                        .commit()
                }
                currentFragment = othersFragment
            }
            "buying_for_bottom_sheet" -> {
                // A sheet restored by the fragment manager is kept; a new one is shown only on a
                // fresh start.
                planSelectionFragment = supportFragmentManager.findFragmentByTag("BuyingForPlanSelectionFragment") as? BuyingForPlanSelectionFragment
                if (planSelectionFragment == null) {
                    showPlanSelection(initModel.extraParams)
                }
            }
        }

        // These observers follow the activity lifecycle, so unlike the EventBus observer they need
        // no manual removal.
        viewModel.memberPageLiveData.observe(this, BuyingForActivityObserver(this, 0))
        viewModel.buyingForLiveData.observe(this, BuyingForActivityObserver(this, 1))
        viewModel.proceedToCartLiveData.observe(this, BuyingForActivityObserver(this, 2))
        viewModel.openCartLiveData.observe(this, BuyingForActivityObserver(this, 3))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.removeObserver(EventKey(), resultObserver)
    }

    override fun onStart() {
        super.onStart()
        EventBus.addObserver(EventKey(), resultObserver)
    }

}
