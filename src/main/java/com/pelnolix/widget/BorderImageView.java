/*
 * An image view that resizes its own layout to keep the bitmap's aspect ratio at a fixed width,
 * and reads an optional border color from a custom XML attribute. The constructor parses the
 * color. Each draw first bails out on a missing drawable, a zero view size or a nine-patch, and
 * draws any non-bitmap drawable unchanged. For a bitmap, it takes the width from the first draw,
 * works out a matching height and writes both into the layout params before the normal draw.
 */
package com.pelnolix.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

public class BorderImageView extends ImageView {

	private String borderNamespace = "http://shadow.com";
	private int borderColor;

	private int fixedWidth = 0, fixedHeight = 0;
	private float scale = 0.f;

	public BorderImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Color.parseColor throws if the BorderColor attribute is not a color string.
		String borderColorValue = attrs.getAttributeValue(borderNamespace,
				"BorderColor");
		if (borderColorValue != null) {
			borderColor = Color.parseColor(borderColorValue);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// 得到imageview中的drawable
		Drawable drawable = this.getDrawable();

		if (drawable == null) {
			return;
		}

		if (this.getWidth() == 0 || this.getHeight() == 0) {
			return;
		}

		this.measure(0, 0);
		// The check compares the exact class, so subclasses of NinePatchDrawable go past it; an
		// exact nine-patch returns without drawing anything.
		if (drawable.getClass() == NinePatchDrawable.class)
			return;

		// Only a BitmapDrawable has a bitmap to size from; other drawables are drawn as they are.
		if (!(drawable instanceof BitmapDrawable)) {
			super.onDraw(canvas);
			return;
		}
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap().copy(Bitmap.Config.ARGB_8888, true);

		if (bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
			return;
		}

		// Only the first draw fills this in, so later width changes do not change the scale.
		if (this.fixedWidth == 0 ) {
			this.fixedWidth = this.getWidth();
		}
		
		if (this.fixedHeight == 0 ) {
			this.fixedHeight = this.getHeight();
		}
		

		// Example: a fixed width of 300 and a 600x400 bitmap give a scale of 0.5 and a height of
		// round(0.5 * 400) = 200.
		scale = (float) fixedWidth / (float) bitmap.getWidth();
		this.fixedHeight = Math.round(scale * bitmap.getHeight());

		ViewGroup.LayoutParams params = this.getLayoutParams();

		params.width = this.fixedWidth;
		params.height = this.fixedHeight;
		// This requests a new layout; fixedWidth stays the same, so later passes compute the same
		// size.
		this.setLayoutParams(params);

		super.onDraw(canvas);
	}
}
