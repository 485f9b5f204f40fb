package com.elnenor.fitsosports.academy.baseClasses

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import api.ApiClient
import com.elnenor.fitsosports.academy.member.misc.MemberApiService
import com.elnenor.fitsosports.academy.member.misc.MemberRepo
import com.elnenor.fitsosports.academy.member.view.MemberFragment
import com.elnenor.fitsosports.academy.member.vm.MemberVM
import com.elnenor.fitsosports.baseClasses.BaseAppGarraniaActivity
import com.elnenor.fitsosports.bookings.ActionDataPopupDataHandlerImpl
import com.elnenor.uikit.PopupDataHandlers
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.SnippetInteractionProvider
import app.event.EventBus
import app.ui.common.ServiceLocator
import providers.ViewModelSource
import purchaseevents.PerformAddUserAndPurchaseApi
import purchaseevents.PerformAddUserAndPurchaseFailed

/**
 * Hosts MemberFragment and owns the MemberVM the purchase flow shares, handing it out through
 * ServiceLocator.resolve. The view model is built once through a factory from the intent's
 * "params" extras. onCreate adds the fragment and routes five navigation LiveData streams to
 * PurchaseFlowNavigator instances. An event bus observer owned by the view model is added in
 * onStart and removed in onDestroy.
 */
class PurchaseFlowActivity : BaseAppGarraniaActivity(), ServiceLocator {

    /**
     * ViewModelProvider returns the instance it already stores for this activity, so after
     * recreation the factory below is not used again.
     */
    private val viewModelLazy: MemberVM by lazy {
        val memberApiService = ApiClient.create(MemberApiService::class.java)
        val memberRepo = MemberRepo(memberApiService)
        
        // The dismiss lambda reads viewModel only when it runs, so it must not be invoked while
        // this initializer is still running; shouldDismiss always returns false.
        val actionDataPopupDataHandlerImpl = ActionDataPopupDataHandlerImpl(
            dismissAction = {
                viewModel.handleClickActionEvent(
                    it,
                    SnippetClickHandlerData(
                        openClickActionInSnippetInteractionProvider = true
                    )
                )
            },
            shouldDismiss = {
                return@ActionDataPopupDataHandlerImpl false
            }
        )

        val actionDataPopupDataHandler = PopupDataHandlers(actionDataPopupDataHandlerImpl)
        val interaction = SnippetInteractionProvider(
            this,
            "key_garrania_interaction_source_payment", popupDataHandlers = actionDataPopupDataHandler
        )

        MemberVM.MemberVMFactory(
            repo = memberRepo,
            snippetInteractionProvider = interaction,
            initialArgs = this@PurchaseFlowActivity.intent.extras?.getSerializable("params") as? HashMap<String, Any>
        ).let {
            return@lazy ViewModelProvider(
                this, it
            )[MemberVM::class.java]
        }
    }

    val viewModel get() = viewModelLazy

    /**
     * Returns the shared MemberVM when the type check passes and null otherwise; the cast to T is
     * unchecked.
     */
    override fun <T> resolve(clazz: Class<T>): T? {
        return if ((clazz as Any) is ViewModelSource) {
            viewModel as T
        } else {
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val memberFragmentTag = "member_fragment"

        // Forces the view model to exist before the fragment is added.
        viewModel
        supportFragmentManager.run {
            // The tag check stops a second MemberFragment being added when the activity is
            // recreated with its fragment already restored.
            if (findFragmentByTag(memberFragmentTag) == null) {
                beginTransaction().apply {
                    add(android.R.id.content, MemberFragment(), memberFragmentTag)
                    commit()
                }
            }
        }
        // Each stream gets its own index from 0 to 4 on its navigator.
        viewModel.recommendedPlanOpenEvent.observe(this, PurchaseFlowNavigator(this, 0))
        viewModel.openFacilityPageLd.observe(this, PurchaseFlowNavigator(this, 1))
        viewModel.openPlansPageLd.observe(this, PurchaseFlowNavigator(this, 2))
        viewModel.openCartLd.observe(this, PurchaseFlowNavigator(this, 3))
        viewModel.openFullPageCartLd.observe(this, PurchaseFlowNavigator(this, 4))
    }

    override fun onDestroy() {
        EventBus.removeObserver(
            PerformAddUserAndPurchaseApi, viewModel.addUserAndPurchaseObserver
        )
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        EventBus.addObserver(
            PerformAddUserAndPurchaseFailed, viewModel.addUserAndPurchaseObserver
        )
    }

    override fun getPageType(): String = "purchase_flow_activity"

    companion object
}
