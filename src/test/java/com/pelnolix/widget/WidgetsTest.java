// The pelnolix widgets, built with the attributes a layout hands them.
package com.pelnolix.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.content.res.XmlBlock;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.pelnolix.display.PixelUtil;
import com.pelnolix.display.ScreenInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;
import org.xmlpull.v1.XmlPullParser;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private static final String CUSTOM = "http://www.baidu.com/apk/res/custom";

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The attributes of one compiled layout element as the inflater hands them to the view: aapt keeps an
     * attribute of a free namespace with its raw text and typed value. Each one is given as namespace,
     * name, raw text, value type, value data.
     */
    private static AttributeSet compiled(Object... attrs) throws Exception {
        List<String> pool = new ArrayList<String>(Collections.singletonList("View"));
        int count = attrs.length / 5;
        ByteBuffer nodes = ByteBuffer.allocate(60 + 20 * count).order(ByteOrder.LITTLE_ENDIAN);
        nodes.putInt(0x00100102).putInt(36 + 20 * count).putInt(1).putInt(-1).putInt(-1).putInt(0)
                .putInt(0x00140014).putInt(count).putInt(0);
        for (int i = 0; i < attrs.length; i += 5) {
            nodes.putInt(intern(pool, attrs[i])).putInt(intern(pool, attrs[i + 1])).putInt(intern(pool, attrs[i + 2]))
                    .putInt(8 | (Integer) attrs[i + 3] << 24).putInt((Integer) attrs[i + 4]);
        }
        nodes.putInt(0x00100103).putInt(24).putInt(1).putInt(-1).putInt(-1).putInt(0);
        ByteBuffer out = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN);
        out.putInt(0x00080003).putInt(0).putInt(0x001c0001).putInt(0).putInt(pool.size()).putInt(0).putInt(0)
                .putInt(28 + 4 * pool.size()).putInt(0);
        for (int i = 0, offset = 0; i < pool.size(); offset += 2 * pool.get(i).length() + 4, i++) {
            out.putInt(offset);
        }
        for (String text : pool) {
            out.putShort((short) text.length());
            for (char c : text.toCharArray()) {
                out.putChar(c);
            }
            out.putShort((short) 0);
        }
        out.position((out.position() + 3) / 4 * 4);
        out.putInt(12, out.position() - 8).put(nodes.array(), 0, nodes.position()).putInt(4, out.position());
        XmlResourceParser parser = new XmlBlock(Arrays.copyOf(out.array(), out.position())).newParser();
        while (parser.next() != XmlPullParser.START_TAG) {
            continue;
        }
        return parser;
    }

    private static int intern(List<String> pool, Object text) {
        if (!pool.contains(text)) {
            pool.add((String) text);
        }
        return pool.indexOf(text);
    }

    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsInflateTheirLayoutAndShowNameAndRemark() throws Exception {
        TextShow show = new TextShow(activity, Robolectric.buildAttributeSet().build());
        show.setTv_name("王明");
        show.setTv_remark("置业顾问");
        assertEquals("王明", text(show, R.id.name));
        assertEquals("置业顾问", text(show, R.id.textView));

        IButtonHorizontal button = new IButtonHorizontal(activity, Robolectric.buildAttributeSet().build());
        final List<String> clicked = new ArrayList<String>();
        button.setonClick(new IButtonHorizontal.OnTextClickListener() {
            @Override
            public void onTextClick(String text) {
                clicked.add(text);
            }
        });
        button.setTv_name("东城门店");
        button.findViewById(R.id.name).performClick();
        assertEquals("[东城门店]", clicked.toString());
    }

    @Test
    public void posTextViewPlacesTextByAlignment() throws Exception {
        PosTextView view = new PosTextView(activity, Robolectric.buildAttributeSet().build());
        view.setText("新房");
        view.setTextSize(12);
        layout(view, 200, 100);

        view.setTextAlign(0x10001);
        Canvas canvas = new Canvas();
        view.onDraw(canvas);
        view.setTextAlign(0x101000);
        view.onDraw(canvas);

        ShadowCanvas.TextHistoryEvent leftTop = shadowOf(canvas).getDrawnTextEvent(0);
        assertEquals(PixelUtil.scaleRound(12, ScreenInfo.getInstance(activity).scaledDensity), leftTop.paint.getTextSize(), 0);
        assertEquals(leftTop.paint.measureText("新房") / 2, leftTop.x, 0.01);
        assertEquals(-leftTop.paint.getFontMetrics().ascent, leftTop.y, 0.01);
        assertEquals(100f, shadowOf(canvas).getDrawnTextEvent(1).x, 0.01);
    }

    @Test
    public void rotateTextViewShiftsThenRotatesByItsAttributes() throws Exception {
        RotateTextView view = new RotateTextView(activity, compiled(CUSTOM, "rotate", "90", TypedValue.TYPE_INT_DEC, 90,
                CUSTOM, "translateX", "0.5", TypedValue.TYPE_FLOAT, Float.floatToIntBits(0.5f),
                CUSTOM, "translateY", "0.25", TypedValue.TYPE_FLOAT, Float.floatToIntBits(0.25f)));
        layout(view, 200, 100);
        final List<String> calls = new ArrayList<String>();
        view.onDraw(new Canvas() {
            @Override
            public void translate(float dx, float dy) {
                calls.add("translate " + dx + " " + dy);
            }

            @Override
            public void rotate(float degrees) {
                calls.add("rotate " + degrees);
            }
        });
        assertEquals("translate 100.0 25.0", calls.get(0));
        assertEquals("rotate 90.0", calls.get(1));
    }

    /** Width 300 and a 600x400 picture give a height of 200. */
    @Test
    public void borderImageViewTakesItsHeightFromThePicture() throws Exception {
        BorderImageView view = new BorderImageView(activity, compiled("http://shadow.com", "BorderColor", "#ff3366",
                TypedValue.TYPE_INT_COLOR_RGB8, 0xffff3366));
        view.setLayoutParams(new ViewGroup.LayoutParams(300, 300));
        view.setImageBitmap(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888));
        layout(view, 300, 300);
        view.onDraw(new Canvas());
        assertEquals(300, view.getLayoutParams().width);
        assertEquals(200, view.getLayoutParams().height);
    }
}
