/*
 * Click handler for a title row's view holder that reads the holder's current data when the click
 * happens. Kind 0 first notifies the holder's action handler, if one is set, and then passes the
 * data to the holder's button handling only when the button's click action carries deeplink data.
 * Any other kind passes the data straight to the holder. Both kinds do nothing while the holder
 * has no data.
 */
package com.elnenor.uikit.utils.rv.viewrenderer.viewholder;

import android.view.View;

import app.snippet.action.TitleRvClickListener;
import com.elnenor.uikit.data.action.ActionItemData;
import com.elnenor.uikit.data.action.DeeplinkActionData;
import com.elnenor.uikit.data.button.ButtonData;
import com.elnenor.uikit.utils.rv.data.TitleRvData;
import kotlin.jvm.internal.Intrinsics;

public final class TitleClickListener implements View.OnClickListener {

    public final TitleViewHolder holder;

    public final int kind;

    public TitleClickListener(TitleViewHolder titleViewHolder, int n) {
        this.kind = n;
        this.holder = titleViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.holder, "this$0");
                TitleRvData titleRvData = this.holder.data;
                // The data is read at click time, so a holder rebound to new data reports that new
                // data.
                if (titleRvData == null) break;
                TitleRvClickListener titleRvClickListener = this.holder.actionHandler;
                if (titleRvClickListener != null) {
                    titleRvClickListener.titleButtonClicked(titleRvData);
                }
                ButtonData buttonData = titleRvData.getButtonData();
                ActionItemData clickAction;
                Object actionData;
                // A missing button, click action or action data leaves actionData null, which
                // fails the instanceof check and ends the click after the handler callback.
                if (buttonData != null && (clickAction = buttonData.getClickAction()) != null) {
                    actionData = clickAction.getActionData();
                } else {
                    actionData = null;
                }
                if (!(actionData instanceof DeeplinkActionData)) break;
                this.holder.handleButtonClick(titleRvData);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.holder, "this$0");
                TitleRvData titleRvData = this.holder.data;
                if (titleRvData == null) break;
                this.holder.handleButtonClick(titleRvData);
                break;
            }
        }
    }
}
