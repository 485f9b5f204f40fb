/*
 * Updates the profile screen from observed values, with the integer kind fixed at construction
 * deciding how each value is cast and which views it changes. Kind 0 asks the view model to fetch
 * data, 1 binds the header, 2 and 3 rebuild the bottom and section lists, 4 sets up the membership
 * progress button, 5 drives the overlay, 6 handles the signed-out case, and any other kind
 * replaces the recycler adapter's items. All work runs in the activity's scope, so views come from
 * its findViewById and clicks go to its viewModel. The kind must match the type its LiveData
 * emits, since each branch casts the value directly.
 */
package com.elnenor.fitsosports.profile

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.app.view.LoginActivity
import com.elnenor.fitsosports.profile.data.ProfileBaseHeaderData
import com.elnenor.fitsosports.profile.data.ProfileItemArtifact
import com.elnenor.fitsosports.profile.data.ProfileMembershipData
import com.elnenor.uikit.atom.ZCircularImageView
import com.elnenor.uikit.atom.ZSeparator
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.progressbutton.ZProgressButton
import com.elnenor.uikit.organisms.snippets.progressbutton.ZProgressButtonData
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindImageIfPresent
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setRoundedColorBackground
import com.elnenor.commons.helpers.PreferenceStore
import shared.SharedResources
import user.session.clearUserPrefs

// One observer class for all profile screen LiveData streams; `kind` selects which stream it handles.
class ProfileUpdateObserver<T>(private val activity: ProfileActivity, private val kind: Int) : Observer<T> {

    override fun onChanged(rawData: T) {
        with(activity) {
            when (kind) {
                0 -> {
                    // The emitted value is ignored here; any change simply triggers
                    // fetchInitialData.
                    viewModel.fetchInitialData()
                }
                1 -> {
                    rawData as ProfileBaseHeaderData

                    // The title goes to the name view, and the two subtitles go to the email and
                    // phone views.
                    findViewById<ZTextView>(R.id.user_name).run { bindTextViewDefaults(this, ZTextData.fromTextData(37, rawData.title)) }
                    findViewById<ZTextView>(R.id.user_email).run { bindTextViewDefaults(this, ZTextData.fromTextData(13, rawData.subtitle1)) }
                    findViewById<ZTextView>(R.id.user_phone_number).run { bindTextViewDefaults(this, ZTextData.fromTextData(13, rawData.subtitle2)) }

                    findViewById<ZCircularImageView>(R.id.user_image).run {
                        bindImageIfPresent(this, ZImageData.fromImageData(rawData.profileImage))
                        // Clicking the avatar is handled by a ProfileClickListener created with
                        // kind 1.
                        setOnClickListener(ProfileClickListener(this@with, 1))
                    }
                }
                2 -> {
                    rawData as List<ProfileItemArtifact>

                    findViewById<LinearLayout>(R.id.bottom_section_container).run {
                        // Clearing first makes each emission replace the previous list instead of
                        // appending to it, so an empty list leaves the container empty.
                        removeAllViews()
                        for (item in rawData) {
                            val artifactView = FitProfileArtifactView(this@with, clickHandler = viewModel).apply {
                                setData(FitProfileArtifactData.create(item, LayoutConfigData(paddingBottom = R.dimen.sushi_spacing_loose, paddingStart = R.dimen.sushi_spacing_base, paddingEnd = R.dimen.sushi_spacing_base)))
                            }
                            // The container is looked up again on the activity rather than taken
                            // from the run receiver, but both resolve to the same view id.
                            this@with.findViewById<LinearLayout>(R.id.bottom_section_container).addView(artifactView)
                        }
                    }
                }
                3 -> {
                    rawData as List<ProfileItemArtifact>
                    findViewById<LinearLayout>(R.id.profile_sections_container).run {
                        removeAllViews()
                        for (item in rawData) {
                            // The analytics flush for each item runs before its view is built, and
                            // only when a cached model with analytics exists.
                            SharedResources.cachedModel?.getAnalytics()?.flush(item)
                            // Only the type "empty_container" gets the empty-state view with
                            // vertical padding. Every other type becomes a standard artifact view
                            // padded on all four sides.
                            val artifactView: LinearLayout = if (item.type == "empty_container") {
                                EmptyContainerProfileView(this@with, clickListener = viewModel).apply {
                                    val emptyContainerData = EmptyContainerProfileData(
                                        ZTextData.fromTextData(24, item.title), item.button,
                                        LayoutConfigData(paddingTop = R.dimen.sushi_spacing_base,
                                            paddingBottom = R.dimen.sushi_spacing_base))
                                    // Tracking data is taken from the source item before the data
                                    // is bound, so the view receives data that already carries it.
                                    emptyContainerData.extractAndSaveBaseTrackingData(item)
                                    setData(emptyContainerData)
                                }
                            } else
                                FitProfileArtifactView(this@with, clickHandler = viewModel).apply {
                                    setData(FitProfileArtifactData.create(item, LayoutConfigData(
                                        paddingTop = R.dimen.sushi_spacing_base,
                                        paddingBottom = R.dimen.sushi_spacing_base,
                                        paddingStart = R.dimen.sushi_spacing_base,
                                        paddingEnd = R.dimen.sushi_spacing_base)))
                                }
                            this@with.findViewById<LinearLayout>(R.id.profile_sections_container).addView(artifactView)
                            // A separator follows an item only when it has bottomSeparatorData.
                            // When resolveColor gives null for its color, grey 300 is used
                            // instead.
                            if (item.bottomSeparatorData != null) {
                                val itemSeparator = ZSeparator(this@with).apply {
                                    setBothSideIntented(true)
                                    setTopIntented(true)
                                    setBottomIntented(true)
                                    setSeparatorColor(resolveColor(this@with, item.bottomSeparatorData?.separatorColor) ?: ContextCompat.getColor(this@with, R.color.sushi_grey_300))
                                }
                                this@with.findViewById<LinearLayout>(R.id.profile_sections_container).addView(itemSeparator)
                            }
                        }
                    }
                }
                4 -> {
                    rawData as ProfileMembershipData
                    findViewById<ZProgressButton>(R.id.progress_button).run {
                        // The button is made visible on every membership emission, including ones
                        // that come after it was hidden elsewhere.
                        setVisibility(View.VISIBLE)
                        // Button clicks are forwarded unchanged to the view model's
                        // handleClickActionEvent.
                        interaction = object : com.elnenor.uikit.ClickActionHandler {
                            override fun handleClickActionEvent(actionData: Any?, snippetClickHandlerData: com.elnenor.uikit.SnippetClickHandlerData?) =
                                viewModel.handleClickActionEvent(actionData, snippetClickHandlerData)
                        }
                        // All eight entries of the corner-radius array are set to the base spacing
                        // dimension, giving a white background with evenly rounded corners.
                        setRoundedColorBackground(AppResources.getColor(R.color.sushi_white), FloatArray(8) { AppResources.getDimension(R.dimen.sushi_spacing_base) })
                    }
                    // Data is bound after the click handler and background are in place. The title
                    // and subtitle are centred, and the subtitle is blue 500.
                    findViewById<ZProgressButton>(R.id.progress_button).run {
                        setData(ZProgressButtonData(
                            ZTextData.fromTextData(25, rawData.title, alignment = TextData.ALIGNMENT.center.name),
                            ZTextData.fromTextData(22, rawData.subtitle, colorResourceId = R.color.sushi_blue_500, alignment = TextData.ALIGNMENT.center.name),
                            rawData.button,
                            rawData.progressData
                        ).apply { extractAndSaveBaseTrackingData(rawData) })
                    }
                    // The membership data is flushed to analytics after binding, and this is
                    // skipped when there is no cached model.
                    SharedResources.cachedModel?.getAnalytics()?.run {
                        flush(rawData)
                    }
                }
                5 -> {
                    rawData as NitroOverlayData
                    // The safe call skips binding when no overlay view is found, but the root
                    // visibility below is still updated.
                    activity.findViewById<NitroOverlay<NitroOverlayData>>(R.id.nitroOverlay)?.run {
                        setItem(rawData)
                    }
                    // A height of 0 shows the main content. Any other height, for example 120,
                    // hides the root container so the overlay takes its place.
                    if (rawData.height == 0) {
                        findViewById<LinearLayout>(R.id.root_container).visibility = View.VISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.root_container).visibility = View.GONE
                    }
                }
                6 -> {
                    rawData as Boolean
                    // Preferences are cleared first. Then a stored userId of 0, which is also the
                    // default when the key is missing, sends the user to login.
                    clearUserPrefs()
                    if (PreferenceStore.getInt("userId", 0) == 0) {
                        // All of the app's pending notifications are cancelled before leaving.
                        ContextCompat.getSystemService(this@with, NotificationManager::class.java)?.cancelAll()
                        val intent = Intent(this@with, LoginActivity::class.java)
                        // NEW_TASK with CLEAR_TOP and SINGLE_TOP starts the login screen, or
                        // reuses an existing instance, with the activities above it cleared.
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                        // finishAffinity closes this activity and the ones below it in the task
                        // that share its affinity, so back does not return to the profile.
                        finishAffinity()
                    }
                }
                else -> {
                    // Only UniversalRvData elements are kept, so other entries are dropped
                    // silently. For example, a three-element list with one non-matching element
                    // gives two items.
                    rawData as List<*>
                    with(activity.rvAdapter) {
                        replaceItems(rawData.filterIsInstance<com.elnenor.uikit.utils.rv.data.UniversalRvData>())
                    }
                }
            }
        }
    }
}
