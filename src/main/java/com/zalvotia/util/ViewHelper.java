/*
 * Wraps either a root View or an Activity so that callers can select a child by id and act on it
 * in chained calls. When built from an Activity, target starts null, so selectView must come
 * first; when built from a View, target starts as that view. The setters check the selected view's
 * type and skip a mismatch without notice, while hide, show and setSelected act on any view.
 * findCachedView separately memoizes findViewById results in a view's tag.
 */
package com.zalvotia.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewHelper {
	public View target;
	public View view;
	/** The selected view again, under the name some callers use. */
	public View mView;
	private Activity activity;

	public ViewHelper(View view) {
		this.view = view;
		this.target = view;
	}

	public ViewHelper(Activity activity) {
		this.activity = activity;
	}

	public ViewHelper selectView(int id) {
		// An id that is not found leaves target null, so a later hide, show or setSelected throws
		// NullPointerException.
		mView = target = findView(id);
		return this;
	}

	/**
	 * The root view takes precedence over the activity; with neither set, the result is null.
	 */
	private View findView(int id) {
		View v = null;
		if (view != null) {
			v = view.findViewById(id);
		} else if (activity != null) {
			v = activity.findViewById(id);
		}
		return v;
	}

	public ViewHelper setText(CharSequence msg) {
		if (target instanceof TextView) {
			((TextView) target).setText(msg);
		}
		return this;
	}

	public void hide() {
		target.setVisibility(View.GONE);
	}

	public void show() {
		target.setVisibility(View.VISIBLE);
	}

	public void setImageResource(int resId) {
		if (target instanceof ImageView) {
			((ImageView) target).setImageResource(resId);
		}
	}

	public void setTextColor(int color) {
		if (target instanceof TextView) {
			((TextView) target).setTextColor(color);
		}
	}

	public void setSelected(boolean selected) {
		target.setSelected(selected);
	}

	public ViewHelper setLeftDrawable(Drawable drawable) {
		if (target instanceof TextView) {
			TextView textView = (TextView) target;
			// setCompoundDrawables needs explicit bounds, so the drawable's minimum size is used.
			// The other sides are cleared, and the padding is 20 pixels.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			textView.setCompoundDrawables(drawable, null, null, null);
			textView.setCompoundDrawablePadding(20);
		}
		return this;
	}

	public ViewHelper setRightDrawable(Drawable drawable) {
		if (target instanceof TextView) {
			TextView textView = (TextView) target;
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			textView.setCompoundDrawables(null, null, drawable, null);
			textView.setCompoundDrawablePadding(20);
		}
		return this;
	}

	public ViewHelper appendText(CharSequence msg) {
		if (target instanceof TextView) {
			TextView textView = (TextView) target;
			textView.setText(textView.getText().toString() + msg);
		}
		return this;
	}

	public TextView getTextView() {
		TextView textView = null;
		if (target instanceof TextView) {
			textView = (TextView) target;
		}
		return textView;
	}

	public void addChild(View view) {
		if (target instanceof LinearLayout) {
			((LinearLayout) target).addView(view);
		}
	}

	@SuppressWarnings("unchecked")
	public static <T extends View> T findCachedView(View view, int id) {
		// The tag must be unused or already hold this cache, or the cast throws
		// ClassCastException. An id that is not found is stored as null and looked up again on the
		// next call.
		SparseArray<View> viewSparseArray = (SparseArray<View>) view.getTag();
		if (viewSparseArray == null) {
			viewSparseArray = new SparseArray<View>();
			view.setTag(viewSparseArray);
		}
		View cached = viewSparseArray.get(id);
		if (cached == null) {
			cached = view.findViewById(id);
			viewSparseArray.put(id, cached);
		}
		return (T) cached;
	}
}
