// Stands in for the old WeChat SDK's WXWebpageObject: a web-page link share.
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {

    public String webpageUrl;
}
