/*
 * Shows a bottom sheet dialog with one text input, a title, a close button and an apply button,
 * built from the InputBottomSheetData that newInstance stores in the fragment arguments.
 * onCreateView inflates the sheet and sets the window dim and animation. onViewCreated reads the
 * data and dismisses at once if it is missing. Otherwise it inflates a journey base view that
 * wraps a review input layout, binds it through JourneyInputViewHolder and inserts it into
 * input_root. The holder reports edits through onTextChanged2, which keeps the apply button
 * enabled only while the input is valid. Apply passes the typed text to a resolved
 * PromoCodeListener, and every closing path calls hideKeyboard.
 */
package com.elnenor.uikit

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.baseClasses.BaseBottomSheetProviderFragment
import com.elnenor.uikit.data.action.InputBottomSheetData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.feedback.InputTextSnippetData
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindIconFont
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.setMarginsDirectDefaults
import com.elnenor.uikit.utils.setMarginsFromResources
import com.elnenor.uikit.utils.setMarginsFromResourcesDefaults
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.journey.JourneyInputViewHolder
import app.journey.VisibilityAware
import shared.SharedResources

/**
 * Acts as the holder's InputTextListener: the holder is built with this fragment as its listener,
 * so text edits come back to onTextChanged2.
 */
class InputTextBottomSheet : BaseBottomSheetProviderFragment(),
    JourneyInputViewHolder.InputTextListener {
    /**
     * Set in onViewCreated from the arguments. It stays null before then, or when the argument is
     * absent or of another type, and in that case the sheet dismisses itself.
     */
    private var inputData: InputBottomSheetData? = null
    /**
     * Created in onViewCreated. While it is null, onTextChanged2 disables the button and apply
     * sends an empty string.
     */
    private var snippetHolder: JourneyInputViewHolder? = null
    /**
     * Reached from the close button and from onSecondaryClick. It dismisses through the base class
     * first and then hides the keyboard.
     */
    private fun onCloseClicked(view: View) {
        super.dismiss()
        hideKeyboard()
    }

    /**
     * Reached from the bottom button and from onPrimaryClick. The order is: hide the keyboard,
     * track the button, hand the text to the listener, then dismiss and hide again.
     */
    private fun onBottomButtonClicked(view: View) {
        hideKeyboard()
        // Tracking runs only when the data has a bottom button and a cached model with analytics
        // is available.
        inputData?.bottomButton?.let { SharedResources.cachedModel?.getAnalytics()?.trackPurchase(it) }
        // Process input snippet data
        resolve(PromoCodeListener::class.java)?.also{
            // Falls back to "" when the holder, its snippet or the text is null, so the listener
            // always receives a non-null string.
            val inputStr = snippetHolder?.snippet?.text?:""
            it.onApplyPromoCodeEvent(inputStr)
        }
        // The sheet is dismissed even when no PromoCodeListener is resolved; in that case the
        // input is dropped.
        super.dismiss()
        hideKeyboard()
    }

    /**
     * External callers get the same keyboard hiding as the internal close paths.
     */
    override fun dismiss() {
        super.dismiss()
        hideKeyboard()
    }

    /**
     * Button state follows the holder's isValid result on each edit; a null holder counts as
     * invalid.
     */
    override fun onTextChanged2(text: String) {
        // Enable/disable the apply button
        (findCachedViewById(R.id.bottom_button) as ZButton).isEnabled = snippetHolder?.isValid() ?: false
    }
    /**
     * setStyle has to run here, before the dialog is created, for the EditTextBottomSheet style to
     * apply.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.EditTextBottomSheet)
    }

    /**
     * Inflates through a themed inflater when an activity is attached, and otherwise through the
     * given inflater.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        var layoutView = activity?.let {
            inflater.cloneInContext(ContextThemeWrapper(it, R.style.ZomatoAppBaseTheme_NoActionBar)).inflate(R.layout.layout_inputtext_bottomsheet, container, false)
        }
        (layoutView ?: inflater.inflate(R.layout.layout_inputtext_bottomsheet, container, false)).apply {
            // Reassigning the window's attributes pushes the changed dim amount of 0.7 and the
            // animation style to the window.
            dialog?.window?.attributes?.apply {
                dimAmount = 0.7f
                windowAnimations = R.style.DialogAnimationCart
                dialog?.window?.attributes = this
            }
            layoutView = this
        }
        return layoutView
    }

    /**
     * Takes the window token from the focused view or, when nothing has focus, from the decor
     * root. The keyboard is hidden only while the input method is accepting text.
     */
    fun hideKeyboard() {
        // Returns early when the fragment has no view, for example after onDestroyView.
        view?: return
        activity?.apply {
            try {
                var view: View? = currentFocus
                if (view == null) {
                    view = window?.decorView?.rootView
                }
                if (view != null) {
                    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    if (inputMethodManager.isAcceptingText) {
                        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
            } catch (e: Exception) {
                // Any failure is reported rather than thrown, so closing the sheet still
                // completes.
                CrashLogger.reportException(e)
            }
        }
    }

    /**
     * Clearing the cache stops lookups from returning views of the destroyed hierarchy after the
     * view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }



    /**
     * Binding is sequential: data check, close button and overlay, building and inserting the
     * input view, title and button, then input field configuration.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Try getting the model data first
        inputData = arguments?.getSerializable(ARGS_MODEL_DATA) as? InputBottomSheetData
        // Without model data nothing can be bound, so the sheet closes before any view is touched.
        if (inputData == null) {
            super.dismiss()
            hideKeyboard()
            return
        }

        (findCachedViewById(R.id.closeButton) as ZIconFontTextView).setOnClickListener { onCloseClicked(it) }
        // The overlay receives fixed size and type values.
        view.findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay)?.setItem(
            NitroOverlayData().apply {
                height = 0
                width = 1
                overlayType = 5
            }
        )

        // Journey base view with the review input layout inside its child container
        val rootView = LayoutInflater.from(this.view?.context)
            .inflate(R.layout.feedback_journey_base_view, findCachedViewById(R.id.input_root) as LinearLayout?, false)
        // Both inflations pass a parent only to obtain layout params. The input view is then added
        // to child_container explicitly, and the holder is built on the whole root view.
        val inputView = LayoutInflater.from(rootView.context)
            .inflate(R.layout.feedback_review_input_layout, rootView.findViewById<FrameLayout>(R.id.child_container), false)
        rootView.findViewById<FrameLayout>(R.id.child_container).addView(inputView)
        snippetHolder = JourneyInputViewHolder(rootView, this)
        // Focus is requested in a posted runnable so it runs after the field is attached and laid
        // out.
        snippetHolder?.inputField?.post{
            snippetHolder?.inputField?.requestFocus()
        }
        // Apply side margins
        rootView.setMarginsFromResourcesDefaults(
            R.dimen.sushi_spacing_page_side,
            R.dimen.sushi_spacing_extra,
            R.dimen.sushi_spacing_between_large
        )
        (findCachedViewById(R.id.input_root) as LinearLayout).addView(rootView, 2)
        // Open the sheet fully expanded
        dialog?.setOnShowListener { dialogInterface ->
            (dialogInterface as? BottomSheetDialog)
                ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                ?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
        }
        // The title is bound only when the data has a header. The bottom button text falls back to
        // an empty string.
        inputData?.header?.let { header ->
            (findCachedViewById(com.razorpay.R.id.title) as ZTextView?).bindTextViewDefaults(
                ZTextData.create(27, header.title)
            )
        }
        (findCachedViewById(R.id.bottom_button) as ZButton?)?.text =
            inputData?.bottomButton?.text ?: ""
        (findCachedViewById(R.id.bottom_button) as ZButton?)?.setOnClickListener { onBottomButtonClicked(it) }

        // Bind input field data
        inputData?.textFieldData?.let{ textFieldData ->
            snippetHolder?.apply{
                // A fresh snippet carrying only the placeholder text becomes the holder's snippet;
                // the rest of this block configures the holder's views.
                InputTextSnippetData(placeHolderText = textFieldData.placeholder?.text).apply {
                    snippetHolder?.snippet = this
                    // Set holder visibility
                    if((this as Any) is VisibilityAware) {
                        // Visible snippets get wrap-content height and match-parent width. Hidden
                        // ones are GONE with zero size. Sizes change only when the item view has
                        // RecyclerView layout params; otherwise only the visibility is set.
                        val visible = (this as VisibilityAware).isVisible()
                        val layoutParams = itemView.layoutParams as? RecyclerView.LayoutParams
                        if (visible) {
                            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                            itemView.visibility = View.VISIBLE
                        } else {
                            itemView.visibility = View.GONE
                            layoutParams?.height = 0
                            layoutParams?.width = 0
                        }
                        if (layoutParams != null) {
                            itemView.setLayoutParams(layoutParams)
                        }
                    }


                    //Update UI Elements
                    if(journeyConfig != null) {
                        // With a journey config, the icon column is shown and the start guideline
                        // sits at size_8.
                        iconContainer?.visibility = View.VISIBLE

                        leftIcon?.bindIconFont(getLeftConfigIcon())
                        // The dot shows only when there is no left icon, so exactly one of the two
                        // marks the row.
                        dotIcon?.apply{ visibility = if(getLeftConfigIcon() == null) View.VISIBLE else View.GONE }
                        topLine?.visibility = if (journeyConfig?.showTopLine == true) View.VISIBLE else View.INVISIBLE
                        // The bottom line is visible when the row is both expandable and expanded,
                        // or when the config asks for it.
                        bottomLine?.visibility = if ((isExpandable() && isExpanded()) || journeyConfig?.showBottomLine == true) View.VISIBLE else View.INVISIBLE
                        startGuideline?.setGuidelineBegin(root.resources.getDimensionPixelOffset(R.dimen.size_8))
                        childContainer?.apply {
                            getChildAt(0)?.setMarginsDirectDefaults(root.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base))
                        }
                    }
                    else {
                        // Without a config, the icon column and both lines are GONE, and the
                        // guideline and child margin shrink to the femto spacing.
                        iconContainer?.visibility = View.GONE
                        bottomLine?.visibility = View.GONE
                        topLine?.visibility = View.GONE
                        startGuideline?.setGuidelineBegin(root.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))
                        childContainer?.apply {
                            getChildAt(0)?.setMarginsDirectDefaults(root.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))
                        }
                    }

                    // Each branch clones parentContainer's current constraints, edits the icon
                    // container's vertical anchors and writes them back.
                    val constraintSet = ConstraintSet()
                    // "top" and "bottom" pin one edge, and any other value, null included, centres
                    // the icon on the child container.
                    when(journeyConfig?.iconPosition){
                        "top" -> {
                            // Constraint Icon to top
                            constraintSet.apply{
                                clone(parentContainer)
                                // The bottom anchor is cleared so the icon hangs from the top of
                                // the child container only.
                                clear(R.id.icon_container, ConstraintSet.BOTTOM)
                                connect(R.id.icon_container, ConstraintSet.TOP, R.id.child_container, ConstraintSet.TOP, 0)
                                applyTo(parentContainer)
                            }
                            // Zero top padding keeps the icon flush with the top of the content.
                            // The dot gets micro padding above and below.
                            leftIcon?.setPadding(
                                leftIcon?.paddingLeft?:0, AppResources.getDimensionPixelSize(R.dimen.dimen_0),
                                leftIcon?.paddingRight?:0, leftIcon?.paddingBottom?:0,
                            )

                            dotIcon?.setPadding(
                                dotIcon?.paddingLeft?:0, AppResources.getDimensionPixelSize(R.dimen.sushi_spacing_micro),
                                dotIcon?.paddingRight?:0, AppResources.getDimensionPixelSize(R.dimen.sushi_spacing_micro),
                            )
                        }
                        "bottom" -> {
                            // Constraint Icon to bottom
                            constraintSet.apply{
                                clone(parentContainer)
                                // The top anchor is cleared so the icon sits at the bottom of the
                                // child container only.
                                clear(R.id.icon_container, ConstraintSet.TOP)
                                connect(R.id.icon_container, ConstraintSet.BOTTOM, R.id.child_container, ConstraintSet.BOTTOM, 0)
                                applyTo(parentContainer)
                            }
                            applyIconPadding()
                        }
                        else->{
                            // Constraint Icon to center
                            constraintSet.apply{
                                clone(parentContainer)
                                // Connecting both edges to the child container centres the icon
                                // vertically.
                                connect(R.id.icon_container, ConstraintSet.TOP, R.id.child_container, ConstraintSet.TOP, 0)
                                connect(R.id.icon_container, ConstraintSet.BOTTOM, R.id.child_container, ConstraintSet.BOTTOM, 0)
                                applyTo(parentContainer)
                            }
                            applyIconPadding()
                        }
                    }

                    // Apply layout config
                    layoutConfigData?.apply{
                        // The margins are resource ids taken from layoutConfigData and applied to
                        // the child container.
                        childContainer?.setMarginsFromResources(marginStart, marginTop, marginEnd, marginBottom)
                    }

                    // Line configs if any
                    topLine?.visibility = if (journeyConfig?.showTopLine == true) View.VISIBLE else View.INVISIBLE
                    // Together with the top line above, this reassigns both lines from the config
                    // flags alone. The final state ignores the expanded check and the GONE set
                    // when no config exists: with a null config, both lines end up INVISIBLE.
                    bottomLine?.visibility = if (journeyConfig?.showBottomLine == true) View.VISIBLE else View.INVISIBLE

                    // Apply custom properties to ET
                    inputField?.setZTextViewType(this.etFontSize)

                    // Set the type and configuration
                    inputField?.editText?.apply {
                        // The text is top-start aligned, as in a multi-line field.
                        setHint(placeHolderText)
                        gravity = Gravity.TOP or Gravity.START
                        // Int.MIN_VALUE means no limit. For example, 50 installs LengthFilter(50),
                        // while MIN_VALUE sets an empty filter array and removes any earlier
                        // limit.
                        val maxCharLen =  maxCharLength.takeIf{ it != Int.MIN_VALUE }
                        maxCharLen?.let {
                            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(it))
                        } ?:kotlin.run { filters = arrayOf() }
                    }
                }
            }
        }
    }
    /**
     * The non-local return skips caching when there is no view or no match, so a missing id
     * returns null and is looked up again on the next call. Found views are cached by id until
     * onDestroyView.
     */
    fun findCachedViewById(id : Int) : View?= viewCache.getOrPut(id) {  view?.findViewById(id) ?: return null  }
    companion object {
        /**
         * The argument key under which newInstance stores the serialized data and onViewCreated
         * reads it back.
         */
        private const val ARGS_MODEL_DATA = "model_data"

        /** InputTextBottomSheetClickListener: the primary click is the bottom button, the secondary one closes the sheet. */
        @JvmStatic
        fun onPrimaryClick(sheet: InputTextBottomSheet, view: View) = sheet.onBottomButtonClicked(view)

        /**
         * Static entry point for the secondary click, which closes the sheet the same way as the
         * close button.
         */
        @JvmStatic
        fun onSecondaryClick(sheet: InputTextBottomSheet, view: View) = sheet.onCloseClicked(view)

        /**
         * Keeping the data in the arguments lets it survive fragment recreation, and onViewCreated
         * reads it from there.
         */
        fun newInstance(data: InputBottomSheetData): InputTextBottomSheet = InputTextBottomSheet().apply {
            arguments = android.os.Bundle().apply { putSerializable(ARGS_MODEL_DATA, data) }
        }
    }
}
