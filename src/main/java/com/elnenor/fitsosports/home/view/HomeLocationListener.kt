/*
 * Reacts to location updates on the home screen by measuring how far the device is from a stored
 * reference location. Past a configurable threshold, it builds a tooltip prompt anchored to the
 * fragment's location snippet. The reference coordinates, the threshold and a prompt countdown all
 * live in PreferenceStore; this class reads all of them but writes only the countdown. The tooltip
 * is kept in the fragment's tooltipHelper, so an older one is dismissed before a new one replaces
 * it, and the button listeners hand control back to the fragment.
 */
package com.elnenor.fitsosports.home.view

import android.location.Location
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.app.view.ViewActionClickListener
import com.elnenor.location.fetcher.LocationObserver
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.nitro.nitroTooltip.NitroTooltip
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.utils.setTextOrHide
import com.elnenor.uikit.video.toro.widget.Container
import locationprompt.LocationPrompt
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

/**
 * Of the LocationObserver callbacks, only onLocationChanged acts; onLocationUnavailable just logs,
 * and the rest are empty.
 */
class HomeLocationListener(private val fragment: HomeFragment) : LocationObserver {
    override fun onLocationRequestStarted() {
    }

    override fun onLocationUnavailable() {
        Log.d("Location Changes", "onNetworkError")
    }

    override fun onError(message: String?) {
    }

    override fun onTimeout() {
    }

    override fun onResolutionRequired() {
    }

    override fun onLocationChanged(location: Location) {
        val lat1 = PreferenceStore.getString("lat1", null)?.toDouble()
        val lon1 = PreferenceStore.getString("lon1", null)?.toDouble()
        if (lat1 != null && lon1 != null) {
            val lat2 = location.latitude
            val lon2 = location.longitude
            // Great-circle distance in km between the stored and the new location
            val dist = if (lat2 == lat1 && lon2 == lon1) 0.0 else {
                // This branch runs only for distinct points; identical ones return 0 directly,
                // since their cosine sum can round just above 1, and acos of that is NaN.
                val theta = lon2 - lon1
                var dist = sin(Math.toRadians(lat2)) * sin(Math.toRadians(lat1)) + cos(Math.toRadians(lat2)) * cos(
                    Math.toRadians(
                        lat1
                    )
                ) * cos(Math.toRadians(theta))
                // acos yields the central angle in radians; in degrees it is scaled by 69.09 miles
                // per degree and 1.609344 km per mile, so 1 degree comes to about 111.2 km.
                dist = acos(dist)
                dist = Math.toDegrees(dist)
                dist * 69.09 * 1.609344
            }
            // The comparison is strict: with the default threshold of 1 km, a move of exactly 1.0
            // km does not prompt, but 1.5 km does.
            if (dist > PreferenceStore.getInt(
                    "location_threshold_km",
                    1
                )
            ) {
                // The prompt path runs only while fragment.isReady is false.
                if (!fragment.isReady) {
                    // Only the subtitle and the two button labels are set here, so the title shown
                    // below comes from prompt.title, which this call does not set.
                    val prompt = LocationPrompt(
                        subtitle = TextData(fragment.getString(R.string.new_location_prompt)),
                        primaryButtonText = fragment.getString(R.string.change_location),
                        secondaryButtonText = fragment.getString(R.string.do_it_later)
                    )
                    // The prompt is shown only once the stored session countdown reaches zero
                    val showLocationPrompt =
                        PreferenceStore.getInt(
                            "session_count_to_location_prompt",
                            0
                        ).let { count ->
                            if (count == 0) {
                                true
                            } else {
                                // Each location update that gets this far lowers the stored count
                                // by one: a stored 2 becomes 1, then 0, and the third such update
                                // returns true.
                                PreferenceStore.putInt("session_count_to_location_prompt", count - 1)
                                false
                            }
                        }
                    if (showLocationPrompt) {
                        with(fragment) {
                            // The tooltip is built only when the snippet and list are not GONE,
                            // the overlay is not VISIBLE, and the overlay state (height) is 0.
                            if (locationSnippet.visibility != View.GONE &&
                                requireView().findViewById<Container>(R.id.rcv_home).visibility != View.GONE &&
                                requireView().findViewById<NitroOverlay<*>>(R.id.nitro_overlay).visibility != View.VISIBLE &&
                                requireView().findViewById<NitroOverlay<*>>(R.id.nitro_overlay).data.height == 0
                            ) {
                                // Any tooltip still showing is dismissed first, because
                                // tooltipHelper is about to be replaced and would lose its
                                // reference.
                                val helper = tooltipHelper
                                if (helper?.isShowing() == true) {
                                    tooltipHelper?.dismiss()
                                }

                                locationSnippet.also {
                                    // Despite its name, bg_color (white) is used as the secondary
                                    // button's text color, while text_color (black) colors the
                                    // primary button.
                                    val bg_color = com.elnenor.uikit.utils.AppResources.getColor2(
                                        R.color.sushi_white
                                    )
                                    val text_color =
                                        com.elnenor.uikit.utils.AppResources.getColor2(
                                            R.color.sushi_black
                                        )
                                    // The tooltip sits below the snippet, shifted left by the
                                    // page-side spacing, and does not hide on its own or on touch,
                                    // though isCancelable is true.
                                    tooltipHelper = NitroTooltip.Builder(it.context).apply {
                                        anchorView = it
                                        dismissOnTouch = false
                                        gravity = Gravity.BOTTOM
                                        showArrow = false
                                        showAnimation = false
                                        isCancelable = true
                                        useShadow = false
                                        xOffset =
                                            com.elnenor.uikit.utils.AppResources.getDimension2(R.dimen.sushi_spacing_page_side) * -1
                                        autoHide = false
                                        // Inflating with a null parent means the layout root's
                                        // layout parameters are not applied here.
                                        contentView = LayoutInflater.from(context).inflate(
                                            R.layout.location_tooltip
                                            , null, false
                                        )
                                        contentPadding = 0
                                        isFullWidth = false
                                        durationMs = -1
                                        elevation = 0f
                                        // Dismissal itself opens nothing: the primary button
                                        // takes the new location, the secondary one postpones.
                                        onDismissListener = null
                                    }.build()
                                    // Each view lookup is null-safe, so a missing view or a null
                                    // tooltipHelper simply skips that step.
                                    tooltipHelper?.findViewById<ZTextView>(R.id.title)
                                        ?.setTextOrHide(prompt.title?.text)
                                    tooltipHelper?.findViewById<ZTextView>(R.id.subtitle)
                                        ?.setTextOrHide(prompt.subtitle?.text)
                                    tooltipHelper?.findViewById<ZTextView>(R.id.primary_button)
                                        ?.let {
                                            // The prompt's primaryButton text takes precedence,
                                            // and primaryButtonText, set above, is the fallback.
                                            it.text =
                                                prompt.primaryButton?.text ?: prompt.primaryButtonText
                                            // The click listener receives the new location, so
                                            // acting on the prompt can use the fix that triggered
                                            // it.
                                            it.setOnClickListener(
                                                ViewActionClickListener(
                                                    fragment,
                                                    location,
                                                    it
                                                )
                                            )
                                            it.setTextColor(text_color)
                                        }
                                    tooltipHelper?.findViewById<ZTextView>(R.id.secondary_button)
                                        ?.let {
                                            it.text =
                                                prompt.secondaryButton?.text
                                                    ?: prompt.secondaryButtonText
                                            it.setOnClickListener(
                                                HomeFragmentClickListener(
                                                    fragment,
                                                    2
                                                )
                                            )
                                            it.setTextColor(bg_color)
                                            it.setBackgroundResource(R.drawable.rounded_grey_stroke_4dp)
                                        }
                                    // The cross icon is hidden, leaving the two buttons as the
                                    // visible ways to respond.
                                    tooltipHelper?.findViewById<ZIconFontTextView>(R.id.cross_icon)
                                        ?.let {
                                            it.visibility = View.GONE
                                        }
                                    // Nothing here shows the tooltip;
                                    // HomeFragmentRunnable(fragment, 1) is posted on the snippet
                                    // and runs 500 ms later on the UI thread.
                                    it.postDelayed(HomeFragmentRunnable(fragment, 1), 500)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
