/*
 * Shows the refer-and-earn screen as a snippet list fed by a view model that is built from a
 * referral service client, the launch parameters and an interaction provider. The list view is
 * created lazily from the view model and overlay, so both must be assigned first. It is then
 * forced before the coroutine that applies each accordion action from the view model's channel to
 * the list adapter. The activity is its own main-thread coroutine scope, whose supervisor job is
 * cancelled in onDestroy, and page tracking reads the view model's tracking data.
 */
package com.elnenor.fitsosports.referral

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsTracker
import api.ApiClient
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.baseClasses.PageSuccessTracker
import com.elnenor.fitsosports.baseClasses.BaseAppGarraniaActivity
import com.elnenor.fitsosports.baseClasses.view.BaseRvViewImpl
import com.elnenor.fitsosports.baseClasses.view.TitleHeaderBinder
import com.elnenor.fitsosports.referral.data.ReferAndEarnData
import com.elnenor.fitsosports.referral.viewModel.ReferAndEarnVM
import com.elnenor.uikit.PopupDataHandlers
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.SnippetViewRendererFactory
import com.elnenor.uikit.data.text.ZIconData
import com.elnenor.uikit.organisms.snippets.accordion.type3.AccordionSnippetViewActionData
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.organisms.snippets.helper.SnippetItemDecorRules
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindIconText
import kotlinx.android.synthetic.main.activity_refer_and_earn.*
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import referralapi.ReferAndEarnService
import shared.SharedResources
import kotlin.coroutines.CoroutineContext

class ReferAndEarnActivity : BaseAppGarraniaActivity(), CoroutineScope {

    private lateinit var viewModel: ReferAndEarnVM
    /**
     * Stays null when the intent has no extras or its "PARAMS" entry is not a HashMap.
     */
    private var params: HashMap<String, Any?>? = null
    private lateinit var nitroOverlay: NitroOverlay<NitroOverlayData>

    /**
     * Reads viewModel and nitroOverlay on first access, so touching it before both lateinit fields
     * are set in onCreate throws.
     */
    private val baseRvView: BaseRvViewImpl<ReferAndEarnData> by lazy {
        BaseRvViewImpl(
            rcv,
            nitroOverlay,
            null,
            TitleHeaderBinder(),
            ll_header_info,
            null,
            this,
            viewModel,
            SnippetViewRendererFactory.createRenderers(viewModel),
            this,
            { adapter ->
                HomeSpacingConfigurationExtensionProvider(
                    SnippetItemDecorRules(adapter),
                    AppResources.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                    adapter
                )
            }
        )
    }

    override val coroutineContext: CoroutineContext
        get() = scopeContext
    /**
     * The supervisor job keeps one failed child from cancelling the scope; the getter above reads
     * this field only when called, so declaring it later is fine.
     */
    private val scopeContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling and does nothing when no cached model is present.
        SharedResources.cachedModel?.getAnalytics()
            ?.trackScreen(viewModel.trackingLd.value, "page_dismiss")
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refer_and_earn)
        params = intent?.extras?.get("PARAMS") as? HashMap<String, Any?>
        nitroOverlay = findViewById(R.id.nitro_overlay)

        // Keyed by "refer_and_earn", so the same view model instance is returned for this activity
        // across configuration changes, and the factory is used only when none exists.
        viewModel = ViewModelProvider(
            this,
            ReferAndEarnVM.ReferAndEarnVMFactory(
                ApiClient.create(ReferAndEarnService::class.java),
                params,
                object : SnippetInteractionProvider(
                    this,
                    "key_garrania_interaction_refer_and_earn",
                    popupDataHandlers = PopupDataHandlers()
                ) {}
            )
        )["refer_and_earn", ReferAndEarnVM::class.java]

        // Builds the list view before the channel is observed.
        baseRvView

        // The handler is registered under the standard handler key, so an exception thrown while
        // applying actions is dropped; the loop ends only when the channel closes or the scope is
        // cancelled.
        launch(SilentExceptionHandler(CoroutineExceptionHandler)) {
            for (actionData in viewModel.accordionSnippetActionDataChannel) {
                AccordionSnippetViewActionData.applyToAdapter(
                    actionData,
                    baseRvView.rvAdapter
                )
            }
        }

        viewModel.trackingLd.observe(this, PageSuccessTracker.referAndEarnPageSuccess)
        // Tapping the overlay asks the view model to fetch the initial data again.
        nitroOverlay.setOverlayClickInterface(com.elnenor.uikit.overlay.OverlayClickInterface { _, _ -> viewModel.fetchInitialData() })

        iv_back.bindIconText(
            data = ZIconData.createIconData(
                code = getString(R.string.icon_font_back),
                color = R.color.sushi_black
            )
        )
        iv_back.setOnClickListener(ReferralClickListener(this))

        AnalyticsTracker.logPageView("refer_and_earn", "")
    }

    override fun onDestroy() {
        // Cancelling before super stops the channel loop, so no action reaches the adapter while
        // the activity is being destroyed.
        scopeContext.cancel()
        super.onDestroy()
    }

    companion object
}
