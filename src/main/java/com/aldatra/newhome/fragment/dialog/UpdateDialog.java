/*
 * Shows an update prompt for a given ApkInfo. It builds a text message from the installed and
 * offered versions, the update level and any formatted logs, then shows it in an AlertDialog whose
 * only button starts an UpdateDownloader for the package. The caller's key listener is attached
 * after showing, and touches outside the dialog do not dismiss it.
 */
package com.aldatra.newhome.fragment.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.zalvotia.util.FileUtils;
import com.zalvotia.util.StringUtils;
import com.zalvotia.util.UpdateDownloader;
import com.pelnolix.models.ApkInfo;
import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.R;
import com.aldatra.newhome.controller.SpanUtils;

public class UpdateDialog {
    private AlertDialog alertDialog;
    private Context context;

    public UpdateDialog(Context context) {
        this.context = context;
    }


    public void showUpdateDialog(final ApkInfo apkInfo, DialogInterface.OnKeyListener listener) {

        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Runs on tap and downloads into the app's download directory, keyed by the
                // offered version code.
                new UpdateDownloader(context, FileUtils.getDownloadDir(context), apkInfo.getDownloadUrl(), apkInfo.getVersionCode()).downloadApk();
            }
        };

        StringBuilder sb = new StringBuilder();
        sb.append("当前版本：").append(AppContext.versionName).append("\n");
        sb.append("最新版本：").append(apkInfo.getVersionName()).append("\n");
        // The force-update flag picks which of the two level labels appears.
        sb.append("\n更新级别：").append(apkInfo.isForceUpdate() ? "重要升级" : "一般升级");
        sb.append("\n");
        if (!StringUtils.isEmpty(apkInfo.getLogs())) {
            sb.append("更新日志：\n");
            sb.append(SpanUtils.formatHtml(apkInfo.getLogs())).append("\n");
        }

        alertDialog = new AlertDialog.Builder(this.context)
                .setTitle("发现新版本").setMessage(sb.toString())
                .setPositiveButton(R.string.button_update_now, positiveListener)
                .show();
        alertDialog.setCanceledOnTouchOutside(false);
        // The dialog has no negative button, so this listener is the caller's hook for what Back
        // and other keys do.
        alertDialog.setOnKeyListener(listener);
    }
}
