package com.aldatra.newhome.util;

/**
 * The share panel for activities (extras title, webpageUrl, remark, icon); the icon URL is not
 * sent, since a WeChat message carries its thumbnail as bytes.
 */
public class ShareAutoIco extends ShareNormal {
}
