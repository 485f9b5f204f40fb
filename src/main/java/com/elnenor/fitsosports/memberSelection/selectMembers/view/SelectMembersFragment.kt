/*
 * Shows a bottom-sheet list for choosing members. A view model is built from the launch arguments,
 * an API-backed repository and a click handler, and it is wired to a recycler view, header and
 * footer. The view model is created lazily on first use. The list helper is created in
 * onViewCreated, since it looks up views with requireView. While the fragment is started, a
 * refresh event reloads the initial data and a preselect event is passed to the view model's
 * observer; both are removed in onDestroyView. Three LiveData streams from the view model are
 * routed to SelectMembersObserver, and dismissing the sheet finishes the host activity.
 */
package com.elnenor.fitsosports.memberSelection.selectMembers.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import api.ApiClient
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.view.BaseRvViewImpl
import com.elnenor.fitsosports.bookings.ActionDataPopupDataHandlerImpl
import com.elnenor.fitsosports.memberSelection.selectMembers.data.SelectMembersData
import com.elnenor.fitsosports.memberSelection.selectMembers.repo.SelectMembersRepo
import com.elnenor.fitsosports.memberSelection.selectMembers.repo.SelectMembersService
import com.elnenor.fitsosports.memberSelection.selectMembers.viewModel.SelectMembersViewModel
import com.elnenor.uikit.PopupDataHandlers
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.SnippetSeparatorRenderer
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2
import com.elnenor.uikit.organisms.snippets.helper.BuyingForItemSpacing
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.viewrenderer.BuyingForItemRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.TextViewItemRenderer
import com.elnenor.uikit.utils.setOutlineExtendBottom
import com.elnenor.uikit.utils.setupDialogWindow
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.event.Event
import app.event.EventBus
import events.AddPreselectedMemberEvent
import events.RefreshMembersEvent
import safetyinfo.SafetyInfoHeaderBinder

class SelectMembersFragment : BottomSheetDialogFragment() {

    /**
     * Null when there are no arguments or when the stored value is not a HashMap, because the cast
     * is a safe cast.
     */
    private val extraParams: HashMap<String, Any?>? by lazy {
        arguments?.getSerializable("extra_params") as? HashMap<String, Any?>
    }

    /**
     * Each RefreshMembersEvent received while registered reloads all initial data; the event's
     * contents are ignored.
     */
    private val initialDataObserver = Observer<Event> {
        viewModel.fetchInitialData()
    }

    val viewModel: SelectMembersViewModel by lazy {
        // When extraParams is null the factory gets an empty map, so the view model always
        // receives a non-null map.
        SelectMembersViewModel.ViewModelFactory(
            extraParams = @Suppress("UNCHECKED_CAST") (extraParams as HashMap<String, Any>?) ?: HashMap(),
            repo = SelectMembersRepo(
                ApiClient.create(
                    SelectMembersService::class.java,
                ),
            ),
            snippetInteractionProvider = SnippetInteractionProvider(
                requireActivity(),
                "key_garrania_interaction_source_membership",
                popupDataHandler = PopupDataHandlers(
                    ActionDataPopupDataHandlerImpl(
                        { data ->
                            if (data?.actionType == "dismiss_page") {
                                // A "dismiss_page" action finishes the host activity, but the same
                                // action is still passed on to the view model below.
                                activity?.finish()
                            }
                            viewModel.handleClickActionEvent(
                                data,
                                SnippetClickHandlerData(
                                    openClickActionInSnippetInteractionProvider = true,
                                ),
                            )
                        },
                        {
                            // The second callback always answers false.
                            false
                        },
                    ),
                ),
            ),
        ).create(SelectMembersViewModel::class.java)
    }

    /**
     * This must first be read after the view exists, because the initializer calls requireView and
     * viewLifecycleOwner; onViewCreated is where that first read happens.
     */
    val baseRvViewImpl: BaseRvViewImpl<SelectMembersData> by lazy {
        // The spacing lambda ignores its adapter argument and reads rvAdapter through this
        // property. That only works if the lambda runs after this lazy initializer has returned.
        BaseRvViewImpl(
            recyclerView = requireView().findViewById(R.id.recycler_view),
            overlay = requireView().findViewById(R.id.nitro_overlay),
            footerBinder = viewModel.footerHandler,
            headerBinder = SafetyInfoHeaderBinder(),
            header = null,
            footer = requireView().findViewById(R.id.bottom_button),
            owner = viewLifecycleOwner,
            viewModel = viewModel,
            verticalRenders = listOf(
                BuyingForItemRenderer(viewModel),
                TextViewItemRenderer(),
                SnippetSeparatorRenderer(),
            ),
            context = requireActivity(),
            spacingConfigurationProvider = { universalAdapter ->
                HomeSpacingConfigurationExtensionProvider(
                    BuyingForItemSpacing(
                        baseRvViewImpl.rvAdapter,
                    ),
                    AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                    baseRvViewImpl.rvAdapter,
                )
            },
        )
    }

    /**
     * Inflates the layout through an inflater that uses the app theme,
     * falling back to the given inflater when there is no activity.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        activity?.let {
            // Wrapping the activity in the app theme makes theme attributes in the layout resolve
            // against that style instead of the dialog's own theme.
            val contextThemeWrapper = ContextThemeWrapper(it, R.style.ZomatoAppBaseTheme_NoActionBar)
            val localInflater = inflater.cloneInContext(contextThemeWrapper)
            localInflater.inflate(R.layout.layout_select_members, container, false)
        } ?: inflater.inflate(R.layout.layout_select_members, container, false)

    /**
     * Gives the dialog the transparent bottom-sheet style.
     */
    override fun getTheme(): Int = R.style.TransparentBottomSheetDialog

    override fun onDestroyView() {
        super.onDestroyView()
        val eventBus = EventBus
        eventBus.removeObserver(RefreshMembersEvent, initialDataObserver)
        // Removes the same observer instances that onStart added; reading viewModel here creates
        // it if nothing has used it yet.
        eventBus.removeObserver(AddPreselectedMemberEvent, viewModel.addPreselectedMemberObserver)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal, whether from the cross button, a swipe or an outside tap, also finishes
        // the host activity.
        activity?.finish()
    }

    override fun onStart() {
        super.onStart()
        val eventBus = EventBus
        // Both observers are added each time the fragment starts and stay registered until
        // onDestroyView.
        eventBus.addObserver(RefreshMembersEvent, initialDataObserver)
        eventBus.addObserver(AddPreselectedMemberEvent, viewModel.addPreselectedMemberObserver)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        activity?.let {
            // The dialog window, rounded outline, visible header and cross button are set up only
            // for AcademyTrialActivity in bottom-sheet mode; otherwise the layout stays as
            // inflated.
            if (it is AcademyTrialActivity && it.isBottomSheet) {
                setupDialogWindow(dialog, it, view)
                requireView().findViewById<ConstraintLayout>(R.id.container).run {
                    setOutlineExtendBottom(
                        this,
                        AppResources.getDimension(R.dimen.sushi_spacing_base),
                    )
                }
                requireView().findViewById<View>(R.id.header_layout_bottom_sheet).visibility =
                    View.VISIBLE

                // The cross button dismisses the sheet, which then finishes the activity through
                // onDismiss.
                requireView().findViewById<View>(R.id.header_layout_bottom_sheet).findViewById<ZIconFontTextView>(
                    R.id.cross_button,
                ).setOnClickListener { dismiss() }
            }
        }
        // Touching the lazy property sets up the list.
        baseRvViewImpl
        // Taps on the footer button are handled by the view model.
        requireView().findViewById<ZFooterSnippetType2>(R.id.bottom_button).interaction = viewModel
        // Each stream gets its own SelectMembersObserver, and the type constant picks the branch
        // of onChanged. Using viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.universalListUpdateEvent.observe(
            viewLifecycleOwner,
            SelectMembersObserver(
                this,
                SelectMembersObserver.ADAPTER_REFRESH,
            ),
        )
        viewModel.headerData.observe(
            viewLifecycleOwner,
            SelectMembersObserver(this, SelectMembersObserver.HEADER),
        )
        viewModel.footerLd.observe(
            viewLifecycleOwner,
            SelectMembersObserver(this, SelectMembersObserver.FOOTER),
        )
    }

    companion object {
    }
}
