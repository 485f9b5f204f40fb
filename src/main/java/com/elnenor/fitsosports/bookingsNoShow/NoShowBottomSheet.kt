/*
 * Shows a non-dismissable bottom sheet where the user picks a no-show reason from a list passed in
 * the fragment arguments, with the first reason preselected. onCreate sets the dialog style,
 * onCreateView inflates the themed layout, and onViewCreated reads the arguments, fills the reason
 * list and wires the click and text listeners. The adapter reports taps back through onItemClick,
 * because this class is the ItemClickListener. A tapped reason that carries input-sheet data swaps
 * the list for a free-text note with its own header and button. Any other reason shows the list
 * again. The selected id and text and the two data objects are shared state between these methods.
 */
package com.elnenor.fitsosports.bookingsNoShow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import app.callback.ItemClickListener
import app.click.BottomSheetShowListener
import app.click.NoShowClickListener
import app.click.ReasonAdapter
import app.click.ReasonTextWatcher
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.uikit.ApiCallMultiActionListener
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.baseClasses.BaseBottomSheetProviderFragment
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.APICallMultiActionResponse
import com.elnenor.uikit.data.action.InputBottomSheetData
import com.elnenor.uikit.data.action.ReasonModel
import com.elnenor.uikit.data.action.RequestReversalReasonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.editTexts.EditTextStandard
import com.elnenor.uikit.utils.bindTextViewDefaults

class NoShowBottomSheet : BaseBottomSheetProviderFragment(), ItemClickListener, ApiCallMultiActionListener {
    var bottomSheetData: InputBottomSheetData? = null
    var reversalData: RequestReversalReasonData? = null
    private var reasonList: List<ReasonModel>? = arrayListOf()
    var selectedReasonText: String = ""
    var selectedReasonId: String = ""

    /**
     * Returns the cached view for this id, or else looks it up in the current view and caches it
     * when found. The result is null when there is no view yet or no view has the id.
     */
    fun findCachedView(id: Int): View? =
        viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }

    override fun onItemClick(view: View, position: Int) {
        // The !! throws if the list is null or the tapped reason has no id, rather than storing an
        // empty id.
        selectedReasonId = reasonList?.get(position)?.id!!
        selectedReasonText = reasonList?.get(position)?.title?.text.toString()
        val actionData = reasonList?.get(position)?.clickActionData?.actionData
        // The safe cast makes any other action type null, and that null picks the list branch
        // below.
        bottomSheetData = actionData as? InputBottomSheetData
        if (bottomSheetData != null)
        {
            requireView().findViewById<RecyclerView>(R.id.rcv_reasons).visibility = View.GONE
            requireView().findViewById<EditTextStandard>(R.id.feedback_note).visibility = View.VISIBLE

            // This replaces the default hint set in onViewCreated with the tapped reason's
            // placeholder, if it has one.
            requireView().findViewById<EditTextStandard>(R.id.feedback_note).hint = bottomSheetData?.textFieldData?.placeholder?.placeholder
            requireView().findViewById<ZTextView>(R.id.comment_section_alert).bindTextViewDefaults(
                ZTextData.fromTextData(
                    unit = 11,
                    textData = TextData(bottomSheetData?.textFieldData?.inputValidation?.errorText, ColorData("red", "500")),
                    color = R.color.sushi_red_500
                )
            )
            // In note mode the button starts unclickable and grey, unlike list mode, which keeps
            // the footer button's own colour.
            requireView().findViewById<ZButton>(R.id.bottom_button).isClickable = false
            requireView().findViewById<ZButton>(R.id.bottom_button).bindData(bottomSheetData?.bottomButton)
            requireView().findViewById<ZButton>(R.id.bottom_button).setButtonColorData(ColorData("grey", "600"))
            requireView().findViewById<ZTextView>(R.id.header_title).bindTextViewDefaults(
                ZTextData.fromTextData(
                    unit = 25,
                    textData = bottomSheetData?.header?.title,
                    color = R.color.sushi_black)
            )
        }
        else
        {
            // Reverses each change that note mode made, so tapping back and forth between reasons
            // leaves the list state intact.
            requireView().findViewById<RecyclerView>(R.id.rcv_reasons).visibility = View.VISIBLE
            requireView().findViewById<EditTextStandard>(R.id.feedback_note).visibility = View.GONE
            requireView().findViewById<ZButton>(R.id.bottom_button).isClickable = true
            // Restores the first footer button colour that onViewCreated bound, undoing the grey set in
            // note mode.
            requireView().findViewById<ZButton>(R.id.bottom_button).setButtonColorData(
                reversalData?.getFirstFooterButton()?.bgColor
            )
        }

    }

    override fun onSuccess(response: APICallMultiActionResponse?) {
    }

    override fun onSuccess(response: Any?) {
    }

    override fun onFailure() {
    }

    override fun onStarted() {
    }

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, or it has no effect.
        setStyle(STYLE_NORMAL, R.style.EditTextBottomSheet)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When the fragment is attached to an activity, the layout is inflated through a themed
        // copy of the inflater. Otherwise the plain inflater is used.
        return activity?.let { act ->
            val themedInflater = inflater.cloneInContext(
                ContextThemeWrapper(
                    act,
                    R.style.ZomatoAppBaseTheme_NoActionBar
                )
            )
            themedInflater.inflate(
                R.layout.layout_no_show_bottom_sheet,
                container,
                false
            )
        } ?: inflater.inflate(R.layout.layout_no_show_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the argument is missing or of another type, reversalData is null and the reason list
        // below is empty.
        reversalData = arguments?.getSerializable(" reversal_data") as? RequestReversalReasonData

        // Back presses and outside taps can't close the sheet, so the buttons wired below are the
        // only ways out.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        reasonList = reversalData?.reasonList
        // Falls back to an empty list so the adapter never gets null.
        requireView().findViewById<RecyclerView>(R.id.rcv_reasons).adapter = ReasonAdapter(reasonList ?: listOf(), this)
        // With no reasons, calling toString on null stores the literal text "null" in both
        // selected fields.
        selectedReasonId = reasonList?.firstOrNull()?.id.toString()
        selectedReasonText = reasonList?.firstOrNull()?.title?.text.toString()
        view.findViewById<ZTextView>(R.id.header_title).bindTextViewDefaults(
            ZTextData.fromTextData(
                unit = 25,
                textData = reversalData?.title,
                color = R.color.sushi_black)
        )
        view.findViewById<ZButton>(R.id.bottom_button).bindData(reversalData?.getFirstFooterButton(), R.dimen.dimen_0)
        // The bottom button and the cross button share one listener class and are told apart by
        // the codes 0 and 1.
        view.findViewById<ZButton>(R.id.bottom_button).setOnClickListener(NoShowClickListener(this, 0))

        view.findViewById<ZIconFontTextView>(R.id.cross_button).setOnClickListener(NoShowClickListener(this, 1))
        requireView().findViewById<EditTextStandard>(R.id.feedback_note).hint = getString(R.string.state_your_reason_here)
        requireView().findViewById<EditTextStandard>(R.id.feedback_note).minLines = 5
        requireView().findViewById<TextView>(R.id.feedback_note).addTextChangedListener(ReasonTextWatcher(this))
       dialog?.setOnShowListener(BottomSheetShowListener.NO_SHOW_SHEET)

    }

    override fun setApiCallMultiActionListener(apiCallMultiActionListener: ApiCallMultiActionListener) {
    }
}
