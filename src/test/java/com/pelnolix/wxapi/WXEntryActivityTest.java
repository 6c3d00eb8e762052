// WeChat share: WXEntryActivity sends the text to the Timeline; WeChat's response finishes it.
package com.pelnolix.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXTextObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void sharesTextToTimelineAndResponseFinishesBothActivities() {
        Intent share = new Intent().putExtra("type", 1).putExtra("info", "新房推荐");
        WXEntryActivity sharing = Robolectric.buildActivity(WXEntryActivity.class, share).setup().get();

        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.getLastReq();
        assertEquals("新房推荐", ((WXTextObject) req.message.mediaObject).text);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertTrue(req.transaction.startsWith("text"));
        assertFalse(sharing.isFinishing());

        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        WXEntryActivity answered = Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(extras))
                .setup().get();
        assertTrue(answered.isFinishing());
        assertTrue(sharing.isFinishing());
    }
}
