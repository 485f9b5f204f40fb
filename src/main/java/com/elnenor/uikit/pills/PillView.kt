package com.elnenor.uikit.pills

import shared.SharedResources
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.core.content.res.ResourcesCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.molecules.TextBadgeDrawable
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.rv.viewrenderer.ViewHolderActions
import data.DataReceiver
import icons.IconDrawable
import java.lang.ref.WeakReference

/**
 * Binds either a FilterItem or a FilterButtonState payload onto the single ZButton inflated from
 * layout_filter_pill. Setup methods pick colors, padding and icons from the payload. The companion
 * click handlers turn taps into PillListener callbacks. onRefresh reports guided-tour readiness
 * for the bound item.
 */
class PillView : FrameLayout, ViewHolderActions, DataReceiver<PillRenderer.PillData> {

    /**
     * Wraps the view's own context with AppTheme. It is used to load the font below and is exposed
     * through getContextThemeWrapper.
     */
    private val themedContext = ContextThemeWrapper(context, R.style.AppTheme)
    /**
     * Can be null if the font does not load. It is only applied to the count badge text, and only
     * when non-null.
     */
    val typeface =
        ResourcesCompat.getFont(themedContext, R.font.okra_regular)

    fun getContextThemeWrapper(): ContextThemeWrapper = themedContext
    /**
     * Set by the four-argument constructor or setPillListener. Every callback is reached through a
     * safe call, so with no listener a tap only gives haptic feedback.
     */
    var listener: PillListener? = null

    /**
     * Each shorter constructor fills in a default (null attrs, style 0, null listener) and
     * delegates down to the four-argument constructor.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttrs: Int) : this(
        context,
        attrs,
        defStyleAttrs,
        null
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttrs: Int,
        listener: PillListener?
    ) : super(context, attrs, defStyleAttrs) {

        // Inflating with this view as root attaches the layout's children here, so pillButton
        // exists before zPillButton is first read.
        View.inflate(context, R.layout.layout_filter_pill, this)

        this.listener = listener
    }

    /**
     * On first access this resolves pillButton through the view cache and applies the default
     * corner radius once. The second lookup is served from the cache. It must not be read before
     * inflation: a missing view fails the cast to ZButton.
     */
    private val zPillButton by lazy {
        val zPillButton = findCachedView(R.id.pillButton) as ZButton
        zPillButton.setCornerRadius(defaultCornerRadius)
        findCachedView(R.id.pillButton) as ZButton
    }

    /**
     * Only onModalKeyClick has a default, which does nothing. Implementers must supply the other
     * callbacks.
     */
    interface PillListener {
        fun onItemClick(data: FilterObject.FilterItem)
        // for modal key to open
        fun onModalKeyClick(modalKey: String?) {
            // do nothing
        }

        /**
         * Called by handleItemClick when the tapped item carries a bottom sheet, which takes
         * priority over every other route.
         */
        fun onBottomSheetClick(bottomSheet: FilterDialogObject?)
        /**
         * Called only for an applied item that has a non-empty key and no bottom sheet or
         * parentModelID.
         */
        fun onAppliedItemClick(iData: FilterObject.FilterItem)
        /**
         * Called from onRefresh with a weak reference, so a listener holding it does not keep the
         * button reachable.
         */
        fun onGuidedTourReady(weakViewRef: WeakReference<View>, guidedTourData: GuidedTourData?)
        /**
         * Called for an unapplied keyed item whose clickAction is non-null.
         */
        fun onActionClick(action: ActionItemData?, data: FilterObject.FilterItem)

    }

    /**
     * Both paddings are read once in init. verticalPadding also serves as the end, top and bottom
     * padding in every branch.
     */
    private var verticalPadding = 0
    private var horizontalPadding = 0

    /**
     * The last bound FilterItem. It is set to null when a state button is bound, which makes
     * onRefresh do nothing for state pills.
     */
    var currentItem: FilterObject.FilterItem? = null

    /**
     * Re-reads the dimension on each access. It is only read when zPillButton is first
     * initialised.
     */
    private val defaultCornerRadius: Int
        get() = getDimenPixels(
            context,
            R.dimen.sushi_spacing_extra
        )

    /**
     * Only views that were found are stored, so an id that is absent is searched again on every
     * call.
     */
    private val viewCache = HashMap<Int, View?>()

    /**
     * Runs during construction, before the layout is inflated; the padding values depend only on
     * resources.
     */
    init {
        verticalPadding = AppResources.getDimensionPixelSize2(R.dimen.sushi_spacing_macro)
        horizontalPadding = AppResources.getDimensionPixelSize2(R.dimen.sushi_spacing_base)
    }

    /**
     * Both branches share font weight 500, button type 0 and the medium minimum height. They
     * differ in colors, fallback suffix icon and start padding.
     */
    private fun setupButtonStyle(item: FilterObject.FilterItem) {
        // Icons come from the glyph codes in textData. They stay null when no code is given, which
        // lets the fallback icons below apply.
        var prefixIcon = item.textData?.prefixIcon?.code?.createIconDrawable()
        var suffixIcon = item.textData?.suffixIcon?.code?.createIconDrawable()
        zPillButton.setTextFontWeight(500)
        zPillButton.setButtonType(0)
        zPillButton.setHeight(
            AppResources.getDimensionPixelSize2(
                R.dimen.sushi_button_medium_minheight
            )
        )

        // Applied style: each selected* color from colorConfig is used when resolveColor returns a
        // value, otherwise a fixed resource color.
        if (item.isApplied) {
            zPillButton.setButtonColor(
                context.resolveColor(
                    item.colorConfig?.selectedBgColor
                ) ?: AppResources.getColor2(
                    R.color.sushi_red_050
                )
            )
            zPillButton.setTextColor(
                context.resolveColor(
                    item.colorConfig?.selectedTextColor
                )
                    ?: AppResources.getColor2(R.color.sushi_grey_900)
            )

            zPillButton.setStrokeWidthResource(R.dimen.half_dp)
            zPillButton.setStrokeColor(
                ColorStateList.valueOf(
                    context.resolveColor(
                        item.colorConfig?.selectedBorderColor
                    ) ?: AppResources.getColor2(
                        R.color.sushi_red_500
                    )
                )
            )

            // A gap between text and icons only when there is visible text; an icon-only pill gets
            // 0 so the icon is not pushed off centre.
            if (!item.textData?.text.isNullOrBlank())
                zPillButton.compoundDrawablePadding = AppResources.getDimensionPixelSize2(
                    R.dimen.sushi_spacing_micro
                )
            else
                zPillButton.compoundDrawablePadding = 0
            // Without an explicit suffix, a pill with a bottom sheet gets a down triangle and any
            // other pill gets a cross glyph. So in this branch the suffix is never null.
            suffixIcon = suffixIcon ?: if (item.bottomSheet != null) {
                createDownTriangleIcon(R.color.sushi_grey_050)
            } else {
                val iconColor = AppResources.getColor2(
                    R.color.sushi_grey_900
                )

                // The cross is built like createDownTriangleIcon but with a fixed grey_900 color.
                val crossIconBuilder = IconDrawable.Builder(context)
                crossIconBuilder.text(AppResources.getString2(R.string.icon_font_cross))
                crossIconBuilder.drawable.paint.color = iconColor
                crossIconBuilder.drawable.invalidateSelf()
                crossIconBuilder.size(AppResources.getDimensionPixelSize2(R.dimen.sushi_textsize_400))
                crossIconBuilder.drawable
            }
            // Because the applied branch always has a suffix icon, its start padding is always the
            // wider horizontal value.
            zPillButton.setPadding(
                horizontalPadding,
                verticalPadding,
                verticalPadding,
                verticalPadding
            )

            // Non-relative placement: the prefix is drawn on the left and the suffix on the right,
            // with no top or bottom drawable.
            zPillButton.setCompoundDrawablesWithIntrinsicBounds(
                prefixIcon,
                null,
                suffixIcon,
                null
            )
        } else {
            // Unapplied style falls back to a transparent fill, grey_700 text and a grey_300
            // border when colorConfig gives no color.
            zPillButton.setButtonColor(
                context.resolveColor(
                    item.colorConfig?.defaultBgColor
                )
                    ?: AppResources.getColor2(R.color.color_transparent)
            )
            zPillButton.setTextColor(
                context.resolveColor(item.colorConfig?.defaultTextColor)
                    ?: AppResources.getColor2(R.color.sushi_grey_700)
            )

            zPillButton.setStrokeWidthResource(R.dimen.half_dp)
            zPillButton.setStrokeColor(
                ColorStateList.valueOf(
                    context.resolveColor(item.colorConfig?.defaultBorderColor)
                        ?: AppResources.getColor2(R.color.sushi_grey_300)
                )
            )

            // A down triangle marks a pill whose tap opens a modal via parentModelID, unless the
            // payload already supplied a suffix.
            if (suffixIcon == null && !item.parentModelID.isNullOrEmpty()) {
                suffixIcon =
                    createDownTriangleIcon(R.color.sushi_grey_050)
            }

            if (!item.textData?.text.isNullOrBlank())
                zPillButton.compoundDrawablePadding = AppResources.getDimensionPixelSize2(
                    R.dimen.sushi_spacing_micro
                )
            else
                zPillButton.compoundDrawablePadding = 0

            // Example: with no suffix, all four sides get spacing_macro. With a suffix, the start
            // side gets spacing_base and the rest keep spacing_macro.
            var startPadding = verticalPadding

            if (suffixIcon != null) startPadding = horizontalPadding

            zPillButton.setPadding(
                startPadding,
                verticalPadding,
                verticalPadding,
                verticalPadding
            )
            zPillButton.setCompoundDrawablesWithIntrinsicBounds(
                prefixIcon,
                null,
                suffixIcon,
                null
            )
        }
    }

    /**
     * Replaces the click listener on every bind, so a reused view always routes taps for the most
     * recently bound item.
     */
    private fun setupFilterItem(item: FilterObject.FilterItem) {
        // Text is passed through formatSpan only when a cached model exists; otherwise the raw
        // string is shown. Null text stays null.
        zPillButton.setText(item.textData?.text?.let { SharedResources.cachedModel?.formatSpan(it, null, context) ?: it })
        zPillButton.setButtonDimension(2)
        setupButtonStyle(item)
        zPillButton.setOnClickListener { view -> handleItemClick(this, item, view) }
    }

    /**
     * The count decides the look: 0 gives a plain outlined pill with a filter icon, and any other
     * value gives the red selected style.
     */
    private fun setupFilterStateButton(state: FilterObject.FilterButtonState) {
        var prefixIcon = state.textData?.prefixIcon?.code?.createIconDrawable()
        var suffixIcon = state.textData?.suffixIcon?.code?.createIconDrawable()
        zPillButton.setButtonType(0)
        // Missing text becomes an empty string rather than null.
        val text = state.textData?.text ?: ""
        zPillButton.setText(text)
        zPillButton.setButtonDimension(2)
        zPillButton.setButtonColor(
            context.resolveColor(state.bgColor)
                ?: AppResources.getColor2(R.color.color_transparent)
        )

        // Unlike item pills, the icon gap here is applied whether or not there is text.
        zPillButton.compoundDrawablePadding = AppResources.getDimensionPixelSize2(
            R.dimen.sushi_spacing_mini
        )
        zPillButton.setTextFontWeight(500)
        zPillButton.setHeight(
            AppResources.getDimensionPixelSize2(
                R.dimen.sushi_button_medium_minheight
            )
        )

        zPillButton.setStrokeWidthResource(R.dimen.half_dp)

        // With no filters applied, only the border color can come from the payload; the fill and
        // text colors are fixed.
        if (state.count == 0) {
            zPillButton.setButtonColor(
                AppResources.getColor2(R.color.color_transparent)
            )
            zPillButton.setTextColor(AppResources.getColor2(R.color.sushi_grey_700))
            zPillButton.setStrokeColor(
                ColorStateList.valueOf(
                    context.resolveColor(
                        state.borderColor
                    )
                        ?: AppResources.getColor2(R.color.sushi_grey_300)
                )
            )
            zPillButton.setPadding(
                verticalPadding,
                verticalPadding,
                verticalPadding,
                verticalPadding
            )
        } else {
            // Any non-zero count, negative included, uses fixed red selected colors and horizontal
            // start padding.
            zPillButton.setButtonColor(AppResources.getColor2(R.color.sushi_red_050))
            zPillButton.setTextColor(AppResources.getColor2(R.color.sushi_grey_900))
            zPillButton.setStrokeColor(
                ColorStateList.valueOf(
                    AppResources.getColor2(
                        R.color.sushi_red_500
                    )
                )
            )
            zPillButton.setPadding(
                horizontalPadding,
                verticalPadding,
                verticalPadding,
                verticalPadding
            )
        }

        // A default prefix is built only when the payload gave none. A negative count falls
        // through both inner cases and leaves the prefix null.
        if (prefixIcon == null) {
            if (state.count == 0) {
                val iconColor = context.resolveColor(
                    state.countTag?.title?.color
                ) ?: AppResources.getColor2(R.color.sushi_grey_700)
                val filterIconBuilder = IconDrawable.Builder(context)
                filterIconBuilder.text(AppResources.getString2(R.string.icon_font_filter))
                filterIconBuilder.drawable.paint.color = iconColor
                filterIconBuilder.drawable.invalidateSelf()
                filterIconBuilder.size(AppResources.getDimensionPixelSize2(R.dimen.sushi_textsize_400))
                prefixIcon = filterIconBuilder.drawable
            } else {
                // Badge colors come from countTag when it resolves, otherwise white text on
                // red_500.
                val iconColor = context.resolveColor(
                    state.countTag?.title?.color
                ) ?: AppResources.getColor2(R.color.sushi_white)

                val backgroundColor = context.resolveColor(
                    state.countTag?.bgColorData
                ) ?: AppResources.getColor2(R.color.sushi_red_500)
                // Example: count 3 gives a square badge reading "3", its side set to the
                // sushi_textsize_100 dimension, with bounds at the origin.
                if (state.count > 0) {
                    // Round badge showing the applied filter count
                    val badgeBuilder = TextBadgeDrawable.Builder(context)
                    val badgeDrawable = badgeBuilder.drawable
                    badgeDrawable.text = state.count.toString()
                    badgeDrawable.invalidateSelf()
                    // The same dimension is used as both width and height, so the badge is square.
                    val badgeSize = badgeBuilder.context.resources
                        .getDimensionPixelSize(R.dimen.sushi_textsize_100)
                    badgeDrawable.size = badgeSize
                    badgeDrawable.setBounds(0, 0, badgeSize, badgeSize)
                    badgeDrawable.invalidateSelf()
                    badgeDrawable.textPaint.color = iconColor
                    badgeDrawable.invalidateSelf()
                    badgeDrawable.backgroundPaint.color = backgroundColor
                    badgeDrawable.invalidateSelf()
                    // Badge text uses the loaded font only when it is available; otherwise the
                    // paint keeps its default typeface.
                    typeface?.let { badgeDrawable.textPaint.typeface = it }
                    badgeDrawable.invalidateSelf()
                    prefixIcon = badgeBuilder.drawable
                }
            }
        }

        zPillButton.setCompoundDrawablesWithIntrinsicBounds(
            prefixIcon,
            null,
            suffixIcon,
            null
        )
        // The lambda captures this state, so a tap reports the modalKey of the latest bound state.
        zPillButton.setOnClickListener { view -> handleStateClick(this, state, view) }
    }

    /**
     * Draws the down-triangle glyph in the given color at sushi_textsize_400. Both item branches
     * call it with grey_050.
     */
    fun createDownTriangleIcon(color: Int): Drawable {
        val triangleIconBuilder = IconDrawable.Builder(context)
        triangleIconBuilder.text(AppResources.getString2(R.string.icon_font_down_triangle_small))
        triangleIconBuilder.drawable.paint.color = color
        triangleIconBuilder.drawable.invalidateSelf()
        triangleIconBuilder.size(AppResources.getDimensionPixelSize2(R.dimen.sushi_textsize_400))
        return triangleIconBuilder.drawable
    }

    /**
     * A member extension, so it is only usable inside this class and always builds with this
     * view's context. The receiver is the glyph text, sized at sushi_textsize_200 with no color
     * set here.
     */
    fun String.createIconDrawable(): Drawable {
        val iconBuilder = IconDrawable.Builder(context)
        iconBuilder.text(this)
        iconBuilder.size(
            AppResources.getDimensionPixelSize2(
                R.dimen.sushi_textsize_200
            )
        )
        return iconBuilder.drawable
    }

    /**
     * Acts only on a bound FilterItem. The tracked flag is set once, and only when tracking data
     * exists. Guided-tour data is re-reported to the listener on every refresh.
     */
    override fun onRefresh() {
        currentItem?.let { data ->
            if (!data.isTracked) {
                if (data.trackingDataList != null) {
                    data.isTracked = true
                }
            }
            data.guidedTourData?.let { guidedTourData ->
                listener?.onGuidedTourReady(WeakReference(zPillButton), guidedTourData)
            }
        }
    }

    override fun onReset() {
        // no-op
    }

    /**
     * A null payload is ignored and keeps the previous binding. A FilterItem updates
     * currentItem; a state button clears it. Any other payload type throws.
     */
    override fun setData(data: PillRenderer.PillData?) {
        if (data == null) return
        if (data.data is FilterObject.FilterItem) {
            // Styling runs before currentItem is replaced, so onRefresh always sees the item that
            // is actually displayed.
            setupFilterItem(data.data as FilterObject.FilterItem)
            currentItem = data.data as FilterObject.FilterItem
        } else if (data.data is FilterObject.FilterButtonState) {
            setupFilterStateButton(data.data as FilterObject.FilterButtonState)
            currentItem = null
        } else {
            // The message includes the unexpected payload's string form.
            throw IllegalStateException("Invalid FilterInterface ${data.data}")
        }
    }

    /**
     * Checks the cache first and falls back to findViewById, caching only a non-null result.
     */
    private fun findCachedView(@IdRes id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also { view ->
            viewCache[id] = view
        }
    }

    /**
     * Overrides the default radius. If the button has not been read yet, this first forces its
     * lazy setup.
     */
    fun setCornerRadius(radius: Int) {
        zPillButton.setCornerRadius(radius)
    }

    /**
     * Equivalent to assigning listener directly.
     */
    fun setPillListener(pillListener: PillListener?) {
        listener = pillListener
    }

    companion object {
        /**
         * Haptic feedback is enabled before it is performed so the tap is always felt. The modal
         * key may be null, and with the default callback nothing further happens.
         */
        fun handleStateClick(pillView: PillView, data: FilterObject.FilterButtonState, view: View) {
            pillView.zPillButton.isHapticFeedbackEnabled = true
            pillView.zPillButton.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            pillView.listener?.onModalKeyClick(data.modalKey)
        }

        /**
         * Routing priority: bottom sheet, then parentModelID, then a non-empty key (applied, then
         * clickAction, then plain). An item with none of these only vibrates. Example: key "a",
         * not applied, no action gives onItemClick.
         */
        fun handleItemClick(pillView: PillView, data: FilterObject.FilterItem, view: View) {
            pillView.zPillButton.isHapticFeedbackEnabled = true
            pillView.zPillButton.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            if (data.bottomSheet != null) pillView.listener?.onBottomSheetClick(data.bottomSheet)
            else if (!data.parentModelID.isNullOrEmpty())
                pillView.listener?.onModalKeyClick(
                    data.parentModelID
                )
            else if (!data.key.isNullOrEmpty()) {
                if (data.isApplied)
                    pillView.listener?.onAppliedItemClick(data)
                else if (data.clickAction != null)
                    pillView.listener?.onActionClick(data.clickAction, data)
                else pillView.listener?.onItemClick(data)
            }
        }
    }
}
