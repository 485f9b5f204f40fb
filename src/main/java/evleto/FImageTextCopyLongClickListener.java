/*
 * On long press, copies the text of the bottom container's subtitle2 to the system clipboard and
 * shows a short toast, but only when that subtitle has copying enabled. The returned boolean tells
 * Android whether the long click was consumed, and it is true only when the clip was actually set.
 */
package evleto;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.elnenor.fitsosports.R;
import com.elnenor.uikit.data.text.TextData;
import com.elnenor.uikit.torlaNia.type2.FImageTextSnippetDataType2;
import com.elnenor.uikit.torlaNia.type2.FImageTextSnippetType2;

import kotlin.jvm.internal.Intrinsics;

public final class FImageTextCopyLongClickListener implements View.OnLongClickListener {

    public final FImageTextSnippetDataType2 snippetData;

    public final FImageTextSnippetType2 snippet;

    @Override
    public final boolean onLongClick(View view) {
      
        int i = FImageTextSnippetType2.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this.snippet, "this$0");
        TextData subtitle2 = this.snippetData.getBottomContainer().getSubtitle2();
        boolean z = false;
        // isCopyingEnabled yields a Boolean that is compared with TRUE, so a null or false value
        // skips copying, and so does a null subtitle.
        if (subtitle2 != null ?  Intrinsics.areEqual(subtitle2.isCopyingEnabled(), Boolean.TRUE) : false) {
            Object systemService =  this.snippet.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // If the service is not a ClipboardManager, nothing is copied and false is returned,
            // which leaves the event unconsumed.
            ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
            // subtitle2 is read again from the data rather than reused from the earlier local, and
            // the clip is labelled "copied_text".
            ClipData newPlainText =  ClipData.newPlainText("copied_text", this.snippetData.getBottomContainer().getSubtitle2().getText());
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(newPlainText);
                Toast.makeText( this.snippet.getContext(), R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show();
                z = true;
            }
        }
        return z;
    }
    
    public FImageTextCopyLongClickListener(final FImageTextSnippetDataType2 snippetData, final FImageTextSnippetType2 snippet) {
        this.snippetData = snippetData;
        this.snippet = snippet;
    }
}
