/*
 * Drives the emergency-contact page: after the stub layout inflates, it subscribes
 * EmergencyContactObserver instances, each tagged with a type code, to its view model's LiveData,
 * then starts the data load. Views are reached through an id cache that is emptied in
 * onDestroyView. A contact chosen in the picker returns via onActivityResult and is written into
 * the name and phone fields.
 */
package com.elnenor.fitsosports.membership.safetyinfo.fragment

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import androidx.annotation.IdRes
import androidx.lifecycle.ViewModelProvider
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookingSlots.view.BookingsPageSuccessObserver
import com.elnenor.fitsosports.membership.safetyinfo.SafetyPageType
import com.elnenor.fitsosports.membership.safetyinfo.activity.SafetyInfoActivityVM
import com.elnenor.fitsosports.membership.safetyinfo.data.SafetyInfoPageData
import com.elnenor.fitsosports.membership.safetyinfo.view.ZSafetyFooter
import com.elnenor.fitsosports.membership.safetyinfo.view.ZSafetyInfoHeader
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.lazystubfragment.LazyStubFragment
import com.elnenor.uikit.molecules.ZTextInputField
import safetyinfo.SafetyInfoListener

class EmergencyContactFragment : LazyStubFragment(), SafetyInfoListener {
    private val viewCache = mutableMapOf<Int, View>()
    private val pageType: SafetyPageType = SafetyPageType.EMERGENCY_CONTACT
    /**
     * Scoped to the host activity, so this page shares safetyInfoData and page navigation with the
     * rest of the flow.
     */
    val activityViewModel: SafetyInfoActivityVM by lazy {
        ViewModelProvider(requireActivity()).get(SafetyInfoActivityVM::class.java)
    }
    /**
     * Built by calling the factory directly, not through a ViewModelProvider, so each fragment
     * instance makes its own; the page data handed to it may be null.
     */
    val viewModel: EmergencyViewModel by lazy {
        val data = activityViewModel.safetyInfoData[pageType] as SafetyInfoPageData?
        EmergencyViewModel.ViewModelFactory(
            data,
            SnippetInteractionProvider(
                requireActivity(),
                "key_garrania_interaction_source_membership"
            )
        ).create(EmergencyViewModel::class.java)
    }

    override fun getStubLayoutId(): Int {
        return R.layout.fragment_emergency_contact
    }

    override fun onStubInflated(view: View, savedInstanceState: Bundle?) {
        // The integer is the branch EmergencyContactObserver takes: 0 header, 1 footer, 2 page
        // title, 3 name, 4 phone, 5 and 6 error texts, 7 submitted data.
        viewModel.headerLd.observe(viewLifecycleOwner, EmergencyContactObserver(this, 0))
        viewModel.footerLd.observe(viewLifecycleOwner, EmergencyContactObserver(this, 1))
        viewModel.pageHeaderLd.observe(viewLifecycleOwner, EmergencyContactObserver(this, 2))
        viewModel.nameFieldLd.observe(viewLifecycleOwner, EmergencyContactObserver(this, 3))
        viewModel.numberFieldLd.observe(viewLifecycleOwner, EmergencyContactObserver(this, 4))
        viewModel.phoneErrorTextLd.observe(viewLifecycleOwner, EmergencyContactObserver(this, 5))
        viewModel.nameErrorTextLd.observe(viewLifecycleOwner, EmergencyContactObserver(this, 6))
        viewModel.nitroOverlayLd.observe(viewLifecycleOwner, BookingsPageSuccessObserver.emergencyOverlayObserver)
        viewModel.enteredData.observe(viewLifecycleOwner, EmergencyContactObserver(this, 7))
        // Owned by viewLifecycleOwner, so it is removed when the view is destroyed and only fires
        // while a view exists.
        activityViewModel.fragmentNitroOverlay.observe(
            viewLifecycleOwner,
            EmergencyContactObserver(
                this,
                8
            )
        )
        // Footer actions go to the view model; header actions come back to onSafetyInfoAction.
        findViewCached<ZSafetyFooter>(R.id.safety_footer)!!.interaction = viewModel
        findViewCached<ZSafetyInfoHeader>(R.id.safety_header)!!.safetyHeaderInteraction = this
        viewModel.fetchInitialData()
    }

    // Looks up a view in the fragment's view and caches it by id.
    fun <T : View> findViewCached(@IdRes id: Int): T? {
        // A miss (no view yet or no such id) returns null and caches nothing; because the cast is
        // unchecked, a wrong T only fails where the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return (viewCache[id] ?: view?.findViewById<T>(id)?.also { viewCache[id] = it })
                as T?
    }

    override fun onSafetyInfoAction() {
        activity?.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 5001 matches ContactPickerClickListener; any other code goes to the superclass.
        if (requestCode == 5001) {
            if (resultCode == Activity.RESULT_OK) {
                val currentActivity: Activity? = activity
                val contactData: Uri? = data?.data
                var name = ""
                var number = ""
                // Without a URI or an attached activity there is no cursor, and an empty cursor is
                // treated the same way: both fields are then set to empty strings.
                val cursor: Cursor? = if (contactData != null && currentActivity != null) currentActivity.contentResolver?.query(contactData, null, null, null, null)
                else null
                if (cursor != null && cursor.moveToFirst()) {
                    val numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    val nameIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)
                    number = cursor.getString(numberIndex)
                    name = cursor.getString(nameIndex)
                    // Keeps digits only, so "+91 98765-43210" becomes "919876543210" before the
                    // length cut below.
                    number = number.filter(Character::isDigit)
                }
                cursor?.close()
                val contactDetails = name to number
                val (key, value) = contactDetails
                // The phone EditText carries a PhoneTextWatcher, so the text set below reaches
                // viewModel.fields and validation just as typing would.
                findViewCached<ZTextInputField>(R.id.name)!!.editText!!.setText(key)
                // Only the last phoneCharLength digits are written; with a length of 10,
                // "919876543210" becomes "9876543210".
                findViewCached<View>(R.id.phone_layout)!!.findViewById<EditText>(R.id.phone_number_input)!!.setText(value.takeLast(viewModel.phoneCharLength))
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references to the destroyed view's children so the next inflation looks them up
        // afresh.
        viewCache.clear()
    }

    companion object
}
