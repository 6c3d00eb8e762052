// Share: the share screens build the WeChat message from the extras their starters put in, and send it.
package com.aldatra.newhome.util;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import com.aldatra.newhome.R;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.activity.dynamic.DynamicDetail;
import com.aldatra.newhome.activity.other.MapWebview;
import com.aldatra.newhome.controller.item.bean.ChallangeCupItem;
import com.aldatra.newhome.controller.item.bean.TourTicketBean;
import com.aldatra.newhome.testing.LoggedIn;
import com.google.gson.Gson;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareTest extends LoggedIn {

    /** Launches the share screen its starter opened and taps the button with the text. */
    private static void tap(Activity starter, Class<? extends ShareNormal> type, String button) {
        ShareNormal screen = Robolectric.buildActivity(type, started(starter, type)).setup().get();
        ViewGroup buttons = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (button.equals(((Button) buttons.getChildAt(i)).getText().toString())) {
                buttons.getChildAt(i).performClick();
            }
        }
        assertTrue(screen.isFinishing());
    }

    private static List<Intent> shareBroadcasts() {
        List<Intent> sent = new ArrayList<Intent>();
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("jason.broadcast.action".equals(i.getAction())) {
                sent.add(i);
            }
        }
        return sent;
    }

    /** The ticket page's 分享: title, remark and a link go to the Timeline, and the share is announced. */
    @Test
    public void ticketShareGoesToTimelineAndIsBroadcast() {
        TourTicketBean ticket = new Gson().fromJson(
                "{\"ID\":7,\"Title\":\"欢乐谷门票\",\"FuZheRenName\":\"张伟\",\"FuZheRenDianHua\":\"13800000003\"}",
                TourTicketBean.class);
        Intent page = new Intent().putExtra("title", "旅游门票").putExtra("id", "7").putExtra("item", ticket)
                .putExtra("url", ApiConfig.TOUR_TICKET_URL + "?ID=7");
        MapWebview web = Robolectric.buildActivity(MapWebview.class, page).setup().get();
        web.findViewById(R.id.btn_navi).performClick();

        tap(web, ShareNormal.class, "朋友圈");
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.getLastReq();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("欢乐谷门票", req.message.title);
        assertEquals("详情请点击...", req.message.description);
        // The link carries the sharer and the ticket's id.
        assertEquals(ApiConfig.TOUR_TICKET_URL + "?UserID=1&ID=7", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals(1, shareBroadcasts().size());
        assertTrue(shareBroadcasts().get(0).getBooleanExtra("shared", false));
    }

    /** The event detail's share: the event's share page, title and remark go to a friend; 取消 sends nothing. */
    @Test
    public void eventShareGoesToFriendAndCancelSendsNothing() {
        ChallangeCupItem event = new Gson().fromJson("{\"ID\":\"3\",\"Name\":\"春季带看赛\",\"Remark\":\"\","
                + "\"FenXiangUrl\":\"" + server.root() + "Page/HuoDong?ID=3\",\"FenXianRemark\":\"带看就有奖\","
                + "\"FenXiangIcon\":\"icon3.png\",\"Images\":[]}", ChallangeCupItem.class);
        Intent detail = new Intent().putExtra("title", "活动详情").putExtra("item", event);
        DynamicDetail screen = Robolectric.buildActivity(DynamicDetail.class, detail).setup().get();

        screen.findViewById(R.id.ibtn_search).performClick();
        tap(screen, ShareAutoIco.class, "微信好友");
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.getLastReq();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("春季带看赛", req.message.title);
        assertEquals("带看就有奖", req.message.description);
        assertEquals(server.root() + "Page/HuoDong?ID=3", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertTrue(shareBroadcasts().isEmpty());

        screen.findViewById(R.id.ibtn_search).performClick();
        tap(screen, ShareAutoIco.class, "取消");
        assertSame(req, WXAPIFactory.getLastReq());
    }
}
