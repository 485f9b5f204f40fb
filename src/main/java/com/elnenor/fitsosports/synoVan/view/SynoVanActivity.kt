/*
 * Hosts a screen that renders snippet data from a view model in a recycler view, with an overlay
 * for loading and retry and a swipe-to-refresh layout. onCreate must build the interaction
 * provider before the view model, because the view model factory receives it. The view model must
 * also exist before the lazy list view is first read, because that view holds it. Accordion
 * actions arrive over a view model channel and are applied to the adapter from a coroutine tied to
 * the activity's own job, which onDestroy cancels. Event bus observers for page refresh and alerts
 * are added in onStart and removed in onDestroy.
 */
package com.elnenor.fitsosports.synoVan.view

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.event.Event
import app.event.EventBus
import app.ui.callbacks.ClickDispatcher
import synovan.SynoVanApi
import api.ApiClient
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.baseClasses.PageSuccessTracker
import com.elnenor.fitsosports.baseClasses.BaseAppGarraniaActivity
import com.elnenor.fitsosports.baseClasses.view.BaseRvViewImpl
import com.elnenor.fitsosports.baseClasses.view.SnippetFooterBinder
import com.elnenor.fitsosports.baseClasses.view.TitleHeaderBinder
import com.elnenor.fitsosports.bookings.ActionDataPopupDataHandlerImpl
import com.elnenor.fitsosports.synoVan.ActionDataContextualPopupDataHandlerImpl
import com.elnenor.fitsosports.synoVan.data.SynoVanData
import com.elnenor.fitsosports.synoVan.viewModel.SynoVanVM
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.ClickActionHandler
import com.elnenor.uikit.PopupDataHandlers
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.SnippetViewRendererFactory
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.data.action.APICallMultiActionResponse
import com.elnenor.uikit.data.text.ZIconData
import com.elnenor.uikit.organisms.snippets.accordion.type3.AccordionSnippetViewActionData
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindIconText
import com.elnenor.fitsosports.uikit.ApiCallMultiActionListener
import events.RefreshPageEvent
import events.ShowAlertEvent
import com.elnenor.uikit.organisms.snippets.helper.SnippetItemDecorRules
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SynoVanActivity :
    BaseAppGarraniaActivity(),
    CoroutineScope,
    ClickActionHandler, ApiCallMultiActionListener {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others, and
     * Dispatchers.Main runs the channel consumer on the UI thread, where the adapter may be
     * changed.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    /**
     * Assigned in onCreate; observers and retry listeners read it, so they must not fire before
     * onCreate has run.
     */
    lateinit var viewModel: SynoVanVM
    private lateinit var nitroOverlay: NitroOverlay<NitroOverlayData>
    /**
     * Taken from the launching intent's "params" extra; stays null when the extra is missing or is
     * not a HashMap.
     */
    var params: HashMap<String, Any?>? = null
    /**
     * Declared as the base type but assigned a SnippetInteractionProvider in onCreate, which the
     * view model factory argument casts to.
     */
    private var snippetInteractionProvider: BaseSnippetInteractionProvider? = null

    /**
     * Snippet click actions are forwarded to the interaction provider; before onCreate sets it,
     * the safe call makes this do nothing.
     */
    override fun handleClickActionEvent(data: Any?, snippetClickHandlerData: SnippetClickHandlerData?) {
        snippetInteractionProvider?.handleClickActionEvent(data)
    }

    /**
     * Built on first access in onCreate, after nitroOverlay and viewModel are set; reading it
     * earlier would hit uninitialized lateinit properties.
     */
    private val baseRvView by lazy {
        BaseRvViewImpl<SynoVanData>(
            findViewById(R.id.rcv),
            nitroOverlay,
            SnippetFooterBinder(),
            TitleHeaderBinder(),
            findViewById(R.id.ll_header_info),
            findViewById(R.id.footer_snippet),
            this,
            viewModel,
            SnippetViewRendererFactory.createRenderers(
                viewModel,
            ),
            this,
            {
                // Given the value the list view passes in, builds decoration rules for it with the
                // base spacing dimension.
                HomeSpacingConfigurationExtensionProvider(
                    SnippetItemDecorRules(it),
                    AppResources.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                    it,
                )
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_bring_buddy)
        // The safe cast yields null instead of throwing when the extra has another type.
        params = intent?.extras?.get("params") as? HashMap<String, Any?>
        nitroOverlay = findViewById(R.id.nitro_overlay)

        val apiService = ApiClient.create(SynoVanApi::class.java)

        // Both popup handlers send the chosen action back into the view model, flagged to be
        // opened in the interaction provider.
        snippetInteractionProvider = SnippetInteractionProvider(
            this,
            "key_garrania_interaction_bring_buddy",
            popupDataHandlers = PopupDataHandlers(
                customAlertPopupDataHandler = ActionDataPopupDataHandlerImpl(
                    { data ->
                        viewModel.handleClickActionEvent(
                            data,
                            SnippetClickHandlerData(openClickActionInSnippetInteractionProvider = true),
                        )
                    },
                ),
                customContextualAlertPopupDataHandler = ActionDataContextualPopupDataHandlerImpl(
                    { data ->
                        viewModel.handleClickActionEvent(
                            data,
                            SnippetClickHandlerData(openClickActionInSnippetInteractionProvider = true),
                        )
                    },
                ),
            ),
        )

        // Keyed by "bring_buddy", so after a configuration change the same view model is returned,
        // and the factory runs only when none exists yet.
        viewModel = ViewModelProvider(
            this,
            SynoVanVM.ViewModelFactory(apiService, params as HashMap<String, Any>?, snippetInteractionProvider as SnippetInteractionProvider),
        )["bring_buddy", SynoVanVM::class.java]

        // Reading the lazy property here forces the list view to be built now rather than when the
        // first accordion action arrives.
        baseRvView

        // Errors thrown while applying actions go to the handler that ignores them. The loop ends
        // when the channel closes or the activity's job is cancelled.
        launch(CoroutineErrorHandler()) {
            for (data in viewModel.accordionSnippetActionDataChannel) {
                AccordionSnippetViewActionData.applyToAdapter(data, baseRvView.rvAdapter)
            }
        }

        // Reports page success through the tracker each time the view model posts a tracking value
        // while the activity is started.
        viewModel.trackingLd.observe(this, PageSuccessTracker.synoVanPageSuccess)
        // With this listener, a retry tap on the overlay reloads the initial data.
        nitroOverlay.setOverlayClickInterface(SynoVanRetryListener(this, 0))
        findViewById<ZIconFontTextView>(R.id.iv_back).apply {
            bindIconText(
                this,
                ZIconData.create(
                    fallbackIcon = getString(R.string.icon_font_back),
                    colorRes = R.color.sushi_black,
                ),
            )
            setOnClickListener(ClickDispatcher(this@SynoVanActivity))
        }
        // The footer reports its interactions straight to the view model.
        findViewById<ZFooterSnippetType2>(R.id.footer_snippet).interaction = viewModel
        // Pull-to-refresh hides the spinner at once, then reloads the initial data.
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(
            SynoVanRetryListener(
                this,
                1,
            ),
        )
    }

    /**
     * Empty callbacks required by the implemented interfaces.
     */
    override fun onSuccess(data: Any?) {}

    override fun onStarted() {}

    /**
     * Results of multi-action API calls are handed to the view model together with this activity.
     */
    override fun onSuccess(response: APICallMultiActionResponse?) {
        viewModel.handleSuccess(response,this)
    }

    override fun onFailure() {}

    override fun onDestroy() {
        super.onDestroy()
        // Observers are removed only here, so a stopped but living activity still receives events.
        EventBus.removeObserver(RefreshPageEvent, refreshObserver)
        EventBus.removeObserver(ShowAlertEvent, alertObserver)
        // Cancelling the supervisor job stops the accordion consumer coroutine.
        coroutineContext.cancel()
    }

    override fun onStart() {
        super.onStart()
        EventBus.addObserver(RefreshPageEvent, refreshObserver)
        EventBus.addObserver(ShowAlertEvent, alertObserver)
    }

    /**
     * Mode 0 reloads data on a refresh event; mode 1 shows the event's alert.
     */
    private val refreshObserver: Observer<Event> = SynoVanObserver(this, 0)

    private val alertObserver: Observer<Event> = SynoVanObserver(this, 1)

    companion object {}
    /**
     * Left empty, so the listener passed in is not stored.
     */
    override fun setApiCallMultiActionListener(apiCallMultiActionListener: ApiCallMultiActionListener) {
    }


}
