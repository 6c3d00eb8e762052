/*
 * Static input checks: a minimum-length test for phone numbers, and a required-field test that
 * shows an error on empty text views.
 */
package com.aldatra.newhome.controller;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aldatra.newhome.R;

public class FormValidator {
    public static boolean isValidPhone(String phone) {
        // Only length counts: 11 characters pass and 10 fail; null throws.
        return phone.length() >= 11;
    }

    public static boolean validateRequired(Context context, View view) {
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            // The text is trimmed first, so input of only whitespace counts as empty.
            if (TextUtils.isEmpty(text)) {
                ((TextView) view).setError(context.getString(R.string.error_field_required));
                return false;
            }
            return true;
        }
        return false;
    }
}
