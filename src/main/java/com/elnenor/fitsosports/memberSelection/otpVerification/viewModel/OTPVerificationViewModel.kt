/*
 * Drives an OTP entry screen. handleResult fills the header, title and info text from the supplied
 * OTPVerificationData, shows the disabled resend button and starts a countdown. Each tick of that
 * countdown becomes mm:ss text in timerLd, and its end swaps in the enabled resend button. The
 * text watcher starts verifyOtp once six characters are typed; verifyOtp merges the code into the
 * post-back parameters, calls the repo, and then either routes the success actions or shows the
 * failure message in red. onSuccess(Any?) parses a JSON response, disables the button again and
 * restarts the countdown, while every snippet interaction callback is passed unchanged to the
 * injected interaction provider.
 */
package com.elnenor.fitsosports.memberSelection.otpVerification.viewModel

import android.app.Activity
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.elnenor.commons.helpers.JsonHelper
import com.elnenor.fitsosports.app.data.OTPResponseData
import com.elnenor.fitsosports.baseClasses.BaseApiVM
import com.elnenor.fitsosports.memberSelection.otpVerification.data.OTPVerificationData
import com.elnenor.fitsosports.memberSelection.otpVerification.repo.OTPVerificationRepo
import com.elnenor.fitsosports.uikit.ApiCallMultiActionListener
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.ViewProvider
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.data.ZTvSwitchDataWithEndText
import com.elnenor.uikit.data.action.APICallMultiActionResponse
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.ChangeBottomButtonActionData
import com.elnenor.uikit.data.action.CustomSelectionPopupActionData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.button.ToggleButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.data.textfield.FormFieldData
import com.elnenor.uikit.data.zbutton.ZCollapsibleButtonRendererData
import com.elnenor.uikit.data.ztextview.ZTextViewItemRendererData
import com.elnenor.uikit.torlaNia.accordionType1.FAccordionSnippetDataTypes1
import com.elnenor.uikit.torlaNia.notification.FSolviLinDataType1
import com.elnenor.uikit.torlaNia.purchaseSnippet.FPurchaseSnippetDataType1
import com.elnenor.uikit.torlaNia.purchaseSnippet2.FPurchaseSnippetDataType2
import com.elnenor.uikit.torlaNia.textType.type10.FTextSnippetDataType10
import com.elnenor.uikit.torlaNia.textType.type2.FTextSnippetDataType2
import com.elnenor.uikit.torlaNia.textType.type4.FTextSnippetDataType4
import com.elnenor.uikit.torlaNia.textType.type8.GarraniaImageTextAppSnippetDataType1
import com.elnenor.uikit.torlaNia.type10.FImageTextSnippetDataType10
import com.elnenor.uikit.torlaNia.type11.FImageTextSnippetDataType11
import com.elnenor.uikit.torlaNia.type13.FImageTextSnippetDataType13
import com.elnenor.uikit.torlaNia.type15.FImageTextSnippetDataType15
import com.elnenor.uikit.torlaNia.type16.GarraniaImageTextSnippetDataType16
import com.elnenor.uikit.torlaNia.type17.FImageTextSnippetDataType17
import com.elnenor.uikit.torlaNia.type18.FImageTextSnippetDataType18
import com.elnenor.uikit.torlaNia.type19.FImageTextSnippetDataType19
import com.elnenor.uikit.torlaNia.type24.GarraniaImageTextSnippetDataType24
import com.elnenor.uikit.torlaNia.type4.FImageTextSnippetDataType4
import com.elnenor.uikit.torlaNia.type5.FImageTextSnippetDataType5
import com.elnenor.uikit.torlaNia.type7.FImageTextSnippetDataType7
import com.elnenor.uikit.torlaNia.type9.FImageTextDataType9
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.elnenor.uikit.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1
import com.elnenor.uikit.organisms.snippets.filter.ZTabSnippetType2PillsData
import com.elnenor.uikit.organisms.snippets.garraniaSlots.FSlotData
import com.elnenor.uikit.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.elnenor.uikit.organisms.snippets.imagetext.cartimagetext1.CartImageTextTypeData
import com.elnenor.uikit.organisms.snippets.imagetext.garrania.pillstype1.ZGarraniaPillsType1Data
import com.elnenor.uikit.organisms.snippets.imagetext.purchaseType3.PurchaseWidgetSnippetDataType3
import com.elnenor.uikit.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.elnenor.uikit.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.elnenor.uikit.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.elnenor.uikit.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.elnenor.uikit.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.elnenor.uikit.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.elnenor.uikit.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.elnenor.uikit.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.elnenor.uikit.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.elnenor.uikit.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.elnenor.uikit.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.elnenor.uikit.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.elnenor.uikit.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.elnenor.uikit.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.elnenor.uikit.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.elnenor.uikit.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.elnenor.uikit.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.elnenor.uikit.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.elnenor.uikit.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.elnenor.uikit.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.elnenor.uikit.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.elnenor.uikit.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.elnenor.uikit.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.elnenor.uikit.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.elnenor.uikit.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.elnenor.uikit.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.elnenor.uikit.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.elnenor.uikit.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.elnenor.uikit.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.elnenor.uikit.organisms.snippets.imagetext.type41.ZImageTextSnippetDataType41
import com.elnenor.uikit.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.elnenor.uikit.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.elnenor.uikit.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.elnenor.uikit.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.elnenor.uikit.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.elnenor.uikit.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.elnenor.uikit.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.elnenor.uikit.organisms.snippets.imagetext.typeX.V2ImageTextSnippetDataType34
import com.elnenor.uikit.organisms.snippets.imagetext.v2Type31.V2ImageTextSnippetDataType31
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type35.V2ImageTextSnippetDataType35
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type36.V2ImageTextSnippetDataType36
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type52.ZV2ImageTextSnippetDataType52
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.elnenor.uikit.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.elnenor.uikit.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.elnenor.uikit.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.elnenor.uikit.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.elnenor.uikit.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.elnenor.uikit.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.elnenor.uikit.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.elnenor.uikit.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.elnenor.uikit.organisms.snippets.multilineTextSnippets.MultilineTextSnippetDataType1
import com.elnenor.uikit.organisms.snippets.lanromex.type3.LanroMexSnippetDataType3
import com.elnenor.uikit.organisms.snippets.rescards.ZResCardBaseData
import com.elnenor.uikit.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.elnenor.uikit.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.elnenor.uikit.organisms.snippets.textbutton.type3.TextButtonSnippetDataType3
import com.elnenor.uikit.organisms.snippets.textsnippet.academypurchase.type1.AcademyPurchaseSnippetDataType1
import com.elnenor.uikit.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.elnenor.uikit.uitracking.TrackingData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.data.BaseHorizontalData
import com.elnenor.uikit.utils.rv.data.TextSnippetType3Data
import com.elnenor.uikit.utils.rv.data.TitleRvData
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR
import com.elnenor.uikit.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData

import app.action.JsonParser
import app.carousel.CarouselGalleryItem
import draviNex.MultiScrollViewItem
import shared.SharedResources

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.lang.ref.WeakReference

/**
 * data supplies the screen content, the verification endpoint and the post-back params that
 * verifyOtp sends. repo may be null; verifyOtp then gets a null response and takes the failure
 * branch. interaction receives every forwarded snippet callback, including the success actions
 * that verifyOtp dispatches through handleClickActionEvent.
 */
class OTPVerificationViewModel(
    val data: OTPVerificationData?,
    val repo: OTPVerificationRepo?,
    val interaction: BaseSnippetInteractionProvider
) : BaseApiVM<OTPVerificationData>(), BaseSnippetInteractionProvider, ApiCallMultiActionListener {

    companion object {
        /**
         * Milliseconds per second. It is the default tick interval for setTimer and the factor
         * that turns resendSeconds into the millisecond duration CountDownTimer expects.
         */
        private const val ONE_SEC = 1000L
    }

    /**
     * Every LiveData below is written with value, which LiveData allows only on the main thread,
     * except timerLd, which setTimerText writes with postValue.
     */
    val headerLd = MutableLiveData<ZTextData>()
    val titleLd = MutableLiveData<ZTextData>()
    val infoTextLd = MutableLiveData<ZTextData>()
    /**
     * Holds either the disable or the enabled button from resendButtonStates. It is set to
     * disabled on load and after each onSuccess(Any?), and to enabled when the countdown reaches
     * zero. When the chosen state or its button is null, the previous value stays.
     */
    val resendButtonLd = MutableLiveData<ButtonData>()
    /**
     * Receives mm:ss text on every tick. It is not updated when the countdown finishes, so it
     * keeps whatever the last tick wrote.
     */
    val timerLd = MutableLiveData<ZTextData>()
    /**
     * True only while verifyOtp waits for the repo call; it is lowered right after the call
     * whatever the outcome.
     */
    val otpLoaderLd = MutableLiveData<Boolean>()
    /**
     * Only set in the failure branch of verifyOtp; nothing here resets it to null, so an old error
     * stays visible after a later success.
     */
    val infoMsgLd = MutableLiveData<ZTextData?>()
    /**
     * Receives the whole success action list as soon as that list contains a dismiss_page or
     * custom_alert action.
     */
    val dismissActionLd = MutableLiveData<List<ActionItemData>?>()

    /**
     * At most one countdown is referenced here. setTimer cancels and replaces it, and onCleared
     * cancels it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * The most recent verification coroutine, kept so that a new six-character value can cancel it
     * before a new one starts.
     */
    private var verifyJob: Job? = null

    /**
     * Attach this watcher to the OTP field. Only onTextChanged acts; the other two callbacks are
     * empty.
     */
    val otpEditTextTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // Null or empty text, such as after the field is cleared, never starts a verification.
            if (text == null || text.isEmpty()) return
            // Verification starts only when the field holds exactly 6 characters. Any change that
            // leaves the length at 6, such as replacing one digit, cancels the pending call and
            // starts another. Seven or more characters never trigger one.
            if (text.length == 6) {
                verifyJob?.cancel()
                // verifyOtp writes LiveData with value, so this coroutine must run on the main
                // thread; the returned Job is kept for the next cancel.
                verifyJob = launch {
                    // toString takes a snapshot of the text, since the CharSequence handed to
                    // onTextChanged can be the field's live Editable.
                    verifyOtp(text.toString())
                }
            }
        }

        override fun afterTextChanged(p0: Editable?) {

        }
    }

    /**
     * Turns the milliseconds left into mm:ss text, or at exactly zero publishes the enabled resend
     * button instead. Example: l = 65500 gives remaining 65, mins 1, secs 5 and the text 01:05.
     * Minutes are padded to at least two digits but not capped, so 6000000 ms gives 100:00.
     */
    fun setTimerText(l: Long) {
        // Only onFinish passes exactly 0. In this branch timerLd is left as it was and only the
        // button changes.
        if (l == 0L) {
            // Uses value, so this path needs the main thread. If enabled or its button is null,
            // the disabled button stays on screen.
            data?.resendButtonStates?.enabled?.button?.let {
                resendButtonLd.value = it
            }
        } else {
            // Truncates to whole seconds: 59999 ms gives 59, and any value from 1 to 999 gives 0,
            // so the text reads 00:00 before onFinish runs.
            val remaining = l / 1000
            val mins = (remaining) / 60
            val secs = (remaining) % 60

            val sb = StringBuilder()
            // Each part gets a leading zero only below 10; 9 minutes and 7 seconds become 09:07.
            if (mins < 10) sb.append("0")
            sb.append("$mins:")
            if (secs < 10) sb.append("0")
            sb.append("$secs")
            val timerText = sb.toString()
            // Unlike the other fields, timerLd uses postValue, so it can be called off the main
            // thread. Several posts made before the main thread runs leave only the latest text.
            timerLd.postValue(ZTextData.fromTextData(14, null, timerText))
        }
    }

    /**
     * Performs one verification round trip and routes the outcome. The loader goes up before the
     * repo call and down after it. With a null repo the response is null, so the failure branch
     * runs with a null message.
     */
    private suspend fun verifyOtp(otp: String) {
        otpLoaderLd.value = true
        // The map returned by parseMap must be mutable because otp is added to it. An otp key
        // already present in postBackParams is overwritten by the typed code.
        val postData = JsonParser.parseMap(data?.postBackParams)
        postData["otp"] = otp
        // A null verificationApi is sent as an empty string rather than skipping the call.
        val resp = repo?.verifyOtp(postData, data?.verificationApi.orEmpty())
        otpLoaderLd.value = false
        // Analytics are flushed with the response before any branching, on success, on failure and
        // when resp is null.
        SharedResources.cachedModel?.getAnalytics()?.flush(resp)
        // Only the exact status string success counts. Any other status, or a null response, shows
        // resp.message as the error.
        if (resp?.status == "success") {
            // Actions are processed in list order, and a null list does nothing. For a list [A,
            // dismiss_page] where A has another type, A is dispatched first through
            // handleClickActionEvent. The whole list, A included, then goes to dismissActionLd,
            // and the loop stops.
            resp.successActionList?.forEach { action ->
                // Dismissing actions are handed to the view as a whole list
                if (action.actionType == "dismiss_page" || action.actionType == "custom_alert") {
                    dismissActionLd.value = resp.successActionList
                    return
                }
                // Non-dismissing actions go to the interaction provider through
                // handleClickActionEvent below. The handler data has only its last argument set,
                // to true; every other argument is null.
                handleClickActionEvent(
                    action,
                    SnippetClickHandlerData(
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        true
                    )
                )
            }
        } else {
            // The failure message is shown in the red color resource. It stays until another
            // failure overwrites it.
            infoMsgLd.value = ZTextData.fromTextData(
                14,
                null,
                resp?.message,
                colorResId1 = com.elnenor.fitsosports.R.color.sushi_red_500
            )
        }
    }

    /**
     * time and interval are in milliseconds. The timer is stored; each call cancels the previous
     * countdown before starting a new one, and it is cancelled when the view model is cleared.
     * Must be called on a thread that has a Looper.
     */
    fun setTimer(time: Long, interval: Long = ONE_SEC) {
        // Without this cancel, an older timer would keep ticking and write its text and its
        // enabled button over the new countdown.
        countDownTimer?.cancel()
        // onTick receives the milliseconds until the finish; onFinish passes 0 so that
        // setTimerText swaps in the enabled button.
        countDownTimer = object : CountDownTimer(time, interval) {
            override fun onTick(l: Long) {
                setTimerText(l)
            }

            override fun onFinish() {
                setTimerText(0)
            }
        }.start()
    }

    override fun onCleared() {
        // Stops the countdown so that its callbacks no longer write to this model's LiveData once
        // it is cleared.
        countDownTimer?.cancel()
        super.onCleared()
    }

    /**
     * Returns the constructor data unchanged; the repo is not asked for the screen content.
     */
    override suspend fun fetchDataFromRepo(): OTPVerificationData? {
        return data
    }

    /**
     * Expects result to be a JSON string of OTPResponseData; any non-String value becomes null
     * before parsing. When parsing yields a response, a fresh countdown starts from resendSeconds,
     * defaulting to 30 s (30 * 1000 = 30000 ms). The resend button is set back to disabled here;
     * it is enabled again when the countdown reaches zero.
     */
    override fun onSuccess(result: Any?) {
        val response = JsonHelper.fromJson(
            result as? String,
            OTPResponseData::class.java
        )

        // Inside apply, unqualified names resolve against the response before the view model.
        // resendSeconds therefore comes from the response, and data means the response's own
        // member if it has one.
        response?.apply {
            data?.resendButtonStates?.disable?.button?.let {
                resendButtonLd.value = it
            }
            // A null resendSeconds falls back to 30; a value of 45 becomes 45000 ms. setTimer
            // needs a thread with a Looper, so onSuccess must be called on one.
            setTimer((resendSeconds ?: 30) * ONE_SEC)
        }
    }

    override fun onFailure() {
        // Shows a generic error string through the inherited showToastLd; the resend button and
        // the timer are left as they are.
        showToastLd.value = AppResources.getString(com.elnenor.fitsosports.R.string.something_went_wrong)
    }

    /**
     * Does nothing; the given listener is not stored.
     */
    override fun setApiCallMultiActionListener(apiCallMultiActionListener: ApiCallMultiActionListener) {
    }

    override fun onStarted() {
    }

    /**
     * Multi-action responses are ignored here; only onSuccess(Any?) above acts on a result.
     */
    override fun onSuccess(response: APICallMultiActionResponse?) {
    }

    /**
     * Runs on the main thread because it writes LiveData with value and creates a CountDownTimer.
     * A null result calls doOnError and returns before any field is set or any timer starts.
     */
    override suspend fun handleResult(result: OTPVerificationData?) = withContext(Dispatchers.Main) {
        if (result == null) {
            doOnError()
            return@withContext
        }
        nitroOverlayLd.value = getNitroOverlayData(0)
        // trackingLd receives the whole result object, not a derived tracking payload.
        trackingLd.value = result
        // A null header or title reaches fromTextData as null through the safe calls.
        headerLd.value = ZTextData.fromTextData(24, result.header?.title)
        titleLd.value = ZTextData.fromTextData(14, result.title)
        infoTextLd.value = ZTextData.fromTextData(14, result.infoText)
        // The screen starts with the disabled button; only the countdown's finish, through
        // setTimerText(0), switches it to enabled.
        result.resendButtonStates?.disable?.button?.let {
            resendButtonLd.value = it
        }
        // The timer is created here on the main thread's Looper, so its onTick and onFinish
        // callbacks also run on the main thread, where setTimerText's value write is allowed.
        withContext(Dispatchers.Main) {
            // With no resendSeconds the countdown lasts 30 * 1000 = 30000 ms.
            setTimer((result.resendSeconds ?: 30) * ONE_SEC)
        }
    }

    /**
     * Builds the view model from the three values it was given.
     */
    class OTPVerificationViewModelFactory(
        private val data: OTPVerificationData?,
        private val repo: OTPVerificationRepo?,
        private val interaction: BaseSnippetInteractionProvider
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(clazz: Class<T>): T {
            // clazz is ignored and the cast is unchecked, so requesting any other ViewModel type
            // only fails where the result is used.
            return OTPVerificationViewModel(data, repo, interaction) as T
        }
    }

    /**
     * From here to the end, each override passes its arguments unchanged to interaction and adds
     * no logic of its own. The Activity is used only for this call and is not stored.
     */
    override fun handleAlertPopupData(activity: Activity, customAlertPopupData: AlertData) {
        interaction.handleAlertPopupData(activity, customAlertPopupData)
    }

    override fun handleFormField(formField: FormFieldData) {
        interaction.handleFormField(formField)
    }

    /**
     * This is also the path verifyOtp uses for non-dismissing success actions, so those reach
     * interaction the same way snippet taps do.
     */
    override fun handleClickActionEvent(item: Any?, handlerData: SnippetClickHandlerData?) {
        interaction.handleClickActionEvent(item, handlerData)
    }

    override fun handleFAccordionSnippetType1ButtonClick(data: ButtonData?) {
        interaction.handleFAccordionSnippetType1ButtonClick(data)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        interaction.handleButtonClickInteraction(actionItemData)
    }

    override fun handleAccordionSnippetTypeButtonTap(data: ButtonData?) {
        interaction.handleAccordionSnippetTypeButtonTap(data)
    }

    override fun handleNoShowClick(data: ButtonData?) {
        interaction.handleNoShowClick(data)
    }

    override fun onLorneDorType3ButtonClick(data: ActionItemData?) {
        interaction.onLorneDorType3ButtonClick(data)
    }

    override fun onTextButtonType3Clicked(data: TextButtonSnippetDataType3?) {
        interaction.onTextButtonType3Clicked(data)
    }

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
        interaction.onMultilineTextSnippet1Clicked(data)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        interaction.onTextSnippetType3Click(data)
    }

    override fun onAcademyPurchaseType1Clicked(data: AcademyPurchaseSnippetDataType1) {
        interaction.onAcademyPurchaseType1Clicked(data)
    }

    override fun onAcademyBottomButtonClick(data: AcademyPurchaseSnippetDataType1) {
        interaction.onAcademyBottomButtonClick(data)
    }

    override fun onAcademyRightButtonClick(data: AcademyPurchaseSnippetDataType1) {
        interaction.onAcademyRightButtonClick(data)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        interaction.onImageTextSnippetType33Clicked(data)
    }

    /**
     * onSnippetClicked is overloaded by parameter type. Each overload forwards to interaction's
     * overload with the same parameter type, chosen at compile time.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType13) {
        interaction.onSnippetClicked(data)
    }

    override fun onSnippetType19Click(actionItem: ActionItemData?) {
        interaction.onSnippetType19Click(actionItem)
    }

    override fun onRatingButtonClicked(data: ButtonData?) {
        interaction.onRatingButtonClicked(data)
    }

    override fun onFenteVoSnippetType1itemClicked(data: ActionItemData?) {
        interaction.onFenteVoSnippetType1itemClicked(data)
    }

    override fun onType19RightButtonClicked(actionData: ButtonData?) {
        interaction.onType19RightButtonClicked(actionData)
    }

    override fun onType19BottomButtonClicked(type: FImageTextSnippetDataType19?) {
        interaction.onType19BottomButtonClicked(type)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12?) {
        interaction.onSnippetClicked(data)
    }

    override fun onTagLayoutType3ActionClicked(type: TagLayoutItemDataType3?) {
        interaction.onTagLayoutType3ActionClicked(type)
    }

    override fun onImageTextType43Click(actionData: ActionItemData?) {
        interaction.onImageTextType43Click(actionData)
    }

    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
        interaction.onV2Type13ItemClicked(type)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        interaction.onImageTextSnippetType11Click(type)
    }

    override fun onFImageTextSnippetType18Click(data: FImageTextSnippetDataType18) {
        interaction.onFImageTextSnippetType18Click(data)
    }

    override fun onFPurchaseSnippetType1Click(type: FPurchaseSnippetDataType1?) {
        interaction.onFPurchaseSnippetType1Click(type)
    }

    /**
     * tabId and itemModel are passed through unchanged, a null itemModel included.
     */
    override fun onZLanroMexSnippetType2ItemSelected(tabId: String, itemModel: String?) {
        interaction.onZLanroMexSnippetType2ItemSelected(tabId, itemModel)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, isText: Boolean) {
        interaction.onActionItemClicked(actionItemData, isText)
    }

    /**
     * onPositionSelected has two overloads that differ only in the data type. Each forwards to the
     * matching overload.
     */
    override fun onPositionSelected(position: Int, position2: Int, data: ZTvSwitchDataWithEndText) {
        interaction.onPositionSelected(position, position2, data)
    }

    override fun onVideoShowcaseButtonClicked(data: ActionItemData?, item: ZVideoShowcaseSnippetData?) {
        interaction.onVideoShowcaseButtonClicked(data, item)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
        interaction.onV2ImageTextSnippetType14SubtitleTailButtonClicked(type)
    }

    override fun onSnippetType24Click(data: GarraniaImageTextSnippetDataType24?) {
        interaction.onSnippetType24Click(data)
    }

    override fun onShowSelectionPopup(data: CustomSelectionPopupActionData) {
        interaction.onShowSelectionPopup(data)
    }

    override fun onFTextType8Clicked(data: GarraniaImageTextAppSnippetDataType1?) {
        interaction.onFTextType8Clicked(data)
    }

    override fun onPurchaseSnippetClicked(data: PurchaseWidgetSnippetDataType3?) {
        interaction.onPurchaseSnippetClicked(data)
    }

    override fun onToggleType1SwitchClick(data: ActionItemData?) {
        interaction.onToggleType1SwitchClick(data)
    }

    /**
     * Returns interaction's map as-is, null included; this class adds no tracking keys of its own.
     */
    override fun getExtraTrackingForFooter(buttonData: ButtonData): HashMap<String, Any>? {
        return interaction.getExtraTrackingForFooter(buttonData)
    }

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?) {
        interaction.onImageTextType42Click(data)
    }

    override fun onFooterButtonClicked(buttonData: ButtonData) {
        interaction.onFooterButtonClicked(buttonData)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        interaction.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onType21ButtonClick(data: ButtonData?) {
        interaction.onType21ButtonClick(data)
    }

    /**
     * A retry is not answered here by reloading data; it is only reported to interaction.
     */
    override fun onRetryClicked() {
        interaction.onRetryClicked()
    }

    override fun onV2ImageText31TransitionEnd() {
        interaction.onV2ImageText31TransitionEnd()
    }

    override fun onV2ImageTextType36Click(data: V2ImageTextSnippetDataType36?) {
        interaction.onV2ImageTextType36Click(data)
    }

    /**
     * The third argument is a View and is passed through unchanged.
     */
    override fun onFormActionButtonClicked(formSnippetType1: ZFormSnippetDataType1?, inputFieldText: CharSequence, postDataMap: View?) {
        interaction.onFormActionButtonClicked(formSnippetType1, inputFieldText, postDataMap)
    }

    override fun onV2ImageTextSnippetType34Clicked(data: V2ImageTextSnippetDataType34) {
        interaction.onV2ImageTextSnippetType34Clicked(data)
    }

    override fun onType28ItemClicked(datatype28: ImageTextSnippetDataType28?) {
        interaction.onType28ItemClicked(datatype28)
    }

    override fun onHorizontalListActionClicked(item: ZHorizontalListActionData?) {
        interaction.onHorizontalListActionClicked(item)
    }

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        interaction.onType40ItemClicked(data)
    }

    override fun onEvleTo1Click(data: ImageTextSnippetDataType21?) {
        interaction.onEvleTo1Click(data)
    }

    override fun onEvleTo2Click(data: ImageTextSnippetDataType22?) {
        interaction.onEvleTo2Click(data)
    }

    override fun onZLanroMexSnippetType2ButtonTapped(data: ActionItemData, tabId: String, itemModel: String?) {
        interaction.onZLanroMexSnippetType2ButtonTapped(data, tabId, itemModel)
    }

    override fun onType36ItemClicked(data: ImageTextSnippetDataType38?) {
        interaction.onType36ItemClicked(data)
    }

    /**
     * Both the action and the extra tracking data may be null and are forwarded as given.
     */
    override fun fireAction(action: ActionItemData?, extraTrackingData: BaseTrackingData?) {
        interaction.fireAction(action, extraTrackingData)
    }

    override fun onCenterButtonClicked(data: ButtonData?) {
        interaction.onCenterButtonClicked(data)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(buttonData: ActionItemData?, data: ViewPagerSnippetType6Data?) {
        interaction.onViewPagerSnippetType6BottomContainerButtonClicked(buttonData, data)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        interaction.onCollapsibleItemClicked(data)
    }

    override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData) {
        interaction.onChangeBottomButtonEvent(data)
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        interaction.onCopyTapped(data)
    }

    /**
     * onBottomButtonClicked has several overloads, here and further down, each forwarding to the
     * overload with the same parameter type.
     */
    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        interaction.onBottomButtonClicked(type)
    }

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem) {
        interaction.onCarouselGalleryItemClicked(item)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        interaction.onType29ItemClicked(data)
    }

    override fun onV2ImageTextType31Click(data: V2ImageTextSnippetDataType31?) {
        interaction.onV2ImageTextType31Click(data)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, itemModel: String?) {
        interaction.onZViewPagerSnippetType2ItemSelected(tabId, itemModel)
    }

    override fun onEvleTo5Click(data: ImageTextSnippetDataType25?) {
        interaction.onEvleTo5Click(data)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(type: V2ImageTextSnippetDataType20?) {
        interaction.onZV2ImageTextSnippetType20CopyIconClicked(type)
    }

    /**
     * A method separate from the onBottomButtonClicked overloads. Its exact spelling must stay as
     * it is to keep overriding the interface member.
     */
    override fun onBottomButtonCLicked(data: ButtonData?) {
        interaction.onBottomButtonCLicked(data)
    }

    override fun onEmptyViewClick(data: EmptyViewDataType1?) {
        interaction.onEmptyViewClick(data)
    }

    override fun onItemClicked(item: MultiScrollViewItem) {
        interaction.onItemClicked(item)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        interaction.onFocusChange(hasFocus)
    }

    override fun onV2ImageTextType35Click(data: V2ImageTextSnippetDataType35?) {
        interaction.onV2ImageTextType35Click(data)
    }

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {
        interaction.onImageTextType31Click(data)
    }

    override fun onRestaurantClick(item: ZResCardBaseData?, resClickAction: ActionItemData?) {
        interaction.onRestaurantClick(item, resClickAction)
    }

    override fun onFPurchaseItemsClicked(actionItem: ActionItemData?, fPurchase: FPurchaseSnippetDataType2?) {
        interaction.onFPurchaseItemsClicked(actionItem, fPurchase)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        interaction.onRightTextTapped(actionItemData)
    }

    override fun onTagLayoutType1Clicked(type: TagLayoutItemDataType1?) {
        interaction.onTagLayoutType1Clicked(type)
    }

    override fun onTagLayoutType2Clicked(type: ZTagLayoutItemDataType2?) {
        interaction.onTagLayoutType2Clicked(type)
    }

    override fun onPillClicked(data: ZGarraniaPillsType1Data, unused: Boolean) {
        interaction.onPillClicked(data, unused)
    }

    override fun handleButtonClickActionEvent(data: ImageTextSnippetDataType32?) {
        interaction.handleButtonClickActionEvent(data)
    }

    override fun onFTextType8ItemClicked(actionItem: ActionItemData?, data: GarraniaImageTextAppSnippetDataType1?) {
        interaction.onFTextType8ItemClicked(actionItem, data)
    }

    override fun onRenewButtonClicked(data: ButtonData?) {
        interaction.onRenewButtonClicked(data)
    }

    override fun onFTextSnippetType10Clicked(type: FTextSnippetDataType10?) {
        interaction.onFTextSnippetType10Clicked(type)
    }

    override fun onType17ButtonClicked(actionData: ButtonData?) {
        interaction.onType17ButtonClicked(actionData)
    }

    override fun onFImageTextSnippetType16ButtonClicked(buttonData: ButtonData?) {
        interaction.onFImageTextSnippetType16ButtonClicked(buttonData)
    }

    /**
     * The second onPositionSelected overload, for tab pill data; it forwards like the first.
     */
    override fun onPositionSelected(position: Int, position2: Int, data: ZTabSnippetType2PillsData) {
        interaction.onPositionSelected(position, position2, data)
    }

    override fun onFImageTextType15Clicked(data: FImageTextSnippetDataType15?) {
        interaction.onFImageTextType15Clicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        interaction.onSnippetClicked(data)
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        interaction.onImageTextType16Click(dataType16)
    }

    override fun onV2ImageTextType49BottomButtonClicked(actionData: ButtonData?) {
        interaction.onV2ImageTextType49BottomButtonClicked(actionData)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(actionData: V2ImageTextSnippetDataType23?) {
        interaction.onV2ImageTextSnippetType23IncrementFailed(actionData)
    }

    override fun onFImageTextType17ActionClick(data: FImageTextSnippetDataType17?) {
        interaction.onFImageTextType17ActionClick(data)
    }

    override fun onSavingsSnippetBottomContainerClicked(clickItem: ActionItemData?, item: ZSavingSnippetDataType1?) {
        interaction.onSavingsSnippetBottomContainerClicked(clickItem, item)
    }

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
        interaction.onImageTextType5Click(data)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        interaction.onV2ImageTextSnippetType17ItemClicked(data)
    }

    override fun onSnippetClicked(snippetType: ImageTextSnippetDataType24?) {
        interaction.onSnippetClicked(snippetType)
    }

    override fun onFImageTextType7ActionClick(data: FImageTextSnippetDataType7?) {
        interaction.onFImageTextType7ActionClick(data)
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        interaction.onImageTextType6Click(data)
    }

    override fun onSlotClicked(data: FSlotData?) {
        interaction.onSlotClicked(data)
    }

    override fun onRightButtonClicked(data: ButtonData?) {
        interaction.onRightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType52Clicked(data: ZV2ImageTextSnippetDataType52) {
        interaction.onV2ImageTextSnippetType52Clicked(data)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        interaction.onType39ItemClicked(data)
    }

    override fun titleButtonClicked(item: TitleRvData?) {
        interaction.titleButtonClicked(item)
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
        interaction.onMenuItemDescriptionExpanded(type)
    }

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        interaction.onImageTextType18Click(data)
    }

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
        interaction.onType38ItemClicked(data)
    }

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {
        interaction.onImageTextType15V2RightActionClick(data)
    }

    override fun onSnippetType23Click(data: ActionItemData?) {
        interaction.onSnippetType23Click(data)
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        interaction.onZV2ImageTextSnippetType18Clicked(data)
    }

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {
        interaction.onImageTextType1Click(data)
    }

    override fun onFTextSnippetType4ItemClicked(data: FTextSnippetDataType4, isText: Boolean) {
        interaction.onFTextSnippetType4ItemClicked(data, isText)
    }

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        interaction.onImageTextType18Impression(data)
    }

    override fun onFImageTextType13Clicked(data: FImageTextSnippetDataType13?) {
        interaction.onFImageTextType13Clicked(data)
    }

    override fun onZV2ImageTextSnippetType20Clicked(view: View, type: V2ImageTextSnippetDataType20?) {
        interaction.onZV2ImageTextSnippetType20Clicked(view, type)
    }

    override fun onBGActionButtonClicked(data: ActionItemData?) {
        interaction.onBGActionButtonClicked(data)
    }

    override fun onNotificationClicked(data: FSolviLinDataType1?) {
        interaction.onNotificationClicked(data)
    }

    override fun onFTextSnippetType3ItemClicked(data: ButtonData?) {
        interaction.onFTextSnippetType3ItemClicked(data)
    }

    override fun handleV2ImageTextSnippetType16Tap(type: ZV2ImageTextSnippetDataType16?) {
        interaction.handleV2ImageTextSnippetType16Tap(type)
    }

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        interaction.onImageTextType30Click(data)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        interaction.onZViewPagerSnippetType1ItemClicked(data)
    }

    override fun onEditButtonClicked(data: ButtonData?) {
        interaction.onEditButtonClicked(data)
    }

    /**
     * The argument is untyped and reaches interaction without any check or cast.
     */
    override fun onType14ItemClicked(actionData: Any?) {
        interaction.onType14ItemClicked(actionData)
    }

    override fun handleFAccordionSnippetType1Tap(data: FAccordionSnippetDataTypes1?) {
        interaction.handleFAccordionSnippetType1Tap(data)
    }

    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?) {
        interaction.onImageTextType1V2Click(data)
    }

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) {
        interaction.onImageTextType9Click(data)
    }

    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?) {
        interaction.onZV2ImageTextSnippetType19Clicked(data)
    }

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?) {
        interaction.onImageTextType7V2Click(data)
    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
        interaction.onCalculationItemClick(data)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String, itemModel: String?) {
        interaction.onZViewPagerSnippetType2ButtonTapped(data, tabId, itemModel)
    }

    override fun onTitleButtonClick(data: CartImageTextTypeData?) {
        interaction.onTitleButtonClick(data)
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        interaction.onRightActionClicked(data)
    }

    override fun onFImageTextSnippetType4RightImageClicked(data: ImageData?) {
        interaction.onFImageTextSnippetType4RightImageClicked(data)
    }

    /**
     * The view is passed along as given; this class keeps no reference to it.
     */
    override fun onHorizontalRailImpression(horizontalRvData: BaseHorizontalData, view: View?) {
        interaction.onHorizontalRailImpression(horizontalRvData, view)
    }

    override fun onImageTextType35Click(colorData: ImageTextSnippetDataType35?) {
        interaction.onImageTextType35Click(colorData)
    }

    override fun onFTextSnippetType9RightButtonClicked(buttonData: ButtonData?) {
        interaction.onFTextSnippetType9RightButtonClicked(buttonData)
    }

    override fun onType38ItemDecremented(type: ImageTextSnippetDataType38?) {
        interaction.onType38ItemDecremented(type)
    }

    /**
     * anchorView is handed on without being inspected here.
     */
    override fun onType21RightButtonClick(actionData: ButtonData?, anchorView: ViewProvider) {
        interaction.onType21RightButtonClick(actionData, anchorView)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        interaction.onBottomButtonClicked(data)
    }

    override fun onSnippetType23CheckboxClick(checkState: Boolean?) {
        interaction.onSnippetType23CheckboxClick(checkState)
    }

    override fun onImageTextType7V10ActionClick(actionData: V2ImageTextSnippetDataType10?) {
        interaction.onImageTextType7V10ActionClick(actionData)
    }

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {
        interaction.onImageTextType2Click(data)
    }

    override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) {
        interaction.onSnippetDismissed(type)
    }

    override fun onImageTextType15V2ActionClick(actionData: V2ImageTextSnippetDataType15?) {
        interaction.onImageTextType15V2ActionClick(actionData)
    }

    override fun onVideoCompleted(text: String?, videoId: String?) {
        interaction.onVideoCompleted(text, videoId)
    }

    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, videoId: Long) {
        interaction.trackVideoShowcaseClicked(trackingDataList, videoId)
    }

    override fun onFImageTextSnippetType3FooterButtonClicked(data: ButtonData?) {
        interaction.onFImageTextSnippetType3FooterButtonClicked(data)
    }

    /**
     * The WeakReference is forwarded without being dereferenced, so this class never holds the
     * view strongly.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) {
        interaction.onType39ViewImpression(view, data)
    }

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {
        interaction.onImageTextType17Click(data)
    }

    override fun onRightButtonClick(data: CartImageTextTypeData?) {
        interaction.onRightButtonClick(data)
    }

    override fun onFPurchaseSnippetType2Click(data: FPurchaseSnippetDataType2?) {
        interaction.onFPurchaseSnippetType2Click(data)
    }

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
        interaction.onImageTextType3Click(data)
    }

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
        interaction.onFormSnippetEditTextHasFocus(data)
    }

    override fun onImageTextType7Click(actionData: ImageTextSnippetDataType7?) {
        interaction.onImageTextType7Click(actionData)
    }

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?) {
        interaction.onImageTextType3V2Click(data)
    }

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?) {
        interaction.onImageTextType2V2Click(data)
    }

    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?) {
        interaction.onImageTextType6V2Click(data)
    }

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        interaction.onImageTextType8Click(data)
    }

    override fun onSnippetType23SubItemSelected(postbackParams: List<String>) {
        interaction.onSnippetType23SubItemSelected(postbackParams)
    }

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {
        interaction.onImageTextType4Click(data)
    }

    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?) {
        interaction.onV2ImageTextSnippetType23Clicked(data)
    }

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) {
        interaction.onImageTextType9V2Click(data)
    }

    override fun onEvleTo2Impression(data: ImageTextSnippetDataType22?) {
        interaction.onEvleTo2Impression(data)
    }

    override fun onImageTextType41Click(data: ZImageTextSnippetDataType41?) {
        interaction.onImageTextType41Click(data)
    }

    override fun onTextClicked(item: ZTextViewItemRendererData?, clickAction: ActionItemData?) {
        interaction.onTextClicked(item, clickAction)
    }

    override fun onEvleTo3Click(data: ImageTextSnippetDataType23?) {
        interaction.onEvleTo3Click(data)
    }

    override fun onEvleTo1Impression(data: ImageTextSnippetDataType21?) {
        interaction.onEvleTo1Impression(data)
    }

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
        interaction.onType39InfoClicked(data)
    }

    override fun onSnippetType37Clicked(data: ActionItemData?) {
        interaction.onSnippetType37Clicked(data)
    }

    override fun onActionItem1Clicked(item: ActionItemData?) {
        interaction.onActionItem1Clicked(item)
    }

    override fun onFImageTextSnippetType16ItemClicked(type: GarraniaImageTextSnippetDataType16?) {
        interaction.onFImageTextSnippetType16ItemClicked(type)
    }

    override fun onFTextSnippetType2ItemClicked(data: FTextSnippetDataType2?) {
        interaction.onFTextSnippetType2ItemClicked(data)
    }

    override fun onActionItem2Clicked(item: ActionItemData?) {
        interaction.onActionItem2Clicked(item)
    }

    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {
        interaction.handleAccordionSnippetType3Tap(data)
    }

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {
        interaction.onImageTextType14V2Impression(data)
    }

    /**
     * sourceId is passed through unchanged; any routing by source happens in interaction.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {
        interaction.onToggleInteracted(data, sourceId)
    }

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) {
        interaction.onImageTextType14V2RightActionClick(data)
    }

    override fun onFImageTextSnippetType11ItemClicked(data: FImageTextSnippetDataType11?) {
        interaction.onFImageTextSnippetType11ItemClicked(data)
    }

    override fun onSnippetType24RightButtonClick(type: GarraniaImageTextSnippetDataType24?) {
        interaction.onSnippetType24RightButtonClick(type)
    }

    override fun onSnippetType23ButtonClick(data: ButtonData?) {
        interaction.onSnippetType23ButtonClick(data)
    }

    override fun onFImageTextType9Click(data: FImageTextDataType9?) {
        interaction.onFImageTextType9Click(data)
    }

    override fun onFImageTextSnippetType5ItemClicked(data: FImageTextSnippetDataType5?) {
        interaction.onFImageTextSnippetType5ItemClicked(data)
    }

    override fun onFImageTextSnippetType4ItemClicked(type: FImageTextSnippetDataType4?) {
        interaction.onFImageTextSnippetType4ItemClicked(type)
    }

    override fun onFImageTextSnippetType5ButtonClicked(data: ButtonData?) {
        interaction.onFImageTextSnippetType5ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
        interaction.onV2ImageTextSnippetType23Decremented(data)
    }

    override fun onType38ItemIncrementFailed(type: ImageTextSnippetDataType38?) {
        interaction.onType38ItemIncrementFailed(type)
    }

    override fun onV2ImageTextSnippetType23DescriptionExpanded(data: V2ImageTextSnippetDataType23?) {
        interaction.onV2ImageTextSnippetType23DescriptionExpanded(data)
    }

    /**
     * Overload for FImageTextSnippetDataType10; the next method is the FImageTextSnippetDataType7
     * variant.
     */
    override fun onBottomButtonClicked(type: FImageTextSnippetDataType10?) {
        interaction.onBottomButtonClicked(type)
    }

    override fun onBottomButtonClicked(type: FImageTextSnippetDataType7?) {
        interaction.onBottomButtonClicked(type)
    }

    override fun onFTextSnippetType9BottomButtonClicked(buttonData: ButtonData?) {
        interaction.onFTextSnippetType9BottomButtonClicked(buttonData)
    }

    override fun onHeaderButtonClicked(data: ButtonData?) {
        interaction.onHeaderButtonClicked(data)
    }

    override fun onLanroMexSnippetType3Click(view: View, type: LanroMexSnippetDataType3?) {
        interaction.onLanroMexSnippetType3Click(view, type)
    }

    /**
     * Only forwards; onCleared above does not call it, so clearing this view model does not notify
     * interaction.
     */
    override fun onProviderCleared() {
        interaction.onProviderCleared()
    }

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        interaction.onShareButtonTapped(data)
    }
}
