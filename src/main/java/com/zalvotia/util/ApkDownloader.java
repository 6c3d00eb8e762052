package com.zalvotia.util;

import android.app.Activity;

/**
 * The update download as the profile screens start it; the channel tags the saved APK's name.
 */
public class ApkDownloader extends UpdateDownloader {

    public ApkDownloader(Activity activity, String channel, String url, String version) {
        super(activity, FileUtils.getDownloadDir(activity), url, channel + "_" + version);
    }

    public void start() {
        downloadApk();
    }
}
