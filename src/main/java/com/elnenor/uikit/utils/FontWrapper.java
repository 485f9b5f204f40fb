/*
 * Loads each font style's typeface from font resources on first request and caches it, so later
 * requests for that style return the same Typeface instance. The cache check, the load and the
 * final read all happen under one lock on the shared cache, so two threads cannot load the same
 * style at once.
 */
package com.elnenor.uikit.utils;

import android.content.Context;
import android.graphics.Typeface;

import com.elnenor.commons.logging.CrashLogger;
import com.elnenor.fitsosports.R;
import kotlin.jvm.internal.Intrinsics;
import app.settings.AppGlobals;

import java.util.Hashtable;

/**
 * The type Font wrapper.
 */
public class FontWrapper {

    /**
     * Thin has no case of its own in getTypeface, so it falls through to the default and loads the
     * regular font.
     */
    public enum Fonts {Bold, Semibold, Regular, Thin, IconFont, WasabiIcon}

    /**
     * Hashtable rejects null values, so a null from getFont makes put throw; the catch then
     * returns Typeface.DEFAULT and leaves that style uncached, so it is retried on the next call.
     */
    public static final Hashtable<Fonts, Typeface> fontCache = new Hashtable<>();

    /**
     * Gets typeface.
     *
     * @param font the font
     * @return the typeface
     */
    @Deprecated
    public static Typeface getTypeface(Fonts font) {
        // The lock covers the whole method, so the cached value read at the end is the one put
        // just before.
        synchronized (fontCache) {
            if (!fontCache.containsKey(font)) {
                try {
                    int fontRes;
                    switch (font) {

                        case Semibold:
                            fontRes = R.font.okra_medium;
                            break;
                        case WasabiIcon:
                            fontRes = R.font.wasabicons;
                            break;
                        case Bold:
                            fontRes = R.font.okra_bold;
                            break;
                        case IconFont:
                            fontRes = R.font.wasabicons;
                            break;
                        case Regular:
                        default:
                            fontRes = R.font.okra_regular;
                    }

                    if (fontRes == -1) {
                        return Typeface.DEFAULT;
                    }

                    Context context = AppGlobals.appContext;
                    Intrinsics.checkNotNull(context);

                    Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(context, fontRes);
                    fontCache.put(font, typeface);
                } catch (Throwable e) {
                    // Any failure is reported and answered with the default typeface rather than
                    // passed to the caller.
                    CrashLogger.INSTANCE.reportException(e);
                    return Typeface.DEFAULT;
                }
            }

            return fontCache.get(font);
        }
    }
}
