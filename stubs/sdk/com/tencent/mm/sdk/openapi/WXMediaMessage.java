// Stand-in for the WeChat SDK's WXMediaMessage: the fields this app fills.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
    public WXImageObject mediaObject;
    public byte[] thumbData;
}
