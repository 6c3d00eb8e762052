/*
 * Shows the progress steps of one finance record, chosen by runningId from the "item" bundle, and
 * manages the images attached to it. onCreate builds a vertical timeline and an image strip inside
 * content_frame, then starts two requests: loadSteps adds one timeline row per step, and
 * loadImages inserts one thumbnail per server image before the strip's last child. Picking an
 * image through the add button comes back in onActivityResult with request code 10. The file is
 * then uploaded, and the strip is cleared and reloaded. Long-pressing a thumbnail asks for
 * confirmation and deletes that image on the server and in the strip, finding its record by
 * position.
 */
package com.aldatra.newhome.activity.builder2;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvotia.base.ImagePicker;
import com.zalvotia.base.LookBigImage;
import com.zalvotia.util.DialogHelper;
import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.JsonUtils;
import com.zalvotia.util.StringUtils;
import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.item.bean.Image4JinRongBean;
import com.aldatra.newhome.controller.item.bean.JinRongStepBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import razerdp.widget.UnderLineLinearLayout;

public class CustomerStepRunning extends MyActivity {

    /**
     * Record id taken from the bundle, 0 if absent; it is sent when loading steps, as RunningsID
     * when listing images and as ID when uploading.
     */
    private int runningId = 0;
    @Bind(R.id.content_frame)
    LinearLayout contentFrame;
    @Bind(R.id.sv_content)
    ScrollView svContent;
    private UnderLineLinearLayout timelineLayout;
    /**
     * *上传图片滚动区域
     */
    private ImageView addImageButton;//添加图片button
    private LinearLayout imagesLayout;//存放图片layout
    private HorizontalScrollView imagesScroll;//存放图片水平滚动容器
    /**
     * Holds one bean per thumbnail, appended in the same order the thumbnails are inserted, so a
     * thumbnail's child index also indexes this list.
     */
    private List<Image4JinRongBean> imageList = new ArrayList<>();
    /**
     * Created on each tap of the add button and reused in onActivityResult, which makes a new one
     * if it is null.
     */
    private ImagePicker imagePicker = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selling_point);
        ButterKnife.bind(this);
        // 接收参数
        Bundle arg = getIntent().getBundleExtra("item");
        runningId = arg.getInt("runningId");

        setTitleText(arg.getString("title"));
        // 初始化
        setupUploadBlock();

        // 加载记录
        loadSteps();

        // The two requests start back to back, and each callback touches only its own container.
        loadImages();
    }

    /**
     * 初始化上传区域
     */
    void setupUploadBlock() {
        timelineLayout = new UnderLineLinearLayout(this);
        // These numbers go to the views unscaled, e.g. 32 px of top padding whatever the screen
        // density.
        timelineLayout.setPadding(0, 32, 0, 0);
        timelineLayout.setLineMarginSide(48);
        timelineLayout.setLineDynamicDimen(8);
        timelineLayout.setOrientation(LinearLayout.VERTICAL);
        timelineLayout.setBackgroundColor(getResources().getColor(R.color.white));
        timelineLayout.setPointSize(10);
        timelineLayout.setPointColor(getResources().getColor(R.color.default_text_color));
        contentFrame.addView(timelineLayout);

        // 加载上传图片详细layout
        View uploadImagesLayout = View.inflate(this, R.layout.block_uploadimg_show, null);
        /**
         * 标题上传图片
         */
        final TextView tvUploadTitle = (TextView) findView(uploadImagesLayout, R.id.tv_upload_title);
        // The timeline is added to contentFrame first, so this upload block sits below it.
        tvUploadTitle.setText("上传图片");
        tvUploadTitle.setTextSize(18);
        tvUploadTitle.setBackgroundColor(getResources().getColor(R.color.gray_light));
        /**
         * 上传图片滚动区域
         */
        addImageButton = (ImageView) findView(uploadImagesLayout, R.id.iv_add);
        imagesLayout = (LinearLayout) findView(uploadImagesLayout, R.id.lout_images);
        imagesScroll = (HorizontalScrollView) findView(uploadImagesLayout, R.id.hsv_images);
        /**
         *添加图片点击事件
         */
        addImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 10 here must match the case handled in onActivityResult.
                imagePicker = new ImagePicker(CustomerStepRunning.this);
                startActivityForResult(imagePicker.getPickIntent(), 10);
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentFrame.addView(uploadImagesLayout, lp);
    }

    /**
     * 图片上传
     *
     * @param runningId
     * @param file
     */
    void uploadImage(int runningId, File file) {
        try {
            // The file is sent as the Image parameter, together with the record ID.
            PostRequest request = RequestFactory.getInstance().createRequest(this, "RunningsImagesUpLoadForJinRong");
            request.putParam("ID", runningId);
            request.putParam("Image", file);
            request.execute("正在上传...", new HttpRequest.Callback() {
                @Override
                public void onSuccess(String json) {
                    //删除imageLayout新添加的view
                    View view = imagesLayout.getChildAt(imagesLayout.getChildCount() - 1);
                    // Only the last child, which loadImages always keeps after the thumbnails,
                    // survives; every thumbnail and every bean is dropped so loadImages can
                    // rebuild both from the server without duplicates.
                    imagesLayout.removeAllViews();
                    imagesLayout.addView(view);

                    imageList.clear();
                    loadImages();

                }

                @Override
                public void onFail(int errorNo, String strMsg) {
                    AppContext.getInstance().showToast("上传失败！");
                }
            });
        } catch (Exception e) {
            // Errors while building or starting the request are only printed; no toast is shown in
            // that case.
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick is ignored, and nothing is uploaded.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                    if (imagePicker == null) {
                        imagePicker = new ImagePicker(this);
                    }
                    // The picked file's path is resolved from the result, wrapped in a File and
                    // uploaded at once under the current runningId.
                    String imagePath = imagePicker.getImagePath(requestCode, resultCode, data);
                    uploadImage(runningId, new File(imagePath));
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void loadSteps() {
        RequestFactory.getInstance()
                .getFinanceRunningModel(CustomerStepRunning.this, runningId)
                .execute(getString(R.string.load_data), new HttpRequest.Callback() {
                    @Override
                    public void onSuccess(String json) {

                        // The data part of the response is parsed as a JSON array of steps, and
                        // each step becomes one timeline row in the order the server sends them.
                        String data = JsonUtils.getData(json);
                        List<JinRongStepBean> list = new Gson().fromJson(data, new TypeToken<List<JinRongStepBean>>() {
                        }.getType());


                        for (JinRongStepBean bean : list) {
                            addStep(bean);
                        }
                    }

                    @Override
                    public void onFail(int errorNo, String strMsg) {
                        showRequestError(strMsg);
                    }
                });
    }

    private void loadImages() {
        PostRequest request = RequestFactory.getInstance().createRequest(this, "GetRunningsImagesListForJinRong");
        request.putParam("RunningsID", runningId);
        request.execute(getString(R.string.load_data), new HttpRequest.Callback() {
            @Override
            public void onSuccess(String json) {

                String data = JsonUtils.getData(json);
                List<Image4JinRongBean> list = new Gson().fromJson(data, new TypeToken<List<Image4JinRongBean>>() {
                }.getType());


                // Each thumbnail is resized to the add button's current size and copies its layout
                // params; inserting at childCount - 1 places it just before the last child, so
                // with two thumbnails plus the last child the next one goes in at index 2.
                for (final Image4JinRongBean image : list) {
                    imageList.add(image);
                    ImageView imageView = new ImageView(CustomerStepRunning.this);
                    imageView.setPadding(4, 0, 4, 0);
                    Picasso.with(CustomerStepRunning.this).load(ApiConfig.IMAGE_URL + image.getImageFileName())
                            .placeholder(getResources().getDrawable(R.drawable.default_image))
                            .error(R.drawable.default_image)
                            .resize(addImageButton.getWidth(), addImageButton.getHeight())
                            .centerCrop().into(imageView);
                    // 设置layoutParams
                    imageView.setLayoutParams(addImageButton.getLayoutParams());
                    // 绑定事件
                    imageView.setOnLongClickListener(imageLongClickListener);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The viewer gets a one-element array holding only this image and
                            // opens it at position 0.
                            Intent intent = new Intent(CustomerStepRunning.this, LookBigImage.class);
                            intent.putExtra("images", new String[]{ApiConfig.IMAGE_URL + image.getImageFileName()});
                            intent.putExtra("position", 0);
                            startActivity(intent);
                        }
                    });
                    imagesLayout.addView(imageView, imagesLayout.getChildCount() - 1);
                }

                // 设置滚动到最后
                AppContext.getInstance().getHandler(CustomerStepRunning.this).post(new Runnable() {
                    @Override
                    public void run() {
                        // This scroll is queued on the handler rather than run inline, so it runs
                        // after the loop has added all the thumbnails.
                        imagesScroll.fullScroll(View.FOCUS_RIGHT);
                    }
                });
            }

            @Override
            public void onFail(int errorNo, String strMsg) {
                showRequestError(strMsg);
            }
        });
    }

    /**
     * 添加一步骤
     *
     * @param bean 步骤数据
     */
    private void addStep(JinRongStepBean bean) {
        // The row is inflated against timelineLayout for its layout params but is not attached;
        // the point and line paints are set first, and addView at the end attaches the row.
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_time_vertical, timelineLayout, false);
        ((TextView) contentView.findViewById(R.id.tx_action)).setText(bean.getJinDu());
        ((TextView) contentView.findViewById(R.id.tx_action_time)).setText(bean.getTime());
        ((TextView) contentView.findViewById(R.id.tx_action_status)).setText(bean.getState());

        /**
         * 亮灯
         */
        if (StringUtils.isCompletedState(bean.getState())) {
            // For a state that isCompletedState accepts, the step gets a grey stroked point and a
            // grey line.
            Paint paint = new Paint();
            paint.setStrokeWidth(4);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(getResources().getColor(R.color.gray));
            timelineLayout.setNextPointPaint(paint);

            //画之前的线
            Paint linePaint = UnderLineLinearLayout.getNewLinePaint();
            linePaint.setColor(getResources().getColor(R.color.gray));
            linePaint.setStrokeWidth(timelineLayout.getLineStrokeWidth());
            timelineLayout.setNextLinePaint(linePaint);
        } else {
            // Any other state gets a point filled with the step's own color and a green line.
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            // getColor must give a string that Color.parseColor accepts, such as #RRGGBB;
            // otherwise parseColor throws and the row is never added.
            paint.setColor(Color.parseColor(bean.getColor()));
            paint.setStyle(Paint.Style.FILL);
            timelineLayout.setNextPointPaint(paint);
            //画之前的线
            Paint linePaint = UnderLineLinearLayout.getNewLinePaint();
            linePaint.setColor(getResources().getColor(R.color.green));
            linePaint.setStrokeWidth(timelineLayout.getLineStrokeWidth());
            timelineLayout.setNextLinePaint(linePaint);
        }
        timelineLayout.addView(contentView);
    }

    /**
     * Shared by every thumbnail; it returns true so the long press is consumed and no click
     * follows it.
     */
    View.OnLongClickListener imageLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(final View v) {
            DialogHelper.getInstance().showMessage(CustomerStepRunning.this, "确定要删除这张图片么？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The thumbnail's index among its parent's children picks its bean, e.g. the
                    // child at index 2 maps to imageList.get(2); this holds only while both keep
                    // the same order.
                    LinearLayout pLayout = (LinearLayout) v.getParent();
                    for (int i = 0; i < pLayout.getChildCount(); i++) {
                        if (pLayout.getChildAt(i).equals(v)) {
                            final ImageView imageView = (ImageView) v;
                            final Image4JinRongBean image = imageList.get(i);
                            // 删除图片
                            PostRequest request = RequestFactory.getInstance().createRequest(CustomerStepRunning.this, "RunningsImagesDelForJinRong");
                            request.putParam("ID", image.getID());

                            // The thumbnail and its bean are removed only after the server
                            // confirms the delete; on failure both stay and the error is shown.
                            request.execute(getString(R.string.update_data), new HttpRequest.Callback() {
                                @Override
                                public void onSuccess(String json) {
                                    AppContext.getInstance().getHandler(CustomerStepRunning.this).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The bean is removed by object rather than by index,
                                            // so the removal does not depend on positions at the
                                            // time this runs.
                                            imagesLayout.removeView(imageView);
                                            imageList.remove(image);
                                        }
                                    });
                                }

                                @Override
                                public void onFail(int errorNo, String strMsg) {
                                    showRequestError(strMsg);
                                }
                            });
                            // The loop stops at the first match, so each confirmation sends at
                            // most one delete request.
                            break;
                        }
                    }
                }
            });
            return true;
        }
    };
}
