package com.zalvotia.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalvotia.base.ImagePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * An image that a tap replaces: the host's picker (request 10) and the system crop (request 100)
 * answer through the host's onActivityResult, and the cropped file goes to the OnCropListener.
 */
public class UploadImageView extends ImageView {
    private static final int PICK = 10;
    private static final int CROP = 100;
    private OnCropListener onCropListener;
    private ImageView target = this;
    private boolean isRoundRect;
    private int radius;
    private boolean cropSquare = true;
    private int maxWidth;
    private Path clip = new Path();

    public UploadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(UploadImageView.this);
            }
        });
    }

    /**
     * Shows url, or defaultRes while it loads or when it is empty. id, uploadUrl and mode name the
     * caller's upload; the caller sends it from onCrop.
     */
    public void loadImage(int defaultRes, int id, String url, String uploadUrl, int mode) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultRes).showImageForEmptyUri(defaultRes)
                .showImageOnFail(defaultRes).cacheInMemory(true).cacheOnDisk(true).build();
        ImageLoader.getInstance().displayImage(url, this, options);
    }

    public void setIsRoundRect(boolean isRoundRect) {
        this.isRoundRect = isRoundRect;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * Crop options: a square crop or a free one, and the widest the saved image may be (0: any).
     */
    public void configure(boolean cropSquare, int maxWidth) {
        this.cropSquare = cropSquare;
        this.maxWidth = maxWidth;
    }

    public void setOnCropListener(OnCropListener onCropListener) {
        this.onCropListener = onCropListener;
    }

    /**
     * Starts the picker; the cropped image is shown in target.
     */
    public void selectImage(ImageView target) {
        this.target = target;
        Activity activity = (Activity) getContext();
        activity.startActivityForResult(new ImagePicker(activity).getPickIntent(), PICK);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == PICK) {
            Intent crop = new Intent("com.android.camera.action.CROP");
            crop.setDataAndType(data.getData(), "image/*");
            crop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            crop.putExtra("crop", "true");
            if (cropSquare) {
                crop.putExtra("aspectX", 1);
                crop.putExtra("aspectY", 1);
            }
            crop.putExtra("return-data", true);
            ((Activity) getContext()).startActivityForResult(crop, CROP);
        } else if (requestCode == CROP) {
            Bitmap bitmap = data.getParcelableExtra("data");
            if (bitmap == null && data.getData() != null) {
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), data.getData());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bitmap == null) {
                return;
            }
            if (maxWidth > 0 && bitmap.getWidth() > maxWidth) {
                bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth,
                        bitmap.getHeight() * maxWidth / bitmap.getWidth(), true);
            }
            File file = new File(getContext().getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            try {
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            target.setImageBitmap(bitmap);
            if (onCropListener != null) {
                onCropListener.onCrop(file);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isRoundRect) {
            clip.reset();
            clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
    }

    public interface OnCropListener {
        void onCrop(File file);
    }
}
