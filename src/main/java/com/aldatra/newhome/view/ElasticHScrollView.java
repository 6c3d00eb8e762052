/*
 * Gives a horizontal scroll view an elastic edge: when a drag keeps pushing past either end, the
 * single child is moved by the drag distance, and on release it animates back. onFinishInflate
 * caches the first child, and onTouchEvent feeds each event to handleTouch before normal scrolling
 * runs. originalRect doubles as state: empty means no offset, and filled means it holds the
 * child's resting bounds, captured on the first stretched move.
 */
package com.aldatra.newhome.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;

/**
 * 使ScrollView具有回弹效果
 * 
 */
public class ElasticHScrollView extends HorizontalScrollView {
	/** ScrollView的唯一子控件. */
	private View childView;
	/** 用于记录childView正常情况下的布局位置. */
	private Rect originalRect = new Rect();

	/** 上一次触摸的X值，用于在移动时计算移动距离. */
	private float lastX;

	public ElasticHScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ElasticHScrollView(Context context) {
		super(context);
	}

	/**
	 * 根据 XML 生成View工作完成.该函数在生成该View的所有子View后被调用
	 */
	@Override
	protected void onFinishInflate() {
		// Only the first child is kept; with no children childView stays null and touch handling
		// falls through to plain scrolling.
		if (getChildCount() > 0)
			childView = getChildAt(0);

	}

	/**
	 * 在触摸事件中，处理左右拉动的回弹逻辑
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (childView == null)
			return super.onTouchEvent(ev);
		else {
			handleTouch(ev);
			// The superclass still gets every event, so ordinary scrolling and flinging work
			// alongside the stretch.
			return super.onTouchEvent(ev);
		}
	}

	public void handleTouch(MotionEvent ev) {

		int action = ev.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// lastX is seeded here, so each move measures its distance from the previous event,
			// not from the press point.
			lastX = ev.getX();
			break;

		case MotionEvent.ACTION_UP:

			// 手指松开.
			if (hasOffset()) {
				// 开启动画
				restorePosition();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// moveDeltaX: 手指移动时，对应X方向上应该移动的距离
			float newX = ev.getX();
			// Positive when the finger moves left; for example, going from x 100 to x 130 gives
			// -30, which at the left edge shifts the child 30 px to the right.
			int moveDeltaX = (int) (lastX - newX);

			lastX = newX;
			// Stretch only when the scroll cannot follow this move (pulling past an edge).
			if (isAtEdge() && !canScrollHorizontally(moveDeltaX)) {
				// The bounds are captured only on the first stretched move, so later moves do not
				// overwrite the resting position.
				if (originalRect.isEmpty()) {
					originalRect.set(childView.getLeft(), childView.getTop(),
							childView.getRight(), childView.getBottom());
				}
				childView.layout(childView.getLeft() - moveDeltaX,
						childView.getTop(), childView.getRight() - moveDeltaX,
						childView.getBottom());
			}
		}
	}

	public void restorePosition() {
		TranslateAnimation anim = new TranslateAnimation(childView.getLeft(),
				originalRect.left, 0, 0);
		anim.setDuration(50);
		childView.startAnimation(anim);
		childView.layout(originalRect.left, originalRect.top,
				originalRect.right, originalRect.bottom);
		// Emptying the rect makes hasOffset false until the next stretch.
		originalRect.setEmpty();
	}

	/**
	 * 判断是不是需要还原
	 */
	public boolean hasOffset() {
		return !originalRect.isEmpty();
	}

	public boolean isAtEdge() {
		// For example, a child 1000 px wide in a 400 px view gives max 600, so the edges are
		// scrollX 0 and 600.
		int max = childView.getMeasuredWidth() - getWidth();
		int offset = getScrollX();
		return offset == 0 || offset == max;
	}
}
