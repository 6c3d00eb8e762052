package com.zalvotia.base;

import android.app.Activity;
import android.content.Intent;

import com.zalvotia.util.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * Picks an image from the system picker and copies the chosen one into a file of the app's cache.
 */
public class ImagePicker {
    private Activity activity;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public Intent getPickIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    /**
     * The path of a copy of the picked image; a failed copy is logged and leaves the file empty.
     */
    public String getImagePath(int requestCode, int resultCode, Intent data) {
        File file = new File(activity.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try {
            FileUtils.copy(activity.getContentResolver().openInputStream(data.getData()), file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }
}
