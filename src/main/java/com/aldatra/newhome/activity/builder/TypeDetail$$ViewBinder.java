/*
 * Binds the eleven views TypeDetail reads (the text fields, the top_images frame, the tag row and
 * its grid) when TypeDetail.onCreate calls ButterKnife.bind, and clears the same eleven in unbind.
 * Each lookup uses findRequiredView, so builder_type_detail must contain every one of these ids,
 * or binding fails before fillDetails runs.
 */
package com.aldatra.newhome.activity.builder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldatra.newhome.R;
import com.aldatra.newhome.view.TextGridView;

public class TypeDetail$$ViewBinder<T extends TypeDetail> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.info, "field 'info'");
        target.info = finder.castView(view, R.id.info, "field 'info'");
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.zaishou, "field 'zaishou'");
        target.zaishou = finder.castView(view, R.id.zaishou, "field 'zaishou'");
        view = finder.findRequiredView(source, R.id.chengjiao, "field 'chengjiao'");
        target.chengjiao = finder.castView(view, R.id.chengjiao, "field 'chengjiao'");
        view = finder.findRequiredView(source, R.id.youhui, "field 'youhui'");
        target.youhui = finder.castView(view, R.id.youhui, "field 'youhui'");
        view = finder.findRequiredView(source, R.id.chaoxiang, "field 'chaoxiang'");
        target.chaoxiang = finder.castView(view, R.id.chaoxiang, "field 'chaoxiang'");
        view = finder.findRequiredView(source, R.id.zhuangxiu, "field 'zhuangxiu'");
        target.zhuangxiu = finder.castView(view, R.id.zhuangxiu, "field 'zhuangxiu'");
        view = finder.findRequiredView(source, R.id.liyou, "field 'liyou'");
        target.liyou = finder.castView(view, R.id.liyou, "field 'liyou'");
        // Same view that onCreate resizes.
        view = finder.findRequiredView(source, R.id.top_images, "field 'topImages'");
        target.topImages = finder.castView(view, R.id.top_images, "field 'topImages'");
        view = finder.findRequiredView(source, R.id.tag, "field 'tag'");
        target.tag = finder.castView(view, R.id.tag, "field 'tag'");
        view = finder.findRequiredView(source, R.id.content_tag, "field 'contentTag'");
        target.contentTag = finder.castView(view, R.id.content_tag, "field 'contentTag'");
    }

    @Override
    public void unbind(T target) {
        target.info = null;
        target.price = null;
        target.zaishou = null;
        target.chengjiao = null;
        target.youhui = null;
        target.chaoxiang = null;
        target.zhuangxiu = null;
        target.liyou = null;
        target.topImages = null;
        target.tag = null;
        target.contentTag = null;
    }
}
