/*
 * Lazily created singleton that shows confirm dialogs, toasts, a progress dialog and a date
 * picker. It keeps at most one confirm dialog, one progress dialog and one toast of its own by
 * cancelling the previous one before creating the next. The loading flag follows whether its
 * progress dialog is showing. Dialogs returned by showOkAlert and showNonCancelable are not kept,
 * so the caller owns them.
 */
package com.zalvotia.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.Toast;

import java.util.Calendar;

/**
 * 对话框助手类，创建提示框、加载框、Toast、日期选择框等
 *
 */
public class DialogHelper {
    private static DialogHelper instance;
    private static Toast mToast;
    private Dialog dialog;
    private ProgressDialog progressDialog;

    /**
     * 加载中的标志，默认false
     */
    private boolean loading = false;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static DialogHelper getInstance() {
        if (instance == null) instance = new DialogHelper();
        return instance;
    }


    /**
     * 提示框
     */
    public void showConfirm(Activity ctx, String title, String msg, DialogInterface.OnClickListener confirm, DialogInterface.OnClickListener cancel) {
        // A showing dialog is cancelled so only one confirm dialog is open; one that is already
        // closed is simply replaced.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
        dialog = new AlertDialog.Builder(ctx)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", confirm)
                .setNegativeButton("取消", cancel)
                .create();
        dialog.show();
    }

    public void showMessage(Activity ctx, String msg, DialogInterface.OnClickListener confirm) {
        // Passes an empty title and a null cancel listener, so the cancel button is still shown
        // and only dismisses the dialog.
        showConfirm(ctx, "", msg, confirm, null);
    }

    public void showToast(Context ctx, String msg) {
        // The previous toast is cancelled first so messages replace each other rather than queue.
        // With a null ctx, the old toast is cancelled and nothing new is shown.
        if (mToast != null) mToast.cancel();
        if (ctx != null) {
            mToast = Toast.makeText(ctx, msg, Toast.LENGTH_LONG);
            mToast.show();
        }

    }

    public void cancelToast() {
        if (mToast != null) mToast.cancel();
    }

    public void showProgress(Context ctx, String msg, boolean outside) {
        if (progressDialog != null) {
            progressDialog.cancel();
        }

        progressDialog = new ProgressDialog(ctx);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Compares against the current field so that cancelling an older, replaced dialog
                // does not clear loading for the one now showing.
                if (dialog == progressDialog) loading = false;
            }
        });
        progressDialog.setMessage(msg);
        progressDialog.setCanceledOnTouchOutside(outside);
        progressDialog.show();
        // Set after show so that loading reflects a visible dialog.
        loading = true;
    }

    /**
     * 显示加载中对话框
     */
    public void showLoading(Context ctx, String msg) {
        // Passing true lets a touch outside cancel the dialog, which clears loading through the
        // cancel listener.
        showProgress(ctx, msg, true);
    }


    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        // Resets the flag even when no dialog was ever created.
        loading = false;
    }

    /**
     * 自定义普通Alert弹窗，只有确认按钮
     *
     * @param context  上下文
     * @param msg      消息
     * @param listener 确定按钮点击事件监听器
     * @return 返回对话框
     */
    public AlertDialog showOkAlert(Activity context, String msg, DialogInterface.OnClickListener listener) {
        // The message becomes the title and no body is set.
        return new AlertDialog.Builder(context)
                .setTitle(msg)
                .setPositiveButton("确定", listener)
                .show();
    }

    public AlertDialog showNonCancelable(Activity context, String title, String msg, DialogInterface.OnClickListener listener) {
        // Because it is not cancelable, back or an outside touch cannot close it; only the
        // positive button does.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("确定", listener)
                .show();
    }

    /**
     * 自定义普通Alert弹窗，只有确认按钮
     */
    public void showAlert(Activity context, String msg) {
        showOkAlert(context, msg, null);
    }

    public void showMessageNoCancel(Activity ctx, String msg, DialogInterface.OnClickListener confirm) {
        showNonCancelable(ctx, "", msg, confirm);
    }


    /**
     * 选择日期回调接口
     */
    public interface DateCallback {
        void onDateSelected(String date);
    }

    public void showDatePicker(Activity context, final DateCallback callback) {
        Calendar c = Calendar.getInstance();
        // The picker opens on today's date.
        DatePickerDialog dateDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthIndex, int dayOfMonth) {
                // monthIndex is zero-based as DatePicker reports it and is passed unchanged to
                // StringUtils.formatMonth. The day is padded, so day 5 becomes "05".
                String dateString = year + "-" + StringUtils.formatMonth(monthIndex) + "-" + formatTwoDigits(dayOfMonth);
                callback.onDateSelected(dateString);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dateDialog.show();
    }

    private String formatTwoDigits(int num) {
        // Pads one-digit numbers, so 7 gives "07" and 12 stays "12".
        return num < 10 ? "0" + num : num + "";
    }

}
