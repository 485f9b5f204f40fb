/*
 * Backs a coupon-entry tray. It turns a CouponTrayData into recycler rows, tracks what the user
 * types into each custom edit field, and decides what the footer button and the keyboard Done key
 * do. getCuratedRvData registers each edit field that has an id in isOptional and isComplete.
 * onCustomEditTextChanged then updates those maps and fields, and recomputes the footer state.
 * Every apply path reads fields[COUPON_ID] before it acts. handleClickActionEvent intercepts apply
 * and dismiss actions, and every other snippet callback is forwarded unchanged to
 * snippetInteraction.
 */
package com.elnenor.fitsosports.cart.coupon.viewModel

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsTracker
import analytics.CustomEvent
import app.carousel.CarouselGalleryItem
import app.form.ui.CustomEditInteraction
import app.form.ui.DateExtraType
import com.elnenor.commons.helpers.NetworkUtils
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.BaseRvVM
import com.elnenor.fitsosports.cart.coupon.data.ApplyPromoActionData
import com.elnenor.fitsosports.cart.coupon.data.CouponTrayData
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.SnippetActionData
import com.elnenor.uikit.SnippetCurator
import com.elnenor.uikit.ViewProvider
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.data.BottomButtonStates
import com.elnenor.uikit.data.ZTvSwitchDataWithEndText
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.ChangeBottomButtonActionData
import com.elnenor.uikit.data.action.CustomSelectionPopupActionData
import com.elnenor.uikit.data.action.SectionJsonImpl
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.button.ToggleButtonData
import com.elnenor.uikit.data.image.ImageData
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
import com.elnenor.uikit.organisms.snippets.customeditinput.CustomEditInputTextData
import com.elnenor.uikit.organisms.snippets.customeditinput.ZCustomEditInputTextData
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
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR
import com.elnenor.uikit.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import draviNex.MultiScrollViewItem
import java.lang.ref.WeakReference
import com.elnenor.uikit.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29

/**
 * The constructor's data is served unchanged by fetchDataFromRepo. snippetInteraction receives
 * every callback this VM does not handle itself. extraParams is never null here, because
 * CouponTrayVMFactory substitutes an empty HashMap when it is given null.
 */
class CouponTrayVM(
    private val data: CouponTrayData?,
    private val snippetInteraction: BaseSnippetInteractionProvider,
    private val extraParams: HashMap<String, Any?>
) : BaseRvVM<CouponTrayData>(), BaseSnippetInteractionProvider, CustomEditInteraction {

    /**
     * The dismiss_page branch of handleClickActionEvent is the only place this VM sets this value,
     * and it always sets it to true. It does so only after any nested action for that branch has
     * been handled.
     */
    val dismissLd = MutableLiveData<Boolean>()

    /**
     * The VM takes constructor arguments, so it must be built through a ViewModelProvider.Factory.
     * This factory holds the three dependencies until the provider asks for an instance.
     */
    class CouponTrayVMFactory(
        private val couponData: CouponTrayData?,
        private val snippetInteraction: BaseSnippetInteractionProvider,
        private val extraParams: HashMap<String, Any?>?
    ) : ViewModelProvider.Factory {
        // create is called by the ViewModelProvider. It returns a fresh CouponTrayVM each time it
        // is asked for one.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom passes when the requested class is CouponTrayVM or one of its
            // supertypes, such as ViewModel. Any unrelated ViewModel class falls through to the
            // exception below.
            if (modelClass.isAssignableFrom(CouponTrayVM::class.java)) {
                // The unchecked cast holds because the check above guarantees that T is
                // CouponTrayVM or a supertype of it. A null extraParams is replaced with an empty
                // map, so the VM can treat its own extraParams as non-null.
                @Suppress("UNCHECKED_CAST")
                return CouponTrayVM(
                    couponData,
                    snippetInteraction,
                    extraParams ?: HashMap()
                ) as T
            }
            // This is reached only when the provider asks for a class that CouponTrayVM cannot
            // satisfy. It surfaces wrong factory wiring immediately instead of returning a wrong
            // type.
            throw IllegalArgumentException("Unknown class name")
        }
    }

    companion object {
        /**
         * COUPON_ID is the key under which fields stores the coupon text, and it must equal the id
         * of the coupon edit section. If no section has this id, fields[COUPON_ID] stays null, and
         * onFooterButtonClicked and onRightButtonClicked always show blank_coupon_error.
         */
        const val COUPON_ID = "coupon"
    }

    /**
     * Maps each field id to whether its text is currently non-empty. Entries are seeded to false
     * in getCuratedRvData and overwritten on every text change. Together with isOptional, this map
     * decides the footer state.
     */
    val isComplete = HashMap<String, Boolean>()
    /**
     * Maps each field id to whether the field may stay empty. An id with no entry counts as
     * required when onCustomEditTextChanged evaluates the footer state.
     */
    val isOptional = HashMap<String, Boolean>()
    /**
     * Holds the latest text per field id, with null text stored as an empty string. In this class
     * it is only read back through COUPON_ID, for validation, analytics and ApplyPromoActionData.
     */
    val fields: HashMap<String, String> = HashMap()

    /**
     * getCuratedRvData builds the rows in two passes over data. The first pass turns each section
     * holding a CustomEditInputTextData into an editable input row. The second pass appends the
     * converted results list. Sections of any other data type are skipped silently.
     */
    override suspend fun getCuratedRvData(data: CouponTrayData): List<UniversalRvData> {
        val actionItems: MutableList<UniversalRvData> = mutableListOf()
        data.sections?.forEach {
            // The safe cast yields null for sections that carry other data, and the let below then
            // does nothing for them. Those sections are simply left out of the rows.
            val customData = it.data as? CustomEditInputTextData
            customData?.let { _ ->
                customData.id?.let { id ->
                    isOptional[id] = customData.isOptional ?: false
                    // Every curation resets tracked fields to incomplete, even if they already
                    // hold text. For example, a rebuild after typing "SAVE10" leaves
                    // isComplete["coupon"] = false until the next text change.
                    isComplete[id] = false
                }
                // The row is built with IME_ACTION_DONE, so the keyboard's Done key arrives at
                // onEditorActionClicked with that same action type. The section's own type is
                // passed along with the field's id.
                actionItems.add(
                    ZCustomEditInputTextData.fromData(
                        customData,
                        false,
                        "name",
                        customData.id,
                        it.type,
                        imeOption = EditorInfo.IME_ACTION_DONE
                    )
                )
            }
        }
        // The result snippets are appended after all edit rows, so the input rows always come
        // first in the list.
        actionItems.addAll(SnippetCurator.convertSnippetListTo(data.results))
        return actionItems
    }

    /**
     * fetchDataFromRepo performs no loading of its own. It returns the object handed to the
     * constructor, including null when the factory was given null.
     */
    override suspend fun fetchDataFromRepo(): CouponTrayData? {
        return data
    }

    /**
     * onCustomEditTextChanged runs on every edit. It records completeness and text for the edited
     * id, then re-evaluates every tracked field to pick the footer state.
     */
    override fun onCustomEditTextChanged(data: ZCustomEditInputTextData, isEmpty: Boolean) {
        isComplete[data.id] = !isEmpty
        fields[data.id] = data.text ?: ""
        // all is true only when every tracked field is either optional or filled, and an empty map
        // yields true. For example, with "coupon" required, typing "A" makes the map {coupon=true}
        // and state becomes 3. Clearing the field gives {coupon=false} and state becomes 1.
        val isAllFieldsComplete = isComplete.entries.all {
            isOptional[it.key] ?: false || it.value
        }
        // The footer state object is changed in place through state. Reassigning it to footerData
        // afterwards is what makes observers see the change.
        val bottomButtonStates = footerData.value as? BottomButtonStates
        bottomButtonStates?.run {
            // State 3 is used only when every required field is filled. Any single empty required
            // field selects state 1.
            if (isAllFieldsComplete) {
                state = 3
            } else {
                state = 1
            }
        }
        footerData.value = bottomButtonStates
    }

    override fun showDateDialog(id: String, type: DateExtraType?) {

    }

    override fun onEndIconClicked(data: ZCustomEditInputTextData) {

    }

    /**
     * This handler goes through this class's own handleClickActionEvent rather than straight to
     * snippetInteraction. As a result, apply and dismiss actions from this snippet are intercepted
     * here.
     */
    override fun onFTextSnippetType3ItemClicked(data: ButtonData?) {
        handleClickActionEvent(
            data?.clickAction, SnippetActionData(canDismiss = true)
        )
    }

    /**
     * onEditorActionClicked treats Done on a non-empty field as a tap on the current footer
     * button, so both paths share validation, analytics and the click action. Any other IME action
     * is ignored.
     */
    override fun onEditorActionClicked(data: ZCustomEditInputTextData, type: Int) {
        if (type == EditorInfo.IME_ACTION_DONE) {
            if (data?.text.isNullOrEmpty().not()) {
                val bottomButtonState =
                    footerData.value as? BottomButtonStates
                // Nothing happens if footerData does not hold a BottomButtonStates or has no
                // button. onFooterButtonClicked then re-validates using fields[COUPON_ID] rather
                // than the text of the field that raised the Done action.
                bottomButtonState?.bottomButton?.button?.let {
                    onFooterButtonClicked(it)
                }
            } else {
                // An empty field on Done never reaches the footer logic. The user sees
                // blank_coupon_error instead.
                showToastLd.value = AppResources.getString(R.string.blank_coupon_error)
            }
        }
    }

    /**
     * This override handles the input row's right button and is distinct from the ButtonData
     * overload further down. The check reads the stored coupon text, not the text held in the row
     * data passed in.
     */
    override fun onRightButtonClicked(data: ZCustomEditInputTextData) {
        if (fields[COUPON_ID].isNullOrEmpty().not()) {
            // On success, the button's clickAction is routed through this class's
            // handleClickActionEvent. An "apply_custom_promo_code" action therefore becomes an
            // ApplyPromoActionData.
            handleClickActionEvent(
                data?.rightButton?.clickAction, SnippetActionData(
                    canDismiss = true
                )
            )
        } else {
            showToastLd.value = AppResources.getString(R.string.blank_coupon_error)
        }
    }

    /**
     * onFooterButtonClicked is reached both by a direct footer tap and through
     * onEditorActionClicked. It logs analytics only when a coupon has been entered, and only then
     * runs the button's action.
     */
    override fun onFooterButtonClicked(buttonData: ButtonData) {
        if (fields[COUPON_ID].isNullOrEmpty().not()) {
            val event = CustomEvent(
                "promo_code_pop_up_apply_tap",
                NetworkUtils.appVersionParams()
            )
            // When no userId is stored, the event reports 0 as the user id.
            event.addProperty("user_id", PreferenceStore.getInt("userId", 0))
            // promo_code is the raw text the user typed, as captured by onCustomEditTextChanged.
            event.addProperty("promo_code", fields[COUPON_ID])
            AnalyticsTracker.logEvent(event)
            // The event is logged before the action is dispatched, so the tap is tracked even if
            // the action later fails. canDismiss = true is passed along for whichever handler
            // finally receives the action.
            handleClickActionEvent(
                buttonData.clickAction,
                SnippetActionData(
                    canDismiss = true
                )
            )
        } else {
            showToastLd.value = AppResources.getString(R.string.blank_coupon_error)
        }
    }

    /**
     * handleClickActionEvent routes on ActionItemData.actionType. "apply_custom_promo_code" is
     * rebuilt around the stored coupon text, and "dismiss_page" runs its nested action and then
     * sets dismissLd. Every other action, and any item that is not an ActionItemData, goes to
     * snippetInteraction with the same clickData.
     */
    override fun handleClickActionEvent(item: Any?, clickData: SnippetActionData?) {
        if (item is ActionItemData) {
            // For example, a footer action with actionType "apply_custom_promo_code" and an
            // entered coupon "SAVE10" produces ApplyPromoActionData("SAVE10"). Any data carried by
            // the original action is not used.
            val isApply = item.actionType == "apply_custom_promo_code"
            if (isApply) {
                // The call re-enters handleClickActionEvent with the wrapped coupon text and no
                // clickData argument, so the original clickData is not carried over. Where the
                // item ends up depends on whether ApplyPromoActionData is an ActionItemData.
                handleClickActionEvent(
                    ApplyPromoActionData(fields[COUPON_ID])
                )
            } else if (item.actionType == "dismiss_page") {
                // The nested actionData is handled before dismissLd is set, so a follow-up action
                // is dispatched before the tray is told to close. If actionData is missing or not
                // an ActionItemData, null is forwarded to snippetInteraction with the same
                // clickData.
                handleClickActionEvent(item.actionData as? ActionItemData, clickData)
                dismissLd.value = true
            } else {
                snippetInteraction.handleClickActionEvent(item, clickData)
            }
        } else {
            // Items that are not ActionItemData are never inspected here, so they cannot trigger
            // the coupon-specific branches.
            snippetInteraction.handleClickActionEvent(item, clickData)
        }
    }

    /**
     * fireAction goes straight to snippetInteraction and does not pass through
     * handleClickActionEvent. Apply and dismiss actions arriving this way are not intercepted by
     * this VM.
     */
    override fun fireAction(data: ActionItemData?, trackingData: BaseTrackingData?) {
        snippetInteraction.fireAction(data, trackingData)
    }

    /**
     * Footer tracking extras come entirely from snippetInteraction, and this VM adds no keys of
     * its own to them.
     */
    override fun getExtraTrackingForFooter(buttonData: ButtonData): HashMap<String, Any>? {
        return snippetInteraction.getExtraTrackingForFooter(buttonData)
    }

    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
        snippetInteraction.handleAccordionSnippetType3Tap(type)
    }

    override fun handleAccordionSnippetTypeButtonTap(data: ButtonData?) {
        snippetInteraction.handleAccordionSnippetTypeButtonTap(data)
    }

    /**
     * The Activity is passed straight through and is not stored by this VM.
     */
    override fun handleAlertPopupData(activity: Activity, customAlertPopupData: AlertData) {
        snippetInteraction.handleAlertPopupData(activity, customAlertPopupData)
    }

    override fun handleButtonClickActionEvent(type: ImageTextSnippetDataType32?) {
        snippetInteraction.handleButtonClickActionEvent(type)
    }

    /**
     * Like onActionItemClicked below, this forwards the ActionItemData directly. The apply and
     * dismiss handling in handleClickActionEvent does not run for it.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        snippetInteraction.handleButtonClickInteraction(actionItemData)
    }

    override fun handleFAccordionSnippetType1ButtonClick(data: ButtonData?) {
        snippetInteraction.handleFAccordionSnippetType1ButtonClick(data)
    }

    override fun handleFAccordionSnippetType1Tap(types: FAccordionSnippetDataTypes1?) {
        snippetInteraction.handleFAccordionSnippetType1Tap(types)
    }

    override fun handleFormField(formField: FormFieldData) {
        snippetInteraction.handleFormField(formField)
    }

    override fun handleNoShowClick(data: ButtonData?) {
        snippetInteraction.handleNoShowClick(data)
    }

    override fun handleV2ImageTextSnippetType16Tap(type: ZV2ImageTextSnippetDataType16?) {
        snippetInteraction.handleV2ImageTextSnippetType16Tap(type)
    }

    override fun onAcademyBottomButtonClick(data: AcademyPurchaseSnippetDataType1) {
        snippetInteraction.onAcademyBottomButtonClick(data)
    }

    override fun onAcademyPurchaseType1Clicked(data: AcademyPurchaseSnippetDataType1) {
        snippetInteraction.onAcademyPurchaseType1Clicked(data)
    }

    override fun onAcademyRightButtonClick(data: AcademyPurchaseSnippetDataType1) {
        snippetInteraction.onAcademyRightButtonClick(data)
    }

    override fun onActionItem1Clicked(data: ActionItemData?) {
        snippetInteraction.onActionItem1Clicked(data)
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
        snippetInteraction.onActionItem2Clicked(data)
    }

    /**
     * isFromOnboarding is forwarded as received, and the action skips this VM's
     * handleClickActionEvent routing.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, isFromOnboarding: Boolean) {
        snippetInteraction.onActionItemClicked(actionItemData, isFromOnboarding)
    }

    override fun onLorneDorType3ButtonClick(data: ActionItemData?) {
        snippetInteraction.onLorneDorType3ButtonClick(data)
    }

    override fun onBGActionButtonClicked(data: ActionItemData?) {
        snippetInteraction.onBGActionButtonClicked(data)
    }

    override fun onBottomButtonCLicked(data: ButtonData?) {
        snippetInteraction.onBottomButtonCLicked(data)
    }

    /**
     * The onBottomButtonClicked overloads are chosen by the static type of the argument. Each one
     * forwards to the matching overload on snippetInteraction.
     */
    override fun onBottomButtonClicked(type: FImageTextSnippetDataType10?) {
        snippetInteraction.onBottomButtonClicked(type)
    }

    override fun onBottomButtonClicked(type: FImageTextSnippetDataType7?) {
        snippetInteraction.onBottomButtonClicked(type)
    }

    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteraction.onBottomButtonClicked(type)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        snippetInteraction.onBottomButtonClicked(data)
    }

    override fun onCalculationItemClick(type: ZCalculationsSnippetDataType1?) {
        snippetInteraction.onCalculationItemClick(type)
    }

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem) {
        snippetInteraction.onCarouselGalleryItemClicked(item)
    }

    override fun onCenterButtonClicked(data: ButtonData?) {
        snippetInteraction.onCenterButtonClicked(data)
    }

    /**
     * A request to change the bottom button is handed to snippetInteraction. This VM's footerData
     * is changed only by onCustomEditTextChanged in the shown code.
     */
    override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData) {
        snippetInteraction.onChangeBottomButtonEvent(data)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        snippetInteraction.onCollapsibleItemClicked(data)
    }

    override fun onCopyTapped(type: ZShareSnippetDataType1?) {
        snippetInteraction.onCopyTapped(type)
    }

    override fun onEditButtonClicked(data: ButtonData?) {
        snippetInteraction.onEditButtonClicked(data)
    }

    override fun onEmptyViewClick(type: EmptyViewDataType1?) {
        snippetInteraction.onEmptyViewClick(type)
    }

    override fun onFImageTextSnippetType11ItemClicked(type: FImageTextSnippetDataType11?) {
        snippetInteraction.onFImageTextSnippetType11ItemClicked(type)
    }

    override fun onFImageTextSnippetType16ButtonClicked(data: ButtonData?) {
        snippetInteraction.onFImageTextSnippetType16ButtonClicked(data)
    }

    override fun onFImageTextSnippetType16ItemClicked(type: GarraniaImageTextSnippetDataType16?) {
        snippetInteraction.onFImageTextSnippetType16ItemClicked(type)
    }

    override fun onFImageTextSnippetType18Click(data: FImageTextSnippetDataType18) {
        snippetInteraction.onFImageTextSnippetType18Click(data)
    }

    override fun onFImageTextSnippetType3FooterButtonClicked(data: ButtonData?) {
        snippetInteraction.onFImageTextSnippetType3FooterButtonClicked(data)
    }

    override fun onFImageTextSnippetType4ItemClicked(type: FImageTextSnippetDataType4?) {
        snippetInteraction.onFImageTextSnippetType4ItemClicked(type)
    }

    override fun onFImageTextSnippetType4RightImageClicked(data: ImageData?) {
        snippetInteraction.onFImageTextSnippetType4RightImageClicked(data)
    }

    override fun onFImageTextSnippetType5ButtonClicked(data: ButtonData?) {
        snippetInteraction.onFImageTextSnippetType5ButtonClicked(data)
    }

    override fun onFImageTextSnippetType5ItemClicked(type: FImageTextSnippetDataType5?) {
        snippetInteraction.onFImageTextSnippetType5ItemClicked(type)
    }

    override fun onFImageTextType13Clicked(type: FImageTextSnippetDataType13?) {
        snippetInteraction.onFImageTextType13Clicked(type)
    }

    override fun onFImageTextType15Clicked(type: FImageTextSnippetDataType15?) {
        snippetInteraction.onFImageTextType15Clicked(type)
    }

    override fun onFImageTextType17ActionClick(type: FImageTextSnippetDataType17?) {
        snippetInteraction.onFImageTextType17ActionClick(type)
    }

    override fun onFImageTextType7ActionClick(type: FImageTextSnippetDataType7?) {
        snippetInteraction.onFImageTextType7ActionClick(type)
    }

    override fun onFImageTextType9Click(type: FImageTextDataType9?) {
        snippetInteraction.onFImageTextType9Click(type)
    }

    override fun onFPurchaseItemsClicked(data: ActionItemData?, type: FPurchaseSnippetDataType2?) {
        snippetInteraction.onFPurchaseItemsClicked(data, type)
    }

    override fun onFPurchaseSnippetType1Click(type: FPurchaseSnippetDataType1?) {
        snippetInteraction.onFPurchaseSnippetType1Click(type)
    }

    override fun onFPurchaseSnippetType2Click(type: FPurchaseSnippetDataType2?) {
        snippetInteraction.onFPurchaseSnippetType2Click(type)
    }

    override fun onFTextSnippetType10Clicked(type: FTextSnippetDataType10?) {
        snippetInteraction.onFTextSnippetType10Clicked(type)
    }

    override fun onFTextSnippetType2ItemClicked(type: FTextSnippetDataType2?) {
        snippetInteraction.onFTextSnippetType2ItemClicked(type)
    }

    override fun onFTextSnippetType4ItemClicked(data: FTextSnippetDataType4, isFromOnboarding: Boolean) {
        snippetInteraction.onFTextSnippetType4ItemClicked(data, isFromOnboarding)
    }

    override fun onFTextSnippetType9BottomButtonClicked(data: ButtonData?) {
        snippetInteraction.onFTextSnippetType9BottomButtonClicked(data)
    }

    override fun onFTextSnippetType9RightButtonClicked(data: ButtonData?) {
        snippetInteraction.onFTextSnippetType9RightButtonClicked(data)
    }

    override fun onFTextType8Clicked(type: GarraniaImageTextAppSnippetDataType1?) {
        snippetInteraction.onFTextType8Clicked(type)
    }

    override fun onFTextType8ItemClicked(item: ActionItemData?, type: GarraniaImageTextAppSnippetDataType1?) {
        snippetInteraction.onFTextType8ItemClicked(item, type)
    }

    /**
     * Focus changes of the coupon input are not used for validation here. They are passed along as
     * they arrive.
     */
    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteraction.onFocusChange(hasFocus)
    }

    /**
     * inputFieldText and view are forwarded untouched, and this VM keeps no reference to the view.
     */
    override fun onFormActionButtonClicked(type: ZFormSnippetDataType1?, inputFieldText: CharSequence, view: View?) {
        snippetInteraction.onFormActionButtonClicked(type, inputFieldText, view)
    }

    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) {
        snippetInteraction.onFormSnippetEditTextHasFocus(type)
    }

    override fun onHeaderButtonClicked(data: ButtonData?) {
        snippetInteraction.onHeaderButtonClicked(data)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteraction.onHorizontalListActionClicked(data)
    }

    override fun onHorizontalRailImpression(horizontalRvData: BaseHorizontalData, horizontalRecyclerView: View?) {
        snippetInteraction.onHorizontalRailImpression(horizontalRvData, horizontalRecyclerView)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        snippetInteraction.onImageTextSnippetType11Click(type)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteraction.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
        snippetInteraction.onImageTextType14V2Impression(type)
    }

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        snippetInteraction.onImageTextType14V2RightActionClick(type)
    }

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteraction.onImageTextType15V2ActionClick(type)
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteraction.onImageTextType15V2RightActionClick(type)
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteraction.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) {
        snippetInteraction.onImageTextType17Click(type)
    }

    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) {
        snippetInteraction.onImageTextType18Click(type)
    }

    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) {
        snippetInteraction.onImageTextType18Impression(type)
    }

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        snippetInteraction.onImageTextType1Click(type)
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        snippetInteraction.onImageTextType1V2Click(type)
    }

    override fun onEvleTo1Click(type: ImageTextSnippetDataType21?) {
        snippetInteraction.onEvleTo1Click(type)
    }

    override fun onEvleTo1Impression(type: ImageTextSnippetDataType21?) {
        snippetInteraction.onEvleTo1Impression(type)
    }

    override fun onEvleTo2Click(type: ImageTextSnippetDataType22?) {
        snippetInteraction.onEvleTo2Click(type)
    }

    override fun onEvleTo2Impression(type: ImageTextSnippetDataType22?) {
        snippetInteraction.onEvleTo2Impression(type)
    }

    override fun onEvleTo3Click(type: ImageTextSnippetDataType23?) {
        snippetInteraction.onEvleTo3Click(type)
    }

    override fun onEvleTo5Click(type: ImageTextSnippetDataType25?) {
        snippetInteraction.onEvleTo5Click(type)
    }

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        snippetInteraction.onImageTextType2Click(type)
    }

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
        snippetInteraction.onImageTextType2V2Click(type)
    }

    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) {
        snippetInteraction.onImageTextType30Click(type)
    }

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
        snippetInteraction.onImageTextType31Click(type)
    }

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {
        snippetInteraction.onImageTextType35Click(type)
    }

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) {
        snippetInteraction.onImageTextType3Click(type)
    }

    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) {
        snippetInteraction.onImageTextType3V2Click(type)
    }

    override fun onImageTextType41Click(type: ZImageTextSnippetDataType41?) {
        snippetInteraction.onImageTextType41Click(type)
    }

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        snippetInteraction.onImageTextType42Click(type)
    }

    override fun onImageTextType43Click(type: ActionItemData?) {
        snippetInteraction.onImageTextType43Click(type)
    }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        snippetInteraction.onImageTextType4Click(type)
    }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        snippetInteraction.onImageTextType5Click(type)
    }

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
        snippetInteraction.onImageTextType6Click(type)
    }

    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) {
        snippetInteraction.onImageTextType6V2Click(type)
    }

    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) {
        snippetInteraction.onImageTextType7Click(type)
    }

    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        snippetInteraction.onImageTextType7V10ActionClick(type)
    }

    override fun onImageTextType7V2Click(type: ZV2ImageTextSnippetDataType7?) {
        snippetInteraction.onImageTextType7V2Click(type)
    }

    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {
        snippetInteraction.onImageTextType8Click(type)
    }

    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
        snippetInteraction.onImageTextType9Click(type)
    }

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        snippetInteraction.onImageTextType9V2Click(type)
    }

    /**
     * MultiScrollViewItem clicks are forwarded as they arrive.
     */
    override fun onItemClicked(item: MultiScrollViewItem) {
        snippetInteraction.onItemClicked(item)
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
        snippetInteraction.onMenuItemDescriptionExpanded(type)
    }

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {
        snippetInteraction.onMultilineTextSnippet1Clicked(type)
    }

    override fun onNotificationClicked(type: FSolviLinDataType1?) {
        snippetInteraction.onNotificationClicked(type)
    }

    override fun onPillClicked(data: ZGarraniaPillsType1Data, isFromOnboarding: Boolean) {
        snippetInteraction.onPillClicked(data, isFromOnboarding)
    }

    override fun onLanroMexSnippetType3Click(view: View, type: LanroMexSnippetDataType3?) {
        snippetInteraction.onLanroMexSnippetType3Click(view, type)
    }

    /**
     * The two onPositionSelected overloads differ only by the type of their data argument, and
     * each forwards to its counterpart with the same positions.
     */
    override fun onPositionSelected(position: Int, groupPosition: Int, data: ZTvSwitchDataWithEndText) {
        snippetInteraction.onPositionSelected(position, groupPosition, data)
    }

    override fun onPositionSelected(position: Int, groupPosition: Int, data: ZTabSnippetType2PillsData) {
        snippetInteraction.onPositionSelected(position, groupPosition, data)
    }

    /**
     * onProviderCleared is only forwarded, and this VM's own maps and LiveData are left as they
     * are.
     */
    override fun onProviderCleared() {
        snippetInteraction.onProviderCleared()
    }

    override fun onPurchaseSnippetClicked(type: PurchaseWidgetSnippetDataType3?) {
        snippetInteraction.onPurchaseSnippetClicked(type)
    }

    override fun onRatingButtonClicked(data: ButtonData?) {
        snippetInteraction.onRatingButtonClicked(data)
    }

    override fun onRenewButtonClicked(data: ButtonData?) {
        snippetInteraction.onRenewButtonClicked(data)
    }

    override fun onRestaurantClick(data: ZResCardBaseData?, actionData: ActionItemData?) {
        snippetInteraction.onRestaurantClick(data, actionData)
    }

    /**
     * A retry is handed to snippetInteraction. fetchDataFromRepo would return the same constructor
     * data anyway.
     */
    override fun onRetryClicked() {
        snippetInteraction.onRetryClicked()
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteraction.onRightActionClicked(data)
    }

    override fun onRightButtonClick(data: CartImageTextTypeData?) {
        snippetInteraction.onRightButtonClick(data)
    }

    /**
     * This overload takes ButtonData and forwards it without the coupon check. The coupon check
     * lives only in the ZCustomEditInputTextData overload above.
     */
    override fun onRightButtonClicked(data: ButtonData?) {
        snippetInteraction.onRightButtonClicked(data)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteraction.onRightTextTapped(actionItemData)
    }

    override fun onSavingsSnippetBottomContainerClicked(type: ActionItemData?, data: ZSavingSnippetDataType1?) {
        snippetInteraction.onSavingsSnippetBottomContainerClicked(type, data)
    }

    override fun onShareButtonTapped(type: ZShareSnippetDataType1?) {
        snippetInteraction.onShareButtonTapped(type)
    }

    override fun onShowSelectionPopup(data: CustomSelectionPopupActionData) {
        snippetInteraction.onShowSelectionPopup(data)
    }

    override fun onSlotClicked(data: FSlotData?) {
        snippetInteraction.onSlotClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12?) {
        snippetInteraction.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType13) {
        snippetInteraction.onSnippetClicked(data)
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType15?) {
        snippetInteraction.onSnippetClicked(type)
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType24?) {
        snippetInteraction.onSnippetClicked(type)
    }

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        snippetInteraction.onSnippetDismissed(data)
    }

    override fun onSnippetType19Click(data: ActionItemData?) {
        snippetInteraction.onSnippetType19Click(data)
    }

    override fun onSnippetType23ButtonClick(data: ButtonData?) {
        snippetInteraction.onSnippetType23ButtonClick(data)
    }

    override fun onSnippetType23CheckboxClick(isChecked: Boolean?) {
        snippetInteraction.onSnippetType23CheckboxClick(isChecked)
    }

    override fun onSnippetType23Click(data: ActionItemData?) {
        snippetInteraction.onSnippetType23Click(data)
    }

    /**
     * The postback parameter list is forwarded as the same list object.
     */
    override fun onSnippetType23SubItemSelected(postbackParams: List<String>) {
        snippetInteraction.onSnippetType23SubItemSelected(postbackParams)
    }

    override fun onSnippetType24Click(data: GarraniaImageTextSnippetDataType24?) {
        snippetInteraction.onSnippetType24Click(data)
    }

    override fun onSnippetType24RightButtonClick(data: GarraniaImageTextSnippetDataType24?) {
        snippetInteraction.onSnippetType24RightButtonClick(data)
    }

    override fun onSnippetType37Clicked(item: ActionItemData?) {
        snippetInteraction.onSnippetType37Clicked(item)
    }

    override fun onFenteVoSnippetType1itemClicked(data: ActionItemData?) {
        snippetInteraction.onFenteVoSnippetType1itemClicked(data)
    }

    override fun onTagLayoutType1Clicked(type: TagLayoutItemDataType1?) {
        snippetInteraction.onTagLayoutType1Clicked(type)
    }

    override fun onTagLayoutType2Clicked(type: ZTagLayoutItemDataType2?) {
        snippetInteraction.onTagLayoutType2Clicked(type)
    }

    override fun onTagLayoutType3ActionClicked(type: TagLayoutItemDataType3?) {
        snippetInteraction.onTagLayoutType3ActionClicked(type)
    }

    override fun onTextButtonType3Clicked(data: TextButtonSnippetDataType3?) {
        snippetInteraction.onTextButtonType3Clicked(data)
    }

    override fun onTextClicked(data: ZTextViewItemRendererData?, actionData: ActionItemData?) {
        snippetInteraction.onTextClicked(data, actionData)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteraction.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteraction.onTextSnippetType3Click(data)
    }

    override fun onTitleButtonClick(data: CartImageTextTypeData?) {
        snippetInteraction.onTitleButtonClick(data)
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {
        snippetInteraction.onToggleInteracted(data, sourceId)
    }

    override fun onToggleType1SwitchClick(data: ActionItemData?) {
        snippetInteraction.onToggleType1SwitchClick(data)
    }

    override fun onType14ItemClicked(item: Any?) {
        snippetInteraction.onType14ItemClicked(item)
    }

    override fun onType17ButtonClicked(data: ButtonData?) {
        snippetInteraction.onType17ButtonClicked(data)
    }

    override fun onType19BottomButtonClicked(type: FImageTextSnippetDataType19?) {
        snippetInteraction.onType19BottomButtonClicked(type)
    }

    override fun onType19RightButtonClicked(data: ButtonData?) {
        snippetInteraction.onType19RightButtonClicked(data)
    }

    override fun onType21ButtonClick(data: ButtonData?) {
        snippetInteraction.onType21ButtonClick(data)
    }

    /**
     * anchorView is forwarded so the receiver can position UI against it. This VM does not use it.
     */
    override fun onType21RightButtonClick(data: ButtonData?, anchorView: ViewProvider) {
        snippetInteraction.onType21RightButtonClick(data, anchorView)
    }

    override fun onType28ItemClicked(type: ImageTextSnippetDataType28?) {
        snippetInteraction.onType28ItemClicked(type)
    }

    override fun onType29ItemClicked(type: ImageTextSnippetDataType29?) {
        snippetInteraction.onType29ItemClicked(type)
    }

    /**
     * Although named for type 36, this callback receives ImageTextSnippetDataType38 data and
     * forwards it unchanged.
     */
    override fun onType36ItemClicked(type: ImageTextSnippetDataType38?) {
        snippetInteraction.onType36ItemClicked(type)
    }

    override fun onType38ItemClicked(type: ImageTextSnippetDataType38?) {
        snippetInteraction.onType38ItemClicked(type)
    }

    override fun onType38ItemDecremented(type: ImageTextSnippetDataType38?) {
        snippetInteraction.onType38ItemDecremented(type)
    }

    override fun onType38ItemIncrementFailed(type: ImageTextSnippetDataType38?) {
        snippetInteraction.onType38ItemIncrementFailed(type)
    }

    override fun onType39InfoClicked(type: ImageTextSnippetDataType39?) {
        snippetInteraction.onType39InfoClicked(type)
    }

    override fun onType39ItemClicked(type: ImageTextSnippetDataType39?) {
        snippetInteraction.onType39ItemClicked(type)
    }

    /**
     * The view stays wrapped in a WeakReference when forwarded, so this VM never holds a strong
     * reference to it.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, type: ImageTextSnippetDataType39?) {
        snippetInteraction.onType39ViewImpression(view, type)
    }

    override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) {
        snippetInteraction.onType40ItemClicked(type)
    }

    override fun onV2ImageText31TransitionEnd() {
        snippetInteraction.onV2ImageText31TransitionEnd()
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteraction.onV2ImageTextSnippetType14SubtitleTailButtonClicked(type)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(item: V2ImageTextSnippetDataType17?) {
        snippetInteraction.onV2ImageTextSnippetType17ItemClicked(item)
    }

    override fun onV2ImageTextSnippetType23Clicked(type: V2ImageTextSnippetDataType23?) {
        snippetInteraction.onV2ImageTextSnippetType23Clicked(type)
    }

    override fun onV2ImageTextSnippetType23Decremented(type: V2ImageTextSnippetDataType23?) {
        snippetInteraction.onV2ImageTextSnippetType23Decremented(type)
    }

    override fun onV2ImageTextSnippetType23DescriptionExpanded(type: V2ImageTextSnippetDataType23?) {
        snippetInteraction.onV2ImageTextSnippetType23DescriptionExpanded(type)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(type: V2ImageTextSnippetDataType23?) {
        snippetInteraction.onV2ImageTextSnippetType23IncrementFailed(type)
    }

    override fun onV2ImageTextSnippetType34Clicked(data: V2ImageTextSnippetDataType34) {
        snippetInteraction.onV2ImageTextSnippetType34Clicked(data)
    }

    override fun onV2ImageTextSnippetType52Clicked(data: ZV2ImageTextSnippetDataType52) {
        snippetInteraction.onV2ImageTextSnippetType52Clicked(data)
    }

    override fun onV2ImageTextType31Click(type: V2ImageTextSnippetDataType31?) {
        snippetInteraction.onV2ImageTextType31Click(type)
    }

    override fun onV2ImageTextType35Click(type: V2ImageTextSnippetDataType35?) {
        snippetInteraction.onV2ImageTextType35Click(type)
    }

    override fun onV2ImageTextType36Click(type: V2ImageTextSnippetDataType36?) {
        snippetInteraction.onV2ImageTextType36Click(type)
    }

    override fun onV2ImageTextType49BottomButtonClicked(data: ButtonData?) {
        snippetInteraction.onV2ImageTextType49BottomButtonClicked(data)
    }

    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
        snippetInteraction.onV2Type13ItemClicked(type)
    }

    /**
     * key and videoStatus may both be null, and they are forwarded without checks.
     */
    override fun onVideoCompleted(key: String?, videoStatus: String?) {
        snippetInteraction.onVideoCompleted(key, videoStatus)
    }

    override fun onVideoShowcaseButtonClicked(data: ActionItemData?, type: ZVideoShowcaseSnippetData?) {
        snippetInteraction.onVideoShowcaseButtonClicked(data, type)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(data: ActionItemData?, type: ViewPagerSnippetType6Data?) {
        snippetInteraction.onViewPagerSnippetType6BottomContainerButtonClicked(data, type)
    }

    /**
     * tabId is required while selectedSubTabId may be null, and both are forwarded as received.
     */
    override fun onZLanroMexSnippetType2ButtonTapped(data: ActionItemData, tabId: String, selectedSubTabId: String?) {
        snippetInteraction.onZLanroMexSnippetType2ButtonTapped(data, tabId, selectedSubTabId)
    }

    override fun onZLanroMexSnippetType2ItemSelected(tabId: String, selectedSubTabId: String?) {
        snippetInteraction.onZLanroMexSnippetType2ItemSelected(tabId, selectedSubTabId)
    }

    override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
        snippetInteraction.onZV2ImageTextSnippetType18Clicked(type)
    }

    override fun onZV2ImageTextSnippetType19Clicked(type: V2ImageTextSnippetDataType19?) {
        snippetInteraction.onZV2ImageTextSnippetType19Clicked(type)
    }

    override fun onZV2ImageTextSnippetType20Clicked(view: View, type: V2ImageTextSnippetDataType20?) {
        snippetInteraction.onZV2ImageTextSnippetType20Clicked(view, type)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(type: V2ImageTextSnippetDataType20?) {
        snippetInteraction.onZV2ImageTextSnippetType20CopyIconClicked(type)
    }

    override fun onZViewPagerSnippetType1ItemClicked(actionData: ActionItemData?) {
        snippetInteraction.onZViewPagerSnippetType1ItemClicked(actionData)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String, selectedSubTabId: String?) {
        snippetInteraction.onZViewPagerSnippetType2ButtonTapped(data, tabId, selectedSubTabId)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, selectedSubTabId: String?) {
        snippetInteraction.onZViewPagerSnippetType2ItemSelected(tabId, selectedSubTabId)
    }

    override fun titleButtonClicked(item: TitleRvData?) {
        snippetInteraction.titleButtonClicked(item)
    }

    /**
     * The click time is forwarded as given and is not computed here.
     */
    override fun trackVideoShowcaseClicked(trackingList: List<TrackingData>?, time: Long) {
        snippetInteraction.trackVideoShowcaseClicked(trackingList, time)
    }

    /**
     * These last two use expression bodies but behave like the block-bodied forwards above,
     * returning whatever snippetInteraction returns.
     */
    override fun onContainerClicked(actionItem: ActionItemData) = snippetInteraction.onContainerClicked(actionItem)
    override fun onV2ImageTextClicked(data: V2ImageTextSnippetDataType29) = snippetInteraction.onV2ImageTextClicked(data)
}
