// Stand-in for RichText 3.0.8 (com.zzhoujay.richtext): one image of the rich text, by source and position.
package com.zzhoujay.richtext;

public class ImageHolder {
    private final String source;
    private final int position;

    public ImageHolder(String source, int position) {
        this.source = source;
        this.position = position;
    }

    public String getSource() {
        return source;
    }

    public int getPosition() {
        return position;
    }
}
