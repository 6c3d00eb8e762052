// The zalvotia UI helpers: dialogs, input checks, clickable spans and the month picker's scroller.
package com.zalvotia.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvotia.monthpicker.FlingScroller;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UiHelpersTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void click(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dialogHelperShowsToastConfirmAndDatePicker() {
        final List<String> picked = new ArrayList<String>();
        DialogHelper helper = DialogHelper.getInstance();
        helper.showToast(activity, "已保存");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());

        helper.showConfirm(activity, "提示", "确定删除?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                picked.add("confirmed");
            }
        }, null);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定删除?", shadowOf(confirm).getMessage().toString());
        click(confirm);

        helper.showDatePicker(activity, new DialogHelper.DateCallback() {
            @Override
            public void onDateSelected(String date) {
                picked.add(date);
            }
        });
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 2, 5);
        click(picker);
        assertEquals("[confirmed, 2024-03-05]", picked.toString());
    }

    @Test
    public void inputUtilsFlagsTheFirstEmptyFieldAndShortPhones() {
        EditText name = new EditText(activity);
        name.setText("王明");
        EditText remark = new EditText(activity);
        remark.setText("  ");
        assertTrue(InputUtils.checkRequired(name, remark));
        assertNull(name.getError());
        assertEquals("必填", remark.getError().toString());
        remark.setText("诚信");
        assertFalse(InputUtils.checkRequired(name, remark));

        EditText phone = new EditText(activity);
        phone.setText("1380000000");
        assertFalse(InputUtils.checkPhone(phone));
        assertEquals("手机号码格式错误", phone.getError().toString());
        phone.setText("13800000001");
        assertTrue(InputUtils.checkPhone(phone));
    }

    @Test
    public void spanUtilMakesTheKeywordClickable() {
        TextView view = new TextView(activity);
        view.setText("请阅读《用户协议》");
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }
        };
        SpanUtil.addClickableSpan(view, "《用户协议》", span);
        Spanned text = (Spanned) view.getText();
        assertEquals(3, text.getSpanStart(span));
        assertEquals(9, text.getSpanEnd(span));
        assertTrue(view.getMovementMethod() instanceof LinkMovementMethod);
    }

    @Test
    public void flingScrollerScrollsAndFlingsToTheirEnds() {
        FlingScroller scroller = new FlingScroller(activity, null);
        scroller.startScroll(0, 0, 0, 100, 250);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(125));
        assertTrue(scroller.computeScrollOffset());
        assertTrue(scroller.getCurrY() > 0 && scroller.getCurrY() < 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(scroller.computeScrollOffset());
        assertEquals(100, scroller.getCurrY());

        // 4000 px/s goes about 2388 px in about 1.5 s.
        scroller.fling(0, 0, 0, 4000, 0, 0, 0, 10000);
        assertEquals(2388, scroller.getFinalY(), 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(scroller.computeScrollOffset());
        assertEquals(scroller.getFinalY(), scroller.getCurrY());
        assertTrue(scroller.isFinished());
    }
}
