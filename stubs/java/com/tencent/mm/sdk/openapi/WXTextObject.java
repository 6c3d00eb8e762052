// Stands in for the old WeChat SDK's WXTextObject: a plain-text share.
package com.tencent.mm.sdk.openapi;

public class WXTextObject implements WXMediaMessage.IMediaObject {

    public String text;
}
