/*
 * A dialog that gets a device location and hands it to LocationCallbacks.listener. Permission
 * results and activity results lead either to fetchLocationFromProvider or to cancelFetch. Each of
 * these sends a UiState into the view model's intentChannel. Chosen locations go through
 * onLocationSelected: a complete one is delivered and closes the dialog, and any other is passed
 * to the view model to load its details. The view model is created in onViewCreated and stays null
 * before that, so any call that comes earlier does nothing.
 */
package com.elnenor.location.disclaimer.view

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.imageLoader.FImageLoader
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.baseClasses.ObserverSwitch
import com.elnenor.fitsosports.referral.ReferralClickListener
import com.elnenor.location.disclaimer.viewModel.LocationPermissionViewModel
import com.elnenor.location.disclaimer.viewModel.LocationPermissionViewModelFactory
import com.elnenor.location.storage.Location
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.utils.ZCustomDialog
import com.elnenor.uikit.utils.getActivity
import app.location.LocationCallbacks
import app.state.UiState
import app.permission.PermissionDialogs
import app.permission.RetryPermissionFragmentClickListener
import app.permission.PermissionHelper
import java.util.HashMap
import kotlinx.coroutines.launch

class DeviceLocationDialog : DialogFragment() {

    /**
     * Maps view ids to views that were found. It is cleared in onDestroyView so that views from an
     * old layout are never returned.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    private var viewModel: LocationPermissionViewModel? = null

    companion object DialogFactory {
        /**
         * A null argument is stored as false, so the "should_dismiss_on_manual" argument is always
         * present.
         */
        fun create(shouldDismissDialogOnManual: Boolean?): DeviceLocationDialog {
            val fragment = DeviceLocationDialog()
            val args = Bundle()
            args.putBoolean("should_dismiss_on_manual", shouldDismissDialogOnManual ?: false)
            fragment.arguments = args
            return fragment
        }
    }

    fun findCachedView(id: Int): View? {
        val cachedView = viewCache[id]
        if (cachedView != null) {
            return cachedView
        }
        // Only a non-null result is cached, so a missing id is searched for again on each call.
        val view = view?.findViewById<View>(id)?.apply {
            viewCache[id] = this
        }
        return view
    }

    // Cancel the fetch location request
    private fun cancelFetch() {
        // The send runs in lifecycleScope because send can suspend. The coroutine is cancelled
        // when the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            viewModel?.intentChannel?.send(UiState.Loaded)
        }
    }

    // Fetch location from the provider
    fun fetchLocationFromProvider() {
        lifecycleScope.launch {
            viewModel?.intentChannel?.send(UiState.Empty)
        }
    }

    // Handle the location received from the provider
    fun deliverLocation(location: Location) {
       // The order matters: the view model stores the location first, then the listener is told,
       // and the dialog is dismissed last.
       viewModel?.addLocation(location)

        // Send the location to the communicator
        LocationCallbacks.listener?.onLocationChanged(location)
        // Listeners get an empty map here, not the location data.
        LocationCallbacks.listener?.onDataReceived(HashMap<String, Any?>())
        dialog?.dismiss()
    }

    // Handles the result of the activity (e.g., location selected)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Codes 1 and 1003 are handled the same way: RESULT_OK starts a fetch, and any other
            // result cancels it.
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    fetchLocationFromProvider()
                } else {
                    cancelFetch()
                }
            }

            1003 -> {
                if (resultCode == Activity.RESULT_OK) {
                    fetchLocationFromProvider()
                } else {
                    cancelFetch()
                }
            }

            5001->{
                // The extra has to be a Location. A result that is missing it, or holds another
                // type, is ignored, and no cancel state is sent.
                if(resultCode == Activity.RESULT_OK && data != null && data.hasExtra("LOCATION_INTENT_EXTRA")){
                    val location = data.getSerializableExtra("LOCATION_INTENT_EXTRA")
                    if (location is Location) {
                        onLocationSelected(location)
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // Delivers the location if it is complete, otherwise loads its details
    fun onLocationSelected(mLocation: Location) {
        // A value counts as complete only if both coordinates are non-zero and placeId is
        // non-empty (TextUtils treats null as empty). For example, latitude 0.0 with longitude
        // 31.2 goes to loadLocationDetails even if it has a placeId.
        if (mLocation.latitude != 0.0 && mLocation.longitude != 0.0 && !TextUtils.isEmpty(mLocation.placeId)) {
            deliverLocation(mLocation)
        } else {
            viewModel?.loadLocationDetails(mLocation)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_device_location, container, false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Any other request code is dropped here and does not reach super.
        if (requestCode == 3 || requestCode == 10) {
            // Fetch location if permission is granted
            if (grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED) {
                PreferenceStore.putBoolean("is_precise_location_denied",false)
                fetchLocationFromProvider()
                return
            }
            // Only for code 10 is a grant of the second permission enough. In that case the stored
            // flag is set to true before fetching.
            if (requestCode == 10) {
                if (grantResults.getOrNull(1) == PackageManager.PERMISSION_GRANTED) {
                    PreferenceStore.putBoolean("is_precise_location_denied",true)
                    fetchLocationFromProvider()
                    return
                }
            }
            // Handle permission denial
            if (permissions.isNotEmpty()) {
                // Only the first permission decides which dialog is shown. requireActivity throws
                // if the fragment is detached.
                val perms = PermissionHelper.PermissionInfo(permissions[0], requireActivity())
                activity?.let { fragmentActivity ->
                    if (perms.permanentlyDenied) {
                        // Permission permanently denied, offer to open the app settings
                        PermissionDialogs.showGoToSettingsDialog(fragmentActivity, null)
                    } else {
                        val builder = PermissionDialogs.createDialogBuilder(fragmentActivity, perms)
                        builder.setListener(RetryPermissionFragmentClickListener(this, perms, requestCode, null))
                        builder.show()?.setCancelable(false)
                    }
                }
                // The fetch is cancelled right away, even while a retry dialog is still showing.
                cancelFetch() // Canceling if user denied permission
            } else {
                cancelFetch() // Canceling since no permissions are provided
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Customize the dialog size
        dialog?.let { currentDialog ->
            currentDialog.window!!.let {
                val display = it.windowManager.defaultDisplay
                val size = Point()
                display.getSize(size)
                // The width is 80% of the display width, for example 1080 px becomes 864. The
                // height follows the content.
                val maxWidth = (size.x * 0.8).toInt()
                it.setLayout(maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModelFactory = LocationPermissionViewModelFactory(
            requireActivity().application,
            requireActivity()
        )
        // The view model is scoped to this fragment, so it outlives configuration changes of the
        // dialog but not the dialog itself.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(LocationPermissionViewModel::class.java)
        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel?.state?.observe(
            viewLifecycleOwner,
            ObserverSwitch(
                this@DeviceLocationDialog
            )
        )

        (findCachedView(R.id.use_location_button) as ZButton).setOnClickListener(
            ReferralClickListener(
                this
            )
        )
        (findCachedView(R.id.select_manually) as ZButton).setOnClickListener(
            DeviceLocationDialogClickListener(
                arguments?.getBoolean("should_dismiss_on_manual") ?: false,
                this
            )
        )
        (findCachedView(R.id.location_imageview) as ImageView).let { view->
            FImageLoader.loadDrawableResource(view, R.drawable.location_dialog_icon)
        }
    }
}
