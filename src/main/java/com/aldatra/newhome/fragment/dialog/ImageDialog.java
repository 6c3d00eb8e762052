/*
 * Shows one image in an untitled light dialog: either a drawable resource chosen in newInstance,
 * or a bitmap passed through setBitmap. The image view is sized from the screen width. A long
 * press copies the URL given to setUrl to the clipboard and confirms with a toast. setBitmap and
 * setUrl need to be called before the view is created, because onCreateView reads the bitmap at
 * that point.
 */
package com.aldatra.newhome.fragment.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.pelnolix.util.ClipboardUtil;
import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.R;

public class ImageDialog extends DialogFragment {


    /**
     * Set per dialog by newInstance, and 0 selects the bitmap.
     */
    int imageRes = 0;

    /**
     * Copied to the clipboard on a long press; set through setUrl.
     */
    String url;
    android.graphics.Bitmap bitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dynamic_detail_image, container, false);
        ButterKnife.bind(this, view);
        ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Width is the screen width minus 64 px and height is the full screen width, so on a 1080
        // px screen the view is 1016 by 1080 px.
        int width = AppContext.getInstance().getScreenWidth();
        params.width = width - 64;
        params.height = width;
        imageView.setPadding(8, 8, 8, 8);
        imageView.setLayoutParams(params);
        // An imageRes of 0 means no resource was chosen, so the bitmap is shown instead.
        if (imageRes == 0) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(imageRes);
        }
        //长按复制链接
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardUtil.copyToClipboard(getContext(), url);
                AppContext.getInstance().showToast("此应用下载地址已复制.");
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    public void setUrl(String url) {
        this.url = url;
    }

    public void setBitmap(android.graphics.Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static ImageDialog newInstance(int imageRes) {
        ImageDialog dialog = new ImageDialog();
        dialog.imageRes = imageRes;
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView when the view is destroyed.
        ButterKnife.unbind(this);
    }
}
