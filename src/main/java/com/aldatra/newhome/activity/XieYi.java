/*
 * Shows a text screen: without a title extra it shows the user agreement from the session,
 * otherwise it shows the message_show extra under that title.
 */
package com.aldatra.newhome.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.controller.SpanUtils;

public class XieYi extends MyActivity {

    @Bind(R.id.xieyi_content)
    TextView xieyiContent;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xieyi);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        // The null case has to come first, since a switch on a null String throws a
        // NullPointerException.
        if (title == null) {
            setTitleText("新房天下用户协议");
            xieyiContent.setText(session.getAgreement());
        } else {
            setTitleText(title);
            String message_show = getIntent().getStringExtra("message_show");
            switch (title) {
                case "结算周期":
                case "收费标准":
                case "优惠信息":
                case "推荐流程":
                case "活动佣金":
                case "奖励规则":
                    // The six listed titles show the message as plain text with pixel padding and
                    // a 17sp size; any other title gets its text through SpanUtils.indentText.
                    xieyiContent.setPadding(32,8,16,8);
                    xieyiContent.setText(message_show);
                    xieyiContent.setTextSize(17);
                    break;
                default:
                    xieyiContent.setText(SpanUtils.indentText(message_show));
                    break;
            }
        }
    }
}
