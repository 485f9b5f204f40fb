/*
 * Provides a compact counter control with an add button, a remove button and a title between them,
 * sized small, medium or large. Every state change goes through updateViews, which rebuilds
 * visibility, weights, root size, click listeners, text, icons and colors from four inputs: size,
 * type, whether count is zero, and whether the control is enabled. The click listeners only change
 * count, and the count setter redraws, so the flow is click, then count, then updateViews. Child
 * views come from the inflated layout and are looked up once through getCachedView.
 */
package com.elnenor.uikit.molecules

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.StyleableAttrIds
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.setLinearWeight
import com.elnenor.uikit.utils.setMarginsFromResources
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults

class ZStepperV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    enum class StepperSize { SMALL, MEDIUM, LARGE }
    enum class StepperType { NORMAL, BINARY }
    enum class StepperCountState { ZERO, NON_ZERO }
    enum class StepperActiveState { ENABLED, DISABLED }

    var stepperInterface: StepperInterface? = null

    /**
     * Every assignment redraws through updateViews, even when the value is unchanged; a negative
     * value set from outside counts as NON_ZERO.
     */
    var count = DEFAULT_VALUE
        set(value) {
            field = value
            updateViews()
        }

    /**
     * Maps layout ids to child views so the many lookups in each updateViews pass skip repeated
     * findViewById calls.
     */
    private val viewCache: MutableMap<Int, View> = HashMap()

    /**
     * Read from the XML attribute in init or changed through setStepperSize; it picks the root
     * width and height, text and icon sizes, corner radius and the zero-state margins.
     */
    private var size = StepperSize.MEDIUM
        private set
    /**
     * A public field: assigning it directly skips the maxCount change and the redraw that
     * setStepperType and updateViews give.
     */
    @JvmField var type = StepperType.NORMAL
    private var countState = StepperCountState.ZERO
    private var activeState = StepperActiveState.ENABLED
    /**
     * Upper bound checked only by the add listener; lowering it does not clamp a count that is
     * already above it.
     */
    @JvmField var maxCount = Int.MAX_VALUE

    /**
     * Non-null only while disabled with a message, and then it replaces the buttons with a
     * two-line text; setActiveState(true, …) clears it.
     */
    private var message: String? = null
        
    /**
     * Grey palette, used for the whole disabled state, with or without a message.
     */
    private var defaultColorConfig = ColorConfig(
        textColor = ContextCompat.getColor(context, R.color.sushi_grey_500),
        actionButtonColor = ContextCompat.getColor(context, R.color.sushi_grey_400),
        borderColor = ContextCompat.getColor(context, R.color.sushi_grey_300),
        bgColor = ContextCompat.getColor(context, R.color.sushi_grey_100)
    )
    /**
     * Red fill with white text and icons, used only when enabled with a non-zero count;
     * setEnabledNonZeroColorConfig can replace it.
     */
    private var enabledNonZeroColorConfig = ColorConfig(
        textColor = ContextCompat.getColor(context, R.color.sushi_white),
        actionButtonColor = ContextCompat.getColor(context, R.color.sushi_white),
        borderColor = ContextCompat.getColor(context, R.color.sushi_red_500),
        bgColor = ContextCompat.getColor(context, R.color.sushi_red_500)
    )
    /**
     * Red outline on a light red fill; despite its name, updateViews applies it to the enabled
     * state at count zero.
     */
    private var disabledColorConfig = ColorConfig(
        textColor = ContextCompat.getColor(context, R.color.sushi_red_500),
        actionButtonColor = ContextCompat.getColor(context, R.color.sushi_red_500),
        borderColor = ContextCompat.getColor(context, R.color.sushi_red_500),
        bgColor = ContextCompat.getColor(context, R.color.sushi_red_050)
    )

    /**
     * Sets text and icon colors, then redraws the background with a corner radius of the mini
     * spacing for SMALL and the macro spacing otherwise, plus a stroke from dimen_point_five.
     * Because it reads size, it runs last in updateViews.
     */
    private fun setColorConfig(colorConfig: ColorConfig) {
        (getCachedView(R.id.text_view_title) as ZTextView).setTextColor(colorConfig.textColor)
        (getCachedView(R.id.button_add) as ZIconFontTextView).setTextColor(colorConfig.actionButtonColor)
        (getCachedView(R.id.button_remove) as ZIconFontTextView).setTextColor(colorConfig.actionButtonColor)

        val radius = getDimenPixels(context, if (size == StepperSize.SMALL) R.dimen.sushi_spacing_mini else R.dimen.sushi_spacing_macro)
        
        setSolidBackgroundWithStrokeDefaults(
            this,
            colorConfig.bgColor,
            radius,
            colorConfig.borderColor,
            context.resources.getDimensionPixelSize(R.dimen.dimen_point_five)
        )
    }

    // Listeners must exist before init runs updateViews()
    private val addClickListener = OnClickListener {
        // The enabled check lets disabled child views ignore taps even if this listener is still
        // attached.
        if (!it.isEnabled) return@OnClickListener
        // Example: NORMAL with count 4 and maxCount 5 goes to 5, and the next tap does nothing.
        // BINARY always jumps straight to 1.
        if (count < maxCount) {
            if (type == StepperType.BINARY) {
                count = 1
            } else {
                count++
            }
        }
    }

    private val removeClickListener = OnClickListener {
        if (!it.isEnabled) return@OnClickListener
        // Count never drops below DEFAULT_VALUE by tapping: NORMAL steps down by one, BINARY
        // resets to 0.
        if (count > DEFAULT_VALUE) {
            if (type != StepperType.BINARY) {
                count--
            } else {
                count = 0
            }
        }
    }

    /**
     * Attached to all three views while disabled, so taps are swallowed without changing count.
     */
    private val disabledClickListener = OnClickListener {
    }

    init {
        // Clears any existing children so the inflated layout, attached directly to this view, is
        // the only content.
        removeAllViews()
        LayoutInflater.from(context).inflate(R.layout.v2_stepper_layout, this, true)

        // Only index 0 of the attribute set is read. With no value set the default 2 falls to
        // MEDIUM, and recycle releases the array after reading.
        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrIds.ATTRS_32, defStyleAttr, defStyleRes)
        // 1 = small, 3 = large, anything else = medium
        size = when (typedArray.getInt(0, 2)) {
            1 -> StepperSize.SMALL
            3 -> StepperSize.LARGE
            else -> StepperSize.MEDIUM
        }
        typedArray.recycle()

        // Must come after inflation: updateViews casts the cached child views and would fail if
        // the layout ids were not found.
        updateViews()
    }

    /**
     * Wraps the whole string in a bold span; an empty string gives a zero-length span.
     */
    fun createBoldSpannable(text: String): Spannable {
        val spannable: Spannable = SpannableString(text)
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * Enabling always drops the message, so a later disable without a message shows the plain
     * "add" look rather than the text-only layout.
     */
    fun setActiveState(isEnabled: Boolean, disabledMessage: String?) {
        if (isEnabled) {
            activeState = StepperActiveState.ENABLED
            message = null
        } else {
            activeState = StepperActiveState.DISABLED
            message = disabledMessage
        }
        updateViews()
    }

    /**
     * Rebuilds the whole look from the current state on every call, so callers can change fields
     * in any order and then call it once. It relies on the layout holding text_view_title,
     * button_add, button_remove and ll_root; a missing id makes the casts fail.
     */
    fun updateViews() {
        // Only exactly DEFAULT_VALUE counts as ZERO.
        countState = if (count == DEFAULT_VALUE) StepperCountState.ZERO else StepperCountState.NON_ZERO

        (getCachedView(R.id.button_add) as ZIconFontTextView).setMarginsFromResources(R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0)
        (getCachedView(R.id.button_add) as ZIconFontTextView).gravity = Gravity.CENTER
        (getCachedView(R.id.text_view_title) as ZTextView).gravity = Gravity.CENTER
        (getCachedView(R.id.button_add) as ZIconFontTextView).setLinearWeight(1f)
        (getCachedView(R.id.text_view_title) as ZTextView).setLinearWeight(if ((size == StepperSize.SMALL || size == StepperSize.MEDIUM) && count == DEFAULT_VALUE) 0f + 1.5f else 1f)
        (getCachedView(R.id.button_remove) as ZIconFontTextView).setLinearWeight(1f)

        // The resets just above clear margins, gravities and weights left over from an earlier
        // pass. In the zero state of a small or medium stepper, the title weight of 1.5 against 1
        // and 1 gives it 1.5/3.5 of the row.
        when (activeState) {
            StepperActiveState.ENABLED -> {
                when (countState) {
                    StepperCountState.NON_ZERO -> {
                        when (type) {
                            // BINARY non-zero hides remove and reweights to title 2.5, add 1,
                            // remove 0, so the title takes 2.5/3.5 of the row and the title and
                            // icon meet in the middle.
                            StepperType.NORMAL -> {
                                (getCachedView(R.id.text_view_title) as ZTextView).visibility = VISIBLE
                                (getCachedView(R.id.button_add) as ZIconFontTextView).visibility = VISIBLE
                                (getCachedView(R.id.button_remove) as ZIconFontTextView).visibility = VISIBLE
                            }
                            else -> {
                                (getCachedView(R.id.text_view_title) as ZTextView).visibility = VISIBLE
                                (getCachedView(R.id.button_add) as ZIconFontTextView).visibility = VISIBLE
                                (getCachedView(R.id.button_remove) as ZIconFontTextView).visibility = GONE
                                (getCachedView(R.id.text_view_title) as ZTextView).gravity = Gravity.END or Gravity.CENTER_VERTICAL
                                (getCachedView(R.id.button_add) as ZIconFontTextView).gravity = Gravity.START or Gravity.CENTER_VERTICAL
                                (getCachedView(R.id.text_view_title) as ZTextView).setLinearWeight(0f + 2.5f)
                                (getCachedView(R.id.button_add) as ZIconFontTextView).setLinearWeight(1f)
                                (getCachedView(R.id.button_remove) as ZIconFontTextView).setLinearWeight(0f)
                            }
                        }
                    }
                    else -> {
                        (getCachedView(R.id.text_view_title) as ZTextView).visibility = VISIBLE
                        (getCachedView(R.id.button_add) as ZIconFontTextView).visibility = VISIBLE
                        (getCachedView(R.id.button_remove) as ZIconFontTextView).visibility = INVISIBLE
                        (getCachedView(R.id.button_add) as ZIconFontTextView).gravity = Gravity.END or Gravity.TOP
                        (getCachedView(R.id.button_add) as ZIconFontTextView).setMarginsFromResources(R.dimen.dimen_0, if (size == StepperSize.SMALL) R.dimen.sushi_spacing_nano else R.dimen.sushi_spacing_micro, if (size == StepperSize.SMALL) R.dimen.dimen_0 else R.dimen.sushi_spacing_nano, R.dimen.dimen_0)
                    }
                }
            }
            else -> {
                // With a message, both buttons are GONE so the title fills the row. Without one,
                // the disabled layout matches the enabled zero state.
                val shouldFallThrough = message != null
                if (shouldFallThrough) {
                    (getCachedView(R.id.text_view_title) as ZTextView).visibility = VISIBLE
                    (getCachedView(R.id.button_add) as ZIconFontTextView).visibility = GONE
                    (getCachedView(R.id.button_remove) as ZIconFontTextView).visibility = GONE
                } else {
                    (getCachedView(R.id.text_view_title) as ZTextView).visibility = VISIBLE
                    (getCachedView(R.id.button_add) as ZIconFontTextView).visibility = VISIBLE
                    (getCachedView(R.id.button_remove) as ZIconFontTextView).visibility = INVISIBLE
                    (getCachedView(R.id.button_add) as ZIconFontTextView).gravity = Gravity.END or Gravity.TOP
                    (getCachedView(R.id.button_add) as ZIconFontTextView).setMarginsFromResources(R.dimen.dimen_0, if (size == StepperSize.SMALL) R.dimen.sushi_spacing_nano else R.dimen.sushi_spacing_micro, if (size == StepperSize.SMALL) R.dimen.dimen_0 else R.dimen.sushi_spacing_nano, R.dimen.dimen_0)
                }
            }
        }

        val width: Int
        val height: Int

        // The root gets fresh FrameLayout params with these exact pixel sizes on every pass,
        // replacing any set from the layout file.
        when (size) {
            StepperSize.LARGE -> {
                width = context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_width_large)
                height = context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_height_large)
            }
            StepperSize.SMALL -> {
                width = context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_width_small)
                height = context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_height_small)
            }
            else -> {
                width = context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_width_medium)
                height = context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_height_medium)
            }
        }

        (getCachedView(R.id.ll_root) as LinearLayout).layoutParams = FrameLayout.LayoutParams(width, height)

        // Listener wiring: BINARY makes every view a single toggle (remove when non-zero, add when
        // zero). NORMAL non-zero uses the two buttons separately and leaves the title without a
        // listener, and any zero state makes every view add one.
        when (activeState) {
            StepperActiveState.ENABLED -> {
                when (type) {
                    StepperType.BINARY -> {
                        when (countState) {
                            StepperCountState.NON_ZERO -> {
                                (getCachedView(R.id.text_view_title) as ZTextView).setOnClickListener(removeClickListener)
                                (getCachedView(R.id.button_add) as ZIconFontTextView).setOnClickListener(removeClickListener)
                                (getCachedView(R.id.button_remove) as ZIconFontTextView).setOnClickListener(removeClickListener)
                            }
                            else -> {
                                (getCachedView(R.id.text_view_title) as ZTextView).setOnClickListener(addClickListener)
                                (getCachedView(R.id.button_add) as ZIconFontTextView).setOnClickListener(addClickListener)
                                (getCachedView(R.id.button_remove) as ZIconFontTextView).setOnClickListener(addClickListener)
                            }
                        }
                    }
                    else -> {
                        when (countState) {
                            StepperCountState.NON_ZERO -> {
                                (getCachedView(R.id.text_view_title) as ZTextView).setOnClickListener(null)
                                (getCachedView(R.id.button_add) as ZIconFontTextView).setOnClickListener(addClickListener)
                                (getCachedView(R.id.button_remove) as ZIconFontTextView).setOnClickListener(removeClickListener)
                            }
                            else -> {
                                (getCachedView(R.id.text_view_title) as ZTextView).setOnClickListener(addClickListener)
                                (getCachedView(R.id.button_add) as ZIconFontTextView).setOnClickListener(addClickListener)
                                (getCachedView(R.id.button_remove) as ZIconFontTextView).setOnClickListener(addClickListener)
                            }
                        }
                    }
                }
            }
            else -> {
                (getCachedView(R.id.text_view_title) as ZTextView).setOnClickListener(disabledClickListener)
                (getCachedView(R.id.button_add) as ZIconFontTextView).setOnClickListener(disabledClickListener)
                (getCachedView(R.id.button_remove) as ZIconFontTextView).setOnClickListener(disabledClickListener)
            }
        }

        (getCachedView(R.id.text_view_title) as ZTextView).setTextFontWeight(600)

        // Dimensions come back in pixels, which is why setTextSize below uses COMPLEX_UNIT_PX.
        val stepperTextSize = when (size) {
            StepperSize.LARGE -> context.resources.getDimension(R.dimen.stepper_text_size_large)
            StepperSize.SMALL -> context.resources.getDimension(R.dimen.stepper_text_size_small)
            else -> context.resources.getDimension(R.dimen.stepper_text_size_default)
        }

        (getCachedView(R.id.text_view_title) as ZTextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, stepperTextSize)
        (getCachedView(R.id.text_view_title) as ZTextView).isAllCaps = true
        (getCachedView(R.id.text_view_title) as ZTextView).maxLines = 1

        // A var because the BINARY non-zero branch swaps it for the cross icon before both icons
        // are set.
        var addIcon: String = context.getString(R.string.icon_font_plus)

        var removeIcon: String = context.getString(R.string.icon_font_remove)
        // Large uses textsize 500, small uses 100 and medium uses 300, applied to both buttons.
        val iconSize = when (size) {
            StepperSize.LARGE -> context.resources.getDimension(R.dimen.sushi_textsize_500)
            StepperSize.SMALL -> context.resources.getDimension(R.dimen.sushi_textsize_100)
            else -> context.resources.getDimension(R.dimen.sushi_textsize_300)
        }

        (getCachedView(R.id.button_add) as ZIconFontTextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize)

        (getCachedView(R.id.button_remove) as ZIconFontTextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize)

        when (activeState) {
            StepperActiveState.ENABLED -> {
                when (type) {
                    StepperType.NORMAL -> {
                        when (countState) {
                            // NORMAL shows the number, for example "3", once count leaves zero,
                            // and the add label at zero.
                            StepperCountState.NON_ZERO -> {
                                (getCachedView(R.id.text_view_title) as ZTextView).text = count.toString()
                            }
                            else -> {
                                (getCachedView(R.id.text_view_title) as ZTextView).text = context.getString(R.string.stepper_add)
                            }
                        }
                    }
                    else -> {
                        when (countState) {
                            StepperCountState.NON_ZERO -> {
                                (getCachedView(R.id.text_view_title) as ZTextView).text = context.getString(R.string.stepper_added)
                                // In BINARY the remaining visible button becomes a cross, matching
                                // the remove listener wired above.
                                addIcon = context.getString(R.string.icon_font_cross)
                            }
                            else -> {
                                (getCachedView(R.id.text_view_title) as ZTextView).text = context.getString(R.string.stepper_add)
                            }
                        }
                    }
                }
            }
            else -> {
                val shouldFallThrough = message != null
                // Text view type 11 is set only here, before the message is shown in up to two
                // lines.
                if (shouldFallThrough) {
                    (getCachedView(R.id.text_view_title) as ZTextView).setTextViewType(11)
                    (getCachedView(R.id.text_view_title) as ZTextView).isAllCaps = false
                    (getCachedView(R.id.text_view_title) as ZTextView).maxLines = 2
                    (getCachedView(R.id.text_view_title) as ZTextView).text = message
                } else {
                    (getCachedView(R.id.text_view_title) as ZTextView).text = context.getString(R.string.stepper_add)
                }
            }
        }

        (getCachedView(R.id.button_add) as ZIconFontTextView).text = createBoldSpannable(addIcon)
        (getCachedView(R.id.button_remove) as ZIconFontTextView).text = createBoldSpannable(removeIcon)

        // Colors follow the state: enabled non-zero uses enabledNonZeroColorConfig, enabled zero
        // uses disabledColorConfig, and disabled uses defaultColorConfig.
        when (activeState) {
            StepperActiveState.ENABLED -> {
                when (countState) {
                    StepperCountState.NON_ZERO -> {
                        setColorConfig(enabledNonZeroColorConfig)
                    }
                    else -> {
                        setColorConfig(disabledColorConfig)
                    }
                }
            }
            else -> {
                setColorConfig(defaultColorConfig)
            }
        }
    }

    // Looks up a child view by id and caches it for later calls
    fun getCachedView(id: Int): View? {
        // A view that is not found is not cached, so later calls retry findViewById and return
        // null until it exists.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * Color ints, not resource ids, because setColorConfig passes them straight to setTextColor
     * and the background helper.
     */
    data class ColorConfig(
        val textColor: Int,
        val actionButtonColor: Int,
        val borderColor: Int,
        val bgColor: Int
    )

    fun setMaxCount(value: Int) {
        /**
         * BINARY ignores the argument and pins the limit to 1, so set the type before the limit.
         */
        maxCount = if (type == StepperType.BINARY) 1 else value
        updateViews()
    }

    fun setEnabledNonZeroColorConfig(colorConfig: ColorConfig) {
        enabledNonZeroColorConfig = colorConfig
        updateViews()
    }

    fun setStepperSize(typeValue: Int) {
        // These codes differ from the XML attribute's: setStepperSize(1) gives MEDIUM, while an
        // XML value of 1 gives SMALL. Codes 2 and 3 both give SMALL, and 5 gives LARGE.
        size = when (typeValue) {
            1 -> StepperSize.MEDIUM
            2 -> StepperSize.SMALL
            3 -> StepperSize.SMALL
            4 -> StepperSize.MEDIUM
            5 -> StepperSize.LARGE
            else -> StepperSize.MEDIUM
        }
        updateViews()
    }

    fun setStepperType(typeValue: Int) {
        // Only 0 selects BINARY; any other value, negatives included, selects NORMAL.
        if (typeValue == 0)
            setStepperType(StepperType.BINARY)
        else setStepperType(StepperType.NORMAL)
    }

    /**
     * Does not call updateViews, so the new type shows after the next redraw, such as a count
     * change. Switching back to NORMAL leaves maxCount at 1 until setMaxCount is called.
     */
    fun setStepperType(stepperType: StepperType) {
        this.type = stepperType
        if (stepperType == StepperType.BINARY) {
            maxCount = 1
        }
    }

    companion object {
        /**
         * The zero point for count: it is the starting value, the floor for the remove listener,
         * and what updateViews treats as the ZERO state.
         */
        const val DEFAULT_VALUE = 0
    }

    interface StepperInterface {
    }

}
