/*
 * Filters file names for directory listings, with two shared instances chosen by kind. Kind 0
 * (BUFFER) returns the result of a helper call made with the name and the text "buffer". Any other
 * kind (DOT_AE) accepts names that start with ".ae".
 */
package app.ui.callbacks;

import java.io.File;
import java.io.FilenameFilter;

public final class BufferFileFilter implements FilenameFilter {

    public static final BufferFileFilter BUFFER = new BufferFileFilter(0);
    public static final BufferFileFilter DOT_AE = new BufferFileFilter(1);

    // Selects which file name rule is accepted.
    public final int kind;

    public BufferFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File dir, String name) {
        // The dir argument is never read, so only the name decides. Any kind other than 0 takes
        // the default branch, so new BufferFileFilter(5) behaves like DOT_AE.
        switch (kind) {
            case 0: {
                com.facebook.internal.c_2.a_2 unused = com.facebook.internal.c_2.a_2.a;
                dk.g_2.l(name, "filename");
                return kotlin.text.q_2.q(name, "buffer", false, 2);
            }
            default: {
                FilenameFilter filenameFilter = com.google.firebase.crashlytics.internal.common.p_2.s;
                // startsWith is case-sensitive: ".ae_x" is accepted and ".AE_x" is not.
                return name.startsWith(".ae");
            }
        }
    }
}
