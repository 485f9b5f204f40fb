/*
 * Shows a form for adding a buddy by name and phone number, typed in or filled from a contact
 * picked through the contacts provider. Everything goes through the shared SelectBuddyViewModel:
 * sendContactDetils sends AddProBuddyDetails and keeps the values, and the collected state then
 * switches the progress spinner and button text. On an AddBuddyConfirmed state with msg "success"
 * it sends ProBuddyAdded with those kept values, hides the keyboard and goes back. Tearing down
 * the view always sends BuddyAction.Empty.
 */
package com.elnenor.fitsosports.bookings.selectMembers.view

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.binding.BaseContactFormBinding
import app.buddy.state.BuddyState
import buddy.state.BuddyAction
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookings.selectMembers.viewmodel.SelectBuddyViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AddProBuddyFragment(model: SelectBuddyViewModel? = null) : Fragment() {
    // Re-created by the framework without an argument, the form takes the model of the players sheet that
    // opened it, which is restored with it.
    val model by lazy { model ?: parentFragmentManager.fragments.filterIsInstance<SelectBuddyBottomSheet>().first().viewModel }
    /**
     * These three start non-null ("" and 0), so the `!!` in the success branch only sees the last
     * values stored by sendContactDetils.
     */
    private var contactName: String? = ""
    private var phoneNumber: String? = ""
    private var age: Int? = DEFAULT_COUNT
    companion object {
        const val DEFAULT_COUNT = 0
    }
    lateinit var binding: BaseContactFormBinding
    private  val viewCache = mutableMapOf<Int, View>()

    /**
     * Only copies the picked contact's number and display name into the form fields; nothing is
     * sent to the model until the form is confirmed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 3001 && resultCode == Activity.RESULT_OK) {
            var cursor: Cursor? = null
            var phoneNo: String
            var name : String
            val uri: Uri? = data?.data
            cursor = activity?.contentResolver?.query(uri!!, null, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                val phoneIndex: Int = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                val nameIndex: Int = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)

                phoneNo = cursor.getString(phoneIndex)
                name = cursor.getString(nameIndex)
                binding.nameField.editText.setText(name)
                binding.mobileField.editText.setText(phoneNo)
            }
            // Closed outside the moveToFirst check, so an empty result still releases the cursor.
            cursor?.close()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.add_pro_buddies_page, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
        // Back pops the form without the close button's path, so the hidden players sheet is shown again here too.
        backToSelectBuddy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = BaseContactFormBinding.bind(view)

        binding.headerBinding.apply {
            titleText.text = getString(R.string.add_contacts)
            // The integer tells the shared listener which control fired: 0 for close, 1 for the
            // contacts icon and 2 for confirm.
            closeIcon.setOnClickListener(
                AddProBuddyClickListener(this@AddProBuddyFragment, 0)
            )
        }
        binding.contactsIcon.setOnClickListener(
            AddProBuddyClickListener(this@AddProBuddyFragment, 1)
        )
        binding.confirmButton.setOnClickListener(
            AddProBuddyClickListener(this@AddProBuddyFragment, 2)
        )
            // Collected in the view's lifecycle scope, so collection stops when the view is
            // destroyed and binding is never touched after that.
            viewLifecycleOwner.lifecycleScope.launch {
                model.state.collect { state ->
                    when(state){
                        is BuddyState.Retry -> {
                            binding.progressView.visibility = View.VISIBLE
                            // The text is blanked so only the progress view shows on the button
                            // while the request is retried.
                            binding.confirmButton.text = " "
                        }
                        is BuddyState.AddBuddyConfirmed -> {
                            binding.progressView.visibility = View.GONE
                            binding.confirmButton.text = getString(R.string.confirm_details)
                            when(state.msg){
                                "success" -> {
                                    model.intent.send(BuddyAction.ProBuddyAdded(contactName!!, phoneNumber!!, age!!))
                                    activity?.apply {
                                        try {
                                        // Falls back to the decor root view when nothing has
                                        // focus, so there is still a window token to hide the
                                        // keyboard from.
                                        val view: View? = currentFocus ?: window?.decorView?.rootView
                                        if (view != null) {
                                            val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                                            if (inputMethodManager.isAcceptingText) {
                                                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                                            }
                                        }
                                        }catch (e: Exception){
                                            CrashLogger.reportException(e)
                                        }
                                    }
                                    // Leaves by the same path as a user Back press, which also
                                    // ends in onDestroyView and its Empty action.
                                    activity?.onBackPressed()
                                }
                                else -> {}
                            }
                        }
                        is BuddyState.AddBuddyError -> {
                            binding.progressView.visibility = View.GONE
                            binding.confirmButton.text = getString(R.string.confirm_details)
                        }
                        else -> {}
                    }
                }
            }
    }

    fun backToSelectBuddy() {
        // Uses the fragment's own scope rather than the view's, because this runs from
        // onDestroyView while the view lifecycle is already ending.
        lifecycleScope.launch {
            model.intent.send(BuddyAction.Empty)
        }
    }

    fun sendContactDetils(name: String, phoneNo: String, age: Int){
        lifecycleScope.launch {
            model.intent.send(BuddyAction.AddProBuddyDetails(name, phoneNo, age))
            // The values are stored only after send returns, and the success branch later reads
            // them from these fields.
            contactName = name
            phoneNumber = phoneNo
            this@AddProBuddyFragment.age = age
        }
    }


}
