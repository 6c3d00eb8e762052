package com.zalvotia.conf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.c.a.a.a.b.c;
import com.c.a.b.a.g;
import com.c.a.b.c_2;
import com.c.a.b.d_2;
import com.c.a.b.e_2;
import com.zalvotia.util.AppResources;
import com.zalvotia.base.BaseActivity;

import java.util.LinkedList;

public abstract class BaseApplication extends Application {

    private LinkedList<BaseActivity> activities = new LinkedList<BaseActivity>();

    @Override
    public void onCreate() {
        super.onCreate();
        // This setup runs before the subclass init(), so init can rely on it.
        initImageLoader(getApplicationContext());
        init();
    }

    public abstract void init();

    public static void initImageLoader(Context context) {
        c_2 options = new c_2.a()
                .a(true).b(true).a();
        e_2.a config = new e_2.a(context);
        config.a(3);
        config.a();
        config.a(new c());
        // 500 * 1024 * 1024 = 524,288,000.
        config.b(500 * 1024 * 1024);
        config.a(g.LIFO);
        config.b();
        config.a(options);
        d_2.a().a(config.c());
    }

    public void removeActivity(BaseActivity activity) {
        activities.remove(activity);
    }

    public void addActivity(BaseActivity activity) {
        activities.add(activity);
    }

    /**
     * The work runs after anim_duration milliseconds. The Handler binds to the calling thread's
     * Looper, so the caller needs one.
     */
    public void finishOtherActivities(final BaseActivity current) {
        new Handler().postDelayed(new Runnable(){

            @Override
            public void run() {
                // Every tracked activity except current is finished. Afterwards the list holds
                // only current.
                for (int i = 0; i < activities.size(); i++) {
                    Activity act = (Activity) activities.get(i);
                    if (act != current && act != null) {
                        act.finish();
                    }
                }
                activities.clear();
                activities.add(current);
            }
            
        }, getResources().getInteger(AppResources.integer.anim_duration));
    }
    
    public void clearActivities() {
        activities.clear();
    }

    /**
     * Like finishOtherActivities, but current is finished last, after the list has been emptied.
     */
    public void finishAllActivities(final BaseActivity current) {
        new Handler().postDelayed(new Runnable(){

            @Override
            public void run() {
                for (int i = 0; i < activities.size(); i++) {
                    Activity act = (Activity) activities.get(i);
                    if (act != current && act != null) {
                        act.finish();
                    }
                }
                activities.clear();
                current.finish();
            }
            
        }, getResources().getInteger(AppResources.integer.anim_duration));
       
    }
}
