/*
 * Static helpers used by a. The three-argument a ignores the Uri and headers and calls the
 * factory's no-argument createExtractors; the no-argument a returns an empty Extractor array.
 */
package com.google.android.exoplayer2.extractor;

import android.net.Uri;

import java.util.Map;

public final class c {

    public static Extractor[] a(ExtractorsFactory factory, Uri uri,
                                Map responseHeaders) {
        return factory.createExtractors();
    }

    public static Extractor[] a() {
        return new Extractor[0];
    }

}
