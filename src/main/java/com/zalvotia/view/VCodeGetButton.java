package com.zalvotia.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;

import com.zalvotia.util.DialogHelper;
import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.InputUtils;
import com.zalvotia.util.StringUtils;

/**
 * SMS code button: sends the request it is given and stays disabled through a 60 s countdown; a
 * failed request ends the countdown at once.
 */
public class VCodeGetButton extends Button {
    private CountDownTimer countdown;
    private CharSequence label;

    public VCodeGetButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean checkPhone(EditText phone) {
        return InputUtils.checkPhone(phone);
    }

    /**
     * True when no countdown is running.
     */
    public boolean isReady() {
        return countdown == null;
    }

    @Override
    protected void onDetachedFromWindow() {
        reset();
        super.onDetachedFromWindow();
    }

    public void sendRequest(HttpRequest request) {
        label = getText();
        setEnabled(false);
        countdown = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                reset();
            }
        }.start();
        request.request(new HttpRequest.Callback() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFail(int code, String data) {
                reset();
                if (!StringUtils.isEmpty(data)) {
                    DialogHelper.getInstance().showToast(getContext(), data);
                }
            }
        });
    }

    private void reset() {
        if (countdown == null) {
            return;
        }
        countdown.cancel();
        countdown = null;
        setEnabled(true);
        setText(label);
    }
}
