/*
 * Shows an empty or error state made of an image or icon font, a title, a message and a refresh
 * button, all driven by one mutable ShapeDrawable2 state. The constructors read XML attributes
 * into that state, inflate the layout and bind the child views. updateContent then picks texts,
 * images and visibility from the state's integer type. setNoContentViewType and setItem change the
 * state and rerun updateContent, while setters that only write to the state show nothing until the
 * next updateContent. The image and icon font exclude each other, and the button's label and
 * visibility come from two getters keyed on the same type.
 */
package com.elnenor.uikit.emptyStates

import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.OnViewClickListener
import com.elnenor.uikit.StyleableAttrIds
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.iconFont.ZIconFontTextView
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.ViewHelper
import app.ui.click.NoContentClickListener
import app.ui.click.ShapeDrawable2
import rvbinding.ItemSettable

class NoContentView : LinearLayout, ItemSettable<ShapeDrawable2> {
    /**
     * Every rendering method reads this. setItem replaces it with the caller's object, so later
     * changes to that object appear after the next updateContent.
     */
    var state: ShapeDrawable2 = ShapeDrawable2()
    lateinit var imageView: AppCompatImageView
    lateinit var iconFontView: ZIconFontTextView
    lateinit var titleView: ZTextView
    lateinit var messageView: ZTextView
    lateinit var refreshButton: ZButton
    /**
     * Only type 0 touches this: it hides the button and drops the reference when the button is
     * present and not already gone.
     */
    var extraButton: ZButton? = null
    /**
     * Gives the button label by type. Types 0 and 1 always get try_again, and -1, 4, 5, 8 and 9
     * use the text stored in state. Every other type gets "", so type 2 yields an empty label.
     */
    private val refreshButtonText: String?
        get() {
            val str: String?
            val type = state.type
            if (type != 0 && type != 1) {
                str =
                    if (type != -1 && type != 4 && type != 5 && type != 8 && type != 9) {
                        ""
                    } else {
                        state.refreshButtonText
                    }
            } else {
                str = resources.getString(R.string.try_again)
            }
            return str
        }

    /**
     * Returns 0 (View.VISIBLE) or 8 (View.GONE). Types 0, 1, 4 and 5 always show the button, while
     * -1, 8 and 9 show it only when the stored text is non-empty. For example, type 8 with no
     * stored text yields 8, and type 2 always yields 8.
     */
    private val refreshRefreshButtonVisibility: Int
        get() {
            val i: Int
            val type = state.type
            i = if ((type == 0 || type == 1 || type == 4 || type == 5) || ((type == -1 || type == 8 || type == 9) && !TextUtils.isEmpty(
                    state.refreshButtonText
                ))
            ) {
                0
            } else {
                8
            }
            return i
        }

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        // Attributes are read before initViews so that the first updateContent already uses the
        // XML type, images and texts. The context-only constructor skips this step and renders the
        // default state.
        readAttributes(attrs, context)
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        readAttributes(attrs, context)
        initViews(context)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        readAttributes(attrs, context)
        initViews(context)
    }

    /**
     * Shows the glyph from a string resource and hides the image. The sentinel hides only the icon
     * font and leaves the image as it was.
     */
    private fun setIconFont(resId: Int) {
        // -2147483647 means that no resource is set
        if (resId == -2147483647) {
            iconFontView.visibility = View.GONE
            return
        }
        iconFontView.visibility = View.VISIBLE
        iconFontView.text = AppResources.string(resId)
        imageView.visibility = View.GONE
    }

    fun readAttributes(attrs: AttributeSet?, context: Context) {
        val attributes =
            context.obtainStyledAttributes(attrs, StyleableAttrIds.ATTRS_09)
        // The indices are positions in StyleableAttrIds.ATTRS_09. A missing type falls back to -1,
        // and missing resources fall back to the sentinel, which turns into an empty title or
        // message.
        state.type = attributes.getInt(4, -1)
        state.imageRes = attributes.getResourceId(1, -2147483647)
        state.iconFontRes =
            attributes.getResourceId(0, -2147483647)
        val titleRes = attributes.getResourceId(3, -2147483647)
        state.title = if (titleRes != -2147483647) AppResources.string(titleRes) else ""
        val messageRes = attributes.getResourceId(2, -2147483647)
        state.message = if (messageRes != -2147483647) AppResources.string(messageRes) else ""
        attributes.recycle()
    }

    fun initViews(context: Context) {
        // Inflating with attachToRoot true adds the layout as children of this view, so the
        // lookups below find them. updateContent must run only after every lateinit view is bound.
        LayoutInflater.from(context).inflate(R.layout.emptystates_no_content, this, true)
        imageView = findViewById(R.id.emptycase_no_content_image)
        messageView = findViewById(R.id.emptycases_no_content_text)
        titleView = findViewById(R.id.emptycase_no_content_title)
        iconFontView = findViewById(R.id.emptycase_no_iconfont)
        refreshButton = findViewById(R.id.refresh_button)
        updateContent()
    }

    fun updateContent() {
        // The width is computed once and applied after the when block, whatever the type.
        val imageDimensionPixelOffset =
            AppResources.getDimensionPixelOffset(R.dimen.no_content_view_drawable_width)
        when (state.type) {
            -1 -> {
                updateRefreshButton()
                setIconFont(state.iconFontRes)
                setImageDrawable(state.imageRes)
                setTitle(state.title)
                setMessage(state.message)
            }
            // Here the button label is always try_again, whatever text is stored.
            0 -> {
                titleView.visibility = View.GONE
                setImageDrawable(R.drawable.no_internet_error_state)
                setMessage(AppResources.string(R.string.empty_cases_no_internet))
                updateRefreshButton()
                if (extraButton != null && extraButton?.visibility != View.GONE) {
                    extraButton?.visibility = View.GONE
                    extraButton = null
                }
            }
            1 -> {
                updateRefreshButton()
                titleView.visibility = View.GONE
                setImageDrawable(R.drawable.empty_cart_vector)
                setMessage(AppResources.string(R.string.error_try_again))
            }
            // Types 2, 6, 8 and 9 keep a message stored in state and fall back to a fixed string
            // only when that message is empty.
            2 -> {
                updateRefreshButton()
                titleView.visibility = View.GONE
                setImageDrawable(R.drawable.ncv_something_went_wrong)
                setMessage(
                    if (TextUtils.isEmpty(state.message)) AppResources.string(R.string.nothing_here_yet) else state.message
                )
            }
            // Types 3 to 9 pass the sentinel, so no image is shown, and none of them touches the
            // icon font's visibility.
            3 -> {
                updateRefreshButton()
                titleView.visibility = View.GONE
                setImageDrawable(-2147483647)
                setMessage(AppResources.string(R.string.determine_location_wait))
            }
            4 -> {
                // The label is written to state before updateRefreshButton so the getter picks it
                // up. This overwrites any text given through setRefreshButtonMessageText.
                state.setRefreshButtonText(AppResources.string(R.string.ncv_add_review))
                updateRefreshButton()
                titleView.visibility = View.GONE
                setImageDrawable(-2147483647)
                setMessage(AppResources.string(R.string.ncv_no_current_user_reviews))
            }
            5 -> {
                state.setRefreshButtonText(AppResources.string(R.string.add_photo))
                updateRefreshButton()
                titleView.visibility = View.GONE
                setImageDrawable(-2147483647)
                setMessage(AppResources.string(R.string.ncv_no_current_user_photos))
            }
            6 -> {
                // Types 6 and 7 hide the button whatever the text, so clearing it only empties the
                // label.
                state.setRefreshButtonText("")
                updateRefreshButton()
                titleView.visibility = View.GONE
                setImageDrawable(-2147483647)
                setMessage(
                    if (TextUtils.isEmpty(state.message)) AppResources.string(R.string.ncv_no_user_reviews) else state.message
                )
            }
            7 -> {
                state.setRefreshButtonText("")
                updateRefreshButton()
                titleView.visibility = View.GONE
                setImageDrawable(-2147483647)
                setMessage(AppResources.string(R.string.ncv_no_user_photos))
            }
            8 -> {
                updateRefreshButton()
                titleView.visibility = View.GONE
                setImageDrawable(-2147483647)
                setMessage(
                    if (TextUtils.isEmpty(state.message)) AppResources.string(R.string.order_menu_empty_state_message) else state.message
                )
            }
            9 -> {
                updateRefreshButton()
                titleView.visibility = View.GONE
                setImageDrawable(-2147483647)
                    setMessage(
                        if (TextUtils.isEmpty(state.message)) AppResources.string(R.string.error_try_again) else state.message
                    )
            }
            else -> {}
        }
        // This also runs for unknown types, which fall into the empty else branch.
        ViewHelper.setViewWidth(imageView, imageDimensionPixelOffset.toFloat())
    }

    /**
     * Both values are recomputed on each read, so this must run again after the type or the stored
     * text changes.
     */
    fun updateRefreshButton() {
        refreshButton.text = refreshButtonText
        refreshButton.visibility = refreshRefreshButtonVisibility
    }

    /**
     * Switches to a text-only layout: it hides the icon font and title, shows the message,
     * recomputes the button visibility from the type and pads the root evenly. The image view is
     * left unchanged.
     */
    fun showMessageLayout() {
        iconFontView.visibility = View.GONE
        messageView.visibility = View.VISIBLE
        titleView.visibility = View.GONE
        refreshButton.visibility = refreshRefreshButtonVisibility
        val dimensionPixelOffset =
            AppResources.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_8)
        findViewById<View>(R.id.ll_rootview).setPadding(
            dimensionPixelOffset,
            dimensionPixelOffset,
            dimensionPixelOffset,
            dimensionPixelOffset
        )
    }

    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
        // The inflated inner layout gets the same colour, so it matches this view's background.
        findViewById<View>(R.id.no_content_layout).setBackgroundColor(color)
    }

    /**
     * The sentinel only hides the image, while a real resource shows it and hides the icon font.
     * An OutOfMemoryError while loading is swallowed, and the view is still made visible.
     */
    fun setImageDrawable(res: Int) {
        if (res == -2147483647) {
            imageView.visibility = View.GONE
            return
        }
        try {
            imageView.setImageResource(res)
        } catch (e: OutOfMemoryError) {
        }
        imageView.visibility = View.VISIBLE
        iconFontView.visibility = View.GONE
    }

    fun setMessage(message: String?) {
        messageView.text = message
        messageView.visibility = View.VISIBLE
    }

    fun setMessageColor(res: Int) {
        // res is a colour resource id resolved through AppResources, not a colour value.
        messageView.setTextColor(AppResources.getColor(res))
    }

    fun setNoContentViewType(type: Int) {
        state.type = type
        updateContent()
    }

    /**
     * A null listener is ignored, so the previous handler stays. Otherwise the listener is wrapped
     * in NoContentClickListener along with the value 1.
     */
    fun setOnRefreshClickListener(listener: OnViewClickListener?) {
        if (listener != null) {
            refreshButton.setOnClickListener(NoContentClickListener(listener, 1))
        }
    }

    /**
     * Sets the listener as given, replacing any wrapped listener set by setOnRefreshClickListener.
     */
    fun setOnRefreshListener(listener: OnClickListener?) {
        refreshButton.setOnClickListener(listener)
    }

    /**
     * Only stores the text, which reaches the button on the next updateRefreshButton and only for
     * types -1, 8 and 9. Types 0 and 1 ignore it, and 4 and 5 overwrite it. A null message throws
     * NullPointerException.
     */
    fun setRefreshButtonMessageText(message: String?) {
        state.setRefreshButtonText(message!!)
    }

    /**
     * This setting lasts only until updateRefreshButton or showMessageLayout recomputes the
     * visibility from the type.
     */
    fun setRefreshButtonVisibility(visible: Boolean) {
        if (visible) {
            refreshButton.visibility = View.VISIBLE
        } else {
            refreshButton.visibility = View.GONE
        }
    }

    fun setTitle(title: String?) {
        titleView.text = title
        titleView.visibility = View.VISIBLE
    }

    /**
     * Stores the message in state without changing any view. A null message throws
     * NullPointerException.
     */
    fun setTrackingErrorMessage(message: String?) {
        state.trackingErrorMessage = message!!
    }

    /**
     * A null item is ignored and the current state kept. Otherwise the item replaces the state by
     * reference and the view is rebuilt.
     */
    override fun setItem(item: ShapeDrawable2?) {
        if (item == null) {
            return
        }
        state = item
        updateContent()
    }

    /**
     * The spannable overloads install LinkMovementMethod so that clickable spans in the message
     * respond to taps.
     */
    fun setMessage(string: SpannableStringBuilder?) {
        messageView.text = string
        messageView.movementMethod = LinkMovementMethod.getInstance()
        messageView.visibility = View.VISIBLE
    }

    fun setMessage(string: SpannableString?) {
        // BufferType.SPANNABLE makes the TextView keep a Spannable copy, so its spans can be
        // changed later.
        messageView.setText(string, TextView.BufferType.SPANNABLE)
        messageView.movementMethod = LinkMovementMethod.getInstance()
        messageView.visibility = View.VISIBLE
    }

    companion object
}
