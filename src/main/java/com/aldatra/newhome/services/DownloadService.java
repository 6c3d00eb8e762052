/*
 * Checks for and offers app updates. checkForUpdate decides from stored preferences and the cached
 * VersionInfo whether to prompt, records the time, and calls showUpdateDialog. That method reads
 * the ApkInfo from UserSession and lets the user either start an UpdateDownloader or postpone. The
 * IntentService side reads an int "type" extra and, for TYPE_DOWNLOAD, only logs the url extra.
 */
package com.aldatra.newhome.services;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.format.DateUtils;

import com.zalvotia.util.BaseInfo;
import com.zalvotia.util.FileUtils;
import com.zalvotia.util.LogUtil;
import com.zalvotia.util.StringUtils;
import com.zalvotia.util.UpdateDownloader;
import com.pelnolix.models.ApkInfo;
import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.R;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.controller.SpanUtils;
import com.aldatra.newhome.controller.item.VersionInfo;
import com.aldatra.newhome.util.PreferenceHelper;

/**
 * @category 下载服务，下载更新包
 */
@SuppressWarnings("deprecation")
public class DownloadService extends BaseIntentService {
    private static final String TAG = DownloadService.class.getSimpleName();
    private static final int TYPE_DOWNLOAD = 1;
    private NotificationManager notificationManager;

    public DownloadService() {
        super("DownloadService");
    }

    public static void checkForUpdate(Activity activity) {
        boolean isAutoUpdate = PreferenceHelper.getInstance(activity).isAutoUpdate();
        long lastTime = PreferenceHelper.getInstance(activity).getLastUpdateTime();
        long nowTime = System.currentTimeMillis();

        // The timeout is strictly more than five days. A last prompt 6 days ago gives 518,400,000
        // > 432,000,000 ms, which is true; exactly 5 days gives false.
        boolean isTimeout = (nowTime - lastTime) > 5 * DateUtils.DAY_IN_MILLIS;
        VersionInfo ver = UserSession.getInstance(activity).getVersionInfo();
        //当开启自动更新选项或者超过了设置的时间，则更新
        if ((isAutoUpdate || isTimeout) && ver.versionCode > BaseInfo.getVersionCode(activity)) {
            // This is stored before the dialog shows, so the five-day window restarts from this
            // prompt whether or not the user updates.
            PreferenceHelper.getInstance(activity).setLastUpdateTime(nowTime);
            showUpdateDialog(activity);
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // A missing extra yields 0, which matches no case and does nothing.
        int type = intent.getIntExtra("type", 0);

        switch (type) {
            case TYPE_DOWNLOAD:
                LogUtil.infoMessage("onHandleIntent TYPE_DOWNLOAD url=" + intent.getStringExtra("url"));
                break;
        }
    }

    public static void showUpdateDialog(final Context context) {
        final ApkInfo apkInfo = UserSession.getInstance(context).getUpdateApkInfo();

        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The version code is passed here in its string form.
                new UpdateDownloader(context, FileUtils.getDownloadDir(context), apkInfo.getDownloadUrl(), String.valueOf(apkInfo.getVersionCode())).downloadApk();
            }
        };

        // The context must be able to host a dialog, such as an Activity; checkForUpdate passes
        // one.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("发现新版本");

        StringBuilder sb = new StringBuilder();
        sb.append("当前版本：").append(AppContext.versionName).append("\n");
        sb.append("最新版本：").append(apkInfo.getVersionName()).append("\n");
        sb.append("\n");
        String logs = apkInfo.getLogs();
        if (!StringUtils.isEmpty(logs)) {
            sb.append("更新日志：\n");
            sb.append(SpanUtils.formatHtml(logs)).append("\n");
        }

        builder.setMessage(sb.toString());
        builder.setNegativeButton(R.string.button_update_later, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LogUtil.infoMessage("下次更新");
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(R.string.button_update_now, positiveListener);
        builder.create().show();
    }
}
