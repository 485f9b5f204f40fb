/*
 * Builds the login screen once the lazy stub layout is inflated, and routes every navigation step
 * through the hosting LoginActivity via showFragmentForSource. If the host is some other activity,
 * those calls resolve to null and do nothing. Stored preferences control the inactivity popup's
 * delay and content, whether the skip button is visible, and whether the popup is suppressed after
 * a skip. The phone field never opens a keyboard; tapping it or its holder hands off to the phone
 * verification fragment, with the holder as a shared-element transition. Analytics events are
 * logged for landing, logo taps, skips and phone field taps.
 */
package com.elnenor.fitsosports.app.view

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope

import com.elnenor.commons.helpers.JsonHelper
import com.elnenor.commons.helpers.NetworkUtils
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.newbooking.booking.makeStatusBarTransparent
import com.elnenor.fitsosports.newbooking.booking.setStatusBarColor
import com.elnenor.fitsosports.utils.CustomAlertPopupUtils
import com.elnenor.fitsosports.utils.Util
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.imageViews.ZImageView
import com.elnenor.uikit.lazystubfragment.LazyStubFragment
import com.elnenor.uikit.organisms.snippets.carouselView.CarouselView
import com.elnenor.uikit.organisms.snippets.helper.ZLifecycleEventHandlerWithRefreshProvider
import com.elnenor.uikit.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.elnenor.uikit.organisms.snippets.media.mediaSnippetType3.FMediaSnippetType3Data
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.setOutlineExtendBottom
import com.elnenor.uikit.utils.setRoundedBackground
import com.elnenor.uikit.utils.bindTextViewDefaults

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker
import analytics.CustomEvent
import app.carousel.CarouselGalleryItem

class LoginFragment : LazyStubFragment() {

    /**
     * Created on first access, which happens when the carousel receives it below. It starts
     * observing the fragment's lifecycle at that moment, not when the fragment is constructed.
     */
    private val zLifecycleObserver: ZLifecycleEventHandlerWithRefreshProvider by lazy {
        ZLifecycleEventHandlerWithRefreshProvider().apply {
            this.observeLifecycle(lifecycle)
        }
    }

    override fun onStubInflated(view: View, savedInstanceState: Bundle?) {
        // Show the inactivity popup after a delay unless it was skipped before
        if (!PreferenceStore.getBoolean("if_login_popup_skipped", false)) {
            // Runs in the fragment's lifecycleScope, so the delay and popup are cancelled when the
            // fragment's lifecycle is destroyed.
            lifecycleScope.launch(Dispatchers.Main) {
                // Falls back to 10000 ms, which is 10 seconds, when no inactivity time is stored.
                val inactivityDelay = PreferenceStore.getInt("inactivity_time", 10000).toLong()
                delay(inactivityDelay)
                // The popup is skipped only when the host reports popupShown as true. If the host
                // is not a LoginActivity, the safe cast gives null, null != true holds, and the
                // popup can still appear.
                if ((activity as? LoginActivity)?.popupShown != true) {
                    // The popup content comes from stored JSON. If parsing yields null, the let
                    // below shows nothing.
                    val inactivityAlertData = JsonHelper.fromJson(PreferenceStore.getString("inactivity_popup", null),
                        AlertData::class.java)
                    inactivityAlertData?.let {
                        CustomAlertPopupUtils.showCustomAlertDialog(context, activity, it,
                            null, { actionItemData ->
                                if (actionItemData?.actionType.equals("skip_login")) {
                                    // Sets the same flag as the skip button, so the check above
                                    // stops this popup on later inflations.
                                    PreferenceStore.putBoolean("if_login_popup_skipped", true)
                                    (activity as? LoginActivity)?.showFragmentForSource(
                                        LoginActivity.SKIP_OR_ICON_CLICKED, null)
                                }
                            })
                    }
                }
            }
        }


        // This transition name pairs with the phone_number_holder view passed as sharedElement in
        // openPhoneVerification.
        ViewCompat.setTransitionName(view.findViewById(R.id.phone_number_holder), "t1")

        val terms = SpannableString(resources.getString(R.string.terms_and_privacy))
        val termsSpan = LoginTermsSpan(this)
        val privacySpan = PrivacyPolicySpan(this)
        // Finds the terms phrase inside the combined sentence. If a translation lacks it, indexOf
        // returns -1 and the span is anchored at 0 instead. For example, a match at 12 with a
        // 5-character phrase spans 12 to 17.
        var termsIndex = resources.getString(R.string.terms_and_privacy)
            .indexOf(resources.getString(R.string.terms))
        if (termsIndex == -1) termsIndex = 0
        terms.setSpan(
            termsSpan,
            termsIndex,
            termsIndex + resources.getString(R.string.terms).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Same lookup for the privacy phrase, with the same fallback to index 0 when the phrase is
        // absent.
        var privacyIndex = resources.getString(R.string.terms_and_privacy).indexOf(resources.getString(R.string.privacy_policy))
        if (privacyIndex == -1) privacyIndex = 0
        terms.setSpan(
            privacySpan,
            privacyIndex,
            privacyIndex + resources.getString(R.string.privacy_policy).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.findViewById<ZTextView>(R.id.terms_and_conditions).text = terms
        Util.makeLinksFocusable(view.findViewById<ZTextView>(R.id.terms_and_conditions))

        // This first access creates zLifecycleObserver and attaches it to the fragment lifecycle
        // before the carousel gets its slides.
        view.findViewById<CarouselView>(R.id.carousel_view).setLifecycleObserver(zLifecycleObserver)

        // Three slides, shown in this order, each built by createMediaSnippet from a drawable and
        // two strings.
        val data = ZCarouselGalleryRvData(
            listOf(
                createMediaSnippet(R.drawable.bg_login_image_1, R.string.login_image_1_title, R.string.login_image_1_subtitle),
                createMediaSnippet(R.drawable.bg_login_image_2, R.string.login_image_2_title, R.string.login_image_2_subtitle),
                createMediaSnippet(R.drawable.bg_login_image_3, R.string.login_image_3_title, R.string.login_image_3_subtitle)
            ),
            indicatorLayoutConfig = LayoutConfigData(
                itemSpacingHorizontalResId = 2131166948,
                startPaddingResId = R.dimen.sushi_spacing_page_side,
                endPaddingResId = R.dimen.sushi_spacing_page_side
            )
        )

        view.findViewById<CarouselView>(R.id.carousel_view).setData(data)

        view.findViewById<AppCompatImageView>(R.id.logo_image).setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.splash_logo_white)
        )

        // Tapping the logo only logs an event; it does not navigate.
        view.findViewById<ZImageView>(R.id.logo_image).setOnClickListener {
            AnalyticsTracker.logEvent(
                CustomEvent(eventName = "login_logo_tapped", var1 = NetworkUtils.appVersionParams()).apply {
                    addProperty(
                        key = "source", (activity as? LoginActivity)?.getLoginSource(),
                    )
                })
        }

        (view.findViewById(R.id.phone_number_input) as EditText).apply {
            // The keyboard stays hidden on focus because the field is only a tap target that opens
            // verification; focus and cursor make it look active.
            setShowSoftInputOnFocus(false)
            isClickable = true
            isCursorVisible = true
            requestFocus()
            // importantForAutofill exists only from API 26, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
            }
        }

        view.findViewById<FrameLayout>(R.id.layout_phone_input_container)
            .setOutlineExtendBottom(AppResources.getDimension(R.dimen.sushi_spacing_loose))

        view.findViewById<ZTextView>(R.id.skip_button).apply {
            bindTextViewDefaults(
                textData = ZTextData.fromTextData(
                    textSize = 24,
                    textColor = R.color.sushi_black,
                    text = AppResources.getString(R.string.skip)
                )
            )
        }

        view.findViewById<FrameLayout>(R.id.skip_button_layout).setRoundedBackground(
            solidColor = AppResources.getColor(R.color.sushi_grey_050),
            cornerRadius = AppResources.getDimension(R.dimen.sushi_spacing_extra)
        )

        // Both the input and its holder open verification, so a tap anywhere in the phone area
        // behaves the same.
        view.findViewById<EditText>(R.id.phone_number_input).setOnClickListener {
            openPhoneVerification()
        }

        view.findViewById<View>(R.id.phone_number_holder).setOnClickListener {
            openPhoneVerification()
        }

        view.findViewById<ZTextView>(R.id.skip_button).apply {
            // Visible when the preference is missing, because the default is true.
            visibility = if (PreferenceStore.getBoolean("skip_enabled", true)) View.VISIBLE else View.GONE
            setOnClickListener {
                // Persists the skip before navigating, so the inactivity popup is not offered
                // again.
                PreferenceStore.putBoolean("if_login_popup_skipped", true)
                (activity as? LoginActivity)?.showFragmentForSource(
                    LoginActivity.SKIP_OR_ICON_CLICKED, null)
                AnalyticsTracker.logEvent(
                    CustomEvent(eventName = "login_page_skipped", var1 = NetworkUtils.appVersionParams()
                    ).apply {
                        addProperty(
                            key = "source",
                            (activity as? LoginActivity)?.getLoginSource()
                        )
                        addProperty("is_skipped", true.toString())
                    }
                )
            }
        }

        // Pushes the top bar below the status bar, because onCreate makes the status bar
        // transparent and content draws underneath it. Any failure is reported rather than
        // crashing the screen.
        try {
            val currentActivity = activity
            if (currentActivity != null) {
                (view.findViewById<ConstraintLayout>(R.id.top_bar_layout).layoutParams as?
                ConstraintLayout.LayoutParams)?.apply {
                    // Status bar height from the system dimen, else from the visible window frame
                    val statusHeight = run {
                        // getIdentifier returns 0 when the system dimen is not found, which
                        // selects the window-frame fallback.
                        val statusBarId: Int = currentActivity.resources.getIdentifier(
                            "status_bar_height",
                            "dimen",
                            "android"
                        )
                        return@run if (statusBarId > 0) {
                            currentActivity.resources.getDimensionPixelSize(statusBarId)
                        } else {
                            val rectangle = Rect()
                            val window = currentActivity.window
                            window.decorView.getWindowVisibleDisplayFrame(rectangle)
                            rectangle.top
                        }
                    }
                    // Adds the status bar height to a fixed dimension; for example, 63 px plus 48
                    // px gives a top margin of 111 px. The same dimension becomes the right
                    // margin, and left and bottom stay 0.
                    val topMargin = statusHeight + AppResources.getDimensionPixelOffset(2131165222)
                    setMargins(0, topMargin, AppResources.getDimensionPixelOffset(2131165222), 0)
                }
            }
        } catch (e: Exception) {
            CrashLogger.reportException(e)
        }

        // Logged on each stub inflation, tagged with the host's login source when one exists.
        AnalyticsTracker.logEvent(
            CustomEvent(
                eventName = "login_page_landing",
                var1 = NetworkUtils.appVersionParams()
            ).apply {
                addProperty(
                    key = "source",
                    (activity as? LoginActivity)?.getLoginSource()
                )
            }
        )
    }

    /**
     * Wraps one drawable and two string resources into a carousel item of type
     * media_snippet_type_3. The drawable id is passed as the image, and title and subtitle are
     * centred in white and light grey.
     */
    fun createMediaSnippet(
        iconResId: Int,
        titleResId: Int,
        subtitleResId: Int
    ): CarouselGalleryItem {
        return CarouselGalleryItem(
            type = "media_snippet_type_3",
            data = FMediaSnippetType3Data(
                image = ZImageData.fromImageData(
                    imageUrl = iconResId
                ),
                title = ZTextData.fromTextData(
                    textSize = 47,
                    text = AppResources.getString(titleResId),
                    textAlignment = TextData.ALIGNMENT.center.name,
                    textColor = R.color.white
                ),
                subtitle = ZTextData.fromTextData(
                    textSize = 23,
                    text = AppResources.getString(subtitleResId),
                    textAlignment = TextData.ALIGNMENT.center.name,
                    textColor = R.color.sushi_grey_200
                ),
                contentLayoutConfigData = LayoutConfigData(
                    itemSpacingHorizontalResId = 2131166960,
                    startPaddingResId = R.dimen.sushi_spacing_loose,
                    endPaddingResId = R.dimen.sushi_spacing_loose
                )
            )
        )
    }

    /**
     * Logs the tap, then asks the host to show phone verification with the holder as the shared
     * element. If the view is already gone, view is null and sharedElement becomes null.
     */
    fun openPhoneVerification() {
        AnalyticsTracker.dispatch(
            CustomEvent(
                eventName = "mobile_number_text_field_tapped",
                var1 = NetworkUtils.appVersionParams()
            ).apply {
                addProperty(
                    key = "source",
                    (activity as? LoginActivity)?.getLoginSource()
                )
            }, true, true
        )
        (activity as? LoginActivity)?.showFragmentForSource(
            LoginActivity.PHONE_VERIFICATION_FRAGMENT_TAG,
            LoginActivity.LoginFragmentData(
                sharedElement = view?.findViewById<View>(R.id.phone_number_holder))
        )
    }

    /**
     * Makes the status bar transparent before the view exists, which is why the top bar margin is
     * computed in onStubInflated. Both steps are skipped when there is no activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            makeStatusBarTransparent(it)
            setStatusBarColor(it, R.color.color_transparent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * SYSTEM_UI_FLAG_VISIBLE carries no flag bits, so each resume clears any system UI flags set
     * earlier on the decor view.
     */
    override fun onResume() {
        super.onResume()
        activity?.let {
            try {
                it.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            } catch (e: Exception) {
                CrashLogger.reportException(e)
            }
        }
    }

    /**
     * The layout that LazyStubFragment inflates before calling onStubInflated.
     */
    override fun getStubLayoutId() = R.layout.layout_login

    companion object
}
