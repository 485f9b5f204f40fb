/*
 * Bottom sheet for a member's academy plan, built from recommended-plan, personal-info, start-date
 * and center-time step views. It creates an APMemberDetailVM from an API-backed ServiceHolder, an
 * interaction that routes bottom-button changes back to that view model, the "extra_params"
 * arguments, and the activity-scoped MemberVM when the host is a PurchaseFlowActivity.
 * onViewCreated first subscribes each LiveData to its view and hands the view model to the footer
 * and steppers as their interaction, and only then calls fetchInitialData. The refresh-page
 * observer is added in onStart and removed in onDestroyView.
 */
package com.elnenor.fitsosports.academy.planDetails.view

import academy.network.AcademyApi
import academy.network.ServiceHolder
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import api.ApiClient
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.baseClasses.PurchaseFlowActivity
import com.elnenor.fitsosports.academy.member.misc.MemberLiveDataSource
import com.elnenor.fitsosports.academy.member.view.DatePickerHelper
import com.elnenor.fitsosports.academy.member.vm.MemberVM
import com.elnenor.fitsosports.academy.planDetails.viewModel.APMemberDetailCallbacks
import com.elnenor.fitsosports.academy.planDetails.viewModel.APMemberDetailVM
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.baseClasses.BaseBottomSheetProviderFragment
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.torlaNia.textType.type8.GarraniaImageTextAppSnippetType1
import com.elnenor.uikit.organisms.snippets.imagetext.v2Type31.ZV2ImageTextSnippetType31
import com.elnenor.uikit.utils.AppResources
import com.elnenor.fitsosports.baseClasses.view.BaseRvViewImpl
import com.elnenor.fitsosports.baseClasses.view.ButtonFooterBinder
import com.elnenor.fitsosports.bookings.ActionDataPopupDataHandlerImpl
import com.elnenor.fitsosports.memberSelection.addMembers.data.AddMemberPageActionData
import com.elnenor.fitsosports.memberSelection.addMembers.view.AddMemberItemRenderer
import com.elnenor.fitsosports.memberSelection.addMembers.view.AddMembersView
import com.elnenor.fitsosports.memberSelection.addMembers.viewModel.AddMembersViewModel
import com.elnenor.uikit.PopupDataHandlers
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.SnippetViewRendererFactory
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.rv.viewrenderer.BuyingForItemRenderer
import com.elnenor.uikit.utils.applyShapeBackground
import com.elnenor.uikit.utils.postAlpha
import com.elnenor.uikit.utils.setOutlineExtendBottom
import app.event.EventBus
import events.RefreshEvents
import kotlinx.android.synthetic.main.ap_member_details_layout.*
import app.ui.callbacks.ClickDispatcher
import shared.SharedResources
import tracking.PageEvent

class APMemberDetailsFragment : BaseBottomSheetProviderFragment() {
    /**
     * Returns null before the view is created and after it is destroyed.
     */
    fun getChildViewById(id: Int): View? = view?.findViewById(id)
    /**
     * Reads the serialized "extra_params" argument. If arguments are missing or the value is not a
     * HashMap, it falls back to an empty map, so the view model always gets a map.
     */
    private val extraParams by lazy {
        (arguments?.getSerializable("extra_params") as? HashMap<String, Any?>) ?: hashMapOf()
    }

    /**
     * Looks up the MemberVM held by the host activity's ViewModelStore, so other screens of the
     * same purchase flow share it. In any other activity it is null and the view model runs
     * without a communicator. requireActivity means the first access must come after attach.
     */
    private val communicator: APMemberDetailCallbacks? by lazy {
        if (activity is PurchaseFlowActivity) {
            ViewModelProvider(
                requireActivity()
            ).get(MemberVM::class.java)
        } else {
            null
        }
    }

    /**
     * Built by calling the factory's create directly, not through a ViewModelProvider. The
     * instance therefore lives only as long as this fragment object, and every getPlanViewModel
     * call returns that same lazy instance.
     */
    private val viewModel by lazy {
        APMemberDetailVM.APMemberDetailVMFactory(
            ServiceHolder(ApiClient.create(AcademyApi::class.java)),
            APMemberDetailInteraction(this, requireActivity()),
            extraParams,
            communicator
        ).create(APMemberDetailVM::class.java)
    }

    /**
     * Created on the first calendarShowEvent emission and bound to the plan view model.
     */
    private val calendarInteractionHandler by lazy {
        DatePickerHelper(getPlanViewModel())
    }

    fun getPlanViewModel() = viewModel

    /**
     * A rounded card for the center-time step: white fill, grey_200 border of size_1, and all
     * eight radius entries filled with corner_radius. It is null if no context is attached at
     * first access, and every later use skips it then.
     */
    private val centerTimeSnippet by lazy {
        context?.let {
            ZV2ImageTextSnippetType31(it).apply {
                applyShapeBackground(
                    AppResources.getColor(R.color.sushi_white),
                    FloatArray(8) { AppResources.getDimension(R.dimen.corner_radius) },
                    AppResources.getColor(R.color.sushi_grey_200),
                    AppResources.getDimensionPixelOffset(R.dimen.size_1)
                )
            }
        }
    }

    /**
     * Same card shape as centerTimeSnippet, but it also turns off clipToPadding and adds micro
     * elevation.
     */
    private val planSnippet by lazy {
        context?.let {
            GarraniaImageTextAppSnippetType1(it).apply {
                applyShapeBackground(
                    AppResources.getColor(R.color.sushi_white),
                    FloatArray(8) { AppResources.getDimension(R.dimen.corner_radius) },
                    AppResources.getColor(R.color.sushi_grey_200),
                    AppResources.getDimensionPixelOffset(R.dimen.size_1)
                )
                clipToPadding = false
                elevation = AppResources.getDimension(R.dimen.sushi_spacing_micro)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = activity
        if (context != null) {
            // Inflates through a themed clone of the inflater, so the layout resolves attributes
            // from the app base theme rather than the bottom-sheet dialog theme.
            val view: View? = inflater.cloneInContext(ContextThemeWrapper(context, R.style.ZomatoAppBaseTheme_NoActionBar)).inflate(R.layout.ap_member_details_layout, container, false)
            if (view != null) {
                return view
            }
        }
        // Used only when no activity is attached; it inflates with the inflater's own context.
        return inflater.inflate(R.layout.ap_member_details_layout, container, false)
    }

    /**
     * The dialog theme used for the bottom sheet window.
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the addObserver in onStart. It removes the same refreshPage reference from
        // the same view model instance.
        EventBus.removeObserver(RefreshEvents.refreshPage, getPlanViewModel().refreshPage)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Sends a "page_dismiss" screen event with the latest trackingLd value before the dialog
        // is dismissed. The value is null if nothing was posted yet, and nothing is tracked when
        // no cached model exists.
        SharedResources.cachedModel?.getAnalytics()?.trackScreen(getPlanViewModel().trackingLd.value as PageEvent?, "page_dismiss")
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        EventBus.addObserver(
            RefreshEvents.refreshPage,
            getPlanViewModel().refreshPage
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.postAlpha(0.95)
        val containerView = container
        containerView.setOutlineExtendBottom(AppResources.getDimension(R.dimen.sushi_spacing_base))
        with(getPlanViewModel()) {
            // This observer does nothing with the value. It keeps trackingLd observed while the
            // view lives, and onDismiss reads its value.
            trackingLd.observe(viewLifecycleOwner, Observer { })
            nitroOverlayLd.observe(viewLifecycleOwner, Observer {
                // The overlay is looked up again on each emission, through the current view.
                requireView().findViewById<NitroOverlay<NitroOverlayData>>(R.id.nitro_overlay).setItem(it)
            })
            // The header payload is ignored. Each emission only rebinds the close button's click
            // dispatcher.
            headerLd.observe(viewLifecycleOwner, Observer {
                header_layout.findViewById<ZIconFontTextView>(R.id.cross_button)
                    .setOnClickListener(ClickDispatcher(this@APMemberDetailsFragment))
            })
            footerLd.observe(viewLifecycleOwner, Observer {
                // A null emission passes a null footerSnippet. The interaction is set again on
                // each emission.
                footer_button.setData(it?.footerSnippet)
                footer_button.interaction = getPlanViewModel()
            })
            recommendedPlanLd.observe(viewLifecycleOwner, Observer {
                recommended_plan.setData(it)
            })
            personalInfoLd.observe(viewLifecycleOwner, Observer {
                personal_info.setData(it)
            })
            startDateLd.observe(viewLifecycleOwner, Observer {
                start_date.setData(it)
            })
            centerTimeLd.observe(viewLifecycleOwner, Observer {
                center_time.setData(it)
            })
            // The date picker opens only when the host is an AppCompatActivity. Otherwise the
            // event is dropped.
            calendarShowEvent.observe(viewLifecycleOwner, Observer { data ->
                (activity as? AppCompatActivity)?.let {
                    calendarInteractionHandler.showDatePicker(it, data)
                }
            })
            planSnippetLd.observe(viewLifecycleOwner, Observer {
                // Skipped while planSnippet is null, meaning no context was attached when it was
                // first built.
                planSnippet?.setData(it)
            })
            centerTimeSnippetLd.observe(viewLifecycleOwner, Observer {
                centerTimeSnippet?.setData(it)
            })
            personalInfoDataLd.observe(viewLifecycleOwner, Observer {
                // Each emission builds a new add-member form and inserts it into the expanded
                // personal-info step.
                inflatePersonalInfoView(it)
            })
            dismissBottomSheetLd.observe(viewLifecycleOwner, Observer {
                // Closes the sheet on any emission, whatever its value.
                this@APMemberDetailsFragment.dismiss()
            })
            (communicator as? MemberLiveDataSource)?.let { memberCommunicator ->
                memberCommunicator.updateFacilitySlotDataLd.observe(viewLifecycleOwner, Observer {
                    // Runs only when the shared communicator is also a MemberLiveDataSource. Null
                    // slot and plan values from it are ignored.
                    if (it != null) onSetFacilitySlot(it)
                })
                memberCommunicator.updatePlanDetailsLd.observe(viewLifecycleOwner, Observer {
                    if (it != null) {
                        refreshForPlan(it)
                    }
                })
            }
        }
        // Bound here as well, so the close button works before any header data arrives.
        header_layout.findViewById<ZIconFontTextView>(R.id.cross_button).setOnClickListener(ClickDispatcher(this))
        footer_button.interaction = getPlanViewModel()
        centerTimeSnippet?.let {
            // The center-time card goes into the bottom container of the step's collapsed view.
            center_time.closedView.inflateViewToBottomContainer(it, LayoutConfigData(R.dimen.sushi_spacing_macro))
        }
        planSnippet?.let {
            // The plan card goes into the recommended-plan step's bottom container.
            recommended_plan.inflateViewToBottomContainer(it, LayoutConfigData(R.dimen.sushi_spacing_extra, 0, 0, 0, 0, R.dimen.sushi_spacing_base, 0, R.dimen.sushi_spacing_base))
        }
        recommended_plan.interaction = getPlanViewModel()
        personal_info.setStepperInteraction(getPlanViewModel())
        start_date.setStepperInteraction(getPlanViewModel())
        center_time.setStepperInteraction(getPlanViewModel())
        // Called last, after every observer and interaction is in place, so the first results
        // reach bound views.
        getPlanViewModel().fetchInitialData()
    }

    /** The member form of the personal info step: the add-member page built into the expanded step. */
    private fun inflatePersonalInfoView(data: AddMemberPageActionData?) {
        // Returns without building the form if the fragment is detached.
        val context = context ?: return
        // The form's own interaction provider. Custom alert popup actions are routed to the plan
        // view model's handleClickActionEvent with no click handler data.
        val interaction = SnippetInteractionProvider(
            requireActivity(),
            "key_garrania_interaction_source_membership",
            popupDataHandlers = PopupDataHandlers(
                customAlertPopupDataHandler = ActionDataPopupDataHandlerImpl({ getPlanViewModel().handleClickActionEvent(it, null) })
            )
        )
        // The user's name, age and phone go to the form as postback_params. If userObject is null,
        // all three are null.
        val user = getPlanViewModel().userObject
        val formViewModel = AddMembersViewModel.ViewModelFactory(
            data, getPlanViewModel(), false, true,
            hashMapOf("postback_params" to hashMapOf("name" to user?.name, "age" to user?.age, "phone" to user?.phone)),
            null, interaction
        ).create(AddMembersViewModel::class.java)
        val formView = AddMembersView(context)
        // The footer click is forwarded only when the button currently holds data.
        formView.footerButton.setOnClickListener {
            formView.footerButton.currentData?.let { formViewModel.onFooterButtonClicked(it) }
        }
        // Binds the form's RecyclerView and footer to the form view model for the view's
        // lifecycle. Its renderers use the plan view model as snippet interaction, plus add-member
        // and buying-for renderers, and PersonalInfoRvViewImpl supplies item spacing.
        BaseRvViewImpl(
            recyclerView = formView.recyclerView,
            overlay = null,
            footerBinder = ButtonFooterBinder(false),
            footer = formView.footerButton,
            owner = viewLifecycleOwner,
            viewModel = formViewModel,
            verticalRenders = SnippetViewRendererFactory.createRenderers(
                getPlanViewModel(), listOf(AddMemberItemRenderer(formViewModel), BuyingForItemRenderer(null))
            ),
            context = requireActivity(),
            spacingConfigurationProvider = PersonalInfoRvViewImpl
        )
        // The form is added below the expanded step's content, and its section container is then
        // made visible.
        personal_info.expandedView.inflateViewToBottomContainer(formView, LayoutConfigData(R.dimen.sushi_spacing_loose))
        personal_info.expandedView.setSectionContainerVisible(true)
    }

    companion object {
    }
}
