/*
 * Static helpers for text input: read trimmed text, detect blank fields, check a phone field, hide
 * the keyboard and move the cursor. Blank means empty after trimming, so whitespace alone counts
 * as empty. The check methods put the error on the first failing field and focus it.
 */
package com.zalvotia.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 键盘等输入工具类
 *
 */
public class InputUtils {

    public static String getText(EditText input) {
        return input.getText().toString().trim();
    }

    /**
     * @param args 多个字段中是否有为空的
     */
    public static boolean hasEmptyField(TextView... args) {
        boolean hasEmpty = false;
        for (TextView field : args) {
            String value = field.getText().toString().trim();
            // Stops at the first blank field; an empty argument list returns false.
            if (value == null || value.length() == 0) {
                hasEmpty = true;
                break;
            }
        }
        return hasEmpty;
    }

    /**
     * 检查手机号码
     */
    public static boolean checkPhone(EditText phoneInput) {
        boolean flag = false;
        if (InputUtils.hasEmptyField(phoneInput)) {
            phoneInput.setError("必填");
            phoneInput.requestFocus();
        } else if (phoneInput.length() != 11) {
            phoneInput.setError("手机号码格式错误");
            phoneInput.requestFocus();
        } else {
            flag = true;
        }
        return flag;
    }

    public static void hideKeyboard(Context context, View input) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    /**
     * 移到文本域的最后
     */
    public static void moveCursorToEnd(EditText input) {
        // Blank fields are left untouched; otherwise the cursor is set at the trimmed text's
        // length.
        if (!hasEmptyField(input))
            input.setSelection(getText(input).length());
    }

    public static boolean checkRequired(TextView... args) {
        return checkEmpty("必填", args);
    }

    public static boolean checkEmpty(String error, TextView... args) {
        for (TextView field : args) {

            if (hasEmptyField(field)) {
                field.requestFocus();
                field.setError(error);
                // Returns true when a blank field was found, so true from checkRequired means a
                // check failed.
                return true;
            }
        }
        return false;
    }



}
