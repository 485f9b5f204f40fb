/*
 * Builds and shows a styled alert dialog from an AlertData. It copies the alert into a
 * CustomAlertPopupData and inflates layout_pro_unlocked inside a themed, transparent AlertDialog.
 * It then binds the texts, the up to three action buttons, the cross button and either a Lottie
 * animation or a static image. Button clicks go through an ActionPopupListener. Dismissal goes
 * through a PageDismissListener, and both get the same holder for the dismiss action. After the
 * dialog is shown, the code fires an impression event, and a main-thread timer then closes the
 * dialog after the auto-dismiss delay.
 */
package com.elnenor.fitsosports.utils

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.airbnb.lottie.LottieAnimationView
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.uikit.ActionHandler
import com.elnenor.uikit.animation.ZLottieAnimationView
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.atom.CustomAlertPopupData
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.ZIconData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindIconText
import com.elnenor.uikit.utils.bindImageIfPresent
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.setPaddingFromResourcesDefaults
import kotlin.jvm.internal.Ref
import app.ui.callbacks.ClickDispatcher
import snippet.holder.ActionItemViewHolder
import shared.SharedResources

object CustomAlertPopupUtils {
    /** A popup button hands its click action to the popup's listener; a button without one closes the popup. */
    private fun onPopupButtonClick(button: com.elnenor.uikit.data.button.ButtonData?, listener: ActionPopupListener, dialog: AlertDialog) {
        val action = button?.clickAction
        if (action != null) listener.onActionItemClick(action) else dialog.dismiss()
    }

    /**
     * The trailing lambda binds to the last parameter, actionPerformedListener, so lottieView
     * stays null and no overlay animation is played on this path. Every chosen action is routed to
     * ActionHandler with the same activity.
     */
    fun showCustomAlertWithDismissHandling(activity: Activity, alertData: AlertData) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            showCustomAlertDialog(activity, activity, alertData) { actionItemData ->
                ActionHandler.handleAction(activity, actionItemData)
            }
        }
    }

    fun showCustomAlertDialog(
        context: Context?,
        activity: Activity?,
        alertData: AlertData,
        lottieView: ZLottieAnimationView? = null,
        actionPerformedListener: ((ActionItemData) -> Unit)? = null,
    ) {
        // The method returns without doing anything when there is no context, no activity, or the
        // activity is finishing or destroyed, so no dialog window is attached to an activity that
        // is going away.
        if (context == null || activity == null || activity.isFinishing || activity.isDestroyed)
            return
        val customAlertPopupData =
            CustomAlertPopupData().also {
                it.header = alertData.header
                it.title = alertData.title
                it.subtitle = alertData.message
                it.subtitle2 = alertData.subtitle2
                it.actionButton = alertData.positiveAction
                it.secondActionButton = alertData.negativeAction
                it.neutralActionButton = alertData.neutralAction
                it.imageData = alertData.image
                it.defaultTitleFontType = 39
                // With no auto-dismiss data, the delay becomes Int.MAX_VALUE seconds. Multiplied
                // by 1000L as a Long below, that is about 2.1e12 ms, so the dialog in effect never
                // closes by itself. A value of 5 gives a delay of 5000 ms.
                it.autoDismissTime = alertData.autoDismissData?.timeInSeconds ?: Int.MAX_VALUE
                it.overlayConfettiAnimation = alertData.overlayAnimation
                it.showingPopupId = alertData.alertId
                it.extractAndSaveBaseTrackingData(
                    alertData,
                )
                // If dismissActionType is "positive", closing the dialog reuses the positive
                // button's click action. Otherwise it takes the auto-dismiss data's own
                // clickAction, which is null when there is no auto-dismiss data.
                it.dismissActionData =
                    if (alertData.autoDismissData?.dismissActionType == "positive") {
                        alertData.positiveAction?.clickAction
                    } else {
                        alertData.autoDismissData?.clickAction
                    }
                // If the alert does not set these, the popup is non-blocking and is closed after
                // an action.
                it.isBlocking = alertData.isBlocking ?: false
                it.dismissPopupAfterAction = alertData.dismissPopupAfterAction ?: true
            }
        val dialogContext = ContextThemeWrapper(context, R.style.ZomatoAppBaseTheme_NoActionBar)
        // Plays the overlay animation about 200 ms after this call, and only if a lottieView was
        // given and the URL is non-empty. It is posted before the dialog exists and runs whether
        // or not the dialog is still open.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                customAlertPopupData.overlayConfettiAnimation?.url?.takeIf { it.isNotEmpty() }?.let { url ->
                    lottieView?.setAnimationFromUrl(url)
                    lottieView?.playAnimation()
                }
            },
            200,
        )
        val dialogLayout = LayoutInflater.from(dialogContext).inflate(R.layout.layout_pro_unlocked, null, false)

        val builder = AlertDialog.Builder(dialogContext, R.style.dialog_transparent_regular)
        builder.setView(dialogLayout)

        val dialog = builder.create()

        // Set transparent background
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        // A blocking popup cannot be closed with back or by touching outside it.
        dialog.setCancelable(!customAlertPopupData.isBlocking)

        // Set up view holder and interaction calling
        val dismissActionDataRef = Ref.ObjectRef<ActionItemData?>().apply { element = customAlertPopupData.dismissActionData }

        val interactionCallback = ActionPopupListener(customAlertPopupData, dialog, actionPerformedListener, dismissActionDataRef)
        val viewHolder = ActionItemViewHolder(dialogLayout, interactionCallback)

        // Set rounded background on the container
        val radius = AppResources.getDimension(R.dimen.sushi_corner_radius_large)
        val bgColor = AppResources.getColor(R.color.z_color_background)
        val unusedBackground = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(bgColor)
            if (radius > 0f) {
                cornerRadius = radius
            }
        }
        // The corner radius is applied only when the resource gives a positive value. Otherwise
        // the background keeps square corners.
        val roundedBackground = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(bgColor)
            if (radius > 0f) {
                cornerRadius = radius
            }
        }
        viewHolder.itemView.background = roundedBackground
        // Popups with id "pro" get loose top and bottom spacing, and all others get the extra
        // spacing.
        val paddingToUse = if (customAlertPopupData.showingPopupId == "pro") R.dimen.sushi_spacing_loose else R.dimen.sushi_spacing_extra
        viewHolder.itemView.setPaddingFromResourcesDefaults(topMarginRes = paddingToUse, bottomMarginRes = paddingToUse)

        viewHolder.itemView.findViewById<ZTextView>(R.id.header)?.bindTextViewDefaults(
            ZTextData.fromTextData(
                25, customAlertPopupData.header,
                color = R.color.sushi_grey_800,
            ),
        )
        // The title font was set to 39 above, so 38 is used only if that value is null.
        val titleFont = customAlertPopupData.defaultTitleFontType ?: 38
        viewHolder.itemView.findViewById<ZTextView>(R.id.title)?.bindTextViewDefaults(
            ZTextData.fromTextData(
                titleFont, customAlertPopupData.title,
            ),
        )
        viewHolder.itemView.findViewById<ZTextView>(R.id.subtitle)?.bindTextViewDefaults(
            ZTextData.fromTextData(
                24, customAlertPopupData.subtitle,
            ),
        )

        if (customAlertPopupData.shouldAddCustomSubtitlePadding == true) {
            viewHolder.itemView.findViewById<ZTextView>(R.id.subtitle2)
                ?.setPadding(0, viewHolder.itemView.context.getDimenPixels(R.dimen.sushi_spacing_micro), 0, 0)
        }

        viewHolder.itemView.findViewById<ZTextView>(R.id.subtitle2)?.bindTextViewDefaults(
            ZTextData.fromTextData(13, customAlertPopupData.subtitle2),
        )

        // Sets the top spacing of the second subtitle, again choosing between loose spacing for
        // "pro" and page-side spacing for all other popups.
        if (customAlertPopupData.showingPopupId == "pro") {
            viewHolder.itemView.findViewById<ZTextView>(R.id.subtitle2)?.setPaddingFromResourcesDefaults(topMarginRes = R.dimen.sushi_spacing_loose)
        } else {
            viewHolder.itemView.findViewById<ZTextView>(R.id.subtitle2)?.setPaddingFromResourcesDefaults(
                topMarginRes = R.dimen.sushi_spacing_page_side,
            )
        }
        viewHolder.itemView.findViewById<ZButton>(R.id.actionButton).bindData(customAlertPopupData.actionButton, R.dimen.dimen_0)
        viewHolder.itemView.findViewById<ZButton>(R.id.secondActionButton).bindData(customAlertPopupData.secondActionButton, R.dimen.dimen_0)
        viewHolder.itemView.findViewById<ZButton>(R.id.neutralButton).bindData(customAlertPopupData.neutralActionButton, R.dimen.dimen_0)

        // handling cross button logic

        if (!customAlertPopupData.isBlocking && customAlertPopupData.dismissPopupAfterAction) {
            viewHolder.itemView.findViewById<ZIconFontTextView>(R.id.crossButton).visibility = View.VISIBLE
            viewHolder.itemView.findViewById<ZIconFontTextView>(R.id.crossButton).bindIconText(
                ZIconData.create(code = AppResources.getString(R.string.icon_cross), color = R.color.sushi_black),
            )
        } else {
            viewHolder.itemView.findViewById<ZIconFontTextView>(R.id.crossButton).visibility = View.GONE
        }

        viewHolder.itemView.findViewById<ZIconFontTextView>(R.id.crossButton).setOnClickListener(ClickDispatcher(viewHolder))

        // Text-styled or untyped action buttons get compact padding
        val buttonAtPosition = customAlertPopupData.actionButton
        // Both checks read actionButton, so compact padding (macro on the sides, mini above and
        // below) is applied when its type is "text", when its type is null, or when there is no
        // action button at all.
        if (buttonAtPosition?.type == "text" || customAlertPopupData.actionButton?.type == null) {
            val left = viewHolder.itemView.context.getDimenPixels(R.dimen.sushi_spacing_macro)
            val top = viewHolder.itemView.context.getDimenPixels(R.dimen.sushi_spacing_mini)
            val right = viewHolder.itemView.context.getDimenPixels(R.dimen.sushi_spacing_macro)
            val bottom = viewHolder.itemView.context.getDimenPixels(R.dimen.sushi_spacing_mini)

            viewHolder.itemView.findViewById<ZButton>(R.id.actionButton).setPadding(left, top, right, bottom)
        }
        // All three buttons use the same rule: hand over the button's click action, or close the
        // dialog if it has none.
        viewHolder.itemView.findViewById<ZButton>(R.id.actionButton)
            .setOnClickListener { onPopupButtonClick(customAlertPopupData.actionButton, interactionCallback, dialog) }
        viewHolder.itemView.findViewById<ZButton>(R.id.secondActionButton)
            .setOnClickListener { onPopupButtonClick(customAlertPopupData.secondActionButton, interactionCallback, dialog) }
        viewHolder.itemView.findViewById<ZButton>(R.id.neutralButton)
            .setOnClickListener { onPopupButtonClick(customAlertPopupData.neutralActionButton, interactionCallback, dialog) }

        // Handle image data
        var animationShown = false
        // animationShown becomes true only when the animation URL is non-empty and success_image
        // is found as a LottieAnimationView. In that case the static image block below is skipped.
        customAlertPopupData.imageData?.animationData?.url
            ?.takeIf { it.isNotEmpty() }
            ?.let { url ->
                viewHolder.itemView.findViewById<ImageView?>(R.id.image)?.visibility = View.GONE
                viewHolder.itemView.findViewById<ImageView>(R.id.success_image)?.visibility =
                    View.VISIBLE
                viewHolder.itemView.findViewById<ZLottieAnimationView>(R.id.success_image)
                    ?.setAnimationFromUrl(url)
                viewHolder.itemView.findViewById<LottieAnimationView>(R.id.success_image)?.let {
                    it.playAnimation()
                    animationShown = true
                }
            }

        if (!animationShown) {
            // A static image needs imageData with a non-empty url. Its size comes from the data's
            // dp values converted to pixels, falling back to size_36 for each side. For example,
            // height 48 and no width gives 48dp in pixels by size_36. If the image's layout params
            // are not LinearLayout ones, the size is left as it is.
            if (customAlertPopupData.imageData != null && !customAlertPopupData.imageData?.url.isNullOrEmpty()) {
                val layoutParams = viewHolder.itemView.findViewById<ImageView>(R.id.image).layoutParams as? LinearLayout.LayoutParams
                layoutParams?.apply {
                    height = customAlertPopupData.imageData!!.height?.dpToPx()
                        ?: AppResources.getDimensionPixelSize(R.dimen.size_36)
                    width = customAlertPopupData.imageData!!.width?.dpToPx() ?: AppResources.getDimensionPixelSize(R.dimen.size_36)
                }
                viewHolder.itemView.findViewById<ZRoundedImageView?>(R.id.image)?.let { imageView ->
                    imageView.visibility = View.VISIBLE
                    imageView.bindImageIfPresent(
                        ZImageData.fromImageData(customAlertPopupData.imageData),
                    )
                }

                viewHolder.itemView.findViewById<ImageView>(R.id.success_image)?.visibility =
                    View.GONE
            } else {
                // With neither an animation nor an image URL, both image views are hidden.
                viewHolder.itemView.findViewById<ImageView>(R.id.image)?.visibility = View.GONE
                viewHolder.itemView.findViewById<ImageView>(R.id.success_image)?.visibility =
                    View.GONE
            }
        }

        // The dialog is shown before the impression event is sent. The event is skipped when there
        // is no cached model or no analytics.
        dialog.show()
        // firing impression events
        val analytics = SharedResources.cachedModel?.getAnalytics()
        analytics?.trackScreen(customAlertPopupData, "impression", null)

        // The dismiss callback passes only ActionItemData values on to actionPerformedListener and
        // ignores anything else. It reads the shared holder rather than a fixed value.
        dialog.setOnDismissListener(
            PageDismissListener(
                { action -> (action as? ActionItemData)?.let { actionPerformedListener?.invoke(it) } },
                dismissActionDataRef,
                customAlertPopupData,
            ),
        )

        // Auto dismiss timer
        val autoDismissHandler = Handler(Looper.getMainLooper())
        val autoDismissRunnable = Runnable {
            // The timer is removed when the dialog's view leaves its window, and this check
            // covers any timer that still runs after the dialog is closed.
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        // The delay is in seconds, converted to milliseconds as a Long so that large values do not
        // overflow Int.
        autoDismissHandler.postDelayed(
            autoDismissRunnable,
            (customAlertPopupData.autoDismissTime) * 1000L,
        )
        dialogLayout.addOnAttachStateChangeListener(
            object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    autoDismissHandler.removeCallbacks(autoDismissRunnable)
                }
            },
        )
    }
}
