// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): the message that a share sends.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {

    /** The content of a message: a web page, text, an image or a mini program. */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
