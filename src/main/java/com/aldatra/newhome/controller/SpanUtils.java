/*
 * Static helpers for styled text: spans over plain strings, HTML fragments parsed with
 * Html.fromHtml, and a few view helpers that build a state drawable, place a compound drawable or
 * format a number. None keep state; each call builds and returns a new object or edits only the
 * view passed in.
 */
package com.aldatra.newhome.controller;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.aldatra.newhome.R;

public class SpanUtils {

    /**
     * start and end must lie within text with start <= end, or setSpan throws; spanMode is a
     * Spanned flag such as SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public static SpannableString applyBoldSpan(String text, int start, int end, int spanMode) {
        SpannableString spannableStr = new SpannableString(text);
        spannableStr.setSpan(new StyleSpan(Typeface.BOLD), start, end, spanMode);
        return spannableStr;
    }

    public static Spanned formatHtml(String pattern, Object... args) {
        // Formats first, then parses, so ("<b>%d</b>", 3) gives a bold "3". Arguments are not
        // escaped, so any markup in them is parsed too.
        return Html.fromHtml(String.format(pattern, args));
    }

    public static Spanned buildGrayHtml(String label, String text) {
        return buildColorHtml("gray", label, text);
    }

    public static SpannableString toSpannable(String text){
        return  new SpannableString(text);
    }

    public static SpannableString buildTwoToneText(final Context context, String label, String text) {
        // The label gets black and the text default gray. For example, label "Age: " (5 chars) and
        // text "30" make 0-5 black and 5-7 gray.
        SpannableString ss = new SpannableString(label+text);
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), 0, label.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.default_gray)), label.length(),
                (label+text).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public static SpannableString buildTwoToneTextWithSpan(final Context context, String label, String text, ForegroundColorSpan colorSpan) {
        SpannableString ss = new SpannableString(label + text);
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), 0, label.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A null span falls back to default gray, which gives the same result as buildTwoToneText.
        if (null == colorSpan) {
            colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.default_gray));
        }
        ss.setSpan(colorSpan, label.length(),
                (label + text).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public static Spanned concatHtml(String label, String text){
        return Html.fromHtml(label+text);
    }

    public static Spanned buildOrangeHtml(String label, String text) {
        return buildColorHtml("#FF4800", label, text);
    }

    /**
     * color goes into the font attribute as given, and label and text are not escaped, so
     * markup in either is parsed.
     */
    public static Spanned buildColorHtml(String color, String label, String text) {
        return  Html.fromHtml("<font color='" + color + "'>" + label + "</font>" + text);
    }

    public static String appendText(TextView textView, String text){
        // Returns the joined string only; the view's own text is left unchanged.
        return textView.getText().toString()+text;
    }

    public static String formatNumber(double d){
        // Whole values drop the fraction, so 3.0 gives "3" and 3.5 gives "3.5". NaN and the
        // infinities have a NaN remainder, so they print as "NaN" and "Infinity".
        return d%1==0?String.valueOf((long)d):String.valueOf(d);
    }

    public static String indentText(String text){
        // Prefixes two full-width spaces, an indent two CJK characters wide.
        return "　　"+text;
    }

    public static StateListDrawable createSelector(Drawable normal, Drawable selected){
        // StateListDrawable uses the first added state set that matches, so order matters. Taken
        // together, these sets show normal only when the view is neither focused, selected nor
        // pressed; any one of those states shows selected.
        StateListDrawable drawable = new StateListDrawable();
        // not focused, not selected, not pressed
        int[] notFocusedNotSelectedNotPressed = { -android.R.attr.state_focused, -android.R.attr.state_selected,
                -android.R.attr.state_pressed };
        drawable.addState(notFocusedNotSelectedNotPressed, normal);
        // selected but not focused
        int[] selectedNotFocused = { -android.R.attr.state_focused, android.R.attr.state_selected,
                -android.R.attr.state_pressed };
        drawable.addState(selectedNotFocused, selected);
        // focused and not selected
        int[] focusedNotSelected = { android.R.attr.state_focused, -android.R.attr.state_selected,
                -android.R.attr.state_pressed };
        drawable.addState(focusedNotSelected, selected);
        // focused and selected
        int[] focusedAndSelected = { android.R.attr.state_focused, android.R.attr.state_selected,
                -android.R.attr.state_pressed };
        drawable.addState(focusedAndSelected, selected);

        int[] selectedAndPressed = { android.R.attr.state_selected, android.R.attr.state_pressed };
        drawable.addState(selectedAndPressed, selected);

        int[] pressed = { android.R.attr.state_pressed };
        drawable.addState(pressed, selected);
        return  drawable;
    }

    /**
     * direction: 1 puts the drawable on the left, 2 on top, 3 on the right and 4 on the bottom.
     * Any other value puts it at the start, which follows layout direction.
     */
    public static void setCompoundDrawable(TextView tv, int resId, Rect rect, int direction){
        Drawable drawable = tv.getResources().getDrawable(resId);
        // setCompoundDrawables needs bounds already set, so they are set first. Only rect's left
        // and top are read, and the size is the drawable's minimum. For example, left 10, top 5
        // and a 24x24 drawable give bounds (10, 5, 34, 29).
        drawable.setBounds(rect.left, rect.top, rect.left + drawable.getMinimumWidth(),
                rect.top + drawable.getMinimumHeight());
        switch (direction) {
            case 1:
                tv.setCompoundDrawables(drawable, null, null, null);
                break;
            case 2:
                tv.setCompoundDrawables(null, drawable, null, null);
                break;
            case 3:
                tv.setCompoundDrawables(null, null, drawable, null);
                break;
            case 4:
                tv.setCompoundDrawables(null, null, null, drawable);
                break;
            default:
                tv.setCompoundDrawablesRelative(drawable, null, null, null);
                break;
        }

    }
}
