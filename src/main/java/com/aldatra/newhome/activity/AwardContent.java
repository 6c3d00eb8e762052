/*
 * Shows a reward text screen whose title and body both come from intent extras, and uses a fixed
 * default title when no title extra is given.
 */
package com.aldatra.newhome.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;

public class AwardContent extends MyActivity {
    @Bind(R.id.et_content)
    TextView content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.builder_award_content);
        // Must come after setContentView so that the bound content view exists before setText is
        // called on it.
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        if(title == null){
            setTitleText("成交奖励");
        } else{
            setTitleText(title);
        }
        String jiangli = getIntent().getStringExtra("jiangli");
        content.setText(jiangli);
    }
}
