/*
 * One observer class is shared by three LiveData streams of the feedback screen, and kind picks
 * how an emitted value is handled. Kind 0 stores the full feedback data on the activity and binds
 * the header, back icon, footer button, section header, comment field and rating bar. It then
 * binds the rating config that matches the current rating and refreshes the submit button. Kind 1
 * binds an emitted rating config directly. Any other kind switches between the loading overlay and
 * the content based on the overlay's height.
 */
package com.elnenor.fitsosports.bookingDetail.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.bookingDetail.data.FeedbackData;
import com.elnenor.fitsosports.bookingDetail.data.InputFieldData;
import com.elnenor.fitsosports.bookingDetail.data.RatingConfig;
import com.elnenor.fitsosports.bookingDetail.data.RatingData;
import com.elnenor.uikit.atom.ZButton;
import com.elnenor.uikit.atom.ZIconFontTextView;
import com.elnenor.uikit.atom.ZTextView;
import com.elnenor.uikit.data.action.HeaderData;
import com.elnenor.uikit.data.button.ButtonData;
import com.elnenor.uikit.data.text.ZIconData;
import com.elnenor.uikit.data.text.ZTextData;
import com.elnenor.uikit.editTexts.EditTextStandard;
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data;
import com.elnenor.uikit.organisms.snippets.ratingBar.ZStarRatingBar;
import com.elnenor.uikit.overlay.NitroOverlay;
import com.elnenor.uikit.overlay.NitroOverlayData;
import com.elnenor.uikit.snippets.SnippetResponseData;
import com.elnenor.uikit.utils.ViewUtilsKt;
import com.elnenor.uikit.utils.rv.data.ButtonItems;
import com.elnenor.uikit.utils.rv.data.SectionHeaderData;
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR;
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.SectionHeaderViewHolder;

import app.ui.callbacks.ClickDispatcher;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;


public final class BookingFeedbackObserver implements Observer<Object> {
    // Selects which observed value this instance handles, set by the constructor.
    public final int kind;
    /**
     * The screen whose views and state each case reads and writes.
     */
    public final BookingFeedbackActivity activity;

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0: {
                FeedbackData data = (FeedbackData) object;
                BookingFeedbackActivity.Companion companion = BookingFeedbackActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(data, "it");
                // The data must be stored first, because the same case reads it back through
                // getFeedbackData further down. Without this step that read would throw an
                // uninitialized-property exception.
                activity.setFeedbackData(data);
                activity.setBackAction(data.getBackAction());
                SnippetResponseData footer = data.getFooter();
                Object snippetData = footer == null ? null : footer.getSnippetData();
                // The footer is kept only when its snippet is a FooterSnippetType2Data. A missing
                // footer or any other snippet type stores null.
                activity.setFooter(snippetData instanceof FooterSnippetType2Data ? (FooterSnippetType2Data) snippetData : null);
                ZTextView view = (ZTextView) activity.findViewCached(R.id.center_address);
                ZTextData.Companion companion2 = ZTextData.Companion;
                ViewUtilsKt.bindTextViewDefaults(view, ZTextData.Companion.fromTextData(14, data.getCenterInfo()));
                HeaderData header = data.getHeader();
                ViewUtilsKt.bindTextViewDefaults((ZTextView) activity.findViewCached(R.id.tv_title), ZTextData.Companion.fromTextData(26, header == null ? null : header.getTitle()));
                ViewUtilsKt.bindIconText((ZIconFontTextView) activity.findViewCached(R.id.iv_back), ZIconData.Companion.create(null, activity.getString(R.string.icon_font_back), Integer.MIN_VALUE, R.color.sushi_black));
                ((ZIconFontTextView) activity.findViewCached(R.id.iv_back)).setOnClickListener(new ClickDispatcher(activity));
                SnippetResponseData footer1 = data.getFooter();
                Object footerSnippetData = footer1 == null ? null : footer1.getSnippetData();
                FooterSnippetType2Data footerData = footerSnippetData instanceof FooterSnippetType2Data ? (FooterSnippetType2Data) footerSnippetData : null;
                ZButton button = (ZButton) activity.findViewCached(R.id.footer);
                Intrinsics.checkNotNullExpressionValue(button, "footer");
                ButtonItems buttonItems;
                ArrayList<ButtonData> buttonList;
                ButtonData buttonData;
                // The footer button binds the first button of the footer's button list. A missing
                // footer, item set or list, or an empty list, binds null instead.
                if (footerData != null && (buttonItems = footerData.getButtonItems()) != null
                        && (buttonList = buttonItems.getButtonList()) != null && !buttonList.isEmpty()) {
                    buttonData = buttonList.get(0);
                } else {
                    buttonData = null;
                }
                button.bindData(buttonData, R.dimen.dimen_0);
                ((ZButton) activity.findViewCached(R.id.footer)).setOnClickListener(v -> activity.submitFeedback());
                SnippetResponseData bookingInfo = data.getBookingInfo();
                Object bookingSnippetData = bookingInfo == null ? null : bookingInfo.getSnippetData();
                SectionHeaderData sectionHeaderData = bookingSnippetData instanceof SectionHeaderData ? (SectionHeaderData) bookingSnippetData : null;
                // The section header is bound only when the booking info snippet is a
                // SectionHeaderData. Otherwise the header view keeps whatever it showed before.
                if (sectionHeaderData != null) {
                    SectionHeaderVR.Data data2 = new SectionHeaderVR.Data(sectionHeaderData, null);
                    activity.getSectionHeaderVH().bind(data2);
                }
                InputFieldData inputFieldData = data.getInputFieldData();
                String reviewText;
                // The initial note falls back to an empty string when the input field or its
                // review text is missing. The edit text below is overwritten only when a review
                // text exists.
                if (inputFieldData == null || (reviewText = inputFieldData.getReviewText()) == null) {
                    reviewText = "";
                }
                activity.setInitialNote(reviewText);
                if ((inputFieldData == null ? null : inputFieldData.getReviewText()) != null) {
                    ((EditTextStandard) activity.findViewCached(R.id.feedback)).setText(inputFieldData.getReviewText().toString());
                }
                ViewUtilsKt.bindTextViewDefaults((ZTextView) activity.findViewCached(R.id.comment_section_alert), ZTextData.Companion.fromTextData(11, inputFieldData == null ? null : inputFieldData.getAlertText()));
                ViewUtilsKt.bindTextViewDefaults((ZTextView) activity.findViewCached(R.id.comment_section_header), ZTextData.Companion.fromTextData(13, inputFieldData == null ? null : inputFieldData.getTitle()));
                ((EditTextStandard) activity.findViewCached(R.id.feedback)).setHint(inputFieldData == null ? null : inputFieldData.getPlaceholder_text());
                ((EditTextStandard) activity.findViewCached(R.id.feedback)).addTextChangedListener(new FeedbackTextWatcher(activity));
                RatingData ratingData = data.getRatingData();
                Integer rating = ratingData == null ? null : ratingData.getRating();
                // The initial rating, the bar and the current rating each fall back to the
                // activity's existing value when the data has no rating. With rating 4, all three
                // become 4. With no rating, the initial rating keeps its own value, and the bar
                // and the current rating keep the current rating.
                activity.setInitialRating(rating != null ? rating : activity.getInitialRating());
                ZStarRatingBar bar = (ZStarRatingBar) activity.findViewCached(R.id.ratingBar);
                Integer homeRating = ratingData == null ? null : ratingData.getRating();
                bar.setRating(homeRating != null ? homeRating : activity.getRating());
                Integer rating2 = ratingData == null ? null : ratingData.getRating();
                activity.setRating(rating2 == null ? activity.getRating() : rating2);
                FeedbackData feedbackData2 = activity.getFeedbackData();
                if (feedbackData2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("feedbackData");
                    throw null;
                }
                // Every config whose rating equals the current rating is bound, in list order, so
                // if several match, the last one bound wins. A missing rating data or config list
                // binds nothing.
                RatingData ratingData2 = feedbackData2.getRatingData();
                if (ratingData2 != null) {
                    Iterable ratingConfigs = ratingData2.getRating_config();
                    if (ratingConfigs != null) {
                        int index = 0;
                        for (Object obj : ratingConfigs) {
                            int nextIndex = index + 1;
                            // The index goes negative only after int overflow. Apart from that
                            // check it is unused.
                            if (index < 0) {
                                throw new ArithmeticException("Index overflow has happened.");
                            }
                            RatingConfig config = (RatingConfig) obj;
                            if (config.getRating() == activity.getRating()) {
                                activity.bindRatingConfig(config);
                            }
                            index = nextIndex;
                        }
                    }
                }
                // The submit button is refreshed last, after the rating and the note have been
                // set.
                activity.updateSubmitButton();
                return;
            }
            case 1: {
                RatingConfig config = (RatingConfig) object;
                BookingFeedbackActivity.Companion companion = BookingFeedbackActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(config, "it");
                activity.bindRatingConfig(config);
                return;
            }
            // Overlay data arrives here for every kind other than 0 and 1.
            default: {
                NitroOverlayData data = (NitroOverlayData) object;
                BookingFeedbackActivity.Companion companion = BookingFeedbackActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                NitroOverlay<NitroOverlayData> overlay = activity.getNitroOverlay();
                if (overlay == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("nitroOverlay");
                    throw null;
                }
                overlay.setItem(data);
                // A height of 0 shows the content and hides the overlay. Any other height hides
                // the content and shows the overlay.
                if (data.getHeight() == 0) {
                    ((LinearLayout) activity.findViewCached(R.id.content_layout)).setVisibility(View.VISIBLE);
                    FrameLayout layout = activity.getNitroOverlay();
                    if (layout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("nitroOverlay");
                        throw null;
                    }
                    layout.setVisibility(View.GONE);
                } else {
                    ((LinearLayout) activity.findViewCached(R.id.content_layout)).setVisibility(View.GONE);
                    FrameLayout layout2 = activity.getNitroOverlay();
                    if (layout2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("nitroOverlay");
                        throw null;
                    }
                    layout2.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }

    /**
     * Kind 0 expects FeedbackData, kind 1 expects RatingConfig, and any other kind expects
     * NitroOverlayData. Pairing a kind with the wrong stream throws ClassCastException in
     * onChanged.
     */
    public BookingFeedbackObserver(BookingFeedbackActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
