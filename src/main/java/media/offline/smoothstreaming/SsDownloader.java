/*
 * Supplies its i_2 base with a smooth streaming manifest and the list of segments to fetch. d()
 * loads the manifest at the uri through m_2.c and parses it with SsManifestParser. e() flattens
 * the parsed manifest into one entry for each track and chunk position. The constructor passes the
 * uri through f_2.b before giving it to the base.
 */
package media.offline.smoothstreaming;

import android.net.Uri;

import com.google.android.exoplayer2.offline.i_2;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.a_2;
import com.google.android.exoplayer2.upstream.m_2;

import d.f_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import lf.c_2;

public final class SsDownloader extends i_2 {
    public SsDownloader(Uri uri, List list, lf.b_2 helper) {
        super(f_2.b(uri), list, helper);
    }

    @Override // com.google.android.exoplayer2.offline.i_2
    public c_2 d(com.google.android.exoplayer2.upstream.c_2 source, Uri uri) throws IOException {
        // The parsed result is cast to a_2, which e() relies on when it casts the manifest back.
        return (a_2) m_2.c(source, new SsManifestParser(), uri, 4);
    }

    @Override // com.google.android.exoplayer2.offline.i_2
    public List e(com.google.android.exoplayer2.upstream.c_2 source, c_2 manifest, boolean allowIncompleteList) throws InterruptedException, IOException {
        a_2 ssManifest = (a_2) manifest;
        ArrayList arrayList = new ArrayList();
        a_2.b_2[] streamElements = ssManifest.f;
        for (a_2.b_2 streamElement : streamElements) {
            // Entries run by element, then trackIndex, then chunkIndex. An element whose j has
            // length 2 and whose k is 3 adds 6 entries, trackIndex 0 with chunks 0 to 2 first.
            // Each entry takes o[chunkIndex], so both tracks reuse the same values.
            for (int trackIndex = 0; trackIndex < streamElement.j.length; trackIndex++) {
                for (int chunkIndex = 0; chunkIndex < streamElement.k; chunkIndex++) {
                    arrayList.add(new i_2.a_2(streamElement.o[chunkIndex], new kg.f_2(streamElement.a(trackIndex, chunkIndex))));
                }
            }
        }
        return arrayList;
    }
}
