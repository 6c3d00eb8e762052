package com.zalvotia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button that carries an icon as its compound drawable beside the text.
 */
public class IconButton extends Button {

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
