/*
 * Routes a click on a cart button to one of two listener methods: kind 0 calls onPaymentClicked,
 * and any other kind calls onDisabledViewClicked.
 */
package com.elnenor.uikit.snippets;

import android.view.View;

public final class CartButtonClickListener implements View.OnClickListener {

    /* Selects which click handler this listener runs. */
    public final int kind;

    public final GenericCartButton.CartButtonListener listener;

    public CartButtonClickListener(GenericCartButton.CartButtonListener cartButtonListener, int kind) {
        this.kind = kind;
        this.listener = cartButtonListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int defaultAttrValue = GenericCartButton.DEFAULT_ATTR_VALUE;
                // The constructor must receive a non-null listener, because it is called here
                // without a null check.
                this.listener.onPaymentClicked();
                return;
            default:
                int defaultAttrValue2 = GenericCartButton.DEFAULT_ATTR_VALUE;
                this.listener.onDisabledViewClicked();
                return;
        }
    }
}
