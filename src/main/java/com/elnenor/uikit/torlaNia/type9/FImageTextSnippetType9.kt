/*
 * Binds an image, a title and a countdown subtitle from an FImageTextDataType9, with the end time
 * parsed from the subtitle's own text. setData parses the date, cancels any earlier timer, lays
 * out the image, the title and both containers, and creates a new CountdownTimer only when the end
 * time is still ahead. Attaching rebuilds and starts the timer from the stored end time, and
 * detaching cancels it. On each tick the timer formats the time left into the subtitle. When no
 * time is left, a TIMER_FINISHED event goes out on the EventBus. Views are looked up once and then
 * memoized.
 */
package com.elnenor.uikit.torlaNia.type9

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.event.Event
import app.event.EventBus
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.referral.ReferralClickListener
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindImageIfPresent
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.padTwoDigits
import com.elnenor.uikit.utils.replaceAtIndex
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setOutlineOffsetTop
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults
import data.DataReceiver
import garrania.snippet.imagetext9.ImageTextType9Listener
import i8.EventType
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Shows an image, a title and a live countdown to the end date carried in the subtitle text. An
 * item whose end date has already passed shows no countdown.
 */
class FImageTextSnippetType9 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: ImageTextType9Listener? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataReceiver<FImageTextDataType9> {

    /**
     * Holds the last non-null item passed to setData. The timer reads placeHolderFormat from it on
     * every tick, and onAttachedToWindow needs it before it can rebuild the timer.
     */
    @JvmField
    var data: FImageTextDataType9? = null

    /**
     * Null whenever the bound item has no future end time. onAttachedToWindow treats a non-null
     * value as the signal to restart the countdown.
     */
    var timer: CountDownTimer? = null

    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * End time in epoch milliseconds for the running countdown, or -1 until one is set.
     */
    private var endTimeMillis = -1L

    init {
        inflate(ctx, R.layout.garrania_image_text_snippet_type_9, this)
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        setOnClickListener(ReferralClickListener(this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val item = data
        if (timer != null && item != null) {
            // A cancelled CountDownTimer cannot resume, so a new one is built from the time left
            // now. For example, an end 30 000 ms from now gives 30 000. An end already passed is
            // clamped to 0, so the new timer finishes as soon as it starts.
            val remaining = (endTimeMillis - Calendar.getInstance().timeInMillis).coerceAtLeast(0L)
            timer = CountdownTimer(remaining, this, item, tickInterval)
        }
        timer?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the ticks while detached; onAttachedToWindow restarts them.
        timer?.cancel()
    }

    override fun setData(item: FImageTextDataType9?) {
        val dateString = item?.subtitleData?.text

        // The pattern is day-month-year with a 24-hour time, parsed in the device's default time
        // zone.
        val formatter = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
        var timeInMillis = -1L
        try {
            if (dateString?.isNotEmpty() == true) {
                // -1 stays the value for a missing, empty or unparseable date.
                timeInMillis = formatter.parse(dateString)?.time ?: -1L
            }
        } catch (e: ParseException) {
            CrashLogger.reportException(e)
        }

        // For example, an end 90 000 ms after now gives 90 000, while the -1 value gives 0.
        val timeDifference =
            if (timeInMillis > 0) timeInMillis - Calendar.getInstance().timeInMillis else 0L

        // An end date that has passed or fails to parse gives a difference of 0: the item is bound
        // like one without an end date, with no countdown, so a reused view shows none of the
        // previous item.
        if (item != null) {
            data = item
            // Cancels the previous item's timer first, so two timers never write into one
            // subtitle.
            timer?.cancel()
            timer = null

            // A radius given in dp is converted to pixels, and otherwise the base dimension
            // resource is used. The same radius is applied to the image, the bottom outline and
            // the container, so their corners match.
            val radius =
                item.cornerRadius?.run { dpToPx(this).toFloat() } ?: context.resources.getDimension(
                    R.dimen.corner_radius_base_12
                )

            val imageView = findCachedView(R.id.image) as ZRoundedImageView
            item.imageData?.run {
                imageView.visibility = VISIBLE
                // Defaults to 1.75 when the image data has no aspect ratio.
                imageView.aspectRatio = aspectRatio ?: 1.75f
                imageView.bindImageIfPresent(ZImageData.fromImageData(this))
                imageView.setCornerRadius(radius)
            } ?: run {
                imageView.visibility = GONE
            }

            val titleView = findCachedView(R.id.title) as ZTextView
            titleView.bindTextViewDefaults(
                ZTextData.create(14, item.titleData, textColorResId = R.color.sushi_white)
            )

            if (timeDifference > 0) {
                // The timer starts here when the view is attached, otherwise in onAttachedToWindow.
                endTimeMillis = timeInMillis
                timer = CountdownTimer(timeDifference, this, item, tickInterval)
                if (isAttachedToWindow) timer?.start()
                (findCachedView(R.id.subtitle) as ZTextView).visibility = VISIBLE
            } else {
                val subtitleTextView = findCachedView(R.id.subtitle) as ZTextView
                // The subtitle text is only ever written by the timer, so with no countdown the
                // raw date text never appears.
                subtitleTextView.visibility = GONE
            }

            // Tests only whether text is present. An item with a passed date keeps a visible
            // bottom container even though its subtitle is hidden.
            if (item.titleData?.text.isNullOrEmpty() && item.subtitleData?.text.isNullOrEmpty()) {
                val bottomContainer =
                    findCachedView(R.id.bottom_container) as LinearLayout
                bottomContainer.visibility = GONE
            } else {
                val bottomContainer =
                    findCachedView(R.id.bottom_container) as LinearLayout
                bottomContainer.visibility = VISIBLE

                // An unresolved bgColor falls back to black here but to transparent for the outer
                // container.
                bottomContainer.setBackgroundColor(
                    context.resolveColor(item.bgColor)
                        ?: ContextCompat.getColor(context, R.color.sushi_black)
                )
                bottomContainer.setOutlineOffsetTop(radius)
            }

            val container = findCachedView(R.id.container) as ConstraintLayout
            container.setSolidBackgroundWithStrokeDefaults(
                bgColor = context.resolveColor(item.bgColor)
                    ?: ContextCompat.getColor(context, R.color.color_transparent),
                cornerRadius = radius,
                strokeColor = context.resolveColor(item.borderColor)
                    ?: ContextCompat.getColor(context, R.color.color_transparent),
                strokeWidth = resources.getDimensionPixelOffset(R.dimen.half_dp),
            )
        }
    }

    /**
     * Ids that are not found are not cached and are searched for again on the next call. Callers
     * cast the result with as, so each id must exist in the inflated layout.
     */
    fun findCachedView(viewResId: Int): View? {
        var view = viewCache[viewResId]
        if (view == null) {
            view = findViewById(viewResId)
            if (view != null) {
                viewCache[viewResId] = view
            }
        }
        return view
    }

    companion object {
        /**
         * Tick period in milliseconds, shared by every instance and passed to every
         * CountdownTimer.
         */
        private var tickInterval: Long = 1000
    }

    /**
     * Takes the subtitle styling from the item it was built with, but the format string from the
     * snippet's current data.
     */
    class CountdownTimer(
        millisInFuture: Long,
        private val snippet: FImageTextSnippetType9,
        private val data: FImageTextDataType9,
        tickInterval: Long
    ) : CountDownTimer(millisInFuture, tickInterval) {

        override fun onTick(millisUntilFinished: Long) {
            val formatString = snippet.data?.placeHolderFormat
            var time = ""
            if (millisUntilFinished > 0) {
                // Worked example: 93 784 000 ms gives 1 day, then 7 384 000 ms gives 2 hours, then
                // 184 000 ms gives 3 minutes, and the last 4 000 ms gives 4 seconds.
                val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished - TimeUnit.DAYS.toMillis(days))
                val minutes = TimeUnit.MILLISECONDS.toMinutes(
                    millisUntilFinished - TimeUnit.DAYS.toMillis(days) -
                        TimeUnit.HOURS.toMillis(hours)
                )
                val seconds = TimeUnit.MILLISECONDS.toSeconds(
                    millisUntilFinished - TimeUnit.DAYS.toMillis(days) -
                        TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes)
                )

                time = buildString {
                    if (formatString != null) {
                        // The format splits on " : " into day, hour, minute and second parts at
                        // indexes 0 to 3. Each part that replaceAtIndex returns as non-null is
                        // appended, joined by a bare ":". The day part is skipped when less than a
                        // day remains.
                        val parts = formatString.split(" : ")
                        if (days > 0) {
                            parts.replaceAtIndex(0, "{\$dd}", days.padTwoDigits())?.let {
                                append(it).append(":")
                            }
                        }
                        parts.replaceAtIndex(1, "{\$hh}", hours.padTwoDigits())?.let {
                            append(it).append(":")
                        }
                        parts.replaceAtIndex(2, "{\$mm}", minutes.padTwoDigits())?.let {
                            append(it).append(":")
                        }
                        parts.replaceAtIndex(3, "{\$ss}", seconds.padTwoDigits())?.let {
                            append(it)
                        }
                    } else {
                        // The default form ends each field with d:, h:, m: or s, and leaves out
                        // the day field under one day.
                        if (days > 0) {
                            append(days.padTwoDigits()).append("d:")
                        }
                        append(hours.padTwoDigits()).append("h:")
                        append(minutes.padTwoDigits()).append("m:")
                        append(seconds.padTwoDigits()).append("s")
                    }
                }
            }
            // The text is empty when no time is left, or when none of the format parts yield
            // anything. In that case the tick calls onFinish itself.
            if (time.isNotEmpty()) {
                val view = snippet.findCachedView(R.id.subtitle)
                (view as ZTextView).bindTextViewDefaults(
                    ZTextData.fromTextData(
                        35,
                        data.subtitleData,
                        time,
                        textColorResId = R.color.sushi_white,
                        maxLines = 2
                    )
                )
            } else {
                onFinish()
            }
        }

        override fun onFinish() {
            // The event does not say which snippet's countdown ended.
            EventBus.dispatch(Event(EventType.TIMER_FINISHED))
        }
    }
}
