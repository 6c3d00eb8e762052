// Questions: GetBaiWenBaiDaList grouped by category, a category's questions, a question's answer.
package com.aldatra.newhome.activity.mine.baiwenbaida;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.testing.LoggedIn;
import com.aldatra.newhome.testing.TestBackend;
import com.zalvotia.base.BaseListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnyQuestionTest extends LoggedIn {

    private static String rows(FragmentActivity screen, int count) throws Exception {
        BaseListFragment<?> list = TestBackend.loaded((BaseListFragment<?>) screen.getSupportFragmentManager().findFragmentById(R.id.content_frame), count);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < count; i++) {
            texts.append(((TextView) list.getAdapter().getView(i, null, list.getListView()).findViewById(R.id.wenti)).getText()).append(' ');
        }
        return texts.toString().trim();
    }

    /** Taps a row of the screen's list and returns the screen it starts. */
    private static Intent tap(FragmentActivity screen, int position) {
        ListView list = ((BaseListFragment<?>) screen.getSupportFragmentManager().findFragmentById(R.id.content_frame)).getListView();
        list.performItemClick(null, position, position);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void categoryShowsItsQuestionsAndAQuestionItsAnswer() throws Exception {
        AnyQuestion questions = Robolectric.buildActivity(AnyQuestion.class).setup().get();
        assertEquals("报备 佣金", rows(questions, 2));
        assertEquals("15", server.last("GetBaiWenBaiDaList").get("Rows"));
        assertEquals("1", server.last("GetBaiWenBaiDaList").get("Page"));

        FenLeiDetail category = Robolectric.buildActivity(FenLeiDetail.class, tap(questions, 0)).setup().get();
        assertEquals("报备", ((TextView) category.findViewById(R.id.feilei_name)).getText().toString());
        assertEquals("报备后多久有效？ 可以重复报备吗？", rows(category, 2));

        AnyQuestionDetail answer = Robolectric.buildActivity(AnyQuestionDetail.class, tap(category, 1)).setup().get();
        assertEquals("可以重复报备吗？", ((TextView) answer.findViewById(R.id.wenti)).getText().toString());
        assertEquals("\u3000\u3000同一客户同一楼盘只能报备一次。", ((TextView) answer.findViewById(R.id.daan)).getText().toString());
    }
}
