/*
 * Runs a location picker screen: onCreate builds a LocationSearchViewModel through its factory,
 * observes its state with an ObserverSwitch bound to this activity, wires listener objects to the
 * views and requests nearby and recent locations. User actions and system callbacks are turned
 * into LocationSearchIntent values sent on the view model's intents channel from lifecycleScope
 * coroutines. Permission and activity results decide whether a provider fetch starts or any
 * running fetch is cancelled. Views are reached through findCachedView, which stores each view it
 * finds in viewCache.
 */
package com.elnenor.location.search.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.permission.PermissionDialogs
import app.permission.PermissionHelper

import analytics.AnalyticsTracker
import analytics.CustomEvent

import com.elnenor.commons.helpers.NetworkUtils
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.imageLoader.FImageLoader
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.baseClasses.ObserverSwitch
import com.elnenor.location.disclaimer.view.DeviceLocationDialog
import com.elnenor.location.search.LocationRecyclerVM
import com.elnenor.location.search.viewModel.LocationSearchViewModel
import com.elnenor.location.search.viewModel.LocationSearchViewModelFactory
import com.elnenor.location.storage.Location
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.imageViews.ZImageView
import com.elnenor.uikit.molecules.VSearchBar
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData

import kotlinx.coroutines.launch

import locationsearch.LocationsAdapter
import locationsearchintent.LocationSearchIntent

class LocationSearchActivity : AppCompatActivity(), LocationsAdapter.OnLocationClickListener {

    companion object {
        const val UNSET_VALUE = 0

        @JvmStatic
        fun clearSearch(activity: LocationSearchActivity) {
            // Sends ClearSearch on the given activity's lifecycleScope; if that activity has no
            // view model yet, nothing is sent.
            activity.lifecycleScope.launch {
                activity.viewModel?.intents?.send(LocationSearchIntent.ClearSearch)
            }
        }
    }

    /**
     * Stays null until onCreate assigns it, and every send uses safe calls, so intents requested
     * before then are silently dropped.
     */
    @JvmField
    var viewModel: LocationSearchViewModel? = null

    /**
     * Layout manager for the results list that reports no support for predictive item animations.
     */
    class DisabledAnimationsLinearLayoutManager(context: Context) :
        LinearLayoutManager(context) {
        override fun supportsPredictiveItemAnimations(): Boolean = false
    }

    /**
     * The list handed to the first LocationsAdapter in onCreate.
     */
    @JvmField
    var locations: MutableList<LocationRecyclerVM> = mutableListOf()
    @JvmField
    var nearbyLocations: MutableList<LocationRecyclerVM> = mutableListOf()
    @JvmField
    var recentLocations: MutableList<LocationRecyclerVM> = mutableListOf()
    @JvmField
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    @JvmField
    var isFetchPending: Boolean = false
    @JvmField
    var isDeviceLocationPrompted: Boolean = false
    var deviceLocationDialog: DeviceLocationDialog? = null
    /**
     * Set to true each time fetchLocationFromProvider runs.
     */
    @JvmField
    var isLocationLoaded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_search)

        val modelFactory: LocationSearchViewModelFactory = LocationSearchViewModelFactory(application, this)
        val viewModelProvider = ViewModelProvider(this, modelFactory)
        // Must come before the state observer and the nearby and recent requests below, because
        // all of them go through viewModel.
        viewModel = viewModelProvider.get(LocationSearchViewModel::class.java)

        viewModel?.state?.observe(this, ObserverSwitch(this))

        (findCachedView(R.id.header)!!.findViewById<View>(R.id.back_button) as ZIconFontTextView)
            .setOnClickListener(LocationSearchClickListener(this, 0))

        nitroOverlay = findViewById(R.id.nitro_overlay)

        (findCachedView(R.id.recycler_view) as RecyclerView).layoutManager = DisabledAnimationsLinearLayoutManager(this)
        (findCachedView(R.id.recycler_view) as RecyclerView).setOnTouchListener(ViewTouchListener(this))
        // Needs the recycler view looked up above; setLocationAdapter also makes this activity the
        // adapter's click listener.
        setLocationAdapter(LocationsAdapter(locations))

        val searchBar: VSearchBar = findCachedView(R.id.search_bar) as VSearchBar
        searchBar.setLeftIcon(getString(R.string.icon_font_search))
        searchBar.setOnTextChangeListener(SearchBarListener(this))
        // Focuses the search field as soon as the screen opens.
        searchBar.requestFocus()

        (findCachedView(R.id.use_location_layout) as LinearLayout).setOnClickListener(LocationSearchClickListener(this, 1))

        // Both initial loads are queued as intents; their results come back through the observed
        // state.
        getNearbyLocations()
        getRecentLocations()

        val noLocationImage: ZImageView =
            findCachedView(R.id.no_location_found)!!.findViewById(R.id.no_location_image)
        FImageLoader.loadImage(noLocationImage, R.drawable.no_location_found)
        (findCachedView(R.id.location_icon) as ZIconFontTextView).text =
            getString(R.string.icon_font_current_location)

        val event = CustomEvent(
            "location_search_page_opened",
            NetworkUtils.appVersionParams()
        )
        val userId = PreferenceStore.getInt("userId", 0)
        // A stored id of 0 is taken as no user, so the property is sent as null.
        event.addProperty("user_id", if (userId != 0) userId else null)
        AnalyticsTracker.dispatch(event, true, true)
        AnalyticsTracker.trackScreen("change_location", "")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only request codes 3 and 10 are handled here; every other code goes to the superclass.
        if (requestCode == 3 || requestCode == 10) {
            // An empty grantResults gives null here, so it
            // is treated as a refusal.
            if (grantResults.elementAtOrNull(0) == PackageManager.PERMISSION_GRANTED) {
                // First permission granted: the precise-denied flag is cleared and a fetch starts.
                PreferenceStore.putBoolean("is_precise_location_denied", false)
                fetchLocationFromProvider()
            } else {
                // Only for code 10 with the first result refused and the second granted; for
                // example grantResults of denied then granted stores the flag as true and still
                // fetches.
                if (requestCode == 10
                    && grantResults.elementAtOrNull(1) == PackageManager.PERMISSION_GRANTED) {
                    PreferenceStore.putBoolean("is_precise_location_denied", true)
                    fetchLocationFromProvider()
                } else {
                    // Both refused: when a permission name is present the dialog for the first one
                    // is shown; either way any running fetch is cancelled.
                    if (permissions.isNotEmpty()) {
                        val permissionInfo = PermissionHelper.PermissionInfo(
                            permissions[0],
                            this
                        )
                        PermissionDialogs.showPermissionDialog(
                            permissionInfo,
                            this,
                            requestCode,
                            true,
                            null
                        )
                        cancelFetch()
                    } else {
                        cancelFetch()
                    }
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Code 1 and code 1003 fetch on RESULT_OK and cancel otherwise; other codes are ignored.
        when (requestCode) {
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    fetchLocationFromProvider()
                } else {
                    // show device location dialog
                    if (deviceLocationDialog == null || deviceLocationDialog?.isVisible == false) {
                        // A new dialog is made only when none exists or the last one is not
                        // visible, which keeps repeated refusals from stacking dialogs.
                        deviceLocationDialog = DeviceLocationDialog.create(true)
                        deviceLocationDialog!!.show(
                            supportFragmentManager,
                            "Device_Location_Dialog"
                        )
                    }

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

    override fun onLocationClick(data: Location) {
        if (data != null) {
            val event = CustomEvent(
                "manual_location_selected",
                NetworkUtils.appVersionParams()
            )
            val userId = PreferenceStore.getInt("userId", 0)
            event.addProperty("user_id", if (userId != 0) userId else null)
            AnalyticsTracker.dispatch(event, true, true)

            // Details are requested by calling the view model directly rather than through an
            // intent.
            viewModel?.getLocationDetails(data)
        }
    }

    fun fetchLocationFromProvider() {
        // Any running fetch is asked to cancel before the new fetch is requested.
        cancelFetch()
        isLocationLoaded = true
        lifecycleScope.launch {
            viewModel?.intents?.send(LocationSearchIntent.FetchLocationFromProvider)
        }
    }

    fun cancelFetch() {
        lifecycleScope.launch {
            viewModel?.intents?.send(LocationSearchIntent.CancelFetch)
        }
    }

    fun getNearbyLocations() {
        lifecycleScope.launch {
            viewModel?.intents?.send(LocationSearchIntent.GetNearbyLocations)
        }
    }

    fun getRecentLocations() {
        lifecycleScope.launch {
            viewModel?.intents?.send(LocationSearchIntent.GetRecentLocations)
        }
    }

    fun searchLocations() {
        lifecycleScope.launch {
            viewModel?.intents?.send(LocationSearchIntent.SearchLocations)
        }
    }

    fun setLocationAdapter(locationsAdapter: LocationsAdapter) {
        // Without this, taps on list rows would never reach onLocationClick.
        locationsAdapter.onLocationClickListener = this
        (findCachedView(R.id.recycler_view) as RecyclerView).adapter = locationsAdapter
    }

    // Looks a view up through the activity delegate and caches it once found
    fun findCachedView(id: Int): View? {
        // Only views that were found are stored, so an id with no view is looked up again on every
        // call.
        var view = viewCache[id]
        if (view == null) {
            view = delegate.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * Filled when the activity is constructed, so it is ready before onCreate calls
     * findCachedView.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

}
