/*
 * Runs a multi-page safety info flow. On first access the activity builds its view model from the
 * intent extras. It observes the view model's live data to send tracking, show toasts and drive a
 * loading overlay. It collects the view model's current page flow and adds one fragment per page
 * to the back stack. Back presses pop pages only while the view model allows it. A granted
 * permission for request code 9 opens a contact picker through the fragment tagged
 * "emergency_contact".
 */
package com.elnenor.fitsosports.membership.safetyinfo.activity

import shared.SharedResources
import com.elnenor.uikit.PopupDataHandlers
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.BaseAppGarraniaActivity
import com.elnenor.fitsosports.bookings.ActionDataPopupDataHandlerImpl
import com.elnenor.fitsosports.membership.safetyinfo.SafetyPageType
import com.elnenor.fitsosports.membership.safetyinfo.fragment.EmergencyContactFragment
import com.elnenor.fitsosports.membership.safetyinfo.fragment.SafetyInfoFragment
import com.elnenor.fitsosports.membership.safetyinfo.repository.SafetyInfoApi
import com.elnenor.fitsosports.membership.safetyinfo.repository.SafetyInfoRepo
import com.elnenor.uikit.ClickActionHandler
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.SnippetActionData
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import api.ApiClient
import kotlinx.coroutines.flow.FlowCollector
import app.permission.PermissionHelper
import app.permission.PermissionDialogs

class SafetyInfoActivity :
    BaseAppGarraniaActivity(),
    ClickActionHandler {

    /**
     * Keyed by view id; only found views are stored, so an id that is missing is looked up again
     * on every call.
     */
    private val cachedViews = LinkedHashMap<Int, View>()
    fun findCachedView(id: Int): View? {
        // A hit returns the stored view; a miss asks the delegate and caches a non-null result.
        return cachedViews[id] ?: delegate.findViewById<View>(id)?.also { cachedViews[id] = it }
    }

    /**
     * Null when the "PARAMS" extra is absent or is not a HashMap; the factory then gets an empty
     * map.
     */
    private val extraParams: HashMap<String, Any>? by lazy {
        intent.extras?.getSerializable("PARAMS") as? HashMap<String, Any>
    }

    /**
     * Null when the "USER_ID" extra is absent or not a String.
     */
    private val userId: String? by lazy {
        intent.extras?.getSerializable("USER_ID") as? String
    }

    /**
     * Built once, on first access; the `userId!!` below throws if the "USER_ID" extra was missing.
     * ViewModelProvider returns the view model already held for this activity when there is one.
     */
    private val viewModelHolder by lazy {
        val repository = SafetyInfoRepo(ApiClient.create(SafetyInfoApi::class.java))
        SafetyInfoActivityVM.SafetyInfoActivityVMFactory(
            repo = repository,
            extraParams = extraParams ?: HashMap(),
            userId = userId!!,
            snippetInteractionProvider = SnippetInteractionProvider(
                this@SafetyInfoActivity,
                source = "key_garrania_interaction_source_membership",
                popupDataHandlers = PopupDataHandlers(
                    ActionDataPopupDataHandlerImpl(
                        dismissAction = {
                            // closing the page on a dismiss action
                            if (it?.actionType == "dismiss_page") {
                                // No return follows, so after finishing the action is still passed
                                // on to handleClickActionEvent.
                                finish()
                            }

                            handleClickActionEvent(
                                it,
                                SnippetActionData(openClickActionInSnippetInteractionProvider = true)
                            )
                        },
                        { false }
                    )
                )
            )
        ).let { factory ->
            ViewModelProvider(
                this@SafetyInfoActivity,
                factory
            ).get(SafetyInfoActivityVM::class.java)
        }
    }

    /**
     * The first read creates the lazy holder, including the repository and the factory.
     */
    val viewModel: SafetyInfoActivityVM
        get() = viewModelHolder

    /**
     * All click actions go to the view model, including those forwarded from the popup dismiss
     * handler.
     */
    override fun handleClickActionEvent(data: Any?, action: SnippetActionData?) {
        viewModel.handleClickActionEvent(data, action)
    }

    override fun getPageType(): String {
        return "update_safety_info"
    }

    override fun onBackPressed() {
        // With one fragment or none on the back stack, back closes the activity instead of leaving
        // an empty container. It also closes when the view model refuses backward navigation.
        if (supportFragmentManager.backStackEntryCount <= 1 || !viewModel.canNavigateBack()) {
            finish()
        } else {
            // The view model is told before the fragment pop, so its page state moves back in step
            // with the back stack.
            viewModel.onPreviousPageShown()
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_safety_info)

        with(viewModel) {
            trackingLd.observe(this@SafetyInfoActivity) {
                // Tracking is sent only when a shared cached model exists; otherwise it is
                // dropped.
                SharedResources.cachedModel?.getAnalytics()?.flush(it)
            }
            cachedDataResponseLd.observe(this@SafetyInfoActivity) {
                // A saved page's answer ends any loading overlay; nitroOverlayLd may show it again,
                // so whichever value arrives last wins.
                if (it != null) {
                    findCachedView(R.id.nitro_overlay)?.visibility = View.GONE
                }
            }
            // Null hides the overlay; a value shows it and binds that value to the overlay view.
            nitroOverlayLd.observe(this@SafetyInfoActivity) {
                if (it == null) {
                    findCachedView(R.id.nitro_overlay)?.visibility = View.GONE
                } else {
                    findCachedView(R.id.nitro_overlay)?.visibility = View.VISIBLE
                    (findCachedView(R.id.nitro_overlay) as? NitroOverlay<NitroOverlayData>)?.setItem(it)
                }
            }
            showToastLd.observe(this@SafetyInfoActivity) {
                it?.let { text ->
                    Toast.makeText(
                        this@SafetyInfoActivity,
                        text,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        // Collection pauses while the activity is below STARTED, and each emitted page is shown by
        // PageTypeCollector.
        lifecycleScope.launchWhenStarted {
            viewModel.currentPage.collect(PageTypeCollector(this@SafetyInfoActivity))
        }

        // retrying the initial request from the overlay
        (findCachedView(R.id.nitro_overlay) as NitroOverlay<NitroOverlayData>).setOverlayClickInterface {
            // A tap on the overlay repeats the full initial fetch made at creation.
            viewModel.fetchInitialData()
        }
        viewModel.fetchInitialData()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Only request code 9 is handled here; any other code goes to the superclass.
            9 -> {
                // permission granted, opening the contact picker
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The picker is started on the "emergency_contact" fragment, so result code
                    // 5001 goes to it. If no fragment has that tag, nothing is launched.
                    supportFragmentManager.findFragmentByTag("emergency_contact")?.startActivityForResult(
                        Intent(Intent.ACTION_PICK).apply {
                            type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                        },
                        5001
                    )
                } else {
                    // permission denied. showing alert dialog.
                    if (permissions.isNotEmpty()) {
                        // Only the first requested permission is used to build the dialog.
                        PermissionDialogs.showPermissionDialog(
                            permissionInfo = PermissionHelper.PermissionInfo(permissions[0], this),
                            activity = this,
                            requestCode = requestCode,
                            showGoToSettingsOnFirstTime = true,
                            permissionDialogListener = null
                        )
                    }
                }
            } else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    inner class PageTypeCollector(
        private val activity: SafetyInfoActivity
    ) : FlowCollector<SafetyPageType?> {
        override suspend fun emit(value: SafetyPageType?) {
            // Null emissions are ignored. The page's `page` string is the tag for both the
            // fragment and its back stack entry.
            value?.let { pageType ->
                val tag = pageType.page
                // finding or creating the fragment
                val fragment = activity.supportFragmentManager.findFragmentByTag(tag)
                    ?: if (pageType == SafetyPageType.EMERGENCY_CONTACT) {
                        EmergencyContactFragment()
                    } else {
                        // Every page type except EMERGENCY_CONTACT uses SafetyInfoFragment, set
                        // apart by its "page_type" argument.
                        SafetyInfoFragment().apply {
                            arguments = Bundle().apply {
                                putString("page_type", pageType.page)
                            }
                        }
                    }

                // showing only if the fragment is not added
                if (!fragment.isAdded) {
                    // A page already added is not added again. Each new page adds one back stack
                    // entry, so after the first page the count is 1 and back finishes the
                    // activity.
                    activity.supportFragmentManager.beginTransaction()

                        // animations for the transitions
                        .setCustomAnimations(
                            R.anim.slide_in_right_act_anim,
                            R.anim.slide_out_left,
                            R.anim.slide_in_left,
                            R.anim.slide_out_right_act_anim
                        )
                        .add(R.id.fragment_container, fragment, tag)
                        .addToBackStack(tag)
                        .commit()
                }
            }
        }
    }

    /**
     * Empty companion object.
     */
    companion object
}
