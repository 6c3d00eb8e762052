package com.aldatra.newhome.base;

import android.app.Activity;

import com.zalvotia.util.HttpRequest;

import java.io.File;

/**
 * A POST of one server method, by its bare name (HttpRequest puts the server root in front).
 */
public class PostRequest extends HttpRequest {

    public PostRequest(Activity activity, String methodName) {
        super(activity, methodName);
    }

    /** A File value is the request's upload (sent as multipart); other values are form fields. */
    @Override
    public void putParam(String key, Object value) {
        if (value instanceof File) {
            setUpload(key, (File) value);
        } else {
            super.putParam(key, value);
        }
    }

    public void add(String key, Object value) {
        putParam(key, value);
    }

    public void post(String message, Callback callback) {
        execute(message, callback);
    }

    public void postWithProgress(String message, Callback callback) {
        execute(message, callback);
    }

    /**
     * A success hands over the whole reply, since callers read "data" and other top-level keys;
     * a failure hands over the server's message.
     */
    @Override
    public String parseData(String data) {
        return isSuccess(data) ? data : ResponseParser.getMessage(data);
    }
}
