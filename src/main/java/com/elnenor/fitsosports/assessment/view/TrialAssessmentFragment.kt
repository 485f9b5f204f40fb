/*
 * Shows the trial assessment list inside a lazily inflated stub layout. The view model is built on
 * first use from a repository over the Retrofit API, a snippet interaction provider and the
 * parameters passed in the fragment arguments. Once the stub is inflated, a BaseRvViewImpl binds
 * the recycler view, overlay, header and footer to that view model. After that, footer
 * interactions are routed to the view model, and the header's safety action leaves the screen.
 */
package com.elnenor.fitsosports.assessment.view

import android.os.Bundle
import android.view.View
import api.ApiClient
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.assessment.TrialAssessmentApi
import com.elnenor.fitsosports.assessment.TrialAssessmentRepo
import com.elnenor.fitsosports.assessment.data.TrialAssesmentData
import com.elnenor.fitsosports.assessment.model.TrialAssesmentVM
import com.elnenor.fitsosports.baseClasses.view.BaseRvViewImpl
import com.elnenor.fitsosports.baseClasses.view.FooterSnippetType2Renderer
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.SnippetViewRendererFactory
import com.elnenor.uikit.lazystubfragment.LazyStubFragment
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.overlay.NitroOverlay
import kotlinx.android.synthetic.main.layout_trial_assessment.*
import safetyinfo.SafetyInfoHeaderBinder
import safetyinfo.SafetyInfoListener
import java.util.HashMap

class TrialAssessmentFragment : LazyStubFragment() {

    companion object {}

    /**
     * Null when there are no arguments or when the "extra_data" entry is missing or is not a
     * HashMap; the key and value types are not checked by the cast.
     */
    private val extraParams by lazy {
        arguments?.getSerializable("extra_data") as? HashMap<String, Any>
    }

    /**
     * Built on first access, which calls requireActivity, so it must first be touched while the
     * fragment is attached; here that first happens inside baseRvViewImpl.
     */
    private val viewModel by lazy {
        TrialAssesmentVM.ViewModelFactory(
            TrialAssessmentRepo(ApiClient.create(TrialAssessmentApi::class.java)),
            SnippetInteractionProvider(requireActivity(), "key_garrania_interaction_trial_kids"),
            extraParams
        ).create(TrialAssesmentVM::class.java)
    }

    /**
     * This reads the inflated stub views and viewLifecycleOwner. It must therefore be called after
     * the stub is inflated, never earlier, and once for each view, so a recreated view is bound too.
     */
    private fun baseRvViewImpl() =
        BaseRvViewImpl<TrialAssesmentData>(recyclerView = recyclerView,
            overlay = requireView().findViewById(R.id.nitro_overlay),
            footerBinder = FooterSnippetType2Renderer(),
            headerBinder = SafetyInfoHeaderBinder(),
            header = header,
            footer = footer,
            owner = viewLifecycleOwner,
            viewModel = viewModel,
            verticalRenders = SnippetViewRendererFactory
                .createRenderers(viewModel),
            context = requireContext(),
            spacingConfigurationProvider = {
                HomeSpacingConfigurationExtensionProvider(
                    EmptySpacingConfigProvider(
                        it
                    ),
                    adapter = it
                )
            })

    override fun getStubLayoutId() = R.layout.layout_trial_assessment

    override fun onStubInflated(view: View, savedInstanceState: Bundle?) {
        // The list, header and footer binding is built here, now that the views exist.
        baseRvViewImpl()
        footer.interaction = viewModel
        header.safetyHeaderInteraction = object :
            SafetyInfoListener {
            override fun onSafetyInfoAction() {
                // Does nothing if the fragment is no longer attached to an activity.
                activity?.onBackPressed()
            }
        }
    }
}
