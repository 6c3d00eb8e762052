// Login: phone and password against the stand-in's users; the app icon's download QR code.
package com.aldatra.newhome.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.ImageView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.testing.AppStart;
import com.aldatra.newhome.testing.TestBackend;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends TestBackend {

    private Login login;

    @Before
    public void setUp() throws Exception {
        server = AppStart.connect();
        login = Robolectric.buildActivity(Login.class).setup().get();
    }

    private void submit(String phone, String password) {
        ((EditText) login.findViewById(R.id.phone)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        // ButterKnife takes the next click only after the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent awaitStarted(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                next[0] = shadowOf(activity).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    static String awaitAlert() throws Exception {
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                // The request's progress dialog is an AlertDialog too: wait for the message after it.
                return ShadowAlertDialog.getLatestAlertDialog() != null
                        && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog);
            }
        });
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(alert).getTitle().toString();
    }

    @Test
    public void loginSavesSessionAndOpensMain() throws Exception {
        submit("13800000001", "123456");

        assertEquals(MainActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
        assertEquals("123456", server.last("Login").get("LoginPass"));
        assertEquals("13800000001", PreferenceManager.getDefaultSharedPreferences(login).getString("loginName", ""));
        assertEquals("123456", PreferenceManager.getDefaultSharedPreferences(login).getString("loginPass", ""));
        UserSession session = UserSession.getInstance(login);
        assertEquals("王明", session.getUserInfo().UserName);
        assertEquals("赵强", session.getShangJiUserInfo().UserName);
        assertEquals("武汉市", session.getDistrict().getName());
        assertEquals("洪山区", session.getAreaName(420111));
        assertTrue(session.getUserBean().getTabs().contains(8));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() throws Exception {
        submit("13800000001", "000000");

        assertEquals("用户名或密码错误", awaitAlert());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(UserSession.getInstance(login).isLoggedIn());
    }

    /** With the server gone, 登录 reports the failed connection (no empty alert) and stays. */
    @Test
    public void serverDownShowsConnectionFailure() throws Exception {
        server.stop();
        // The app's start may already have shown this text for the default root.
        ShadowToast.reset();
        submit("13800000001", "123456");
        TestBackend.toast("网络连接失败,请稍后重试");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** The code's own checks refuse a missing field or a short phone number before anything is sent. */
    @Test
    public void emptyFieldOrShortPhoneIsRefusedBeforeAnyRequest() throws Exception {
        submit("13800000001", "");
        assertEquals("必填", ((EditText) login.findViewById(R.id.password)).getError().toString());
        submit("1380000", "123456");
        assertEquals("手机号码格式错误", ((EditText) login.findViewById(R.id.phone)).getError().toString());
        Thread.sleep(200);
        assertNull(server.last("Login"));
    }

    @Test
    public void appIconShowsDownloadQrAndLongPressCopiesUrl() throws Exception {
        submit("13800000001", "123456");
        awaitStarted(login);
        login.findViewById(R.id.iv_app).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment dialog = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("qr");
        ImageView image = (ImageView) dialog.getView().findViewById(R.id.image_view);
        Bitmap qr = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[500 * 500];
        qr.getPixels(pixels, 0, 500, 0, 0, 500, 500);
        String url = server.root() + "download/newhome.apk";
        // A generated code read as one: the finder search misses some contents (the port varies per run).
        assertEquals(url, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(500, 500, pixels))),
                java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());

        image.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) login.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
