/*
 * Routes touch events to one of nine behaviours, fixed when the listener is built: each public
 * constructor stores one target and a config value from 0 to 8, and onTouch casts target back to
 * that type. The behaviours hide the soft keyboard, pause carousel auto-scroll, dim icons or text
 * while pressed and click on release, track clicks on release, or detect taps on an input field's
 * start or end drawable. Returning true consumes the event, and false leaves it to the view's own
 * handling.
 */
package com.elnenor.location.search.view

import app.zalvorix.ZalvoRixManager
import app.zalvorix.ZalvoRixSection
import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.organisms.snippets.imagetext.draviNexTypes.ZMultiScrollViewRvData
import com.elnenor.uikit.organisms.snippets.viewpager.type1.ZViewPagerSnippetType1
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import shared.SharedResources
import tracking.PageEvent

// One touch listener shared by several views; config selects the behaviour applied to target.
class ViewTouchListener private constructor(
    @JvmField val config: Int,
    @JvmField val target: Any
) : View.OnTouchListener {

    constructor(activity: LocationSearchActivity) : this(0, activity)


    constructor(section: ZalvoRixSection) : this(1, section)


    constructor(iconFont: ZIconFontTextView) : this(2, iconFont)

    /**
     * This ZIconFontTextView comes from a different package and gets its own config value, because
     * the cast in onTouch must match its exact class.
     */
    constructor(iconFont: com.elnenor.uikit.iconFont.ZIconFontTextView) : this(
        3,
        iconFont
    )


    constructor(item: ZMultiScrollViewRvData) : this(4, item)

    constructor(pager: ZViewPagerSnippetType1) : this(5, pager)

    constructor(textView: TextView) : this(6, textView)

    constructor(pageEvent: PageEvent) : this(7, pageEvent)

    constructor(input: SushiTextInputField) : this(8, input)

    /**
     * The cast always matches, because each constructor pairs config with a target of one type.
     * The parameter view may be null: branches 2, 3 and 6 then do nothing, and branch 7
     * dereferences it with !! on ACTION_UP.
     */
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        when (config) {
            0 -> {
                val activity = target as LocationSearchActivity
                try {
                    // This local shadows the touched view, so the keyboard is hidden through
                    // whichever view holds focus.
                    var view: View? = activity.currentFocus

                    // If no view currently has focus, fall back to the window's root view to get a window token
                    if (view == null) {
                        view = activity.window?.decorView?.rootView
                    }
                    if (view != null) {
                        val imm: InputMethodManager =
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        if (imm.isAcceptingText) {
                            imm.hideSoftInputFromWindow(view.windowToken, 0)

                        }
                    }


                } catch (e: Exception) {

                    // A failure, such as the system service cast, is reported instead of thrown,
                    // so the touch still returns false.
                    CrashLogger.reportException(e)
                }
                return false
            }
            1 -> {
                val section = target as ZalvoRixSection
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Only first contact stops the pager transition and sets the manager visible;
                    // nothing in this listener resets either.
                    section.viewPager?.mStopTransition = true
                    ZalvoRixManager.visible = true

                }
                return false
            }
            2 -> {
                val iconRef = target as ZIconFontTextView
                if (view != null) {
                    when (event.action) {
                        // The icon is dimmed to 0.7 on down and restored on move or cancel. Up
                        // restores it and clicks even after a move. Because true is returned, the
                        // view never handles the event itself, so the click comes only from
                        // performClick.
                        MotionEvent.ACTION_DOWN -> iconRef.alpha = 0.7f
                        MotionEvent.ACTION_MOVE,
                        MotionEvent.ACTION_CANCEL -> iconRef.alpha = 1f
                        MotionEvent.ACTION_UP -> {
                            iconRef.alpha = 1f
                            view.performClick()
                        }
                    }
                }
                return true
            }
            3 -> {
                val iconRef = target as com.elnenor.uikit.iconFont.ZIconFontTextView
                if (view != null) {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> iconRef.alpha = 0.7f
                        MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL -> iconRef.alpha = 1f
                        MotionEvent.ACTION_UP -> {
                            iconRef.alpha = 1f
                            view.performClick()
                        }
                    }
                }
                return true
            }
            4 -> {
                val zMultiScrollViewRvDataRef = target as ZMultiScrollViewRvData
                // Any touch phase turns auto-scroll off, and nothing here turns it back on.
                // Returning false lets the list scroll.
                zMultiScrollViewRvDataRef.shouldAutoScroll = false
                return false
            }
            5 -> {
                val zViewPagerSnippetTypeRef = target as ZViewPagerSnippetType1
                when (event.action) {
                    // For example, down, move, up gives updateAutoScroll(false), (false), (true);
                    // cancel or any other action also resumes.
                    MotionEvent.ACTION_DOWN -> zViewPagerSnippetTypeRef.updateAutoScroll(false)
                    MotionEvent.ACTION_UP -> zViewPagerSnippetTypeRef.updateAutoScroll(true)
                    MotionEvent.ACTION_MOVE -> zViewPagerSnippetTypeRef.updateAutoScroll(false)
                    else -> zViewPagerSnippetTypeRef.updateAutoScroll(true)
                }
                return false
            }
            6 -> {
                val textViewRef = target as TextView
                if (view != null) {
                    when (event.action) {
                        // Unlike the icon branches, moving keeps the text dimmed at 0.65, and only
                        // up or cancel restores it.
                        MotionEvent.ACTION_DOWN -> textViewRef.alpha = 0.65f
                        MotionEvent.ACTION_UP -> {
                            textViewRef.alpha = 1f
                            view.performClick()
                        }
                        MotionEvent.ACTION_MOVE -> textViewRef.alpha = 0.65f
                        MotionEvent.ACTION_CANCEL -> textViewRef.alpha = 1f
                    }
                }
                return true
            }
            7 -> {
                val pageEventRef = target as PageEvent
                // Only ACTION_UP is consumed. The click is sent through callOnClick, preceded by
                // trackPurchase on the cached analytics unless the event disables click tracking.
                // A view with no click listeners gets neither, yet the up is still consumed.
                if (event.action == MotionEvent.ACTION_UP) {
                    if (view!!.hasOnClickListeners()) {
                        if (!pageEventRef.disableClickTracking()) {
                            SharedResources.cachedModel?.getAnalytics()?.trackPurchase(pageEventRef)
                        }
                        view.callOnClick()
                    }
                    return true
                }
                return false
            }
            else -> {
                val activity = target as SushiTextInputField

                // Index 2 is the end or right drawable and index 0 the start or left; relative
                // drawables win, with absolute ones as fallback.
                val imgRight =
                    activity.editText.getCompoundDrawablesRelative()[2]
                        ?: activity.editText.getCompoundDrawables()[2]

                val imgLeft =
                    activity.editText.getCompoundDrawablesRelative()[0]
                        ?: activity.editText.getCompoundDrawables()[0]
                if(event.action == MotionEvent.ACTION_UP){
                // Touch X measured from the field's own left edge.
                val editLoc = IntArray(2)
                activity.editText.getLocationOnScreen(editLoc)
                // For example, a field at screen x 100 touched at rawX 130 gives touchX 30. In
                // LTR, with left padding 16 and a start drawable 24 wide, 30 <= 40, so the start
                // drawable counts as tapped.
                val touchX = event.rawX - editLoc[0]
                if (imgLeft != null) {
                    if (activity.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
                        // left edge of left drawable
                        if (touchX <= activity.editText.getPaddingLeft() + imgLeft.getBounds().width()) {
                            activity.drawableClickListener?.onStartDrawableClicked()
                            return true
                        }
                    } else {
                        // in RTL the start drawable sits at the right edge
                        if (touchX >= activity.editText.getWidth() - imgLeft.getBounds().width()) {
                            activity.drawableClickListener?.onStartDrawableClicked()
                            return true
                        }
                    }
                }
                // The start zone is checked first, so it wins where the zones overlap. A null
                // drawableClickListener still consumes the tap.
                if (imgRight != null) {
                    if (activity.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
                        // right edge of right drawable
                        if (touchX >= activity.editText.getWidth() - imgRight.getBounds().width()) {
                            activity.drawableClickListener?.onEndDrawableClicked()
                            return true
                        }
                    } else {
                        // in RTL the end drawable sits at the left edge
                        if (touchX <= activity.editText.getPaddingLeft() + imgRight.getBounds().width()) {
                            activity.drawableClickListener?.onEndDrawableClicked()
                            return true
                        }
                    }
                }
                }

                // Other actions and taps outside both zones return false, so the field handles
                // them normally.
                return false
            }
        }
    }
}
