/*
 * Binds the "ss" type string, with version 1, to SsDownloader. DESERIALIZER rebuilds an
 * SsDownloadHelper from a stored uri, flag, byte data and d_2 list. a() turns a helper into an
 * SsDownloader, passing the inherited fields c and g as its uri and list arguments.
 */
package media.offline.smoothstreaming;

import android.net.Uri;

import com.google.android.exoplayer2.offline.b_2;
import com.google.android.exoplayer2.offline.h_2;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.List;

import lf.d_2;

public final class SsDownloadHelper extends h_2 {
    public static final b_2.a_2 DESERIALIZER = new h_2.a_2("ss", 1) {
        @Override
        public b_2 b(Uri uri, boolean isRemoveAction, byte[] data, List<d_2> keys) {
            return new SsDownloadHelper(uri, isRemoveAction, data, keys);
        }

        @Override
        public d_2 c(int version, DataInputStream dataInputStream) throws IOException {
            // Version 0 data stores each entry as two ints read in order, which become a d_2. Any
            // higher version is read by the inherited c.
            if (version > 0) {
                return super.c(version, dataInputStream);
            }
            return new d_2(dataInputStream.readInt(), dataInputStream.readInt());
        }
    };

    @Deprecated
    public SsDownloadHelper(Uri uri, boolean isRemoveAction, byte[] data, List<d_2> keys) {
        super("ss", 1, uri, isRemoveAction, data, keys);
    }

    @Override
    public com.google.android.exoplayer2.offline.d_2 a(lf.b_2 helper) {
        return new SsDownloader(this.c, this.g, helper);
    }
}
