/*
 * A horizontal compound row inflated from a layout resource that holds an image, a name text and a
 * remark text. Both constructors inflate the children and look them up through initViews, so the
 * setters work as soon as the object exists. Clicking the image prints its current size to
 * standard output. Clicking the name passes the name text to the listener given through
 * setonClick.
 */
package com.pelnolix.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnolix.app.res.IdRes;
import com.pelnolix.app.res.LayoutRes;

public class IButtonHorizontal extends LinearLayout {

	private ImageView imageView;
	private TextView nameView;

	private TextView remarkView;
	/**
	 * The prefix comes from ImageButton's simple name, not from this class, and starts each
	 * printed size line.
	 */
	final String tag = ImageButton.class.getSimpleName() + "->";
	int clickCount = 0;

	public IButtonHorizontal(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		initViews(context);
	}

	public IButtonHorizontal(Context context, AttributeSet attributeSet,
			int defStyle) {
		super(context, attributeSet, defStyle);
		initViews(context);
	}

	public void setTv_name(String name) {
		this.nameView.setText(name);
	}

	/**
	 * Callback that receives the name view's text when that view is clicked.
	 */
	public interface OnTextClickListener {
		public void onTextClick(String text);
	}

	OnTextClickListener clickListener = null;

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
		// Inflating with this view as the root attaches the children to it, so the findViewById
		// calls below can find them; those lookups must come after this line.
		inflater.inflate(LayoutRes.fm_imagebutton_horizontal, this);

		imageView = (ImageView) findViewById(IdRes.imageView_hor);
		// FIT_XY stretches the image to fill the view's bounds without keeping its aspect ratio.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setBackgroundColor(Color.GREEN);
		nameView = (TextView) findViewById(IdRes.name);
		remarkView = (TextView) findViewById(IdRes.textView);

		imageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// The sizes are read at click time, after layout, so they show the real on-screen
				// size.
				System.out.println(tag + imageView.getWidth());
				System.out.println(tag + imageView.getHeight());

			}
		});
		nameView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// clickListener starts null, so clicks before setonClick is called are
				// ignored.
				if (clickListener != null) {
					// The text is read when the click happens, so it reflects the latest
					// setTv_name call.
					clickListener.onTextClick(nameView.getText().toString());
				}
			}

		});
	}

	/**
	 * Replaces any earlier listener; passing null stops name clicks from being forwarded.
	 */
	public void setonClick(OnTextClickListener Listener) {
		this.clickListener = Listener;

	}
}
