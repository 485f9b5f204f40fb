/*
 * Binds observed updates into the member-details sheet's views, with one observer instance per
 * observed stream, chosen by caseId. Each case casts the emitted value to the type it expects. It
 * then pushes that value into a view looked up by id on the fragment, or into a snippet held by
 * the fragment. Some cases do more than bind: case 1 builds an embedded add-members form with its
 * own view model and list binder, case 10 opens a bounded date picker, and case 2 closes the
 * sheet. Each cast must match the type of the stream the observer is attached to, or a
 * ClassCastException is thrown.
 */
package com.elnenor.fitsosports.academy.planDetails.view;

import com.elnenor.uikit.data.button.ButtonData;
import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import androidx.lifecycle.Observer;

import calendar.CalendarDateData;
import calendar.CalendarRangeData;

import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.academy.member.view.DatePickerHelper;
import com.elnenor.fitsosports.academy.planDetails.viewModel.APMemberDetailVM;
import com.elnenor.fitsosports.baseClasses.view.BaseRvViewImpl;
import com.elnenor.fitsosports.baseClasses.view.ButtonFooterBinder;
import com.elnenor.fitsosports.bookings.ActionDataPopupDataHandlerImpl;
import com.elnenor.fitsosports.memberSelection.addMembers.data.AddMemberPageActionData;
import com.elnenor.fitsosports.memberSelection.addMembers.view.AddMembersView;
import com.elnenor.fitsosports.memberSelection.addMembers.viewModel.AddMembersViewModel;
import com.elnenor.uikit.SnippetViewRendererFactory;
import com.elnenor.uikit.PopupDataHandlers;
import com.elnenor.uikit.atom.ZTextView;
import com.elnenor.uikit.data.BottomButtonStates;
import com.elnenor.uikit.data.RequestUserData;
import com.elnenor.uikit.data.config.LayoutConfigData;
import com.elnenor.uikit.data.text.ZTextData;
import com.elnenor.uikit.torlaNia.textType.type8.GarraniaImageTextAppSnippetDataType1;
import com.elnenor.uikit.torlaNia.textType.type8.GarraniaImageTextAppSnippetType1;
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2;
import com.elnenor.uikit.organisms.snippets.imagetext.v2Type31.V2ImageTextSnippetDataType31;
import com.elnenor.uikit.organisms.snippets.imagetext.v2Type31.ZV2ImageTextSnippetType31;
import com.elnenor.uikit.overlay.NitroOverlay;
import com.elnenor.uikit.overlay.NitroOverlayData;
import com.elnenor.uikit.snippets.SectionPlaceholderContainerData;
import com.elnenor.uikit.snippets.SectionPlaceholderContainerView;
import com.elnenor.uikit.snippets.StepperItemView;
import com.elnenor.uikit.snippets.StepperItemViewData;
import com.elnenor.uikit.utils.ViewUtilsKt;
import com.elnenor.uikit.utils.rv.viewrenderer.BuyingForItemRenderer;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.q_2;

import renderers.AddMemberItemRenderer;

public final class APMemberDetailsFragmentObserver implements Observer {
    /**
     * Picks the branch of onChanged: values 0 through 10 have their own cases, and any other value
     * falls to the default plan-snippet branch.
     */
    public final int caseId;
    public final APMemberDetailsFragment fragment;

    @Override
    public final void onChanged(Object t) {
        switch (this.caseId) {
            case 0: {
                APMemberDetailsFragment fragment = this.fragment;
                V2ImageTextSnippetDataType31 v2ImageTextSnippetDataType31 = (V2ImageTextSnippetDataType31) t;
                // The snippet may be null, in which case no data is set, but the center-time
                // section container is still made visible.
                ZV2ImageTextSnippetType31 zV2ImageTextSnippetType31 = (ZV2ImageTextSnippetType31) fragment.centerTimeSnippet.getValue();
                if (zV2ImageTextSnippetType31 != null) {
                    zV2ImageTextSnippetType31.setData(v2ImageTextSnippetDataType31);
                }
                ((StepperItemView) fragment.getChildViewById(R.id.center_time)).getClosedView().setSectionContainerVisible(true);
                return;
            }
            case 1: {
                APMemberDetailsFragment fragment = this.fragment;
                AddMemberPageActionData addMemberPageActionData = (AddMemberPageActionData) t;
                // Without a context, no form is built and nothing is attached to the personal-info
                // stepper.
                if (fragment.getContext() != null) {
                    Context context = fragment.getContext();
                    Pair pair = null;
                    if (context != null) {
                        // The popup handler sends snippet interactions back to this fragment, and
                        // the interaction object also gets the hosting activity.
                        PopupDataHandlers popupDataHandlers = new PopupDataHandlers(new ActionDataPopupDataHandlerImpl(new APMemberDetailsFragment$inflatePersonalInfoView$1$snippetInteractionProviderHandler$1(fragment), APMemberDetailsFragment$inflatePersonalInfoView$1$snippetInteractionProviderHandler$2.INSTANCE), null, null, null, 14, null);
                        APMemberDetailsFragment$inflatePersonalInfoView$1$interaction$1 interaction = new APMemberDetailsFragment$inflatePersonalInfoView$1$interaction$1(popupDataHandlers, fragment, fragment.requireActivity());
                        APMemberDetailVM memberDetailVM = fragment.getViewModel();
                        // Name, age and phone are each read from the detail view model's user
                        // object; a missing user gives null values, but the keys are still sent.
                        RequestUserData nameUser = fragment.getViewModel().getUserObject();
                        Pair namePair = new Pair("name", nameUser != null ? nameUser.getName() : null);
                        RequestUserData ageUser = fragment.getViewModel().getUserObject();
                        Pair agePair = new Pair("age", ageUser != null ? ageUser.getAge() : null);
                        RequestUserData phoneUser = fragment.getViewModel().getUserObject();
                        Pair phonePair = new Pair("phone", phoneUser != null ? phoneUser.getPhone() : null);
                        // The prefilled fields reach the form's view model nested under
                        // postback_params, for example {postback_params={name=…, age=…, phone=…}};
                        // the parent detail view model and the interaction handler are passed in
                        // as well.
                        AddMembersViewModel addMembersViewModel = (AddMembersViewModel) new AddMembersViewModel.ViewModelFactory(addMemberPageActionData, memberDetailVM, Boolean.FALSE, Boolean.TRUE, MapsKt.hashMapOf(new Pair("postback_params", MapsKt.hashMapOf(namePair, agePair, phonePair))), null, interaction).create(AddMembersViewModel.class);
                        AddMembersView view = new AddMembersView(context, null, 0, 6, null);
                        final AddMembersView formView = view;
                        final AddMembersViewModel formViewModel = addMembersViewModel;
                        // The click reads the footer button's data at click time, so a button with
                        // no current data does nothing.
                        view.getFooterButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View clicked) {
                                ButtonData buttonData = formView.getFooterButton().getCurrentData();
                                if (buttonData != null) {
                                    formViewModel.onFooterButtonClicked(buttonData);
                                }
                            }
                        });
                        // The pair holds the form view and a list binder that ties its
                        // RecyclerView and footer to the form view model; the binder uses
                        // add-member and buying-for item renderers. Only the view is read below.
                        pair = new Pair(view, new BaseRvViewImpl(view.getRecyclerView(), null, new ButtonFooterBinder(false, null, 2, null), null, null, view.getFooterButton(), fragment.getViewLifecycleOwner(), addMembersViewModel, SnippetViewRendererFactory.createRenderers$default(SnippetViewRendererFactory.instance, fragment.getViewModel(), q_2.g(new AddMemberItemRenderer(addMembersViewModel, 0, 2, null), new BuyingForItemRenderer(null)), null, null, null, null, 60), fragment.requireActivity(), APMemberDetailsFragment$inflatePersonalInfoView$1$rvViewImpl$1.INSTANCE, null, 2048, null));
                    }
                    if (pair != null) {
                        View firstView = (View) pair.getFirst();
                        // The form is added to the expanded part of the personal-info stepper with
                        // a loose spacing value, and that section is then shown.
                        if (firstView != null) {
                            ((StepperItemView) fragment.getChildViewById(R.id.personal_info)).getExpandedView().addChildView(firstView, new LayoutConfigData(R.dimen.sushi_spacing_loose, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1022, null));
                            ((StepperItemView) fragment.getChildViewById(R.id.personal_info)).getExpandedView().setSectionContainerVisible(true);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                BottomSheetDialogFragment bottomSheetDialogFragment = this.fragment;
                Boolean dismissed = (Boolean) t;
                // The sheet is dismissed on every emission, whatever the Boolean's value.
                bottomSheetDialogFragment.dismiss();
                return;
            }
            case 3: {
                APMemberDetailsFragment fragment = this.fragment;
                NitroOverlayData nitroOverlayData = (NitroOverlayData) t;
                View childView = fragment.getChildViewById(R.id.nitro_overlay);
                // The overlay is updated only when the id resolves to a NitroOverlay; otherwise
                // the update is dropped.
                NitroOverlay nitroOverlay = childView instanceof NitroOverlay ? (NitroOverlay) childView : null;
                if (nitroOverlay != null) {
                    nitroOverlay.setItem(nitroOverlayData);
                    return;
                }
                return;
            }
            case 4: {
                APMemberDetailsFragment fragment = this.fragment;
                ZTextData zTextData = (ZTextData) t;
                // The title view sits inside the header layout, so it is found in two lookups
                // before the text is bound.
                ViewUtilsKt.bindTextViewDefaults((ZTextView) fragment.getChildViewById(R.id.header_layout).findViewById(R.id.header_title), zTextData, 0, 2);
                return;
            }
            case 5: {
                APMemberDetailsFragment fragment = this.fragment;
                BottomButtonStates bottomButtonStates = (BottomButtonStates) t;
                ((ZFooterSnippetType2) fragment.getChildViewById(R.id.footer_button)).setData(bottomButtonStates != null ? bottomButtonStates.getFooterSnippet() : null);
                return;
            }
            case 6: {
                APMemberDetailsFragment fragment = this.fragment;
                SectionPlaceholderContainerData sectionPlaceholderContainerData = (SectionPlaceholderContainerData) t;
                ((SectionPlaceholderContainerView) fragment.getChildViewById(R.id.recommended_plan)).setData(sectionPlaceholderContainerData);
                return;
            }
            case 7: {
                APMemberDetailsFragment fragment = this.fragment;
                StepperItemViewData stepperItemViewData = (StepperItemViewData) t;
                ((StepperItemView) fragment.getChildViewById(R.id.personal_info)).setData(stepperItemViewData);
                return;
            }
            case 8: {
                APMemberDetailsFragment fragment = this.fragment;
                StepperItemViewData stepperItemViewData = (StepperItemViewData) t;
                ((StepperItemView) fragment.getChildViewById(R.id.start_date)).setData(stepperItemViewData);
                return;
            }
            case 9: {
                APMemberDetailsFragment fragment = this.fragment;
                StepperItemViewData stepperItemViewData = (StepperItemViewData) t;
                ((StepperItemView) fragment.getChildViewById(R.id.center_time)).setData(stepperItemViewData);
                return;
            }
            case 10: {
                APMemberDetailsFragment fragment = this.fragment;
                Pair datePair = (Pair) t;
                Context context = fragment.getContext();
                if (context != null) {
                    // The helper's calendar is reset to now before building the dialog, so the
                    // picker's initial date is today, and the helper's dateSetListener receives
                    // the chosen date.
                    DatePickerHelper datePickerHelper = (DatePickerHelper) fragment.calendarInteractionHandler.getValue();
                    CalendarDateData calendarDateData = (CalendarDateData) datePair.getSecond();
                    // Only a CalendarRangeData carries a start and a day range; any other
                    // CalendarDateData, or null, falls back to now and 14 days.
                    CalendarRangeData rangeData = calendarDateData instanceof CalendarRangeData ? (CalendarRangeData) calendarDateData : null;
                    datePickerHelper.calendar = Calendar.getInstance();
                    DatePickerDialog dialog = new DatePickerDialog(context, R.style.MyDatePickerDialogTheme, datePickerHelper.dateSetListener,
                            datePickerHelper.calendar.get(Calendar.YEAR), datePickerHelper.calendar.get(Calendar.MONTH),
                            datePickerHelper.calendar.get(Calendar.DAY_OF_MONTH));
                    // start time arrives in seconds
                    Long startMillis;
                    if (rangeData != null) {
                        // The start is converted from seconds to milliseconds, for example 86400
                        // seconds becomes 86400000 ms.
                        startMillis = rangeData.startTimeSeconds * 1000L;
                    } else {
                        startMillis = null;
                    }
                    DatePicker datePicker = dialog.getDatePicker();
                    Calendar maxDate = Calendar.getInstance();
                    // With no start, the max date counts from the current moment.
                    if (startMillis != null) {
                        maxDate.setTimeInMillis(startMillis);
                    }
                    // selectable range defaults to 14 days
                    maxDate.add(Calendar.DAY_OF_MONTH, rangeData != null ? rangeData.dayRange : 14);
                    // The max date is start plus dayRange days; a range of 7 from a given start
                    // allows start through start plus 7 days, while no range data allows today
                    // through today plus 14 days.
                    datePicker.setMaxDate(maxDate.getTimeInMillis());
                    // The min date is the range start when present, otherwise the current time, so
                    // earlier days cannot be picked.
                    dialog.getDatePicker().setMinDate(startMillis != null ? startMillis.longValue() : Calendar.getInstance().getTimeInMillis());
                    dialog.show();
                    return;
                }
                return;
            }
            default: {
                APMemberDetailsFragment fragment = this.fragment;
                GarraniaImageTextAppSnippetDataType1 garraniaImageTextAppSnippetDataType1 = (GarraniaImageTextAppSnippetDataType1) t;
                // The default case fills the plan snippet if the fragment holds one and always
                // shows the recommended-plan container.
                GarraniaImageTextAppSnippetType1 garraniaImageTextAppSnippetType1 = (GarraniaImageTextAppSnippetType1) fragment.planSnippet.getValue();
                if (garraniaImageTextAppSnippetType1 != null) {
                    garraniaImageTextAppSnippetType1.setData(garraniaImageTextAppSnippetDataType1);
                }
                ((SectionPlaceholderContainerView) fragment.getChildViewById(R.id.recommended_plan)).setSectionContainerVisible(true);
                return;
            }
        }
    }

    /**
     * The fragment is kept for the observer's lifetime and used on every emission.
     */
    public APMemberDetailsFragmentObserver(APMemberDetailsFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }
}
