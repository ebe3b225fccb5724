// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): a mini-program card to share.
package com.tencent.mm.opensdk.modelmsg;

public class WXMiniProgramObject implements WXMediaMessage.IMediaObject {
    /** Opened by WeChat versions without mini programs. */
    public String webpageUrl;
    /** 0 release, 1 test, 2 preview. */
    public int miniprogramType;
    /** The mini program's original id. */
    public String userName;
    public String path;
}
