package com.zalvotia.monthpicker;

import android.content.Context;
import android.os.Build;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

/**
 * Scroller with two modes. Mode 0 comes from startScroll and runs a fixed duration. Mode 1 comes
 * from fling and follows a precomputed spline, with a duration and distance derived from velocity.
 */
public class FlingScroller {
	    /**
	     * 包含影响滚动的参数。
	     */

	    // pixels per inch of the screen
	    private final float physicalCoeff;

	    private int mode;

	    private int startX;
	    private int startY;
	    private int finalX;
	    private int finalY;

	    private int minX;
	    private int maxX;
	    private int minY;
	    private int maxY;

	    private int currX;
	    private int currY;
	    private long startTime;
	    private int duration;
	    private float durationReciprocal;
	    private float deltaX;
	    private float deltaY;
	    private boolean finished = true;
	    private Interpolator interpolator;
	    private boolean flywheel;
	    
		private float friction;
	    private float currVelocity;
	    
	    /**
	     * ln 0.75 / ln 0.9 ≈ 2.7305. Both fling formulas divide by deceleration - 1 ≈ 1.7305.
	     */
	    private static float deceleration = (float) (Math.log(0.75) / Math.log(0.9));
	    private static float flingVelocityScale = 800.0f;
	    private static float inflexion = 0.4f;
	    private static float tensionComplement = (1.0f - inflexion);
	    /**
	     * Holds 101 samples of distance fraction for time fractions 0.00 to 1.00 in steps of 0.01.
	     */
	    private static final float[] splinePositions = new float[101];
	    private static float splineScale = 8.0f;
	    private static float splineNormalize = 1.0f;
	    
	    static {
	        float c3;
	        float tpart1, tpart2;
	        // start is not reset per sample. The target aX only grows, so each solution lies at or
	        // above the previous one.
	        float start = 0.0f;
	        for (int i = 0; i <= 100; i++) {
	            float aX = (float) i / 100.0f;
	            float end = 1.0f;
	            while (true) {
	                float ts = start + (end - start) / 2.0f;
	                c3 = 3.0f * ts * (1.0f - ts);
	                float t = tensionComplement * ts + inflexion * (1.0f - ts);
	                tpart1 = c3 * t;
	                tpart2 = ts * ts * ts;
	                float movement = tpart1 + tpart2;
	                // The bisection stops within 0.00001 of the target.
	                if (Math.abs(movement - aX) < 0.00001) {
	                    splinePositions[i] = c3 + tpart2;
	                    break;
	                }
	                if (movement > aX) {
	                    end = ts;
	                } else {
	                    start = ts;
	                }
	            }
	        }
	        // The last sample is forced to 1 so a fling ends at exactly its full distance.
	        splinePositions[100] = 1.0f;
	        // This must run last. splineFlingPosition(1) is read while splineNormalize is still 1,
	        // and afterwards position 1 maps to exactly 1.
	        splineNormalize = 1f / splineFlingPosition(1.0f);
	    }


	    public FlingScroller(Context context, Interpolator interpolator) {
	        this(context, interpolator, context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.HONEYCOMB);
	    }

	    /**
	     * 使用指定的一套交互滚动（除非SpringBoard模式）构造一个滚动对象。
	     *
	     * @param context The context
	     * @param interpolator the scroller interpolator, null to use default (viscous)
	     * @param flywheel true to enable fling-to-scroll transitions.
	     */
	    public FlingScroller(Context context, Interpolator interpolator, boolean flywheel) {
	        this.interpolator = interpolator;

	        // Pixels per inch. For example, density 2.0 gives 320.
	        physicalCoeff = context.getResources().getDisplayMetrics().density * 160.0f;

	        // For example, at 320 px per inch and a friction of 0.015: 386.0878 * 320 * 0.015 ≈
	        // 1853.
	        friction = getSplineFriction(ViewConfiguration.getScrollFriction());
	        this.flywheel = flywheel;
	    }

	    private float getSplineFriction(float friction) {
	        // 386.0878 is gravity in inches/sec^2 (9.80665 m/s^2 * 39.37 inch/meter).
	        // This friction scalar will affect the velocity and duration,
	        // but not the distance or interpolated flight trajectory.
	       return 386.0878f * physicalCoeff * friction;
	    }
	    /**
	     * 滚动结束了吗？已经结束了吗？
	     *
	     * @return The boolean result
	     */
	    public final boolean isFinished() {
	        return finished;
	    }

	    /**
	     * 强制（正常地）完成滚动。
	     *
	     * @param finished true if the scroller is finished
	     */
	    public final void setFinished(boolean finished) {
	        this.finished = finished;
	    }

	    /**
	     * 返回当前Y偏移的滚动。
	     *
	     * @return The new Y offset as an absolute distance from the origin.
	     */
	    public final int getCurrY() {
	        return currY;
	    }

	    /**
	     * Returns the current velocity.
	     * 返回当前速度。
	     * @return The original velocity less the deceleration. Result may be
	     * negative.
	     */
	    public float getCurrVelocity() {
	        // Velocity falls linearly with elapsed milliseconds and can go negative.
	        return currVelocity - friction * timePassed() / 2000.0f;
	    }

	    /**
	     * Returns the start Y offset in pixels. (Read only)
	     *
	     * @return The start Y offset as an absolute distance from the origin.
	     */
	    public final int getStartY() {
	        return startY;
	    }

	    /**
	     * Returns the final Y offset in pixels. (Read only)
	     *
	     * @return The final Y offset as an absolute distance from the origin.
	     */
	    public final int getFinalY() {
	        return finalY;
	    }

	    /**
	     * 计算基础接口的当前偏移量。
	     * 如果该方法返回{@code true}你可以使用{@link #getCurrY()}根据偏移量更新地位。
	     *
	     * @return true if the scrolling hasn't finished yet, or false
	     *         if it is done and the final x,y values have been reached
	     */
	    public boolean computeScrollOffset() {
	        if (finished) {
	            return false;
	        }

	        // After the last step this returns true once with the final values, then false on
	        // later calls.
	        int timePassed = (int)(AnimationUtils.currentAnimationTimeMillis() - startTime);

	        if (timePassed < duration) {
	            switch (mode) {
	            case 0:
	                float x = timePassed * durationReciprocal;

	                if (interpolator == null)
	                    x = splineFlingPosition(x);
	                else
	                    x = interpolator.getInterpolation(x);
	                
	                currX = startX + Math.round(x * deltaX);
	                currY = startY + Math.round(x * deltaY);
	                break;
	            case 1:
	                final float t = (float) timePassed / duration;
	                // t < 1 here, so index is at most 99 and index + 1 stays inside the table. For
	                // t = 0.253, the result lies 30% of the way from sample 25 to sample 26.
	                final int index = (int) (100.0f * t);
	                final float tInf = (float) index / 100.0f;
	                final float tSup = (float) (index + 1) / 100.0f;
	                final float dInf = splinePositions[index];
	                final float dSup = splinePositions[index + 1];
	                final float distanceCoef = (t - tInf) / (tSup - tInf) * (dSup - dInf) + dInf;

	                currX = startX + Math.round(distanceCoef * (finalX - startX));
	                // Pin to minX <= currX <= maxX
	                currX = Math.min(currX, maxX);
	                currX = Math.max(currX, minX);

	                currY = startY + Math.round(distanceCoef * (finalY - startY));
	                // Pin to minY <= currY <= maxY
	                currY = Math.min(currY, maxY);
	                currY = Math.max(currY, minY);

	                // A fling can finish early once both coordinates reach the clamped final
	                // values.
	                if (currX == finalX && currY == finalY) {
	                    finished = true;
	                }

	                break;
	            default:
	                break;
	            }
	        }
	        else {
	            currX = finalX;
	            currY = finalY;
	            finished = true;
	        }
	        return true;
	    }

	    /**
	     * 开始用固定的滚动，使用指定
	     * 持续时间的偏移位置。
	     */
	    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
	        mode = 0;
	        finished = false;
	        this.duration = duration;
	        startTime = AnimationUtils.currentAnimationTimeMillis();
	        this.startX = startX;
	        this.startY = startY;
	        finalX = startX + dx;
	        finalY = startY + dy;
	        deltaX = dx;
	        deltaY = dy;
	        // With duration 0 the first computeScrollOffset jumps straight to the end, so this
	        // infinite reciprocal is never used.
	        durationReciprocal = 1.0f / (float) this.duration;
	    }

	    /**
	     * 从起始位置开始滚动，初始速度对应
	     * X和Y属性，然后滚动停止
	     * 指定边界。
	     *
	     * @param startX Starting point of the scroll (X)
	     * @param startY Starting point of the scroll (Y)
	     * @param velocityX Initial velocity of the fling (X) measured in pixels per second.
	     * @param velocityY Initial velocity of the fling (Y) measured in pixels per second
	     * @param minX Minimum X value. The scroller will not scroll past this point.
	     * @param maxX Maximum X value. The scroller will not scroll past this point.
	     * @param minY Minimum Y value. The scroller will not scroll past this point.
	     * @param maxY Maximum Y value. The scroller will not scroll past this point.
	     */
	    public void fling(int startX, int startY, int velocityX, int velocityY,
	            int minX, int maxX, int minY, int maxY) {
	        // Continue a scroll or fling in progress
	        if (flywheel && !finished) {
	            float oldVel = getCurrVelocity();

	            float dx = (finalX - this.startX);
	            float dy = (finalY - this.startY);
	            float hyp = (float) Math.sqrt(dx * dx + dy * dy);

	            float ndx = dx / hyp;
	            float ndy = dy / hyp;

	            float oldVelocityX = ndx * oldVel;
	            float oldVelocityY = ndy * oldVel;
	            // Old speed is added only when both axes keep their direction. Otherwise the new
	            // fling starts fresh.
	            if (Math.signum(velocityX) == Math.signum(oldVelocityX) &&
	                    Math.signum(velocityY) == Math.signum(oldVelocityY)) {
	                velocityX += oldVelocityX;
	                velocityY += oldVelocityY;
	            }
	        }

	        mode = 1;
	        finished = false;

	        float velocity = (float) Math.sqrt(velocityX * velocityX + velocityY * velocityY);
	        currVelocity = velocity;

	        // Duration is 1000 * (0.4 * v / 800)^(1 / 1.7305). For v = 4000 px/s: 2^0.578 ≈ 1.493,
	        // giving ≈ 1493 ms. For v = 0 it is 0.
	        duration = (int) (1000 * Math.exp((Math.log(inflexion * velocity / flingVelocityScale) / (deceleration - 1.0))));
	        startTime = AnimationUtils.currentAnimationTimeMillis();
	        this.startX = startX;
	        this.startY = startY;

	        float coeffX = velocity == 0 ? 1.0f : velocityX / velocity;
	        float coeffY = velocity == 0 ? 1.0f : velocityY / velocity;

	        // Distance is 800 * (0.4 * v / 800)^(2.7305 / 1.7305). For v = 4000: 800 * 2^1.578 ≈
	        // 2388 px. For v = 0 it is 0, so the fling ends where it starts.
	        int totalDistance = (int) (flingVelocityScale * Math.exp(deceleration / (deceleration - 1.0) * Math.log(inflexion * velocity / flingVelocityScale)));

	        this.minX = minX;
	        this.maxX = maxX;
	        this.minY = minY;
	        this.maxY = maxY;

	        // The end point is clamped to the bounds. The per-frame positions are also clamped in
	        // computeScrollOffset.
	        finalX = startX + Math.round(totalDistance * coeffX);
	        // Pin to minX <= finalX <= maxX
	        finalX = Math.min(finalX, maxX);
	        finalX = Math.max(finalX, minX);

	        finalY = startY + Math.round(totalDistance * coeffY);
	        // Pin to minY <= finalY <= maxY
	        finalY = Math.min(finalY, maxY);
	        finalY = Math.max(finalY, minY);
	    }


	    /**
	     * Used by mode 0 when no interpolator is given. Input is the time fraction 0..1, and the
	     * result after normalizing runs from 0 to 1.
	     */
	    static float splineFlingPosition(float x) {
	        float scaled = splineScale * x;
	        float position;

	        // Below x = 1/8 the curve rises slowly. Above it the curve approaches 1 exponentially.
	        if (scaled < 1.0f) {
	            position = scaled - (1.0f - (float) Math.exp(-scaled));
	        } else {
	            // 0.36787945f is 1/e
	            position = (1.0f - (float) Math.exp(1.0f - scaled)) * (1.0f - 0.36787945f) + 0.36787945f;
	        }

	        return position * splineNormalize;
	    }
	    /**
	     * Milliseconds since the last startScroll or fling.
	     */
	    public int timePassed() {
	        return (int)(AnimationUtils.currentAnimationTimeMillis() - startTime);
	    }

}
