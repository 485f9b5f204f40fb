/*
 * Captures a picture load outcome (request, exception, cache flag and bitmap) in a Runnable. When
 * run, it packs these into a PictureResult and passes that to ProfilePictureView.a, together with
 * the outer view that the callback's this$0 refers to.
 */
package app.ui.callbacks;

import android.graphics.Bitmap;

import com.facebook.login.widget.ProfilePictureView;
import com.facebook.login.widget.ProfilePictureView$b;

public final class PictureLoadRunnable implements Runnable {

    public final PictureRequest request;
    public final Exception exception;
    public final boolean fromCache;
    public final Bitmap bitmap;
    public final PictureRequest.Callback callback;

    public PictureLoadRunnable(PictureRequest request, Exception exception, boolean fromCache, Bitmap bitmap, PictureRequest.Callback callback) {
        this.request = request;
        this.exception = exception;
        this.fromCache = fromCache;
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override
    public final void run() {
        PictureRequest request2 = this.request;
        Exception exception2 = this.exception;
        boolean fromCache2 = this.fromCache;
        Bitmap bitmap2 = this.bitmap;
        PictureRequest.Callback callback2 = this.callback;
        dk.g_2.m(request2, "$request");
        // The callback is cast to ProfilePictureView$b, so run requires that concrete type. Any
        // other Callback implementation fails here with a ClassCastException.
        ProfilePictureView.a(((ProfilePictureView$b) callback2).this$0, new PictureResult(request2, exception2, fromCache2, bitmap2));
    }
}
