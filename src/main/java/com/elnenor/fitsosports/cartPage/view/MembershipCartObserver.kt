/*
 * Serves many observed cart values with one class: currentPageType, fixed at construction, picks
 * the branch, and the untyped value is cast to what that branch expects. Branches update the
 * fragment's cached views, its flags (isCartReady, isResultDelivered, isOfflineMode,
 * paymentSectionState) or its adapter, or pass actions to the view model and listener. Branches
 * that start activities, show toasts or change the button bar first return when the fragment is
 * detached or its activity is finishing or destroyed. Branch 16 stores paymentSectionState, and
 * branch 4 reads the value present when failure data arrives to decide whether a Change button
 * appears.
 */
package com.elnenor.fitsosports.cartPage.view

import tracking.PageEvent
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.Observer
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.basePaymentHelper.CartButtonMessageContainer
import com.elnenor.fitsosports.basePaymentHelper.PaymentFailureData
import com.elnenor.fitsosports.basePaymentHelper.PaymentResult
import com.elnenor.fitsosports.cartPage.anim.DineActionAnimationData
import com.elnenor.fitsosports.cartPage.anim.DineActionAnimationHelper
import com.elnenor.uikit.SnippetActionData
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZColorData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewType1
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.snippets.GenericCartButton
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import app.ui.callbacks.TouchDispatcher
import shared.SharedResources

class MembershipCartObserver(val fragment : MembershipCartFragment,
                             val currentPageType: Int
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        // Casts are unchecked, so a value of another type than the branch expects throws
        // ClassCastException.
        when (currentPageType) {
            0 -> {
                // Tracks "page_success" with the PageEvent only once; isCartReady blocks repeats
                // on later emissions.
                if (!fragment.isCartReady) {
                    SharedResources.cachedModel?.getAnalytics()?.trackScreen(t as PageEvent, "page_success", null)
                    fragment.isCartReady = true
                }
            }
            // The empty-state view takes the EmptyViewDataType1, null included.
            1 -> {
                (fragment.findCachedView(R.id.empty_view) as EmptyViewType1).setData(t as EmptyViewDataType1?)
            }
            2 -> {
                // Each action in the result is handled by the view model, if present;
                // isResultDelivered is set before dismiss() so it is already true when dismissal
                // runs.
                val result = t as PaymentResult?
                result?.actionList?.forEach {
                    fragment.viewModel?.handleClickActionEvent(
                        it,
                        SnippetActionData(interactionType = it.actionType)
                    )
                }

                fragment.isResultDelivered = true
                fragment.dismiss()
            }
            3 -> {
                // Like branch 2 but passes each item's actionData, and the dialog stays open.
                val result = t as PaymentResult?
                result?.actionList?.forEach {
                    fragment.viewModel?.handleClickActionEvent(
                        it.actionData,
                        SnippetActionData(interactionType = it.actionType)
                    )
                }
            }
            4 -> {

                // Null data hides the failure panel; otherwise the panel, which consumes all
                // touches, shows title, message and a Retry button that always uses click type 1.
                val data = t as PaymentFailureData?

                (fragment.findCachedView(R.id.pg_failure) as FrameLayout?)?.visibility = if(data == null) View.GONE else View.VISIBLE
                (fragment.findCachedView(R.id.pg_failure) as FrameLayout?)?.setOnTouchListener(TouchDispatcher.CONSUME_TOUCH)

                (fragment.findCachedView(R.id.pg_failure) as FrameLayout?)?.findViewById<ZTextView>(R.id.tv_fail_title)?.setText(data?.title)
                (fragment.findCachedView(R.id.pg_failure) as FrameLayout?)?.findViewById<ZTextView>(R.id.tv_fail_subtitle)?.setText(data?.message)

                (fragment.findCachedView(R.id.pg_failure) as FrameLayout?)?.findViewById<ZButton>(R.id.btn_retry)?.apply {
                    text = data?.buttonText
                    setOnClickListener(MembershipCartClickListener(fragment, 1))
                }

                when(fragment.paymentSectionState) {
                    // A Change button, wired to click type 2, appears only when
                    // paymentSectionState is 31; any other value, null included, hides it.
                    31 -> {
                        (fragment.findCachedView(R.id.pg_failure) as FrameLayout?)?.findViewById<ZButton>(R.id.btn_change)?.apply {
                            text = data?.tryAgainText
                            setOnClickListener(MembershipCartClickListener(fragment, 2))
                            this.visibility = View.VISIBLE
                        }
                    }
                    else -> {
                        (fragment.findCachedView(R.id.pg_failure) as FrameLayout?)?.findViewById<ZButton>(R.id.btn_change)?.apply {
                            this.visibility = View.GONE
                        }
                    }
                }
            }
            5 -> {
                // A pair of intent and request code; nothing starts for a null pair, a detached
                // fragment or a finishing or destroyed activity.
                val data = t as Pair<Intent, Int>?
                if(data == null || !fragment.isAdded) {
                    return
                }
                val activity = fragment.activity ?: return
                if(activity.isFinishing || activity.isDestroyed) {
                    return
                }
                fragment.startActivityForResult(data.first, data.second)
            }
            6 -> {
                // Null hides the processing row; non-null text shows it with that text.
                val data = t as ZTextData?
                if(data == null) {
                    (fragment.findCachedView(R.id.refreshProgressContainer) as LinearLayout).visibility = View.GONE
                } else {
                    (fragment.findCachedView(R.id.refreshProgressContainer) as LinearLayout).visibility = View.VISIBLE
                    (fragment.findCachedView(R.id.processingPaymentText) as ZTextView?).bindTextViewDefaults(data)
                }
            }
            7 -> {
                // The toast shows only while the fragment is attached and its activity alive.
                val message = t as String?
                if(!fragment.isAdded) {
                    return
                }
                val activity = fragment.activity ?: return
                if(activity.isFinishing || activity.isDestroyed) {
                    return
                }

                Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()

            }
            8 -> {
                // Expects non-null animation data, handed straight to the fragment's animation
                // helper.
                val data = t as DineActionAnimationData

                fragment.animationHelper.startAnimation(data)
            }
            9 -> {
                if(!fragment.isAdded) {
                    return
                }
                val activity = fragment.activity ?: return
                if(activity.isFinishing || activity.isDestroyed) {
                    return
                }
            }
            10 -> {
                // Expects a non-null Boolean: true shows the cart button container, false hides
                // it.
                val data = t as Boolean?
                if(!fragment.isAdded) {
                    return
                }
                val activity = fragment.activity ?: return
                if(activity.isFinishing || activity.isDestroyed) {
                    return
                }
                if(!data!!) {
                    fragment.view?.findViewById<LinearLayout>(R.id.cartButtonContainer)!!.visibility = View.GONE
                } else {
                    fragment.view?.findViewById<LinearLayout>(R.id.cartButtonContainer)!!.visibility = View.VISIBLE
                }
            }
            11 -> {
                // Replaces the whole list with the given items.
                val items = t as List<UniversalRvData>
                fragment.adapter.replaceItems(items)
            }
            12 -> {
                // Dismisses unless the activity is gone, finishing or destroyed.
                val activity = fragment.activity ?: return
                if(activity.isFinishing || activity.isDestroyed) {
                    return
                }
                fragment.dismiss()
            }
            13 -> {
                // The string is passed on to the fragment's listener, if one is set.
                t as String?
                fragment.listener?.onCartMessage(t)
            }
            14 -> {
                // A non-zero height hides the cart button container, and height 1 also clears the
                // list: height 0 changes neither, 2 hides only the button, 1 does both.
                val overlayData = t as NitroOverlayData

                val overlay = fragment.findCachedView(R.id.overlay) as NitroOverlay<NitroOverlayData>
                overlay.setItem(overlayData)

                if (overlayData.height != 0) {
                    (fragment.findCachedView(R.id.cartButtonContainer) as LinearLayout).visibility = View.GONE
                }

                if (overlayData.height == 1) {
                    fragment.adapter.clearItems()
                }
            }
            15 -> {
                // Stored as-is; null is kept too.
                val mode = t as Boolean?
                fragment.isOfflineMode = mode
            }
            16 -> {
                // Read later by branch 4 when it builds the failure panel.
                val data = t as Int?
                fragment.paymentSectionState = data
            }
            else -> {
                // Any page type outside 0 to 16 lands here and sets the cart button's message text
                // and background from the container; a null container passes null title and color.
                val data = t as CartButtonMessageContainer?
                (fragment.findCachedView(R.id.genericCartButton) as GenericCartButton).setCartMessageData(ZTextData.fromTextData(21, data?.title))
                (fragment.findCachedView(R.id.genericCartButton) as GenericCartButton).setCartMessageBackground(ZColorData.create(data?.bgColor))
            }
        }
    }
}
