// The pelnolix helpers: clipboard, phone digits, single-entry JSON, screen metrics and pixel rounding.
package com.pelnolix.util;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.pelnolix.display.PixelUtil;
import com.pelnolix.display.ScreenInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PelnolixHelpersTest {

    @Test
    public void clipboardUtilPutsTheTextOnTheClipboard() {
        Application app = RuntimeEnvironment.getApplication();
        ClipboardUtil.copyToClipboard(app, "http://127.0.0.1/image/1.jpg");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1/image/1.jpg", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void phoneUtilKeepsTheDigits() {
        assertEquals(13995866, PhoneUtil.parseDigits("139****95866"));
        assertEquals(13912345678L, PhoneUtil.parseDigits("139-1234-5678"));
    }

    @Test
    public void jsonUtilMakesASingleEntryObject() {
        assertEquals("{\"pkName\":\"com.aldatra.newhome\"}", JsonUtil.singleEntryJson("pkName", "com.aldatra.newhome").toString());
    }

    @Test
    public void screenInfoReadsTheDisplayAndPixelUtilRounds() {
        DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        ScreenInfo info = ScreenInfo.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(metrics.widthPixels, info.widthPixels);
        assertEquals(metrics.scaledDensity, info.scaledDensity, 0);
        assertEquals(metrics.heightPixels > metrics.widthPixels ? Configuration.ORIENTATION_PORTRAIT
                : Configuration.ORIENTATION_LANDSCAPE, info.orientation);
        assertEquals(5, PixelUtil.scaleRound(3, 1.5f));
        assertEquals(4, PixelUtil.scaleRound(3, 1.4f));
    }
}
