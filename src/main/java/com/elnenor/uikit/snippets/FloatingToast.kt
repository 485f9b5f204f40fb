/*
 * Shows a short card-style message as a borderless, non-modal dialog built from a
 * ToastType2ActionData record. createView inflates and binds the card and routes its taps to the
 * given listener. show wraps the card in a FloatingToast, sizes and places it at the top or
 * bottom, and schedules its auto-dismissal. showSafely, dismissCurrent and canShow coordinate so
 * that one toast is tracked at a time. All instances share the companion state: current weakly
 * holds the latest toast, and pendingShow holds a show queued on mainHandler, which is cancelled
 * before it is replaced.
 */
package com.elnenor.uikit.snippets

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.ToastType2ActionData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.snippets.SnippetViewHolder.ButtonClickListener
import com.elnenor.uikit.utils.DashedUnderlineConfig
import com.elnenor.uikit.utils.DashedUnderlineSpan
import com.elnenor.uikit.utils.bindIconFont
import com.elnenor.uikit.utils.bindImage
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getActivity
import com.elnenor.uikit.utils.getScreenWidth
import com.elnenor.uikit.utils.getThemeColor
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setRoundedBackground
import helpers.AdapterItemUtils
import java.lang.ref.WeakReference

/**
 * Dialog that hosts one toast card. As a ButtonClickListener it passes each click on to the
 * listener given at construction; if that listener is null, clicks are dropped.
 */
class FloatingToast(
    private val listener: SnippetViewHolder.ButtonClickListener?,
    context: Context
) : Dialog(context), SnippetViewHolder.ButtonClickListener {

    /**
     * Display-length key copied from data.ttl by show. The value "indefinite" turns auto-dismiss
     * off; any other value goes through parseDuration.
     */
    private var duration: String? = null
    /**
     * Placement key copied from data.position. Only the exact string "bottom" gives bottom
     * placement; anything else, null included, places the toast at the top.
     */
    private var position: String? = null

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        listener?.handleButtonClickInteraction(actionItemData)
    }

    /**
     * Removes the dialog chrome: no title bar, a transparent window so only the rounded card
     * shows, FLAG_NOT_TOUCH_MODAL so touches outside the card reach the window behind, and no
     * dimming of that window.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (window != null) {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams
                    .FLAG_NOT_TOUCH_MODAL
            )
            window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }


    companion object {
        /**
         * Show queued by showSafely on mainHandler. It is kept so a later call can remove it
         * before it runs, and it is cleared when it runs or is cancelled.
         */
        private var pendingShow: Runnable? = null
        /**
         * Every pendingShow is posted on this handler, so removeCallbacks on this same handler is
         * what cancels it.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        /**
         * Maps a duration key to milliseconds by exact, case-sensitive match; for example "long"
         * gives 3000, while null or any other string gives 2000.
         */
        fun parseDuration(duration: String?): Long {
            return when (duration) {
                "Short" -> 1000L
                "medium" -> 2000L
                "long" -> 3000L
                else -> 2000L
            }
        }

        /**
         * Builds the card view without attaching it anywhere. The button, the whole card and the
         * second icon each call the holder's listener with their own clickAction. When an action
         * is missing, that view's listener is set to null.
         */
        fun createView(
            context: Context,
            data: ToastType2ActionData,
            listener: ButtonClickListener?
        ): View {
            val view = android.view.LayoutInflater.from(context)
                .inflate(R.layout.floating_toast_snippet, null)

            val holder = SnippetViewHolder(view, listener)

            // Falls back to the grey colour both when bgColor is null and when resolveColor cannot
            // resolve it.
            val bgColor = data.bgColor?.let {
                holder.view.context.resolveColor(it)
                    ?: holder.view.resources.getColor(R.color.sushi_grey_900)
            } ?: holder.view.resources.getColor(R.color.sushi_grey_900)

            setRoundedBackground(
                holder.view, bgColor,
                holder.view.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
            )
            holder.title.bindTextViewDefaults(
                ZTextData.fromTextData(
                    23,
                    data.title,
                    textColorAttr = android.R.attr.textColorPrimaryInverse
                )
            )

            holder.subtitle.bindTextViewDefaults(
                ZTextData.fromTextData(
                    32,
                    data.subtitle,
                    textColor = R.color.sushi_red_400
                )
            )


            holder.icon.bindIconFont(data.iconData)
            holder.secondaryIcon.bindIconFont(data.iconData2)

            holder.rightActionButton?.bindData(data.buttonData, R.dimen.dimen_0)


            data.buttonData?.clickAction?.let { clickAction ->
                holder.rightActionButton?.setOnClickListener {
                    holder.clickListener?.handleButtonClickInteraction(clickAction)
                }
            } ?: run {
                holder.rightActionButton?.setOnClickListener(null)
            }

            holder.image.bindImage(data.imageData, null)

            data.clickAction?.let { clickAction ->
                holder.view.setOnClickListener {
                    holder.clickListener?.handleButtonClickInteraction(clickAction)
                }
            } ?: run {
                holder.view.setOnClickListener(null)
            }

            data.iconData2?.clickAction?.let { clickAction ->
                holder.secondaryIcon?.setOnClickListener {
                    holder.clickListener?.handleButtonClickInteraction(clickAction)
                }
            } ?: run {
                // Setting the listener to null does not reset clickability, so the icon is also
                // made non-clickable.
                holder.secondaryIcon?.setOnClickListener(null)
                holder.secondaryIcon?.isClickable = false
            }

            // Appends the underlined text to the title with a dashed underline span
            data.underlinedText?.text?.takeIf { !it.isBlank() }?.let { underlined ->
                data.title?.text?.let { titleText ->
                    holder.title?.let { titleView ->
                        val viewContext = holder.view.context
                        // This runs only when the underlined text is not blank, the title text is
                        // present and the title view exists. The span runs from the first
                        // occurrence of the underlined text to the end: title "Pay" and underlined
                        // "now" give "Pay now" with the span from 4 to 7.
                        val fullText = "$titleText $underlined"
                        val builder = SpannableStringBuilder(fullText)
                        val spanText = AdapterItemUtils.toSpanText(underlined)
                        val lineColor =
                            viewContext.getThemeColor(android.R.attr.textColorPrimaryInverse)
                        // Each dimension falls back to 0 if resources are missing, so the config
                        // is still built.
                        val microSpacing =
                            viewContext.resources?.getDimension(R.dimen.sushi_spacing_micro) ?: 0f
                        val betweenSpacing =
                            viewContext.resources?.getDimension(R.dimen.sushi_spacing_between) ?: 0f
                        val strokeWidth =
                            viewContext.resources?.getDimension(R.dimen.border_stroke_width) ?: 0f
                        val offsetSpacing =
                            viewContext.resources?.getDimension(R.dimen.sushi_spacing_micro) ?: 0f
                        val config = DashedUnderlineConfig(
                            lineColor, microSpacing, betweenSpacing, strokeWidth, offsetSpacing
                        )
                        builder.setSpan(
                            DashedUnderlineSpan(spanText, config),
                            fullText.indexOf(underlined),
                            builder.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        titleView.setText(SpannableString(builder), TextView.BufferType.SPANNABLE)
                    }
                }
            }


            // Width matches the parent and height wraps the content; show later sets the window
            // width itself.
            view.layoutParams = android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The transparency applies to the whole card, children included.
            view.alpha = 0.9f
            return view
        }

        /**
         * Shows a new toast at once, without checking or dismissing any existing one; showSafely
         * adds that handling.
         */
        fun show(
            context: Context,
            data: ToastType2ActionData,
            listener: ButtonClickListener?
        ) {
            val toast = FloatingToast(listener, context)
            val view = createView(context, data, listener)
            toast.duration = data.ttl
            toast.position = data.position
            toast.setContentView(view)
            // Set before the dialog is shown, so the auto-dismiss check and dismissCurrent treat
            // this toast as current. Any earlier toast is no longer reachable through current.
            current = WeakReference(toast)

            val width = toast.context.getScreenWidth()
            val horizontalPadding =
                toast.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            // For example, a 1080-pixel screen with 48-pixel side spacing gives a 984-pixel-wide
            // window.
            val toastWidth = width - horizontalPadding * 2

            toast.window?.attributes?.apply {
                // The vertical offset is a fraction of the screen width, not its height: on a
                // 1080-pixel-wide screen it is 216 pixels from the bottom or 108 from the top.
                if (toast.position == "bottom") {
                    windowAnimations = R.style.DialogAnimation
                    gravity = Gravity.BOTTOM
                    y = width / 5
                } else {
                    windowAnimations = R.style.DialogAnimationFromTop
                    gravity = Gravity.TOP
                    y = width / 10
                }
                dimAmount = 0f
                toast.window?.setLayout(toastWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                x = 0
            }

            toast.show()

            // When the delay fires, it dismisses the toast shown here only if it is still current.
            if (toast.duration != "indefinite") {
                // This is a separate Handler, not mainHandler, so dismissCurrent never removes
                // this callback and it still fires after a manual dismissal. It then does nothing,
                // because current is null or holds another toast.
                Handler(toast.context.mainLooper)
                    .postDelayed({ if (current?.get() === toast) dismissCurrent() }, parseDuration(toast.duration))
            }

            toast.setOnDismissListener(DialogDismissListener.INSTANCE)
        }

        // True while a toast is showing on a live activity
        fun canShow(context: Context) = context.getActivity().let { activity ->
            !((current?.get()?.isShowing != true) || (activity == null) || (activity?.isDestroyed == true) || (activity?.isFinishing == true))
        }

        /**
         * Does nothing when no toast is tracked; in that case any pendingShow stays queued.
         * Otherwise it cancels the pending show, closes the dialog only while canShow holds, and
         * clears current in every case, so a repeat call is a no-op.
         */
        fun dismissCurrent() {
            current?.get()?.let { toast ->
                pendingShow?.let {
                    mainHandler.removeCallbacks(it)
                }
                pendingShow = null

                if (canShow(toast.context)) {
                    toast.dismiss()
                }


                current = null
            }
        }

        /**
         * Three outcomes. If a toast is showing on a live activity, it is dismissed and the new
         * one is queued for 350 ms later. If no toast is showing and the context is a live
         * activity or not an activity at all, the new toast is shown at once. If the context is a
         * finishing or destroyed activity, nothing happens.
         */
        fun showSafely(
            context: Context,
            data: ToastType2ActionData,
            listener: ButtonClickListener?
        ) {
            if (canShow(context)) {
                // The dismissal does not go through dismissCurrent, so current itself is not reset
                // here.
                current?.get()?.dismiss()

                // When the context is not itself an Activity, the method returns here, after the
                // old toast has been dismissed, and queues nothing.
                val activity = context as? Activity ?: return
                pendingShow?.let {
                    mainHandler.removeCallbacks(it)
                }

                // Shows the new toast once the current one has been dismissed
                pendingShow = DelayedShowRunnable(activity, context, data, listener).also {
                    mainHandler.postDelayed(it, 350)
                }
            } else if (context !is Activity || !(context.isDestroyed || context.isFinishing)) {
                pendingShow?.let {
                    mainHandler.removeCallbacks(it)
                }
                pendingShow = null
                show(context, data, listener)
            }
        }

        class DelayedShowRunnable(
            private val activity: Activity,
            private val context: Context,
            private val data: ToastType2ActionData,
            private val listener: ButtonClickListener?
        ) : Runnable {
            /**
             * Clears pendingShow first because this runnable is spent. It then checks again that
             * the activity is alive and that no toast is showing, since either may have changed
             * during the delay.
             */
            override fun run() {
                pendingShow = null
                if (!activity.isFinishing && !activity.isDestroyed
                    && current?.get()?.isShowing != true
                ) {
                    show(context, data, listener)
                }
            }
        }

        @JvmField
        var current: WeakReference<FloatingToast>? = null
    }
}
