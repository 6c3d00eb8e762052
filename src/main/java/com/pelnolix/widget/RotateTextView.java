/*
 * A TextView that shifts and rotates its canvas before the normal text drawing. The rotation in
 * degrees and the shift ratios come from attributes in a custom namespace and default to 0.
 */
package com.pelnolix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class  RotateTextView extends TextView {
	private int rotation = 0;
	private float translateXRatio = 0;// 实际移动的x 等于等于该值乘以 该TextView的实际宽度
	private float translateYRatio = 0;// 同translateX;

	public RotateTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		rotation = attrs.getAttributeIntValue(
				"http://www.baidu.com/apk/res/custom", "rotate", 0);
		translateXRatio = attrs.getAttributeFloatValue(
				"http://www.baidu.com/apk/res/custom", "translateX", 0);
		translateYRatio = attrs.getAttributeFloatValue(
				"http://www.baidu.com/apk/res/custom", "translateY", 0);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The shift is a ratio of the measured size. Example: translateX 0.5 with a measured width
		// of 200 moves the drawing 100 px right.
		canvas.translate(translateXRatio * this.getMeasuredWidth(),
				translateYRatio * this.getMeasuredHeight());
		// Rotation is in degrees around the shifted origin, because the translate comes first.
		canvas.rotate(rotation);
		super.onDraw(canvas);
	}

}
