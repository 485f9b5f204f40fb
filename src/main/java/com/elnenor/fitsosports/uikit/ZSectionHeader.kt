/*
 * Builds a section header view that holds an all-caps title. XML attributes or setters choose the
 * header size, the separator background and single- or multi-line text. Every setter except the
 * text-size one stores its value and calls updateViews, which inflates the layout on first use and
 * reapplies all state. The one-argument constructor inflates nothing, so the title view stays null
 * until some setter runs.
 */
package com.elnenor.fitsosports.uikit

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import app.resources.ResourceIds

class ZSectionHeader : LinearLayout {
    /**
     * This stays null until updateViews inflates the layout, and the null check there makes
     * inflation happen only once.
     */
    var titleTextView: ZTextView? = null

    // properties
    var multiLine = false
    var titleText: String? = ""
    var headerType: ZSectionHeaderType = ZSectionHeaderType.BIG
    var separatorType: ZSectionHeaderSeparatorType = ZSectionHeaderSeparatorType.DEFAULT

    /**
     * Skips applyAttributes, so no child layout exists yet and zSectionHeaderTitleText returns "".
     */
    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyAttributes(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        applyAttributes(context, attrs)
    }

    /**
     * Reads the styled attributes, recycles the array, maps the ints to enums and then redraws.
     */
    fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ZSectionHeader)
        // attribute indices: 0 separator type, 1 header type, 2 unused flag, 3 title text, 4 multi line
        val headerTypeValue = typedArray.getInt(1, 0)
        val separatorTypeValue = typedArray.getInt(0, 0)
        typedArray.getBoolean(2, true)
        multiLine = typedArray.getBoolean(4, false)
        // This can be null when the attribute is missing, and the title then shows empty text.
        titleText = typedArray.getString(3)
        typedArray.recycle()
        // A missing attribute reads as 0, which maps to REGULAR even though the field defaults to
        // BIG. For example, a header with no header type in XML gets the smaller padding. Values
        // other than 0 or 1 keep the current type.
        when (headerTypeValue) {
            0 -> headerType =
                ZSectionHeaderType.REGULAR
            1 -> headerType = ZSectionHeaderType.BIG
            else -> {} // do nothing
        }
        // Values 0 to 3 map to DEFAULT, TOP, BOTTOM and NONE in that order. A missing attribute
        // gives 0, so DEFAULT, and any other number keeps the current separator.
        when (separatorTypeValue) {
            0 -> separatorType =
                ZSectionHeaderSeparatorType.DEFAULT
            1 -> separatorType =
                ZSectionHeaderSeparatorType.TOP
            2 -> separatorType =
                ZSectionHeaderSeparatorType.BOTTOM
            3 -> separatorType =
                ZSectionHeaderSeparatorType.NONE
            else -> {} // do nothing
        }
        updateViews()
    }

    fun updateViews() {
        // initialization
        if (titleTextView == null) {
            // The layout is attached directly to this LinearLayout. Without the null guard, each
            // call would add another copy of the title.
            LayoutInflater.from(context).inflate(R.layout.zsectionheader_layout, this, true)
            titleTextView = findViewById(R.id.section_header_textview)
        }

        // set separator drawable
        when (separatorType) {
            ZSectionHeaderSeparatorType.DEFAULT -> setBackgroundResource(R.drawable.textview_section_header_border_background_default)
            ZSectionHeaderSeparatorType.TOP -> setBackgroundResource(R.drawable.textview_section_header_border_background_top)
            ZSectionHeaderSeparatorType.BOTTOM -> setBackgroundResource(R.drawable.textview_section_header_border_background_bottom)
            ZSectionHeaderSeparatorType.NONE -> setBackgroundResource(R.drawable.textview_section_header_border_background_none)
        }

        // set view padding
        val paddingTop: Int
        val paddingBottom: Int
        // REGULAR uses the normal padding dimensions, and any other type, which is only BIG, uses
        // the larger ones.
        if (headerType == ZSectionHeaderType.REGULAR) {
            paddingTop =
                resources.getDimension(R.dimen.section_header_top_padding).toInt()
            paddingBottom =
                resources.getDimension(R.dimen.section_header_bottom_padding).toInt()
        } else {
            paddingTop =
                resources.getDimension(R.dimen.section_header_top_big_padding).toInt()
            paddingBottom =
                resources.getDimension(R.dimen.section_header_bottom_big_padding)
                    .toInt()
        }
        // The left and right padding are forced to 0 on every update, which overrides any
        // horizontal padding set in XML.
        setPadding(0, paddingTop, 0, paddingBottom)

        // set title text
        titleTextView?.text = titleText

        // set single line
        titleTextView?.setSingleLine(!multiLine)
        titleTextView?.setAllCaps(true)
    }

    /**
     * Reads the text currently shown rather than titleText, and returns "" before inflation.
     */
    val zSectionHeaderTitleText: String
        get() = if (titleTextView != null) titleTextView!!.text.toString() else ""

    fun setZSectionHeaderSeparatorType(zSectionHeaderSeparatorType: ZSectionHeaderSeparatorType) {
        separatorType = zSectionHeaderSeparatorType

        // update views
        updateViews()
    }

    fun setZSectionHeaderTitleText(title: String?) {
        titleText = title

        // update views
        updateViews()
    }

    fun setZSectionHeaderTitleTextColor(titleTextColor: Int) {
        // update views
        updateViews()
    }

    fun setZSectionHeaderType(zSectionHeaderType: ZSectionHeaderType) {
        this.headerType = zSectionHeaderType

        // update views
        updateViews()
    }

    /**
     * The title view must already be inflated, or the !! throws. updateViews never resets the
     * size, so it lasts through later setter calls.
     */
    fun setZsectionTitleTextSize(textSize: Float) {
        titleTextView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    enum class ZSectionHeaderType {
        REGULAR, BIG
    }

    enum class ZSectionHeaderSeparatorType {
        DEFAULT, TOP, BOTTOM, NONE
    }
}
