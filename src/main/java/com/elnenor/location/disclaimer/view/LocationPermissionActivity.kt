/*
 * Hosts the location permission screen: its two buttons hand clicks to
 * LocationPermissionClickListener, and the permission and activity results that follow are routed
 * here. Accepted results lead to fetchLocationFromProvider and refusals lead to cancelFetch; both
 * only send a UiState to the view model's intentChannel. The view model's state LiveData is
 * observed through ObserverSwitch. A chosen Location arrives either as the result of request 5001
 * or through a call to deliverLocationResult, which stores it, notifies LocationCallbacks.listener
 * and closes the screen. The view model is created in onCreate, and each later call reaches it
 * through a null-safe call that does nothing before then.
 */
package com.elnenor.location.disclaimer.view

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsTracker
import analytics.CustomEvent
import app.location.LocationCallbacks
import app.permission.PermissionDialogs
import app.permission.PermissionHelper
import app.state.UiState
import com.elnenor.commons.helpers.NetworkUtils
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.imageLoader.FImageLoader
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.baseClasses.ObserverSwitch
import com.elnenor.location.disclaimer.viewModel.LocationPermissionViewModel
import com.elnenor.location.disclaimer.viewModel.LocationPermissionViewModelFactory
import com.elnenor.location.storage.Location
import com.elnenor.uikit.atom.ZButton
import kotlinx.coroutines.launch

class LocationPermissionActivity : AppCompatActivity() {

    /**
     * Set in onCreate; before that it is null, and every ?. call on it is skipped.
     */
    var viewModel: LocationPermissionViewModel? = null
    /**
     * Kept so that a refused device location request does not open a second dialog while one is
     * already showing.
     */
    var deviceLocationDialog : DeviceLocationDialog? = null

    companion object {
        const val DEFAULT_CODE = 0
    }

    fun deliverLocationResult(location: Location) {
        viewModel?.addLocation(location)
        LocationCallbacks.listener?.onLocationChanged(location)
        // Passes the launching intent's "extra_params" map back to the listener, or an empty map
        // when that extra is missing or is not a HashMap.
        LocationCallbacks.listener?.onDataReceived(
            intent?.extras
                ?.getSerializable("extra_params") as? HashMap<String, Any?>
                ?: HashMap<String, Any?>()
        )

        // Closes the screen only after the location has been stored and the listener notified.
        this.finish()
    }

    // Stops any running fetch, then asks the view model to fetch the location
    fun fetchLocationFromProvider() {
        cancelFetch()
        lifecycleScope.launch {
            viewModel?.intentChannel?.send(UiState.Empty)
        }
    }

    // Asks the view model to stop fetching the location
    fun cancelFetch() {
        lifecycleScope.launch {
            viewModel?.intentChannel?.send(UiState.Loaded)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_permission)
        // The factory is given this activity, and the view model's activity field is also set to
        // it.
        viewModel = ViewModelProvider(this, LocationPermissionViewModelFactory(application, this)).get(LocationPermissionViewModel::class.java)
            .also { it.activity = this }
        viewModel?.state?.observe(this, ObserverSwitch(this))

        FImageLoader.loadDrawableResource(findViewById<ImageView>(R.id.location_imageview), R.drawable.looking_for_location)
        // Both buttons use the same listener type and are told apart only by the second argument:
        // 0 here and 1 for the manual-selection button.
        findViewById<ZButton?>(R.id.use_location_button)!!.setOnClickListener(LocationPermissionClickListener(this, 0))
        findViewById<ZButton?>(R.id.select_manually)!!.setOnClickListener(LocationPermissionClickListener(this, 1))

        val event = CustomEvent("location_permissions_page_opened", NetworkUtils.appVersionParams())
        // The user id is only reported when one is stored
        event.addProperty("user_id", PreferenceStore.getInt("userId", 0).takeIf { it != 0 })
        AnalyticsTracker.dispatch(event, true, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            5001 -> {
                // All three checks must pass. A missing or non-Location extra, or any other result
                // code, is ignored and the screen stays open.
                if (resultCode == Activity.RESULT_OK && data?.hasExtra("LOCATION_INTENT_EXTRA") == true && data?.getSerializableExtra("LOCATION_INTENT_EXTRA") is Location) {
                    deliverLocationResult(
                        data?.getSerializableExtra("LOCATION_INTENT_EXTRA") as Location
                    )
                }
            }
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    fetchLocationFromProvider()
                } else if (deviceLocationDialog == null || deviceLocationDialog?.isVisible == false) {
                    deviceLocationDialog = DeviceLocationDialog.create(true).apply {
                        show(this@LocationPermissionActivity.supportFragmentManager, "Device_Location_Dialog")
                    }
                    cancelFetch()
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
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 3
                || requestCode == 10) {
            // With getOrNull, an empty grantResults counts as a refusal instead of throwing.
            if (grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED) {
                PreferenceStore.putBoolean("is_precise_location_denied", false)
                fetchLocationFromProvider()
            } else {
                // Request 10 also accepts its second permission on its own. For example,
                // grantResults [DENIED, GRANTED] stores is_precise_location_denied as true and
                // still fetches.
                if (requestCode == 10
                    && grantResults.getOrNull(1) == PackageManager.PERMISSION_GRANTED) {
                    PreferenceStore.putBoolean("is_precise_location_denied", true)
                    fetchLocationFromProvider()
                } else if (permissions.isNotEmpty()) {
                    PermissionDialogs.showPermissionDialog(
                        PermissionHelper.PermissionInfo(permissions[0], this), this, requestCode, true, null)
                    cancelFetch()
                } else {
                    cancelFetch()
                }
            }
        } else {
            // Other request codes are left to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
