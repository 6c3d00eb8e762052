// Recommend agents: the agent list and adding one (the list reloads), the rewards tab with refresh and more, the store's agents.
package com.aldatra.newhome.activity.mine.jingjiren;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.fm.jingjiren.TuiJianJiangFragment;
import com.aldatra.newhome.activity.fm.jingjiren.TuiJianRenFragment;
import com.aldatra.newhome.activity.mine.store.StoreJJren;
import com.aldatra.newhome.controller.fragment.BrokerListAdapter;
import com.aldatra.newhome.server.Request;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TuijianJJrenTest extends LoggedIn {

    /** The names the list shows, once it has that many rows. */
    private static String names(BrokerListAdapter list, int rows) throws Exception {
        TestBackend.loaded(list, rows);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rows; i++) {
            names.append(list.getItem(i).getJingJiRenName()).append(' ');
        }
        return names.toString().trim();
    }

    /** Fills AddJingjiRen with a new agent and its SMS code and saves; returns the screen it opens, which must be back. */
    private Intent addAgent(Intent open, Class<? extends Activity> back) throws Exception {
        AddJingjiRen add = Robolectric.buildActivity(AddJingjiRen.class, open).setup().get();
        ((EditText) add.findViewById(R.id.et_loginName)).setText("13700000009");
        ((EditText) add.findViewById(R.id.et_Name)).setText("韩梅");
        tap(add.findViewById(R.id.vcode_get));
        ((EditText) add.findViewById(R.id.et_sms_code)).setText(TestBackend.smsCode(server, "13700000009"));
        tap(add.findViewById(R.id.btn_save));
        TestBackend.finished(add);
        return started(add, back);
    }

    @Test
    public void addedAgentAppearsInTheReloadedList() throws Exception {
        ActivityController<TuijianJJren> controller = Robolectric.buildActivity(TuijianJJren.class).setup();
        TuijianJJren screen = controller.get();
        TuiJianRenFragment agents = page(screen, TuiJianRenFragment.class);
        assertEquals("吴刚 郑丽", names(agents.listFragment, 2));

        agents.getView().findViewById(R.id.btn_add_jjren).performClick();
        Intent back = addAgent(started(screen, AddJingjiRen.class), TuijianJJren.class);
        // singleTop with CLEAR_TOP: the screen below gets the intent again instead of a second copy
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        controller.newIntent(back);
        assertEquals("吴刚 郑丽 韩梅", names(agents.listFragment, 3));
    }

    @Test
    public void rewardsShowTotalsAndReloadOrPageOnScroll() throws Exception {
        TuijianJJren screen = Robolectric.buildActivity(TuijianJJren.class).setup().get();
        final TuiJianJiangFragment rewards = page(screen, TuiJianJiangFragment.class);
        final View page = rewards.getView();
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return ((TextView) page.findViewById(R.id.tv_payed)).length() > 6;
            }
        });
        assertEquals("已支付奖金：1000.0元", ((TextView) page.findViewById(R.id.tv_payed)).getText().toString());
        assertEquals("审核中奖金：600.0元", ((TextView) page.findViewById(R.id.tv_shenhe)).getText().toString());
        // one 5-step header, two rewards, the "加载更多..." row
        assertEquals(4, ((android.view.ViewGroup) page.findViewById(R.id.baobeiBuilder)).getChildCount());

        View scroll = page.findViewById(R.id.myscroll);
        long now = SystemClock.uptimeMillis();
        scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 800, 0));
        awaitRewardRequests(2);
        assertEquals("1", last().get("page"));

        scroll.scrollTo(0, 100000);
        awaitRewardRequests(3);
        assertEquals("2", last().get("page"));
    }

    /** Closed before the rewards page arrives, the screen drops the late reply. */
    @Test
    public void rewardsArrivingAfterTheScreenClosedAreDropped() throws Exception {
        // The stand-in answers only once this block lets go of its store.
        synchronized (server.store()) {
            Robolectric.buildActivity(TuijianJJren.class).setup().pause().stop().destroy();
            TestBackend.sent(server, "GetTuiJianJingJiRenMaiFangRunningList");
        }
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void awaitRewardRequests(final int count) throws Exception {
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return TestBackend.count(server, "GetTuiJianJingJiRenMaiFangRunningList") == count;
            }
        });
    }

    private Request last() {
        return server.last("GetTuiJianJingJiRenMaiFangRunningList");
    }

    @Test
    public void storeManagerSeesTheStoresAgentsAndTheNewOne() throws Exception {
        LoggedIn.login("13800000002", "654321");
        StoreJJren store = Robolectric.buildActivity(StoreJJren.class).setup().get();
        assertEquals("冯涛", names(store.contentFragment, 1));

        tap(store.findViewById(R.id.tv_operate));
        ShadowActivity.IntentForResult add = shadowOf(store).getNextStartedActivityForResult();
        assertEquals(1031, add.requestCode);
        Intent back = addAgent(add.intent, StoreJJren.class);
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        shadowOf(store).receiveResult(add.intent, Activity.RESULT_CANCELED, null);
        assertEquals("冯涛 韩梅", names(store.contentFragment, 2));
    }
}
