/*
 * Singleton ExtractorsFactory whose two createExtractors methods both go through c. The
 * no-argument method returns an empty array, and the Uri method ignores its arguments and calls
 * back into the no-argument one.
 */
package com.google.android.exoplayer2.extractor;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public final class a implements ExtractorsFactory {

    public static final a a = new a();

    private a() {}

    @Override
    public final Extractor[] createExtractors() {
        return c.a();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return c.a(this, uri, responseHeaders);
    }
}
