/*
 * Makes the first occurrence of a keyword in a TextView's text clickable with a ClickableSpan, and
 * switches the view to LinkMovementMethod so taps reach the span.
 */
package com.zalvotia.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;

public class SpanUtil {
    public static void addClickableSpan(TextView view, String keyword, ClickableSpan clickableSpan) {
        CharSequence text = view.getText();
        // Example: text "Read the terms" and keyword "terms" give idx 9 and end 14; an absent
        // keyword gives -1 and changes nothing.
        int idx = text.toString().indexOf(keyword);
        int end = idx + keyword.length();
        if (idx != -1) {
            // Spannable text is changed in place; other text is copied into a SpannableString and
            // set back on the view.
            if (text instanceof Spannable) {
                ((Spannable) text).setSpan(clickableSpan, idx, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                SpannableString s = SpannableString.valueOf(text);
                s.setSpan(clickableSpan, idx, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.setText(s);
            }
            MovementMethod m = view.getMovementMethod();
            // Without LinkMovementMethod the view does not pass taps to ClickableSpans.
            if ((m == null) || !(m instanceof LinkMovementMethod)) {
                view.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }
}
