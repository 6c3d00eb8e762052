/*
 * Application base that sets up the image loader once at startup and then hands over to the
 * subclass's init. It keeps a list of activities that callers add to and remove from. Both finish
 * methods wait one animation duration and close every listed activity except the given one. They
 * then either keep only that activity in the list or finish it as well.
 */
package com.zalvotia.conf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.zalvotia.util.AppResources;
import com.zalvotia.base.BaseActivity;

import java.util.LinkedList;

public abstract class BaseApplication extends Application {

    /**
     * Activities in the order they were added; changed by the add, remove, clear and finish
     * methods.
     */
    private LinkedList<BaseActivity> activities = new LinkedList<BaseActivity>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Image loading is configured before init, so subclass setup can already use ImageLoader.
        initImageLoader(getApplicationContext());
        init();
    }

    public abstract void init();

    public static void initImageLoader(Context context) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).build();
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.threadPriority(3);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // The disk cache limit is 500 MiB (524,288,000 bytes), and files are named by the MD5 of
        // the image URI. LIFO order serves the most recently queued image first.
        config.diskCacheSize(500 * 1024 * 1024);
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs();
        config.defaultDisplayImageOptions(options);
        ImageLoader.getInstance().init(config.build());
    }

    public void removeActivity(BaseActivity activity) {
        activities.remove(activity);
    }

    public void addActivity(BaseActivity activity) {
        activities.add(activity);
    }

    public void finishOtherActivities(final BaseActivity current) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread. The work runs after anim_duration milliseconds.
        new Handler().postDelayed(new Runnable(){

            @Override
            public void run() {
                for (int i = 0; i < activities.size(); i++) {
                    Activity act = activities.get(i);
                    if (act != current && act != null) {
                        act.finish();
                    }
                }
                activities.clear();
                // Afterwards the list holds only the current activity.
                activities.add(current);
            }
            
        }, getResources().getInteger(AppResources.integer.anim_duration));
    }
    
    public void clearActivities() {
        activities.clear();
    }

    public void finishAllActivities(final BaseActivity current) {
        new Handler().postDelayed(new Runnable(){

            @Override
            public void run() {
                for (int i = 0; i < activities.size(); i++) {
                    Activity act = activities.get(i);
                    if (act != current && act != null) {
                        act.finish();
                    }
                }
                activities.clear();
                // current is finished last, after the list has been cleared.
                current.finish();
            }
            
        }, getResources().getInteger(AppResources.integer.anim_duration));
       
    }
}
