/*
 * Builds a view model that loads trial assessment data from a repository using optional request
 * parameters. Calls on the snippet interaction interface are forwarded to a supplied provider. A
 * nested factory creates it with those same arguments.
 */
package com.elnenor.fitsosports.assessment.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elnenor.fitsosports.assessment.TrialAssessmentRepo
import com.elnenor.fitsosports.assessment.data.TrialAssesmentData
import com.elnenor.fitsosports.baseClasses.SnippetRvVM
import com.elnenor.uikit.BaseSnippetInteractionProvider
import java.util.HashMap

class TrialAssesmentVM(
    private val repo: TrialAssessmentRepo,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    private val params: HashMap<String, Any>?,
): SnippetRvVM<TrialAssesmentData>(), BaseSnippetInteractionProvider by snippetInteractionProvider {

    /**
     * A null params map is replaced by a new empty map, so the repository always receives a
     * non-null map.
     */
    override suspend fun fetchDataFromRepo(): TrialAssesmentData? =
        repo.fetchData(params as? HashMap<String, Any> ?: hashMapOf())

    class ViewModelFactory(
        val repo: TrialAssessmentRepo,
        val snippetInteractionProvider: BaseSnippetInteractionProvider,
        val params: HashMap<String, Any>?
    ): ViewModelProvider.Factory {
        // Every call builds a new TrialAssesmentVM from the stored arguments, whatever class is
        // requested.
        override fun <T : ViewModel> create(clazz: Class<T>): T = TrialAssesmentVM(repo, snippetInteractionProvider, params) as T
    }
}
