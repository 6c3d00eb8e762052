/*
 * Serves as the login entry screen: it shows the app version, fills in saved credentials when the
 * session already holds user info, and posts phone and password to the Login endpoint. A
 * successful login stores the credentials and the returned user info in the session, tags the
 * crash handler with the user id and opens MainActivity. A login is attempted only once
 * AppContext.appUrlLoaded is true; otherwise the app URL is fetched first. Tapping the app icon
 * shows a QR code of the update download URL.
 */
package com.aldatra.newhome.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.InputUtils;
import com.zalvotia.util.LogUtil;
import com.zalvotia.util.StringUtils;
import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.fragment.dialog.ImageDialog;

public class Login extends MyActivity {

    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.iv_app)
    ImageView ivApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        ButterKnife.bind(this);
        tvVersion.setText("版本 v"+ AppContext.versionName);

        // isLoggedIn only checks that parsed user info exists, so the fields are filled from the
        // last saved login; without it, the application's handler is set up with this activity
        // instead.
        if (session.isLoggedIn()) {
            phone.setText(session.getLoginName());
            InputUtils.moveCursorToEnd(phone);

            password.setText(session.getLoginPassword());
            InputUtils.moveCursorToEnd(password);
        } else {
            ((AppContext) getApplication()).initHandler(this);
        }

        // City data is loaded here only when the app URL is already known.
        if (AppContext.appUrlLoaded) {
            LogUtil.infoMessage("initCitiesData second");
            AppContext.getInstance().loadCities(this);
        }
    }

    public void submitLogin() {
        if (!InputUtils.checkRequired(phone, password)) {
            if (InputUtils.checkPhone(phone)) {
                PostRequest request = new PostRequest(Login.this, "Login");
                request.putParam("LoginName", phone);
                request.putParam("LoginPass", password);
                request.execute("正在验证登录信息...", new HttpRequest.Callback() {
                    @Override
                    public void onSuccess(String result) {
                        // saveUserInfo must run before setUserId, because getUserId reads the user
                        // info that saveUserInfo parses.
                        session.saveLoginName(phone);
                        session.savePassword(password);
                        session.saveUserInfo(result);
                        AppContext.getInstance().getCrashHandler().setUserId(session.getUserId());
                        openActivity(MainActivity.class);
                    }

                    @Override
                    public void onFail(int result, String msg) {
                        showMessage(msg);
                    }
                });
            }
        }
    }

    /**
     * Shows the dialog only when the session yields update info with a non-empty download URL; the
     * QR bitmap and the dialog's url both use that same URL.
     */
    void showQrCode(){
        UserSession.UpdateInfo updateInfo = session.getUpdateInfo();
        if(updateInfo != null && !StringUtils.isEmpty(updateInfo.getDownloadUrl())) {
            Bitmap bitmap = createQrBitmap(updateInfo.getDownloadUrl());
            ImageDialog imageDialog = ImageDialog.newInstance(0);
            imageDialog.setBitmap(bitmap);
            imageDialog.setUrl(updateInfo.getDownloadUrl());
            imageDialog.show(getSupportFragmentManager(), "qr");
        }
    }

    /**
     * Encodes the text into a 500 by 500 QR bitmap, with the ic4 drawable passed along as its
     * icon.
     */
    public Bitmap createQrBitmap(String content) {
        //根据字符串生成带图标的二维码图片，大小为500*500
        return com.xys.libzxing.zxing.encode.QrCodeEncoder.encodeQr(content,500,500,
                BitmapFactory.decodeResource(getResources(), R.drawable.ic4));
    }

    @OnClick({R.id.iv_app, R.id.login, R.id.register,R.id.find_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_app:
                showQrCode();
                break;
            case R.id.login:
                try {
                    // While the app URL is not loaded, an error message is shown and a fetch
                    // starts instead of a login; the user has to tap login again once it has
                    // loaded.
                    if (AppContext.appUrlLoaded == true) {
                        submitLogin();
                    } else {
                        showMessage(getString(R.string.server_error));
                        AppContext.getInstance().fetchAppUrl(this, "连接服务器...");
                    }
                } catch (Exception e) {
                    // Any exception on the login path also starts a new app URL fetch, and its
                    // message is logged.
                    AppContext.getInstance().fetchAppUrl(this, "连接服务器...");
                    LogUtil.errorMessage(e.getMessage());
                }
                break;
            case R.id.register:
                openActivity(Register.class);
                break;
            case R.id.find_password:
                openActivity(FindPassword.class);
                break;
        }
    }


}
