/*
 * Base screen for the app's activities. On creation it registers with the BaseApplication, builds
 * a ViewHelper and, if a default drawable exists, image options. On destruction it unregisters and
 * closes the shared DialogHelper's progress and toast. setContentView wires an optional toolbar
 * and custom title view, and onTitleChanged routes titles to whichever exists. Starting a screen
 * slides it in from the right, Back slides out the other way, and startActivityDirect skips the
 * animation.
 */
package com.zalvotia.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalvotia.conf.BaseApplication;
import com.zalvotia.util.AppResources;
import com.zalvotia.util.DialogHelper;
import com.zalvotia.util.ViewHelper;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * 页面助手
     */
    protected ViewHelper viewHelper;
    /**
     * 图片显示选项
     */
    protected DisplayImageOptions imageOptions;
    /**
     * 图片加载器
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    protected Toolbar toolbar;
    protected TextView toolbarTitle;
    /**
     * Set in onCreate and used again in onDestroy to unregister this same activity.
     */
    private BaseApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (BaseApplication) getApplication();
        app.addActivity(this);
        // 共通处理
        viewHelper = new ViewHelper(this);

        // A resource id of 0 or less means no default drawable and leaves imageOptions null; one
        // drawable serves for loading, empty URL and failure.
        int defaultRes = AppResources.DrawableRes.default_image;
        if (defaultRes > 0) {
            imageOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(defaultRes)
                    .showImageForEmptyUri(defaultRes).showImageOnFail(defaultRes)
                    .cacheInMemory(true).cacheOnDisk(true).build();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Only this overload looks the toolbar up; layouts without the id leave toolbar and
        // toolbarTitle null, and onTitleChanged checks for that.
        toolbar = (Toolbar) findViewById(AppResources.IdRes.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbarTitle = (TextView) toolbar.findViewById(AppResources.IdRes.toolbar_title);
            if (toolbarTitle != null && getSupportActionBar() != null) {
                // With a custom title view the action bar's own title is hidden, so the text
                // appears once, in toolbarTitle.
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                // Posted so it runs after the views are laid out; during setContentView both
                // widths are still 0.
                toolbar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int toolbarWidth = toolbar.getWidth();
                        // viewWidth is the toolbar space the title does not use, and the title is
                        // narrowed by twice that. Example: toolbar 1080 px and title 900 px give
                        // viewWidth 180 and newWidth 720. A title that fills the toolbar gives 0,
                        // and nothing changes.
                        int viewWidth = toolbarWidth - toolbarTitle.getWidth();
                        if (viewWidth > 0) {
                            int newWidth = toolbarWidth - 2 * viewWidth;
                            toolbarTitle.setMinimumWidth(newWidth);
                            toolbarTitle.getLayoutParams().width = newWidth;
                        }
                    }
                }, 0);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow acts like Back, with the same finish and slide; the event still goes on
            // to super.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onDestroy() {
        // DialogHelper is a shared instance, so its progress dialog and toast are closed before
        // this activity goes away.
        app.removeActivity(this);
        DialogHelper.getInstance().hideProgress();
        DialogHelper.getInstance().cancelToast();
        super.onDestroy();
    }

    /**
     * 显示短暂提示
     *
     * @param msg 需要显示的消息
     */
    public void showToast(String msg) {
        DialogHelper.getInstance().showToast(this, msg);
    }

    /**
     * 显示提示框
     *
     * @param msg
     */
    public void showMessage(String msg) {
        DialogHelper.getInstance().showAlert(this, msg);
    }

    /**
     * 打开另一个Activity
     *
     * @param clss Class
     */
    public void openActivity(Class<?> clss) {
        Intent intent = new Intent(this, clss);
        startActivity(intent);
    }

    /**
     * 打开另一个Activity
     *
     * @param clss   Class
     * @param extras Bundle
     */
    protected void openActivity(Class<?> clss, Bundle extras) {
        Intent intent = new Intent(this, clss);
        // The whole Bundle is one extra under the key "item", so the opened activity reads it with
        // getBundleExtra("item").
        intent.putExtra("item", extras);
        startActivity(intent);
    }

    public <T extends View> T findView(View view, int id) {
        return (T) view.findViewById(id);
    }

    /**
     * Calls super directly, bypassing this class's startActivity override and its slide
     * transition.
     */
    public void startActivityDirect(Intent intent) {
        super.startActivity(intent);
    }

    private boolean resumed=true;
    @Override
    protected void onResume() {
        resumed=true;
        super.onResume();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        // Runs after setTitle; the text goes to the custom title view when present, else to the
        // toolbar.
        super.onTitleChanged(title, color);
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        } else if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    @Override
    protected void onPause() {
        resumed=false;
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Applied right after the start call so the new screen slides in from the right, mirroring
        // onBackPressed.
        overridePendingTransition(AppResources.AnimRes.slide_in_right,
                AppResources.AnimRes.slide_out_left);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(AppResources.AnimRes.slide_in_right,
                AppResources.AnimRes.slide_out_left);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Also shows the up arrow, which onOptionsItemSelected turns into Back.
     */
    public void setTitleText(String title) {
        setTitle(title);
        setHomeButtonEnabled(true);
    }

    /**
     * 设置按钮是否可用
     *
     * @param enable 是否可用
     */
    public void setHomeButtonEnabled(boolean enable) {
        // Does nothing when getSupportActionBar() returns null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(enable);
        }
    }
}
