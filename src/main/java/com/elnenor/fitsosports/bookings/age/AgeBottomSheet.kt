/*
 * Shows a bottom sheet with a header, a title, one numeric age field and a footer, all filled from
 * a serialized map passed in the fragment's "data" argument. The same map is handed to AgeVM,
 * whose four LiveData streams are observed while the view lives. Tapping the footer button shows a
 * loading overlay and runs the VM's click action on the IO dispatcher, passing the field's text.
 * ExceptionHandler reports any failure from that coroutine, restores the content and shows a
 * toast. Focus changes in the age field recolour the first footer button and change its disabled
 * flag through updateFooterState.
 */
package com.elnenor.fitsosports.bookings.age

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Lifecycle
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.BaseBottomSheet
import com.elnenor.fitsosports.cartPage.DineUtils
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.RequestUserData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.customeditinput.ZCustomEditInputText
import com.elnenor.uikit.organisms.snippets.customeditinput.ZCustomEditInputTextData
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.setTextData
import app.form.ui.CustomEditInteraction
import app.form.ui.DateExtraType
import footer.FooterInteraction
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.callbacks.ClickDispatcher
import api.ApiClient
import utils.getSafely

class AgeBottomSheet : BaseBottomSheet() {

    companion object {}

    /**
     * Every argument-derived value below reads from this map, so when the "data" argument is
     * missing or is not a HashMap they all resolve to null.
     */
    private val extraParams: HashMap<String, Any>? by lazy {
        arguments?.getSerializable("data") as? HashMap<String, Any>
    }

    private val pageData: AgeBottomSheetData? by lazy {
        extraParams?.get("age_data") as? AgeBottomSheetData
    }

    /**
     * A safe cast, so a value stored under "user_id" that is not an Int yields null rather than
     * throwing.
     */
    private val userId: Int? by lazy {
        extraParams?.get("user_id") as? Int
    }

    val userMembershipData: RequestUserData? by lazy {
        extraParams?.get("parent_user") as? RequestUserData
    }

    /**
     * Falls back to an empty map, so the factory always gets a non-null map even without
     * arguments.
     */
    private val ageVm: AgeVM by lazy {
        AgeVM.AgeVMFactory(ApiClient.create(SaveAgeApiService::class.java), extraParams ?: hashMapOf())
                .create(AgeVM::class.java)
    }

    /**
     * This same object is mutated and then re-applied to the footer view by updateFooterState.
     */
    private var footerData: FooterSnippetType2Data? = null

    /**
     * The footer click reads the age text from this object, sending an empty string when it or its
     * text is null.
     */
    private var editInputData: ZCustomEditInputTextData? = null

    /**
     * Called on whichever thread the failing coroutine ran, so it switches to Main before touching
     * views. It reverses what the footer click did: it hides the overlay and makes the covered
     * group visible again.
     */
    private class ExceptionHandler(private val sheet: AgeBottomSheet, key: CoroutineExceptionHandler.Key) :
            AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            CrashLogger.reportException(exception)
            CoroutineScope(Dispatchers.Main).launch {
                // A CREATED state does not guarantee a view, which is why every lookup below uses
                // safe calls.
                if (sheet.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    sheet.view?.findViewById<NitroOverlay<NitroOverlayData>>(R.id.nitro_overlay)?.visibility = View.GONE
                    sheet.view?.findViewById<Group>(R.id.nitro_overlay_covered)?.visibility = View.VISIBLE
                    val isTitleEmpty = sheet.view?.findViewById<ZTextView>(R.id.title)?.text.isNullOrBlank()
                    // The title is hidden only when its text is blank, so an empty title leaves no
                    // gap once the content returns.
                    if (isTitleEmpty) {
                        sheet.view?.findViewById<ZTextView>(R.id.title)?.visibility = View.GONE
                    }
                    Toast.makeText(sheet.context, AppResources.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Registered under CoroutineExceptionHandler.Key, so passing it to launch makes it the handler
     * for that coroutine.
     */
    private val exceptionHandler = ExceptionHandler(this, CoroutineExceptionHandler.Key)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // When attached to an activity, the layout is inflated through a cloned inflater wrapped
        // in the given theme; otherwise the plain inflater is used.
        return activity?.let {
            val darkCtx = ContextThemeWrapper(it, R.style.ZomatoAppBaseTheme_NoActionBar)
            inflater.cloneInContext(darkCtx).inflate(R.layout.age_bottom_sheet, container, false)
        } ?: inflater.inflate(R.layout.age_bottom_sheet, container, false)
    }

    /**
     * Hides the soft keyboard before dismissing. If no view has focus, it falls back to the decor
     * root view's window token.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val activity = this.activity
        try {
            val focusedViewCurrent = activity?.currentFocus ?: activity?.window?.decorView?.rootView
            if (focusedViewCurrent != null && activity != null) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (imm.isAcceptingText) imm.hideSoftInputFromWindow(focusedViewCurrent.windowToken, 0)
            }
        } catch (e: Exception) {
            // Failures are only reported, so super.onDismiss still runs.
            CrashLogger.reportException(e)
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ZIconFontTextView>(R.id.cross_button).setOnClickListener(ClickDispatcher(this))

        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed. The integers 0 to 3 give each AgeSheetObserver a different value, one per
        // stream.
        ageVm.ageTextLiveData.observe(viewLifecycleOwner, AgeSheetObserver(this, 0))
        ageVm.actionLiveData.observe(viewLifecycleOwner, AgeSheetObserver(this, 1))
        ageVm.loadingLiveData.observe(viewLifecycleOwner, AgeSheetObserver(this, 2))
        ageVm.cartParamsLiveData.observe(viewLifecycleOwner, AgeSheetObserver(this, 3))

        requireView().findViewById<View>(R.id.header_layout).findViewById<ZTextView>(R.id.header_title).text = pageData?.header?.title?.text
        // The overlay gets its default data now but stays hidden until the footer is clicked.
        requireView().findViewById<NitroOverlay<NitroOverlayData>>(R.id.nitro_overlay)?.setItem(DineUtils.getDefaultNitroOverlayData())
        requireView().findViewById<NitroOverlay<NitroOverlayData>>(R.id.nitro_overlay).visibility = View.GONE

        // If the footer snippet is not a FooterSnippetType2Data, this is null and later footer
        // updates only pass null back to the view.
        footerData = pageData?.footer?.snippetData as? FooterSnippetType2Data
        requireView().findViewById<ZFooterSnippetType2>(R.id.footer).setData(footerData)
        requireView().findViewById<ZCustomEditInputText>(R.id.custom_edit_input_text).interaction = object : CustomEditInteraction {
            override fun onCustomEditTextChanged(data: ZCustomEditInputTextData, isFocused: Boolean) {
                // Focused maps to state 1, so the button turns grey while typing; losing focus
                // maps to state 0 and turns it red.
                if (isFocused) {
                    updateFooterState(footerData, 1)
                } else {
                    updateFooterState(footerData, 0)
                }
            }

            override fun showDateDialog(key: String, extraType: DateExtraType?) {

            }

            override fun onEditorActionClicked(data: ZCustomEditInputTextData, position: Int) {

            }

            override fun onEndIconClicked(dataItem: ZCustomEditInputTextData) {

            }

            override fun onRightButtonClicked(dataItem: ZCustomEditInputTextData) {

            }

        }
        // The field is created unfocused with a numeric input type and the id "age".
        editInputData = ZCustomEditInputTextData.fromData(pageData?.ageField, isFocused = false, inputType = "numeric", id = "age")
        requireView().findViewById<ZCustomEditInputText>(R.id.custom_edit_input_text).setData(editInputData)
        requireView().findViewById<ZTextView>(R.id.title).setTextData(
                ZTextData.create(14, pageData?.title, defaultTextColor = R.color.sushi_blue_500))

        requireView().findViewById<ZFooterSnippetType2>(R.id.footer).interaction = object : FooterInteraction {
            override fun onFooterButtonClicked(buttonData: ButtonData) {
                // INVISIBLE rather than GONE keeps the covered content's space, so the layout does
                // not shift under the overlay.
                requireView().findViewById<NitroOverlay<NitroOverlayData>>(R.id.nitro_overlay).visibility = View.VISIBLE
                requireView().findViewById<Group>(R.id.nitro_overlay_covered).visibility = View.INVISIBLE
                buttonData.clickAction?.let {
                    // It runs on the IO dispatcher with exceptionHandler attached, so any
                    // exception thrown by handleClickAction leads to the restore-and-toast path
                    // above.
                    CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
                        ageVm.handleClickAction(it, editInputData?.text ?: "")
                    }
                }
            }
        }

    }

    // State 1 greys out and disables the first footer button, any other state shows it enabled in red.
    fun updateFooterState(footerData: FooterSnippetType2Data?, state: Int) {
        // Only the first button is changed, and nothing changes when footerData or its button list
        // is null.
        footerData?.buttonItems?.buttonList?.getSafely(0)?.let {
            it.bgColor = if (state == 1) {
                ColorData("grey", "500")
            } else {
                ColorData("red", "500")
            }
            // The raw state is stored as the flag: state 1 gives grey with actionDisabled 1, and
            // state 0 gives red with actionDisabled 0.
            it.actionDisabled = state
        }
        // The whole footer data is re-applied, because changing the object alone does not redraw
        // the view.
        requireView().findViewById<ZFooterSnippetType2>(R.id.footer).setData(footerData)

    }
}
