/*
 * Builds and shows a popup dialog from AlertData, but only while the given lifecycle owner is at
 * least resumed. The method inflates the popup layout, fills its text views, bottom label and
 * Lottie animation from the data, shows the dialog, then sets its window width and may schedule a
 * dismissal on the owner's lifecycle coroutine scope.
 */
package com.elnenor.fitsosports.utils

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.elnenor.fitsosports.R
import com.elnenor.uikit.animation.ZLottieAnimationView
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.ViewHelper
import com.elnenor.uikit.utils.bindTextViewDefaults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import snippet.holder.BackgroundViewHolder

object AlertPopupUtils {

    @JvmStatic
    fun showBlastingDialog(alertData: AlertData, context: Context, lifecycle: LifecycleOwner) {
        // When the owner is below RESUMED the call does nothing; no dialog is built or queued.
        if (lifecycle.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val view: View = LayoutInflater.from(context).inflate(R.layout.layout_blasting_popup, null, false)
            val dialogBuilder = AlertDialog.Builder(context)
            dialogBuilder.setView(view)
            val dialog = dialogBuilder.create()
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val holder = BackgroundViewHolder(view)
            // Only an explicit true makes the dialog non-cancelable; null and false both leave it
            // cancelable.
            dialog.setCancelable(alertData.isBlocking != true)

            holder.view.findViewById<ZTextView>(R.id.popup_title)?.bindTextViewDefaults(
                ZTextData.fromTextData(25, alertData.title, colorId = android.R.attr.textColorPrimary)
            )

            holder.view.findViewById<ZTextView>(R.id.popup_message)?.bindTextViewDefaults(
                ZTextData.fromTextData(25, alertData.message, colorId = android.R.attr.textColorPrimary)
            )

            holder.view.findViewById<ZTextView>(R.id.popup_subtitle)?.bindTextViewDefaults(
                ZTextData.fromTextData(25, alertData.subtitle2, colorId = android.R.attr.textColorPrimary)
            )

            // The bottom label is shown only when titleData is non-null and is set to GONE
            // otherwise.
            alertData.bottomContainer?.titleData?.let {
                holder.view.findViewById<ZTextView>(R.id.tv_bottom_container)?.visibility = View.VISIBLE
                holder.view.findViewById<ZTextView>(R.id.tv_bottom_container)?.bindTextViewDefaults(
                    ZTextData.fromTextData(13, it)
                )
            } ?: run {
                holder.view.findViewById<ZTextView>(R.id.tv_bottom_container)?.visibility = View.GONE
            }

            val lottieView: ZLottieAnimationView = holder.view.findViewById(R.id.lottie_animation_view)
            // The takeIf yields non-null only for a URL that is neither null nor blank, so an
            // empty or whitespace URL hides the animation view.
            if (alertData.overlayAnimation?.url.takeIf { !it.isNullOrBlank() } != null) {
                lottieView.visibility = View.VISIBLE
                lottieView.setAnimationFromUrl(alertData.overlayAnimation?.url ?: "")
                // A missing repeatCount falls back to -1.
                lottieView.setRepeatCount(alertData.overlayAnimation?.repeatCount ?: -1)
            } else {
                holder.view.findViewById<ZLottieAnimationView>(R.id.lottie_animation_view).visibility = View.GONE
            }

            dialog.show()
            // The dialog takes 80% of the screen width
            val width = (0.8 * ViewHelper.getScreenWidth()).toInt()
            // The width is applied after show(); a 1080-pixel screen gives 0.8 × 1080 = 864
            // pixels. Copying the current attributes first keeps the window's other settings and
            // changes only the width.
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window?.attributes)
            layoutParams.width = width
            dialog.window?.attributes = layoutParams
            alertData.autoDismissData?.timeInSeconds?.let { dismissTime ->
                lifecycle.lifecycle.coroutineScope.launch(Dispatchers.Main) {
                    // Seconds become milliseconds, so 3 gives 3000. The coroutine lives in the
                    // owner's lifecycle scope, so if that scope is cancelled first the dismissal
                    // never runs.
                    delay(dismissTime * 1000L)
                    dialog.dismiss()
                }
            }
        }
    }
}
