/*
 * Routes one of three LiveData streams from the member-selection view model into the fragment's
 * UI; the eventType given at construction picks which. Refresh values are applied to the list
 * adapter. Header values update either the bottom-sheet title or the activity's progress bar and
 * header. Footer values go to the host activity as an action click. Because onChanged reads views
 * through requireView, values must arrive only while the fragment's view exists.
 */
package com.elnenor.fitsosports.memberSelection.selectMembers.view

import android.view.View
import androidx.lifecycle.Observer
import ui.callbacks.AdapterRefreshListener
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.membership.safetyinfo.view.ZSafetyInfoHeader
import com.elnenor.uikit.atom.ZProgressBar
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.utils.bindProgressBar
import com.elnenor.uikit.utils.bindTextViewDefaults
import safetydata.HeaderTypeData
import app.ui.callbacks2.SnippetActionCallback
import app.snippet.data.HeaderSnippetData

class SelectMembersObserver(
    private val fragment: SelectMembersFragment,
    private val eventType: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (eventType) {
            ADAPTER_REFRESH -> {
                // This cast is not a safe cast, so a value that is not an AdapterRefreshListener
                // throws here.
                val eventData = value as AdapterRefreshListener
                eventData.onAdapterRefresh(fragment.baseRvViewImpl.rvAdapter, true)
            }
            HEADER -> {
                val headerSnippetData = value as? HeaderSnippetData
                // In bottom-sheet mode only the sheet's own title is set; values that are not
                // HeaderTypeData leave it untouched.
                if (fragment.activity as? AcademyTrialActivity != null &&
                    (fragment.activity as AcademyTrialActivity).isBottomSheet
                ) {
                    (headerSnippetData as? HeaderTypeData)?.let {
                        bindTextViewDefaults(
                            fragment.requireView().findViewById<View>(R.id.header_layout_bottom_sheet)
                                .findViewById<ZTextView>(R.id.header_title),
                            it.title,
                            0,
                            2,
                        )
                    }
                } else {
                    // The progress bar is bound even when the value is null or not HeaderTypeData,
                    // in which case it receives null data.
                    fragment.requireView().findViewById<ZProgressBar>(R.id.progress).bindProgressBar(
                        data = (headerSnippetData as? HeaderTypeData)?.progressData,
                    )
                    (headerSnippetData as? HeaderTypeData)?.let {
                        (fragment.activity as? AcademyTrialActivity)?.run {
                            // Only the title and subtitle are copied into a fresh HeaderTypeData
                            // for the activity's header view; the other fields are given fixed
                            // values.
                            findViewById<ZSafetyInfoHeader>(R.id.header).setData(
                                HeaderTypeData(
                                    it.title,
                                    it.subtitle,
                                    null,
                                    0,
                                ),
                            )
                            // The activity itself handles interactions from this header.
                            findViewById<ZSafetyInfoHeader>(R.id.header).safetyHeaderInteraction = this
                        }
                    }
                }
            }
            // A value that is not ActionItemData is passed as null, and nothing happens if the
            // activity does not implement SnippetActionCallback.
            FOOTER -> {
                (fragment.activity as? SnippetActionCallback)?.onActionItemClick(value as? ActionItemData)
            }
        }
    }

    companion object {
        /**
         * The values must stay distinct, because onChanged picks its branch by comparing against
         * them.
         */
        const val ADAPTER_REFRESH = 1
        const val HEADER = 2
        const val FOOTER = 3
    }
}
