/*
 * Plays an animated GIF from a raw resource named in the view's XML attributes. It is decoded once
 * into a Movie at construction, either straight from the stream or through a byte array. onDraw
 * picks a frame from the time since playback began, wrapped by the GIF's length, and while not
 * paused it invalidates itself to keep redrawing. setPaused freezes on the current frame and, on
 * resume, shifts the start time so playback continues where it stopped; onMeasure sizes the view
 * to the GIF unless the parent fixes the size.
 */
package com.aldatra.newhome.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.aldatra.newhome.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GifView extends View {

    private Movie movie;
    private int resourceId;
    private long startTime;
    private boolean paused = false;
    private boolean useStreamDecode;
    private int defaultDuration;

    /**
     * The frame position in milliseconds within one cycle, shared between updateTime, drawFrame
     * and setPaused.
     */
    private int elapsedTime;


    public GifView(Context context, AttributeSet attrs){
        super(context,attrs);
        this.loadAttributes(context,attrs);

    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        // Attributes are read by index 0, 1 and 2 of the styleable, with defaults of -1, stream
        // decoding and 1000 ms.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.gifCommon);
        resourceId = array.getResourceId(0, -1);
        useStreamDecode = array.getBoolean(1, true);
        defaultDuration = array.getInteger(2, 1000);
        array.recycle();

        setFocusable(true);

        InputStream stream=context.getResources().openRawResource(resourceId);
        if(useStreamDecode) {
            movie= Movie.decodeStream(stream);
        } else {
            // The non-stream path buffers the whole resource in memory first, then decodes from
            // the array.
            byte[] pics = readStream(stream);
            movie= Movie.decodeByteArray(pics, 0, pics.length);
        }
        try {
            stream.close();
        } catch (IOException e) {
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            return;
        }
        if(!paused) {
            updateTime();
            drawFrame(canvas);

            // Invalidating from onDraw schedules the next frame, so playback runs as a continuous
            // redraw loop until paused.
            invalidate();

        } else {
            drawFrame(canvas);

        }


    }

    private void updateTime() {
        long currentTime = SystemClock.uptimeMillis();
        // A zero start time marks the first frame drawn, which becomes the start of playback.
        if (startTime == 0L) {
            startTime = currentTime;
        }
        int duration = movie.duration();
        // A GIF reporting zero length falls back to defaultDuration, which also keeps the modulo
        // below from dividing by zero.
        if(duration == 0) {
            duration = defaultDuration;
        }

        // For example, with start 1000, current 3500 and duration 1000, elapsed is 2500 % 1000 =
        // 500.
        elapsedTime = (int)((currentTime - startTime) % duration);
    }

    private void drawFrame(Canvas canvas) {
        movie.setTime(elapsedTime);
        canvas.save(Canvas.MATRIX_SAVE_FLAG);

        movie.draw(canvas, 0, 0);
        canvas.restore();
    }



    public void setPaused(boolean value) {
        paused = value;

        if(!paused) {
            // Backdating the start by the elapsed time resumes at the same frame; for example,
            // elapsed 400 at time 10000 gives start 9600.
            startTime = SystemClock.uptimeMillis() - elapsedTime;
        }
        invalidate();
    }


    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width;
        int height;
        // In non-exact modes the view uses the GIF's natural size plus padding, capped at the
        // offered size in AT_MOST mode.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = (movie != null ? movie.width() : 0) + getPaddingLeft() + getPaddingRight();
            // For example, a 300 px GIF with 10 px padding on each side wants 320, which AT_MOST
            // 200 caps to 200.
            if (widthMode == MeasureSpec.AT_MOST) width = Math.min(width, widthSize);
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = (movie != null ? movie.height() : 0) + getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) height = Math.min(height, heightSize);
        }
        setMeasuredDimension(width, height);
    }

    private static byte[] readStream(InputStream inputStream) {
        byte[] buffer=new byte[1024];
        ByteArrayOutputStream outStream=new ByteArrayOutputStream(1024);
        try {
            int len;
            // Reads in 1024-byte chunks until read returns a negative count; on IOException it
            // returns whatever was read so far.
            while((len=inputStream.read(buffer))>=0){
                outStream.write(buffer, 0, len);
            }
        } catch (IOException e) {
        }
            return outStream.toByteArray();
    }


}
