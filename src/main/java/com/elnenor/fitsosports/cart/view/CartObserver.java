/*
 * Turns each value from the cart fragment's LiveData streams into a UI change, with the branch
 * chosen by the kind passed to the constructor. Kind 0 maps an Integer state to the checkout
 * loader or the progress overlay. Kind 1 hides the overlay and toasts a message. Kind 2 parses a
 * JSON payload and opens the Razorpay Checkout with it. Any other kind hides the overlay and
 * replays the payment result's actions through the fragment's view model. Each kind casts the
 * value to a different type, so the kind must match the stream.
 */
package com.elnenor.fitsosports.cart.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.elnenor.commons.helpers.JsonHelper;
import com.elnenor.commons.logging.CrashLogger;
import com.elnenor.fitsosports.R;
import com.elnenor.fitsosports.basePaymentHelper.PaymentResult;
import com.elnenor.fitsosports.utils.Util;
import com.elnenor.uikit.SnippetClickHandlerData;
import com.elnenor.uikit.data.action.ActionItemData;
import com.elnenor.uikit.snippets.GenericCartButton;
import com.razorpay.Checkout;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.json.JSONObject;

public final class CartObserver implements Observer {

    /**
     * Selects the branch in onChanged; every value other than 0, 1 and 2 takes the payment-result
     * branch.
     */
    public final int kind;

    public final CartFragment fragment;

    public CartObserver(CartFragment cartFragment, int kind) {
        this.kind = kind;
        this.fragment = cartFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Integer num = (Integer) obj;
                CartFragment.Companion companion = CartFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // State mapping: 1 turns the footer checkout loader on and 2 turns it off. 4 shows
                // the progress container. 3, null or any other number changes nothing. For
                // example, 4 fails the first two tests and the null/3/not-4 test, so it reaches
                // the last else.
                if (num == null || num.intValue() != 1) {
                    if (num != null && num.intValue() == 2) {
                        ((GenericCartButton) this.fragment.findCachedView(R.id.footer)).setCheckoutLoader(false);
                        break;
                    } else if ((num != null && num.intValue() == 3) || num == null || num.intValue() != 4) {
                        break;
                    } else {
                        ((LinearLayout) this.fragment.findCachedView(R.id.progress_container)).setVisibility(View.VISIBLE);
                        break;
                    }
                } else {
                    ((GenericCartButton) this.fragment.findCachedView(R.id.footer)).setCheckoutLoader(true);
                    break;
                }
            case 1:
                String str = (String) obj;
                CartFragment.Companion toastCompanion = CartFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                ((LinearLayout) this.fragment.findCachedView(R.id.progress_container)).setVisibility(View.GONE);
                Util.showToast(this.fragment.getContext(), str);
                break;
            case 2:
                String payload = (String) obj;
                CartFragment.Companion checkoutCompanion = CartFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // A null payload gives a null JSON object, so no key is read and the Checkout gets
                // a null key id and null options.
                JSONObject parseJsonObject = payload != null ? JsonHelper.instance.parseJsonObject(payload) : null;
                Checkout checkout = new Checkout();
                try {
                    String keyId = null;
                    if (parseJsonObject != null) {
                        // getString throws when "key_id" is absent, so open is skipped and control
                        // goes to the catch below.
                        keyId = parseJsonObject.getString("key_id");
                    }
                    checkout.setKeyID(keyId);
                    checkout.open(this.fragment.getActivity(), parseJsonObject);
                    break;
                } catch (Exception e) {
                    // Any failure in setting the key or opening the checkout is reported to the
                    // crash logger and not rethrown.
                    CrashLogger.INSTANCE.reportException(e);
                    break;
                }
            default:
                PaymentResult paymentResult = (PaymentResult) obj;
                CartFragment.Companion actionCompanion = CartFragment.Companion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                ((LinearLayout) this.fragment.findCachedView(R.id.progress_container)).setVisibility(View.GONE);
                if (paymentResult != null) {
                    List<ActionItemData> actionList = paymentResult.getActionList();
                    if (actionList != null) {
                        // Actions are handled in list order. Each one gets newly built
                        // click-handler data whose only true value is the eighth argument.
                        for (ActionItemData actionItemData : actionList) {
                            this.fragment.getViewModel().handleClickActionEvent(actionItemData, new SnippetClickHandlerData("", "", "", "", null, null, null, true, null, false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, false));
                        }
                        break;
                    }
                }
                break;
        }
    }
}
