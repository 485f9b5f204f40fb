/*
 * Shows plan selection as a bottom-sheet list whose data, interactions and dismissal all come from
 * one lazily built view model. That view model gets a repository over the plan selection service,
 * an interaction provider pointing back here, the sheet's extra parameters and, inside the
 * purchase flow, the activity's member view model as callbacks.
 */
package com.elnenor.fitsosports.academy.planSelection.view

import androidx.lifecycle.ViewModelProvider
import api.ApiClient
import com.elnenor.fitsosports.academy.baseClasses.BaseRVBottomSheet
import com.elnenor.fitsosports.academy.baseClasses.ObserverSwitch
import com.elnenor.fitsosports.academy.baseClasses.PurchaseFlowActivity
import com.elnenor.fitsosports.academy.member.vm.MemberVM
import com.elnenor.fitsosports.academy.planSelection.data.PlanSelectionData
import com.elnenor.fitsosports.academy.planSelection.repo.PlanSelectionRepo
import com.elnenor.fitsosports.academy.planSelection.repo.PlanSelectionService
import com.elnenor.fitsosports.academy.planSelection.viewModel.AcademyPlanCallbacks
import com.elnenor.fitsosports.academy.planSelection.viewModel.AcademyPlanVM
import com.elnenor.fitsosports.baseClasses.BaseRvVM
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.utils.postAlpha

class AcademyPlanSelectionFragment : BaseRVBottomSheet<PlanSelectionData>() {
    /**
     * Null unless the host is a PurchaseFlowActivity; then it is the activity-scoped MemberVM, the
     * same instance other fragments there receive.
     */
    private val communicator: MemberVM? by lazy {
        activity?.let {
            if (it is PurchaseFlowActivity) {
                ViewModelProvider(requireActivity()).get(MemberVM::class.java)
            } else {
                null
            }
        }
    }

    /**
     * Built on first use, so the fragment must be attached by then for requireActivity.
     */
    private val academyPlanViewModel: AcademyPlanVM by lazy {
        AcademyPlanVM.AcademyPlanVMFactory(
            PlanSelectionRepo(ApiClient.create(PlanSelectionService::class.java)),
            AcademyPlanInteractionProvider(this, requireActivity()),
            extraParams,
            communicator as AcademyPlanCallbacks?
        ).create(AcademyPlanVM::class.java)
    }

    companion object {

    }
    override val interactionProvider: BaseSnippetInteractionProvider
        get() = getAcademyPlanVM()

    override fun getViewModel(): BaseRvVM<PlanSelectionData> {
        return getAcademyPlanVM()
    }

    /**
     * Dismiss events reach an ObserverSwitch for this fragment only while its view lifecycle is
     * active.
     */
    override fun bindUi() {
        getAcademyPlanVM().dismissPageLd
            .observe(viewLifecycleOwner, ObserverSwitch(this))
        view.postAlpha(0.9)
    }

    fun getAcademyPlanVM(): AcademyPlanVM {
        return academyPlanViewModel
    }


}
