/*
 * Shows an alert-style dialog with an optional title, message, and positive and negative text
 * buttons, laid out full width over a transparent window. Builder collects texts and a
 * ButtonListener. Its show() creates and shows the dialog first, because onCreate is what inflates
 * dialog_zcustom and builds the ViewHolder; only after that does it fill the views and attach
 * click handlers. Empty texts hide their views, and when no listener was set both buttons simply
 * dismiss.
 */
package com.elnenor.uikit.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView

/**
 * A null context throws here because of the non-null assertion.
 */
@Suppress("RedundantExplicitType", "ObjectLiteralToLambda")
class ZCustomDialog(context: Context?, data: Bundle? = null) : Dialog(context!!) {

    private var viewHolder: ViewHolder? = null

    private var buttonListener: ButtonListener? = null

    /**
     * When set, back presses call it instead of the default back handling.
     */
    var cancelCallback: BackCallback? = null

    override fun onBackPressed() {
        // The callback returns Unit, so super runs only when no callback is set.
        cancelCallback?.onBackPressedCallback() ?: super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_zcustom)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // setting background to transparent
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        viewHolder = ViewHolder(this)
    }

    /**
     * Setters specific to this class return DialogBuilder, which does not expose them, so title
     * and message must be set before any interface-typed call in a chain.
     */
    class Builder(private val context: Context?) : DialogBuilder, NegativeButtonBuilder {

        /**
         * An empty string means the matching view is hidden on show; the string setters turn null
         * arguments into empty strings.
         */
        private var title = ""
        private var message = ""
        private var positiveText = ""
        private var negativeText = ""
        private var listener: ButtonListener? = null

        /**
         * Both colors are read from the same color resource when the builder is created.
         */
        private var positiveColor: Int =
            AppResources.getColor(R.color.sushi_red_400)
        private var negativeColor: Int =
            AppResources.getColor(R.color.sushi_red_400)
        private var cancelListener: DialogInterface.OnCancelListener? = null

        fun setTitleRes(res: Int): DialogBuilder {
            title = AppResources.getString(res)
            return this
        }

        fun setTitleString(str: String?): DialogBuilder {
            title = str ?: ""
            return this
        }

        fun setMessage(str: String?): DialogBuilder {
            message = str ?: ""
            return this
        }

        fun setMessageRes(res: Int): DialogBuilder {
            message = AppResources.getString(res)
            return this
        }

        override fun setPositiveText(res: Int): NegativeButtonBuilder {
            positiveText = AppResources.getString(res)
            return this
        }

        override fun setNegativeText(res: Int): DialogBuilder {
            negativeText = AppResources.getString(res)
            return this
        }

        fun setPositiveTextString(str: String?): NegativeButtonBuilder {
            positiveText = str ?: ""
            return this
        }

        fun setNegativeTextString(str: String?): DialogBuilder {
            negativeText = str ?: ""
            return this
        }

        /**
         * callback method for positive and negative clicks of dialog
         * @param listener ButtonListener
         * @return DialogBuilder
         */
        override fun setListener(listener: ButtonListener): DialogBuilder {
            this.listener = listener
            return this
        }

        override fun show(): ZCustomDialog? {
            // A finishing activity gets no dialog, and the caller receives null.
            if (context is Activity) {
                if (context.isFinishing) {
                    return null
                }
            }
            val dialog = ZCustomDialog(context)
            dialog.show()

            // Non-null only because dialog.show() above ran onCreate; reading it before show would
            // throw.
            val viewHolder = dialog.viewHolder!!

            // Integer division caps the positive button at a third of the screen width, for
            // example 360px on a 1080px-wide screen.
            viewHolder.positiveButton.maxWidth = getScreenWidth()/3
            if (!TextUtils.isEmpty(positiveText)) {
                viewHolder.positiveButton.text = positiveText
                viewHolder.positiveButton.visibility = View.VISIBLE
            } else {
                viewHolder.positiveButton.visibility = View.GONE
            }
            // Colors are applied even when a button is hidden.
            viewHolder.positiveButton.setTextColor(positiveColor)

            if (!TextUtils.isEmpty(negativeText)) {
                viewHolder.negativeButton.text = negativeText
                viewHolder.negativeButton.visibility = View.VISIBLE
            } else {
                viewHolder.negativeButton.visibility = View.GONE
            }

            viewHolder.negativeButton.setTextColor(negativeColor)

            if (!TextUtils.isEmpty(title)) {
                viewHolder.titleView.text = title
                viewHolder.titleView.visibility = View.VISIBLE
            } else {
                viewHolder.titleView.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(message)) {
                viewHolder.messageView.text = message
                viewHolder.messageView.visibility = View.VISIBLE
            } else {
                viewHolder.messageView.visibility = View.GONE
            }

            // The fallback DismissListener is stored back into the builder, so a later show() on
            // the same builder reuses it.
            listener?.let { setButtonListener(dialog, it) } ?: run {
                listener = DismissListener()
                setButtonListener(dialog, listener!!)
            }
            // Attached only when one was given, after the button listeners.
            cancelListener?.let {
                dialog.setOnCancelListener(it)
            }
            return dialog
        }
    }

    /**
     * Looks up views in the dialog's content, so it must be built after setContentView in
     * onCreate.
     */
    internal class ViewHolder(container: ZCustomDialog) {

        val titleView: ZTextView
        val messageView: ZTextView
        val positiveButton: ZTextView
        val negativeButton: ZTextView
        val recyclerView: RecyclerView

        init {

            titleView = container.findViewById(R.id.zcustomdialog_title)
            messageView = container.findViewById(R.id.zcustomdialog_message)
            positiveButton = container.findViewById(R.id.zcustomdialog_positive_button)
            negativeButton = container.findViewById(R.id.zcustomdialog_negative_button)
            recyclerView = container.findViewById(R.id.rcv)


        }

    }

    /**
     * Both callbacks receive the dialog and decide for themselves whether to dismiss it; nothing
     * dismisses automatically on click.
     */
    interface ButtonListener {
        fun onPositiveClick(dialog: ZCustomDialog?)
        fun onNegativeClick(dialog: ZCustomDialog?)
    }

    interface BackCallback {
        fun onBackPressedCallback()
    }

    /**
     * setPositiveText returns NegativeButtonBuilder, so through these types setNegativeText(res)
     * is reachable only after a positive text is set.
     */
    interface DialogBuilder {
        fun setListener(listener: ButtonListener): DialogBuilder
        fun show(): ZCustomDialog?
        fun setPositiveText(res: Int): NegativeButtonBuilder
    }

    interface NegativeButtonBuilder : DialogBuilder {
        fun setNegativeText(res: Int): DialogBuilder
    }

    companion object {

        /**
         * Requires the dialog to have been created, since viewHolder is asserted non-null; each
         * call replaces the previous click listeners.
         */
        fun setButtonListener(dialog: ZCustomDialog, listener: ButtonListener) {
            dialog.buttonListener = listener
            val viewHolder = dialog.viewHolder!!
            val positiveListener =
                { _: View -> listener.onPositiveClick(dialog) }
            val negativeListener =
                { _: View -> listener.onNegativeClick(dialog) }
            viewHolder.positiveButton.setOnClickListener(positiveListener)
            viewHolder.negativeButton.setOnClickListener(negativeListener)
        }
    }

}
