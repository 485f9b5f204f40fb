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
            // kind 0 always notifies actionHandler first. It calls handleButtonClick only when the
            // button's click action carries DeeplinkActionData.
            case 0: {
                TitleViewHolder titleViewHolder = this.holder;
                Intrinsics.checkNotNullParameter(titleViewHolder, "this$0");
                TitleRvData titleRvData = titleViewHolder.data;
                // No bound data means the click is ignored and the handler is not notified.
                if (titleRvData == null) break;
                TitleRvClickListener titleRvClickListener = titleViewHolder.actionHandler;
                if (titleRvClickListener != null) {
                    titleRvClickListener.titleButtonClicked(titleRvData);
                }
                ButtonData buttonData = titleRvData.getButtonData();
                ActionItemData clickAction;
                Object actionData;
                // A missing button or click action leaves actionData null, which fails the
                // instanceof check, so only the handler notification happens.
                if (buttonData != null && (clickAction = buttonData.getClickAction()) != null) {
                    actionData = clickAction.getActionData();
                } else {
                    actionData = null;
                }
                if (!(actionData instanceof DeeplinkActionData)) break;
                titleViewHolder.handleButtonClick(titleRvData);
                break;
            }
            // Other kinds call handleButtonClick whenever data is bound, with no action-type
            // check.
            default: {
                TitleViewHolder titleViewHolder = this.holder;
                Intrinsics.checkNotNullParameter(titleViewHolder, "this$0");
                TitleRvData titleRvData = titleViewHolder.data;
                if (titleRvData == null) break;
                titleViewHolder.handleButtonClick(titleRvData);
                break;
            }
        }
    }
}
