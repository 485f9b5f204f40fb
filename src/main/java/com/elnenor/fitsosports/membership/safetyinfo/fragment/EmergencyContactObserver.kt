/*
 * Applies each LiveData emission of the emergency-contact page to its views. The branch is chosen
 * by the type code given at construction, and the untyped value is cast to what that branch
 * expects, so pairing a code with the wrong LiveData fails with ClassCastException. Views come
 * from the fragment's findViewCached, and most branches assert them non-null with !!. The name and
 * phone branches also attach the picker listener and the text watchers that feed edits back to the
 * view model, and branch 7 closes the keyboard before moving to the next page.
 */
package com.elnenor.fitsosports.membership.safetyinfo.fragment

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.Observer
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.membership.safetyinfo.view.ZSafetyFooter
import com.elnenor.fitsosports.membership.safetyinfo.view.ZSafetyInfoHeader
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.molecules.ZTextInputField
import com.elnenor.uikit.organisms.snippets.customeditinput.CustomEditInputTextData
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.google.android.material.textfield.TextInputLayout
import safetydata.HeaderTypeData
import safetydata.SafetyFooterData

class EmergencyContactObserver(private val fragment: EmergencyContactFragment, private val type: Int) :
        Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (type) {
            0 -> {
                data as HeaderTypeData
                fragment.findViewCached<ZSafetyInfoHeader>(R.id.safety_header)!!.setData(data)
            }
            1 -> {
                data as SafetyFooterData
                fragment.findViewCached<ZSafetyFooter>(R.id.safety_footer)!!.setData(data)
            }
            2 -> {
                data as TextData
                val textData = ZTextData.Companion.fromTextData(
                    36,
                    data
                )
                // Unlike most branches, this one skips a missing page_header view.
                fragment.findViewCached<ZTextView>(R.id.page_header)?.let { fontView ->
                    fontView.bindTextViewDefaults(textData)
                }
            }
            3 -> {
                data as CustomEditInputTextData?
                if (data == null) {
                    val customTextField = fragment.findViewCached<ZTextInputField>(R.id.name)
                    customTextField!!.visibility = View.GONE
                } else {
                    fragment.findViewCached<ZTextInputField>(R.id.name)!!.visibility = View.VISIBLE
                    (fragment.findViewCached<TextInputLayout>(R.id.name))!!.hint = data.placeHolder?.text
                    fragment.findViewCached<ZTextInputField>(R.id.name)!!
                        .setZTextViewType(14)
                    fragment.viewModel.validateFields()
                    // The end drawable opens the contact picker, whose result the fragment handles
                    // in onActivityResult.
                    fragment.findViewCached<ZTextInputField>(R.id.name)!!
                        .setEdgeDrawableClickListener(
                            ContactPickerClickListener(
                                fragment
                            )
                        )
                    fragment.findViewCached<ZTextInputField>(R.id.name)!!
                        .addTextWatcher(NameTextWatcher(fragment))
                    // Set last, after NameTextWatcher is registered on the field.
                    fragment.findViewCached<ZTextInputField>(R.id.name)!!.editText!!.setText(
                        data.value
                    )
                }
            }
            4 -> {
                data as CustomEditInputTextData?
                if (data == null) {
                    val customTextField = fragment.findViewCached<View>(R.id.phone_layout)
                    customTextField!!.visibility = View.GONE
                } else {
                    val customTextField = fragment.findViewCached<View>(R.id.phone_layout)
                    customTextField!!.visibility = View.VISIBLE
                    // The phone row is a plain container holding phone_number_input rather than a
                    // ZTextInputField.
                    fragment.findViewCached<View>(R.id.phone_layout)!!.findViewById<EditText>(
                        R.id.phone_number_input
                    )!!.hint =
                        data.placeHolder?.text
                    fragment.viewModel.validateFields()
                    fragment.findViewCached<View>(R.id.phone_layout)!!.findViewById<EditText>(
                        R.id.phone_number_input
                    )!!.addTextChangedListener(PhoneTextWatcher(fragment))
                    // Set after PhoneTextWatcher is attached, so the starting value is stored in
                    // viewModel.fields["phone"] and validated like typed input.
                    fragment.findViewCached<View>(R.id.phone_layout)!!.findViewById<EditText>(
                        R.id.phone_number_input
                    )!!.setText(data.value)
                }
            }
            5 -> {
                // Null is passed to bindTextViewDefaults as is, and a missing error view is
                // skipped; branch 6 does the same for the name error.
                data as ZTextData?
                fragment.findViewCached<ZTextView>(R.id.phone_error)?.bindTextViewDefaults(data)
            }
            6 -> {
                data as ZTextData?
                fragment.findViewCached<ZTextView>(R.id.name_error)?.bindTextViewDefaults(data)
            }
            7->{
                data as HashMap<*, *>
                val layoutActivity = fragment.activity
                try {
                    // The focused view supplies the window token; with nothing focused, the
                    // window's root view is used.
                    val view: View? = layoutActivity?.currentFocus
                        ?: layoutActivity?.window?.decorView?.rootView
                    if (layoutActivity != null && view != null) {
                        val imm: InputMethodManager =
                            layoutActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // Only hides the keyboard when an input connection is active.
                        if(imm.isAcceptingText)
                            imm.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                } catch (error: Exception) {
                    // Keyboard failures are reported and swallowed so that focus clearing and
                    // navigation below still run.
                    CrashLogger.reportException(error)
                }
                // Both fields lose focus before the page changes.
                fragment.findViewCached<ZTextInputField>(
                    R.id.name
                )!!.clearFocus()

                fragment.findViewCached<View>(R.id.phone_layout)!!.findViewById<EditText>(
                    R.id.phone_number_input
                )!!.clearFocus()
                // Only HashMap was checked above, so keys and values reach showNextPage unchecked.
                @Suppress("UNCHECKED_CAST")
                fragment.activityViewModel.showNextPage(data as HashMap<String, Any>)
            }
            else -> {
                // Code 8 and any unknown code land here; a null overlay value is ignored.
                data as NitroOverlayData?
                data?.let {
                    (fragment.findViewCached<NitroOverlay<NitroOverlayData>>(R.id.nitro_overlay))?.setItem(it)
                }
            }
        }
    }
}
