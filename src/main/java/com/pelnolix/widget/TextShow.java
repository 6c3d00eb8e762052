/*
 * A linear layout that inflates a text layout resource and keeps its image, name and remark views,
 * in the same way as the horizontal button but with no click handlers. Both constructors call
 * initViews, so the name and remark setters work right after construction. setOnClick only stores
 * the given TextClickable in a field.
 */
package com.pelnolix.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnolix.app.res.IdRes;
import com.pelnolix.app.res.LayoutRes;

/**
 * Implements the marker interface, so an instance can be passed to another TextShow's setOnClick.
 */
public class TextShow extends LinearLayout implements TextClickable {
	private ImageView imageView;
	private TextView nameView;
	private TextView remarkView;
	final String tag = ImageButton.class.getSimpleName() + "->";

	public TextShow(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		initViews(context);
	}

	public TextShow(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
		initViews(context);
	}

	public void setTv_name(String name) {
		this.nameView.setText(name);
	}

	
	 TextClickable clickListener = null;
	public void setTv_remark(String remark) {
		this.remarkView.setText(remark);
	}

	private void initViews(Context context) {
		int width = 0;
		int height = 0;

		WindowManager wm = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		width = wm.getDefaultDisplay().getWidth();
		height = wm.getDefaultDisplay().getHeight();

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Attaches the inflated children to this layout; the lookups below depend on it.
		inflater.inflate(LayoutRes.fm_text, this);

		// The layout must contain these ids. If an id is missing, findViewById returns null and
		// the next call throws.
		imageView = (ImageView) findViewById(IdRes.imageView_hor);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setBackgroundColor(Color.GREEN);
		nameView = (TextView) findViewById(IdRes.name);
		remarkView = (TextView) findViewById(IdRes.textView);
	}

	public void setOnClick(TextClickable Listener) {
		this.clickListener = Listener;

	}
}
