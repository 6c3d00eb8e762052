package com.zalvotia.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an update APK into dir on a worker thread, then opens the installer on it.
 */
public class UpdateDownloader {
    private Context context;
    private File apkFile;
    private String url;

    public UpdateDownloader(Context context, File dir, String url, String version) {
        this.context = context;
        this.url = url;
        this.apkFile = new File(dir, context.getPackageName() + "_" + version + ".apk");
    }

    public void downloadApk() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    apkFile.getParentFile().mkdirs();
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    FileUtils.copy(conn.getInputStream(), apkFile);
                } catch (Exception e) {
                    LogUtil.infoExample("download failed: " + url);
                    e.printStackTrace();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "下载失败,请稍后重试", Toast.LENGTH_LONG).show();
                        }
                    });
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });
            }
        }).start();
    }
}
