/*
 * Hosts the profile screen. It builds a ProfileVM from an API client and a snippet interaction
 * provider, and fills a RecyclerView through a UniversalAdapter. Each view-model LiveData is
 * routed to a ProfileUpdateObserver that is distinguished by an integer key. fetchInitialData runs
 * only after all observers are attached, so the first results reach the UI. A profile-update
 * EventBus observer is added in onStart and removed in onDestroy. Back presses record a
 * page_dismiss screen event, and an overlay status click recreates the activity.
 */
package com.elnenor.fitsosports.profile

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import api.ProfileApi
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.baseClasses.PageSuccessTracker
import com.elnenor.fitsosports.profile.viewmodel.ProfileVM
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.elnenor.uikit.overlay.OverlayClickInterface
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import app.event.Event
import app.event.EventBus
import eventkeys.ProfileEvents
import tellatec.HorizontalRailAdapter
import kotlinx.android.synthetic.main.activity_profile.*
import api.ApiClient
import app.progressbutton.ProgressButtonAdapter
import shared.SharedResources

class ProfileActivity : AppCompatActivity(), ProfileLogOutHandler {

    /**
     * Built on first access through the factory's create call. The first access happens in
     * onCreate, or in logOut if that comes first.
     */
    val viewModel: ProfileVM by lazy {
        ProfileVM.Factory(
            apiService = ApiClient.create(ProfileApi::class.java),
            baseSnippetInteractionProvider = SnippetInteractionProvider(this, "key_garrania_interaction_refund_membership")
        ).create(ProfileVM::class.java)
    }

    /**
     * Holds a single horizontal rail whose only inner adapter is a ProgressButtonAdapter backed by
     * the view model.
     */
    val rvAdapter by lazy {
        val bottomSectionRailAdapter =
            HorizontalRailAdapter(listOf(ProgressButtonAdapter(viewModel, 2)))

        UniversalAdapter(listOf(bottomSectionRailAdapter))
    }

    /**
     * The same observer type as the LiveData observers, using key 0, and reserved for EventBus
     * profile-update events.
     */
    var eventObserver: Observer<Event> = ProfileUpdateObserver(this, 0)

    override fun logOut() {
        viewModel.logOutApi()
    }

    override fun onBackPressed() {
        val analytics = SharedResources.cachedModel?.getAnalytics()
        // trackingLd.value is the last posted value and may be null before the first fetch
        // completes. Tracking is skipped when no cached model exists.
        analytics?.trackScreen(viewModel.trackingLd.value, "page_dismiss")
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        // The header back button routes through onBackPressed, so it records the same dismiss
        // event as the system back key.
        back_button.setOnClickListener(ProfileBackClickListener(this))
        recycler_view.adapter = rvAdapter
        with(recycler_view) {
            val manager: LinearLayoutManager = SpanLayoutConfigGridLayoutManager(
                this@ProfileActivity,
                spanLayoutConfigGetter = ProfileSpanLookup(this@ProfileActivity)
            )
            // Returns child views to the recycled pool when the RecyclerView detaches from its
            // window.
            manager.recycleChildrenOnDetach = true
            layoutManager = manager
        }
        viewModel.trackingLd.observe(this, PageSuccessTracker.profilePageSuccess)
        viewModel.profileBaseHeaderLd.observe(this, ProfileUpdateObserver(this, 1))
        viewModel.bottomItemsLd.observe(this, ProfileUpdateObserver(this, 2))
        viewModel.itemsArtifactLd.observe(this, ProfileUpdateObserver(this, 3))
        viewModel.membershipLd.observe(this, ProfileUpdateObserver(this, 4))
        viewModel.nitroOverlayLd.observe(this, ProfileUpdateObserver(this, 5))
        viewModel.logOutResponse.observe(this, ProfileUpdateObserver(this, 6))
        viewModel.listItemsLd.observe(this, ProfileUpdateObserver(this, 7))
        app_version.setText("v 4.2.5")
        // Called only after every observer above is attached, so the first emissions are delivered
        // to the UI.
        viewModel.fetchInitialData()
        nitroOverlay.setOverlayClickInterface(OverlayClickListener(this))
        AnalyticsTracker.logPageView("profile", "")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.removeObserver(ProfileEvents.PROFILE_UPDATE, eventObserver)
    }

    override fun onStart() {
        super.onStart()
        // Subscribes to profile-update events. The matching removal is in onDestroy.
        EventBus.addObserver(ProfileEvents.PROFILE_UPDATE, eventObserver)
    }

    companion object {
        private class ProfileBackClickListener(private val activity: AppCompatActivity) : View.OnClickListener {
            override fun onClick(v: View?) {
                activity.onBackPressed()
            }
        }

        private class OverlayClickListener(private val profileActivity: ProfileActivity) : OverlayClickInterface {
            override fun onStatusClick(resultCode: Int, data: String?) {
                // Recreating the activity rebuilds the screen and fetches the data again from
                // scratch.
                profileActivity.recreate()
            }
        }
    }
}
