/*
 * Static helpers that forward to TrackOutput.sampleData with a fixed extra argument of 0. The
 * first reads up to length bytes from a DataReader and returns what sampleData returns; the second
 * takes length bytes from a ParsableByteArray.
 */
package com.google.android.exoplayer2.extractor;

import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public final class d {

    public static int a(TrackOutput trackOutput, DataReader input, int length,
                        boolean allowEndOfInput) throws IOException {
        return trackOutput.sampleData(input, length, allowEndOfInput, 0);
    }

    public static void a(TrackOutput trackOutput, ParsableByteArray data, int length) {
        trackOutput.sampleData(data, length, 0);
    }

}
