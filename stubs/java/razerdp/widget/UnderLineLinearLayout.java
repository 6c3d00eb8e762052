// Stands in for razerdp's UnderLineLinearLayout: a vertical LinearLayout that draws a timeline of points and lines.
package razerdp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class UnderLineLinearLayout extends LinearLayout {

    private static final int LINE_STROKE_WIDTH = 2;

    private int lineMarginSide;
    private int lineDynamicDimen;
    private int pointSize;
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = getNewLinePaint();
    /** Per child, in order: the paint of its point and of the line that reaches it. */
    private final List<Paint> pointPaints = new ArrayList<Paint>();
    private final List<Paint> linePaints = new ArrayList<Paint>();

    public UnderLineLinearLayout(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public static Paint getNewLinePaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(LINE_STROKE_WIDTH);
        return paint;
    }

    public int getLineStrokeWidth() {
        return LINE_STROKE_WIDTH;
    }

    /** Distance of the line from the left edge; children are pushed right of it. */
    public void setLineMarginSide(int lineMarginSide) {
        this.lineMarginSide = lineMarginSide;
        setPadding(lineMarginSide * 2, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    /** Distance of each point below its child's top. */
    public void setLineDynamicDimen(int lineDynamicDimen) {
        this.lineDynamicDimen = lineDynamicDimen;
        invalidate();
    }

    public void setPointSize(int pointSize) {
        this.pointSize = pointSize;
        invalidate();
    }

    public void setPointColor(int color) {
        pointPaint.setColor(color);
        invalidate();
    }

    /** The paint of the point beside the next child added. */
    public void setNextPointPaint(Paint paint) {
        pointPaints.add(paint);
        invalidate();
    }

    /** The paint of the line drawn to the next child added. */
    public void setNextLinePaint(Paint paint) {
        linePaints.add(paint);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float lastY = -1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float y = child.getTop() + lineDynamicDimen + pointSize;
            if (lastY >= 0) {
                canvas.drawLine(lineMarginSide, lastY + pointSize, lineMarginSide, y - pointSize,
                        i < linePaints.size() ? linePaints.get(i) : linePaint);
            }
            canvas.drawCircle(lineMarginSide, y, pointSize, i < pointPaints.size() ? pointPaints.get(i) : pointPaint);
            lastY = y;
        }
    }
}
