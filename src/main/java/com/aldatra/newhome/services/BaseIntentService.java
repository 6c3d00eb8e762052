/*
 * Abstract IntentService base whose default onHandleIntent ignores every intent; subclasses
 * override it.
 */
package com.aldatra.newhome.services;

import android.app.IntentService;
import android.content.Intent;

public abstract class BaseIntentService extends IntentService {

    public BaseIntentService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
