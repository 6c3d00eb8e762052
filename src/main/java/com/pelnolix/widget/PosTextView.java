/*
 * A view that draws one string at one of nine positions in its bounds, chosen by an align code.
 * The setters store text, size, color or alignment and invalidate. onLayout caches the view size,
 * and each draw applies size and color to the paint and then computes the position. The paint
 * centers text horizontally, so textX is always the middle of the string.
 */
package com.pelnolix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.pelnolix.display.PixelUtil;
import com.pelnolix.display.ScreenInfo;

public  class PosTextView extends View{
	private Paint paint;
	private String text;
	/**
	 * Holds pixels: setTextSize stores the value after PixelUtil.scaleRound with the screen's
	 * scaledDensity.
	 */
	private int textSize;
	/**控件宽度*/
	private int viewWidth;
	/**控件高度*/
	private int viewHeight;
	/**文本颜色*/
	private int textColor;
	private Context context;
	private float textX;
	private float textY;
	/**
	 * 对齐方式，其值为水平值与垂直值之和
	 * 水平方向：0x1 为LEFT，0x10 为RIGHT，0x1000 为CENTER
	 * 垂直方向：0x100 为CENTER，0x10000 为TOP，0x100000 为BOTTOM
	 */
	private int align;
	private Paint.FontMetrics fontMetrics;
	
	public PosTextView(Context context, AttributeSet attrs){
		super(context, attrs);
		this.context = context;
		initPaint();
	}
	
	private void initPaint(){
		paint = new Paint();
		paint.setAntiAlias(true);
		// Because of center alignment, the left cases place the center at textWidth/2 and the
		// right cases at viewWidth - textWidth/2.
		paint.setTextAlign(Paint.Align.CENTER);
		// 0x1100 is horizontal CENTER (0x1000) plus vertical CENTER (0x100).
		align = 0x1100;
		textColor = 0xff000000;
	}
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		// computePosition uses these cached sizes, so text is placed from the last layout.
		viewWidth = getWidth();
		viewHeight = getHeight();
		super.onLayout(changed, left, top, right, bottom);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		if (text != null) {
			computePosition();
			canvas.drawText(text, textX, textY, paint);
		}
		super.onDraw(canvas);
	}

	private void computePosition(){
		paint.setTextSize(textSize);
		paint.setColor(textColor);
		fontMetrics = paint.getFontMetrics();
		float textWidth = paint.measureText(text);
		// Baseline for vertical centering. Example: height 100, ascent -30 and descent 10 give 50
		// - 10 + 20 = 60. viewHeight/2 is integer division, so a height of 101 also starts from
		// 50.
		float Y = viewHeight/2-fontMetrics.descent + ((fontMetrics.descent - fontMetrics.ascent) / 2);
		switch (align) {
		case 0x101:
			textX = textWidth/2;
			textY = Y;
			break;
		case 0x110:
			textX = viewWidth - textWidth/2;
			textY = Y;
			break;
		case 0x1100:
			textX = viewWidth/2.0f;
			textY = Y;
			break;
		case 0x10001:
			textX = textWidth/2;
			// A baseline at -ascent puts the tops of the tallest glyphs on the top edge.
			textY = -fontMetrics.ascent;
			break;
		case 0x10010:
			textX = viewWidth - textWidth/2;
			textY = -fontMetrics.ascent;
			break;
		case 0x11000:
			// Integer division here, unlike the float division in the 0x1100 case, so odd widths
			// shift half a pixel left.
			textX = viewWidth/2;
			textY = -fontMetrics.ascent;
			break;
		case 0x100001:
			textX = textWidth/2;
			// The bottom metric keeps the lowest glyph extent inside the view.
			textY = viewHeight - fontMetrics.bottom;
			break;
		case 0x100010:
			textX = viewWidth - textWidth/2;
			textY = viewHeight - fontMetrics.bottom;
			break;
		case 0x101000:
			textX = viewWidth/2;
			textY = viewHeight - fontMetrics.bottom;
			break;
		// Unrecognized codes leave textX and textY from the previous draw, which start at 0.
		default:
			break;
		}
	}
	
	public void setText(String text) {
		this.text = text;
		invalidate();
	}
	
	public void setTextSize(int textSize) {
		this.textSize = PixelUtil.scaleRound(textSize, ScreenInfo.getInstance(context).scaledDensity);
		invalidate();
	}
	
	/**
	 * Only the nine sums handled in computePosition take effect.
	 */
	public void setTextAlign(int align) {
		this.align = align;
		invalidate();
	}
	
	public void setTextColor(int textColor) {
		this.textColor = textColor;
		invalidate();
	}
}
