/*
 * Scrolls a text view's first line sideways by shifting the canvas in onDraw, driven by a nested
 * Handler that holds the scroll offset and a small state machine. start and startLoop create the
 * handler on first use. Each loop waits, then advances the offset every 33 ms up to a computed
 * maximum, pauses 1200 ms, and restarts until the repeat count runs out. The handler reaches the
 * view only through a weak reference, and onDraw shifts the text only while the state is
 * scrolling.
 */
package com.aldatra.newhome.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class MarqueeTextView extends TextView {

    private MarqueeHandler marqueeHandler;

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MarqueeTextView(Context context) {
        super(context);
    }

    public void start() {
        // A count of -1 never reaches zero in the handler, so the scrolling repeats without end.
        startLoop(-1);
    }

    public void startLoop(int count) {
        if ( marqueeHandler == null )
            marqueeHandler = new MarqueeHandler(this);
        marqueeHandler.startLoop(count);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if ( marqueeHandler != null && marqueeHandler.isScrolling() ) {
            float offset = -marqueeHandler.getOffset();
            // The offset is negated to move the text left, and flipped again for right-to-left
            // layouts so it moves the other way.
            canvas.translate(getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? -offset : offset, 0);
        }
        super.onDraw(canvas);
    }

    private static final class MarqueeHandler extends Handler {

        private static final int STATE_NORMAL       = 0;
        private static final int STATE_WAITING      = 1;
        private static final int STATE_SCROLLING    = 2;

        private final float step;
        private final WeakReference<TextView> textRef;

        private float loopStart = 0;
        private float loopEnd = 0;
        private float maxOffset = 0;
        private float pauseOffset = 0;
        private float resetOffset = 0;

        private float offset;

        private int remainingRepeats;

        private byte state = STATE_NORMAL;

        MarqueeHandler(TextView tv) {
            // About 0.9 px per 33 ms tick per density unit; for example, density 3 gives about
            // 2.73 px per tick.
            step = tv.getContext().getResources().getDisplayMetrics().density * 30 / 33;
            textRef = new WeakReference<>(tv);
        }

        @Override
        public void handleMessage(Message msg) {
            switch ( msg.what ) {
                // Message 1 starts a loop, 2 is one animation tick, and 3 fires after the pause at
                // the end of a loop.
                case 1:
                    state = STATE_SCROLLING;
                    advance();
                    break;

                case 2:
                    advance();
                    break;

                case 3:
                    if ( state == STATE_SCROLLING ) {
                        // Only non-negative counts are decremented; for example, startLoop(2)
                        // runs, restarts with 1, runs again, and then 0 stops it.
                        if ( remainingRepeats >= 0 )
                            remainingRepeats--;
                        startLoop(remainingRepeats);
                    }
                    break;
            }
        }

        void advance() {
            if ( state == STATE_SCROLLING ) {
                // Dropping pending ticks first keeps only one tick chain running.
                removeMessages(2);
                TextView tv = textRef.get();
                if ( tv == null )
                    return;
                offset += step;
                // The offset is clamped to maxOffset, and the 1200 ms message ends the loop
                // instead of another tick.
                if ( offset > maxOffset ) {
                    offset = maxOffset;
                    sendEmptyMessageDelayed(3, 1200);
                } else {
                    sendEmptyMessageDelayed(2, 33);
                }
                tv.invalidate();
            }
        }

        /**
         * Clears every pending message type and resets the offset, so no tick or restart survives
         * a stop.
         */
        void stop() {
            state = STATE_NORMAL;
            removeMessages(1);
            removeMessages(3);
            removeMessages(2);
            resetScroll();
        }

        private void resetScroll() {
            offset = 0;
            TextView tv = textRef.get();
            if ( tv != null )
                tv.invalidate();
        }

        void startLoop(int count) {
            if ( count == 0 ) {
                stop();
                return;
            }
            remainingRepeats = count;

            TextView tv = textRef.get();
            // Without a laid-out text there is no width to measure, so nothing is scheduled and
            // the state is left unchanged.
            if ( tv == null || tv.getLayout() == null )
                return;

            state = STATE_WAITING;
            offset = 0;
            // For example, viewWidth 300 and textWidth 500 give gap 100, loopStart 300 and
            // maxOffset 600, so the text ends 100 px past the left edge.
            final int viewWidth = tv.getWidth() - tv.getCompoundPaddingLeft() - tv.getCompoundPaddingRight();
            final float textWidth = tv.getLayout().getLineWidth(0);
            final float gap = (float) viewWidth / 3;
            loopStart = (textWidth - viewWidth) + gap;
            maxOffset = loopStart + viewWidth;
            pauseOffset = gap + textWidth;
            resetOffset = (float) viewWidth / 6 + textWidth;
            loopEnd = loopStart + textWidth + textWidth;
            tv.invalidate();
            // Posting message 1 instead of scrolling right away lets the reset offset be drawn
            // first while the state is waiting.
            sendEmptyMessageDelayed(1, 0);
        }

        float getOffset() {
            return offset;
        }

        boolean isScrolling() {
            return state == STATE_SCROLLING;
        }

    }

}
