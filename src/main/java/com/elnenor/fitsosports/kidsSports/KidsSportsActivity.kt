/*
 * Runs the kids sports screen. It builds a view model from the launch params in the intent and
 * starts the first fetch, and it sends header, overlay and list data to observers. Clicks go to
 * the view model, back presses are tracked, and tapping the overlay runs the fetch again.
 */
package com.elnenor.fitsosports.kidsSports

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import api.ApiClient
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.BaseAppGarraniaActivity
import com.elnenor.fitsosports.bookingSlots.view.BookingsPageSuccessObserver
import com.elnenor.fitsosports.genericbottomsheet.BottomSheetMarker
import com.elnenor.fitsosports.kidsSports.repo.KidsSportsApi
import com.elnenor.fitsosports.kidsSports.repo.KidsSportsDetailRepo
import com.elnenor.fitsosports.kidsSports.viewModel.KidsSportsViewModel
import com.elnenor.uikit.ClickActionHandler
import com.elnenor.uikit.SnippetActionData
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import shared.SharedResources

class KidsSportsActivity : BaseAppGarraniaActivity(), ClickActionHandler, BottomSheetMarker {
    lateinit var viewModel: KidsSportsViewModel
    lateinit var adapter: KidsSportsPagerAdapter

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Read once, on first use. It is null when the extras have no "PARAMS" entry or that entry is
     * not a HashMap, and that null goes on to the view model factory.
     */
    private val params: HashMap<String, Any>? by lazy {
        intent.extras?.getSerializable("PARAMS") as? HashMap<String, Any>
    }

    companion object {

        /**
         * Stores params under the same "PARAMS" key that the lazy params property reads back.
         */
        fun start(context: Context, params: HashMap<String, Any>) {
            Intent(context, KidsSportsActivity::class.java).apply {
                putExtra("PARAMS", params)
                context.startActivity(this)
            }
        }

        @JvmField var lastRequestCode = 0
        @JvmField var lastResultCode = 0
    }

    /**
     * Forwards to the view model, so it depends on onCreate having set viewModel first.
     */
    override fun handleClickActionEvent(event: Any?, actionData: SnippetActionData?) {
        viewModel.handleClickActionEvent(event, actionData)
    }

    /**
     * When findViewById finds nothing, this function returns null without storing anything, so a
     * later call tries the lookup again. Found views stay cached by id.
     */
    fun getCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById<View>(id) ?: return null }
    }

    /**
     * After the default back handling, dismissal is tracked with the current tracking value. It is
     * skipped when there is no cached model or no analytics.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        SharedResources.cachedModel?.getAnalytics()?.let { analytics ->
            analytics.trackScreen(viewModel.trackingLd.value, "page_dismiss")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before any getCachedView call, because a lookup made before the layout is
        // set finds nothing and the overlay cast below would fail.
        setContentView(R.layout.activity_kids_sports)

        viewModel = ViewModelProvider(this, KidsSportsViewModel.Factory(KidsSportsDetailRepo(ApiClient.create(
            KidsSportsApi::class.java)),
            params,
            object : SnippetInteractionProvider(this@KidsSportsActivity, "key_garrania_kids_sports") {})
        )[KidsSportsViewModel::class.java]

        // The fetch starts before the observers attach. LiveData gives each observer the latest
        // value once it starts observing, so early results still arrive.
        viewModel.fetchInitialData()
        viewModel.headerData.observe(this, KidsSportsObserver(this, 0))
        viewModel.trackingLd.observe(this, BookingsPageSuccessObserver.kidsPageSuccessObserver)
        viewModel.nitroOverlayLd.observe(this, KidsSportsObserver(this, 1))
        viewModel.rvData.observe(this, KidsSportsObserver(this, 2))


        (getCachedView(R.id.nitro_overlay) as NitroOverlay<NitroOverlayData>).setOverlayClickInterface(
            com.elnenor.uikit.overlay.OverlayClickInterface { _, _ -> viewModel.fetchInitialData() }
        )
    }
}
