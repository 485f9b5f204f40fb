/*
 * Shows the center list as a bottom sheet whose view model is built lazily from a repo over the
 * Retrofit service, a snippet interaction handler and an optional shared communicator. Clicks
 * carrying slot contextual data and bottom-button changes go into that view model, and other
 * clicks fall back to the default handler. bindUi sets up the dialog window and observes three
 * view-model streams, and a Boolean from any of them dismisses the sheet.
 */
package com.elnenor.fitsosports.academy.centerSelection.view

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import api.ApiClient
import com.elnenor.fitsosports.academy.baseClasses.BaseRVBottomSheet
import com.elnenor.fitsosports.academy.baseClasses.PurchaseFlowActivity
import com.elnenor.fitsosports.academy.centerSelection.data.AcademyCenterData
import com.elnenor.fitsosports.academy.centerSelection.repo.AcademyCenterRepo
import com.elnenor.fitsosports.academy.centerSelection.repo.AcademyCenterService
import com.elnenor.fitsosports.academy.centerSelection.viewModel.AcademyCenterVM
import com.elnenor.fitsosports.academy.centerSelection.viewModel.AcademySlotDetailsListener
import com.elnenor.fitsosports.academy.member.vm.MemberVM
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.data.action.ChangeBottomButtonActionData
import com.elnenor.uikit.data.action.SlotFacilityContextualActionData
import com.elnenor.uikit.utils.setupDialogWindow

class AcademyCenterFragment: BaseRVBottomSheet<AcademyCenterData>() {
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /**
     * Resolved only inside a PurchaseFlowActivity, where the activity-scoped MemberVM is shared
     * across the flow; elsewhere it is null.
     */
    private val communicator: MemberVM? by lazy {
        if (activity is PurchaseFlowActivity) {
            ViewModelProvider(requireActivity()).get(MemberVM::class.java)
        } else null
    }
    /**
     * Lazy, so requireActivity and extraParams are read only once the fragment is attached.
     * ViewModelProvider calls the factory only when no instance exists yet for this fragment.
     */
    private val academyCenterViewModel: AcademyCenterVM by lazy {
        ViewModelProvider(this, AcademyCenterVM.AcademyCenterVMFactory(
            repo = AcademyCenterRepo(
                service = ApiClient.create(
                    service = AcademyCenterService::class.java
                )
            ),
            snippetInteraction = object : SnippetInteractionProvider(requireActivity(), "key_garrania_interaction_safety_info_list") {
                override fun handleClickActionEvent(actionData: Any?, snippetData: SnippetClickHandlerData?) {
                    // Runs at click time, after the lazy initializer has finished, so referring
                    // back to academyCenterViewModel here is resolved.
                    when (actionData) {
                        is SlotFacilityContextualActionData -> {
                            academyCenterViewModel.handleContextualData(data = actionData)
                        }
                        else -> {
                            super.handleClickActionEvent(actionData, snippetData)
                        }
                    }
                }

                override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData) {
                    academyCenterViewModel.onChangeBottomButtonEvent(data = data)
                }
            },
            communicator = communicator as AcademySlotDetailsListener?,
            extraParams = extraParams
        )).get(AcademyCenterVM::class.java)
    }

    companion object {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getViewModel(): AcademyCenterVM {
        return academyCenterViewModel
    }

    /**
     * List interactions go to the same view model instance that getViewModel returns.
     */
    override val interactionProvider get() = getViewModel()


    override fun bindUi() {
        dialog.setupDialogWindow(activity, view)
        // Each observer is bound to viewLifecycleOwner, so updates stop when the view is
        // destroyed.
        getViewModel().dismissBottomSheetLdProvider.observe(viewLifecycleOwner,AcademyCenterObserver(this))
        getViewModel().emptyViewLd.observe(viewLifecycleOwner, AcademyCenterObserver(this))
        getViewModel().alertData.observe(viewLifecycleOwner, AcademyCenterObserver(this))
    }

    private object AcademyCenterObserver {

        /**
         * Builds a fresh Observer for each stream. Any Boolean, true or false, dismisses the
         * sheet, and values of other types are ignored.
         */
        operator fun <T> invoke(academyCenterFragment: AcademyCenterFragment) = Observer<T> { data ->
            when (data) {
                is Boolean-> {
                    academyCenterFragment.dismiss()
                }
            }
        }
    }
}
