// Stand-in for RichText 3.0.8 (com.zzhoujay.richtext): told which image of the text was tapped.
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {
    void imageClicked(List<String> imageUrls, int position);
}
