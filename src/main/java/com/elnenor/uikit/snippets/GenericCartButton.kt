/*
 * A ConstraintLayout-based cart footer that inflates a payment section, a checkout card, a message
 * strip and a top shadow. The constructor reads the checkout color and the shadow flag from styled
 * attributes. bindData then pushes one GenericCartButtonData through the section setters, loaders,
 * enabled state, message and tracking. Every method reads child views through CartViews, which
 * init fills right after inflation. setCartButtonListener wires clicks on its own and does not
 * depend on bindData having run.
 */
package com.elnenor.uikit.snippets

import androidx.core.content.ContextCompat
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.uikit.click.SnippetClickListener
import com.elnenor.commons.imageLoader.FImageLoader
import com.elnenor.fitsosports.R
import com.elnenor.uikit.StyleableAttrIds
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZColorData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.molecules.ShimmerView
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.utils.bindTextViewDefaults
import footer.FooterData
import shared.SharedResources

/*
* a) show title,subtitle and action text
* b) if title/subtitle is empty don't show it
* c) allow to show/hide payment section view
* */
class GenericCartButton @JvmOverloads constructor(
    val ctx: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = GenericCartButton.DEFAULT_ATTR_VALUE
) : ConstraintLayout(ctx, attrs, defStyleAttr) {
    /**
     * Assigned in init straight after inflation, so every method may use it once construction
     * finishes.
     */
    lateinit var views: CartViews
    /**
     * Holds the most recently bound data; bindData overwrites it on each call.
     */
    @JvmField var cartButtonData: GenericCartButtonData? = null
    /**
     * Makes the analytics flush run at most once per view instance, even if later binds carry
     * different tracking data.
     */
    private var trackingSent: Boolean = false

    /**
     * The enabled checkout color. bindData uses it when checkout is enabled and swaps in grey
     * otherwise.
     */
    private var checkoutBackgroundColor = 0
    /**
     * Only consulted in init, so changing it after construction does not change the shadow's
     * visibility.
     */
    var hasTopShadow = false

    init {
        // Set before the theme lookup so the color still has a value when the theme or the typed
        // array is null.
        checkoutBackgroundColor = ContextCompat.getColor(ctx, R.color.sushi_red_400)
        LayoutInflater.from(ctx).inflate(R.layout.generic_cart_button, this, true)
        this.views = CartViews(this)
        val theme = ctx.theme
        if (theme != null) {
            val typedArray =
                theme.obtainStyledAttributes(attrs, StyleableAttrIds.ATTRS_05, defStyleAttr, DEFAULT_ATTR_VALUE)
            if (typedArray != null) {
                this.checkoutBackgroundColor = typedArray.getInt(
                    0,
                    ContextCompat.getColor(ctx, R.color.sushi_red_400)
                )
                this.hasTopShadow = typedArray.getBoolean(
                    1,
                    false
                )
                // Applied only when attributes were obtained; otherwise the card keeps the
                // background from the layout.
                setCheckoutBackgroundColor(this.checkoutBackgroundColor)
                if (this.hasTopShadow) {
                    this.views.cartTopShadow.visibility = View.VISIBLE
                } else {
                    this.views.cartTopShadow.visibility = View.GONE
                }
                // Recycled only after both values are read, since a recycled TypedArray must not
                // be used again.
                typedArray.recycle()
            }
        }
    }

    private fun setCheckoutBackgroundColor(i: Int) {
        this.views.checkoutContainer.setCardBackgroundColor(i)
    }

    private fun setCheckoutClickable(z: Boolean) {
        this.views.checkoutContainer.setClickable(z)
    }

    private fun setPaymentClickable(z: Boolean) {
        this.views.paymentContainer.setClickable(z)
    }

    /**
     * Each call replaces the previous listeners on all three views. Checkout taps go through
     * SnippetClickListener with this view, while payment and disabled-overlay taps call the
     * listener directly.
     */
    fun setCartButtonListener(listener: GenericCartButton.CartButtonListener) {
        this.views.checkoutContainer
            .setOnClickListener(SnippetClickListener(listener, this))
        this.views.paymentContainer.setOnClickListener {
            listener.onPaymentClicked()
        }
        // bindData makes this overlay visible whenever checkout is disabled, so those taps reach
        // onDisabledViewClicked.
        this.views.disabledCheckoutContainer
            .setOnClickListener(View.OnClickListener {
                listener.onDisabledViewClicked()
            })
    }

    /**
     * Swaps the three checkout texts for the progress bar and sets checkout clickability to match.
     * bindData calls this and then sets clickability again.
     */
    fun setCheckoutLoader(z: Boolean) {
        if (z) {
            this.views.checkoutTitle.visibility = View.GONE
            this.views.checkoutSubtitle.visibility = View.GONE
            this.views.actionText.visibility = View.GONE
            this.views.checkoutProgress.visibility = View.VISIBLE
            setCheckoutClickable(false)
        } else {
            this.views.checkoutTitle.visibility = View.VISIBLE
            this.views.checkoutSubtitle.visibility = View.VISIBLE
            this.views.actionText.visibility = View.VISIBLE
            this.views.checkoutProgress.visibility = View.GONE
            setCheckoutClickable(true)
        }
    }

    /**
     * Order matters, because later steps overwrite earlier ones. Clickability is set at 155 and
     * again at 164, and the last value wins. For example, an enabled button with
     * isCheckoutSectionClickable false ends up not clickable.
     */
    fun bindData(genericCartButtonData: GenericCartButtonData) {
        this.cartButtonData = genericCartButtonData
        val paymentData = genericCartButtonData.paymentData
        // Null section data leaves the texts and icon from any earlier bind in place.
        if (paymentData != null) {
            setPaymentSection(paymentData)
        }
        val checkoutData = genericCartButtonData.checkoutData
        if (checkoutData != null) {
            setCheckoutSection(checkoutData)
        }
        val shouldShowPaymentLoader = genericCartButtonData.shouldShowPaymentLoader
        // Payment is clickable only when allowed and not loading. For example, clickable true with
        // loader true gives false.
        setPaymentClickable(genericCartButtonData.isPaymentSectionClickable && !shouldShowPaymentLoader)
        // The shimmer replaces the icon and both texts while loading; the container's own
        // visibility is decided separately below.
        if (shouldShowPaymentLoader) {
            this.views.paymentIcon.visibility = View.GONE
            this.views.paymentTitle.visibility = View.GONE
            this.views.paymentSubtitle.visibility = View.GONE
            this.views.paymentShimmer.visibility = View.VISIBLE
        } else {
            this.views.paymentIcon.visibility = View.VISIBLE
            this.views.paymentTitle.visibility = View.VISIBLE
            this.views.paymentSubtitle.visibility = View.VISIBLE
            this.views.paymentShimmer.visibility = View.GONE
        }

        setCheckoutActionTextAlignment(genericCartButtonData.checkoutActionTextAlignment)

        if (genericCartButtonData.shouldHidePaymentSection) {
            this.views.paymentContainer.visibility = View.GONE
            setCheckoutActionTextAlignment(Gravity.END)
        } else {
            this.views.paymentContainer.visibility = View.VISIBLE
            setCheckoutActionTextAlignment(Gravity.END)
        }

        val isCheckoutButtonEnabled = genericCartButtonData.isCheckoutButtonEnabled
        // Disabled checkout uses sushi_grey_400 instead of the attribute or default red.
        val color = if (isCheckoutButtonEnabled) checkoutBackgroundColor else ContextCompat.getColor(
            this.ctx,
            R.color.sushi_grey_400
        )
        this.views.checkoutContainer.isEnabled = isCheckoutButtonEnabled

        setCheckoutClickable(isCheckoutButtonEnabled)
        this.views.checkoutContainer.setCardBackgroundColor(color)
        if (isCheckoutButtonEnabled) {
            this.views.disabledCheckoutContainer.visibility = View.GONE
        } else {
            this.views.disabledCheckoutContainer.visibility = View.VISIBLE
        }

        setCheckoutLoader(genericCartButtonData.shouldShowCheckoutLoader)
        setCheckoutClickable(genericCartButtonData.isCheckoutSectionClickable && !genericCartButtonData.shouldShowCheckoutLoader)

        // Visibility depends only on the flag; message text and background are still applied below
        // even when hidden.
        if (genericCartButtonData.shouldShowCartMessage) {
            this.views.cartMessage.visibility = View.VISIBLE
        } else {
            this.views.cartMessage.visibility = View.GONE
        }

        setCartMessageData(genericCartButtonData.cartButtonMessage)
        setCartMessageBackground(genericCartButtonData.cartButtonBackgroundColor)

        // isTrackingDataEmpty comes from BaseTrackingData. If no cached model or analytics exists,
        // nothing is flushed, yet trackingSent still becomes true.
        if (!trackingSent && !genericCartButtonData.isTrackingDataEmpty()) {
            SharedResources.cachedModel?.getAnalytics()
                ?.flush(genericCartButtonData)
            trackingSent = true
        }
    }

    /**
     * Null data, or a null result from getColor, falls back to menu_button_message_bg, which is
     * also passed to getColor as its default.
     */
    fun setCartMessageBackground(zColorData: ZColorData?) {
        val i = ContextCompat.getColor(
            this.ctx,
            R.color.menu_button_message_bg
        )
        val cartMessage = this.views.cartMessage
        var colorData = zColorData?.getColor(this.ctx, i)
        if (colorData == null) {
            colorData = i
        }
        cartMessage.setBackgroundColor(colorData)
    }

    fun setCartMessageData(zTextData: ZTextData?) {
        val cartMessage = this.views.cartMessage
        // When the message view is not a ZTextView, the text data is ignored and the view keeps
        // its current text.
        if (cartMessage is ZTextView) {
            bindTextViewDefaults(
                cartMessage,
                zTextData,
                DEFAULT_ATTR_VALUE,
                2
            )
        }
    }

    /**
     * Direct override; the next bindData with non-null checkoutData.actionText replaces it.
     */
    fun setCheckoutActionText(actionText: String) {
        this.views.actionText.text = actionText
    }

    fun setCheckoutActionTextAlignment(alignment: Int) {
        this.views.actionText.gravity = alignment
    }

    /**
     * Title and subtitle are shown only when non-null and non-empty. For example, title "" makes
     * the title view empty and GONE, while "Pay" sets it and shows it. A null actionText keeps the
     * previous action text.
     */
    fun setCheckoutSection(genericCheckoutData: GenericCartButton.CheckoutData) {
        genericCheckoutData.title?.let {
            if (it.length > 0) it else null
        }?.let { str ->
            this.views.checkoutTitle.text = str
            this.views.checkoutTitle.visibility = View.VISIBLE
        } ?: this.views.checkoutTitle.let { tVTitle ->
            tVTitle.text = ""
            tVTitle.visibility = View.GONE
        }

        genericCheckoutData.subtitle?.let {
            if (it.length > 0) it else null
        }?.let { str ->
            this.views.checkoutSubtitle.text = str
            this.views.checkoutSubtitle.visibility = View.VISIBLE
        } ?: this.views.checkoutSubtitle.let { tVSubtitle ->
            tVSubtitle.text = ""
            tVSubtitle.visibility = View.GONE
        }
        genericCheckoutData.actionText?.let {
            this.views.actionText.text = it
        }
    }

    /**
     * Does not change visibility, so text set while the title is GONE stays hidden until something
     * shows it.
     */
    fun setCheckoutTitleText(titleText: String) {
        this.views.checkoutTitle.text = titleText
    }

    /**
     * A null imageUrl is passed to the loader as an empty string. Null title or subtitle keep
     * their previous text, and visibility is handled by bindData.
     */
    fun setPaymentSection(genericPaymentData: GenericCartButton.PaymentData) {
        FImageLoader.loadUriSimple(
            this.views.paymentIcon,
            genericPaymentData.imageUrl ?: ""
        )
        genericPaymentData.title?.let {
            this.views.paymentTitle.text = it
        }
        genericPaymentData.subtitle?.let {
            this.views.paymentSubtitle.text = it
        }
    }

    /**
     * Looks up every child once from the inflated layout, so the ids must exist in
     * generic_cart_button. The view types are fixed by the declared field types.
     */
    class CartViews(rootView: View) {
        val cartTopShadow: View
        val cartMessage: TextView
        val paymentContainer: ConstraintLayout
        val paymentIcon: AppCompatImageView
        val paymentTitle: TextView
        val paymentSubtitle: TextView
        val paymentShimmer: ShimmerView
        val disabledCheckoutContainer: FrameLayout
        val checkoutContainer: CardView
        val checkoutTitle: TextView
        val checkoutSubtitle: TextView
        val actionText: TextView
        val checkoutProgress: ProgressBar

        init {
            cartTopShadow = rootView.findViewById(R.id.cart_top_shadow)
            this.cartMessage = rootView.findViewById(R.id.tv_cart_message)
            val container =
                rootView.findViewById<ConstraintLayout>(R.id.cl_cart_payment)
            this.paymentContainer = container
            this.paymentIcon = rootView.findViewById(R.id.iv_payment_type)
            this.paymentTitle = rootView.findViewById(R.id.tv_payment_title)
            this.paymentSubtitle = rootView.findViewById(R.id.tv_payment_subtitle)
            this.paymentShimmer = rootView.findViewById(R.id.shimmer_cart_payment)
            this.disabledCheckoutContainer = rootView.findViewById(R.id.disabled_checkout_container)
            this.checkoutContainer = rootView.findViewById(R.id.cv_checkout_container)
            val checkoutLayout: ConstraintLayout = rootView.findViewById(R.id.cl_cart_checkout)
            this.checkoutTitle = rootView.findViewById(R.id.tv_checkout_title)
            this.checkoutSubtitle = rootView.findViewById(R.id.tv_checkout_subtitle)
            this.actionText =
                rootView.findViewById(R.id.tv_action_text)
            this.checkoutProgress = rootView.findViewById(R.id.pb_checkout_cart)
        }
    }

    /**
     * onCheckoutClicked takes the bound data, while the other two callbacks take no arguments.
     */
    interface CartButtonListener {
        fun onCheckoutClicked(genericCartButtonData: GenericCartButton.GenericCartButtonData)

        fun onDisabledViewClicked()

        fun onPaymentClicked()
    }

    class CheckoutData(
        var title: String? = null,
        var subtitle: String? = null,
        var actionText: String? = null
    )

    class PaymentData(
        var imageUrl: String? = null,
        var title: String? = null,
        var subtitle: String? = null
    )

    /**
     * Defaults: checkout enabled and clickable, payment not clickable and not loading, payment
     * section shown, message hidden.
     */
    class GenericCartButtonData : BaseTrackingData(), FooterData {
        var paymentData: PaymentData? = null

        var checkoutData: CheckoutData? = null

        var isPaymentSectionClickable = false

        var shouldShowPaymentLoader = false

        var shouldHidePaymentSection = false

        var isCheckoutButtonEnabled: Boolean = true

        var shouldShowCheckoutLoader = false

        var isCheckoutSectionClickable: Boolean = true

        var cartButtonMessage: ZTextData? = null

        /**
         * A Gravity value; bindData applies it to the action text but then sets Gravity.END.
         */
        var checkoutActionTextAlignment: Int = Gravity.END

        var cartButtonBackgroundColor: ZColorData? = null

        var shouldShowCartMessage: Boolean = false
    }

    companion object {
        /**
         * Used as the constructor's defStyleAttr default, as the defStyleRes in init and as an
         * argument to bindTextViewDefaults.
         */
        const val DEFAULT_ATTR_VALUE = 0
    }
}
