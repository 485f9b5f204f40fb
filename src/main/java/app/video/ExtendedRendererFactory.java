/*
 * Renderer factory that fills the output list with video renderers. It always adds a MediaCodec
 * renderer. When the extension mode is nonzero, it also adds a VP9 software renderer, loaded by
 * reflection so that a build without that library still works. The mode decides whether the VP9
 * renderer goes after the MediaCodec one or ahead of it.
 */
package app.video;

import android.content.Context;
import android.os.Handler;

import app.action.ActionHandler;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.ArrayList;

import shared.SharedResources;

public class ExtendedRendererFactory extends te.e_2 {
    public ExtendedRendererFactory(Context context) {
        super(context);
    }

    public ExtendedRendererFactory(Context context, xe.b_2<xe.c_2> drmSessionManager) {
        super(context, drmSessionManager);
    }

    public ExtendedRendererFactory(Context context, xe.b_2<xe.c_2> drmSessionManager, int extensionRendererMode) {
        super(context, drmSessionManager, extensionRendererMode);
    }

    public ExtendedRendererFactory(Context context, xe.b_2<xe.c_2> drmSessionManager, int extensionRendererMode, long allowedVideoJoiningTimeMs) {
        super(context, drmSessionManager, extensionRendererMode, allowedVideoJoiningTimeMs);
    }

    @Override
    public void a(Context context,
                  xe.b_2<xe.c_2> drmSessionManager,
                  long allowedVideoJoiningTimeMs,
                  Handler eventHandler,
                  VideoRendererEventListener eventListener,
                  int extensionRendererMode,
                  ArrayList<Renderer> out) {
        // Clear samples are not played ahead of DRM keys, and the listener is notified after every
        // 50 dropped frames.
        out.add(
                new MediaCodecVideoRenderer(
                        context,
                        MediaCodecSelector.b,
                        allowedVideoJoiningTimeMs,
                        drmSessionManager,
                        false,
                        eventHandler,
                        eventListener,
                        50));

        // With mode 0 the list keeps only the MediaCodec renderer.
        if (extensionRendererMode == 0) {
            return;
        }
        int extensionRendererIndex = out.size();
        // Mode 2 inserts the VP9 renderer ahead of the MediaCodec one; any other nonzero mode
        // appends it. Example: if out holds only the MediaCodec renderer, its size is 1, so the
        // index is 1, or 0 for mode 2.
        if (extensionRendererMode == 2) {
            extensionRendererIndex--;
        }
        // Load the VP9 extension renderer through reflection, if it is present.
        try {
            // The constructor is looked up by its exact parameter types. A library with a
            // different signature therefore lands in the general catch below and throws.
            out.add(
                    extensionRendererIndex,
                    (Renderer)
                            Class.forName("com.google.android.exoplayer2.ext.vp9.LibvpxVideoRenderer")
                                    .getConstructor(
                                            boolean.class,
                                            long.class,
                                            Handler.class,
                                            VideoRendererEventListener.class,
                                            int.class)
                                    .newInstance(
                                            true,
                                            allowedVideoJoiningTimeMs,
                                            eventHandler,
                                            eventListener,
                                            50));
        } catch (ClassNotFoundException e1) {
            // A missing VP9 class is logged when a shared ActionHandler is cached, and is
            // otherwise ignored. The list then keeps the MediaCodec renderer alone.
            ActionHandler model = SharedResources.cachedModel;
            if (model != null) {
                model.logError(e1);
            }
        } catch (Exception e) {
            // Any other failure is logged the same way and then rethrown as a RuntimeException,
            // which aborts renderer creation.
            ActionHandler model = SharedResources.cachedModel;
            if (model != null) {
                model.logError(e);
            }
            // The extension is present, but instantiation failed.
            throw new RuntimeException("Error instantiating VP9 extension", e);
        }
    }
}
