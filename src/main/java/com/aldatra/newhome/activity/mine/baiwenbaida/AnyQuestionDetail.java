/*
 * Shows one question and its answer, taken from the AnyQuestionItem passed in the intent under the
 * key "item".
 */
package com.aldatra.newhome.activity.mine.baiwenbaida;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.controller.item.AnyQuestionItem;

public class AnyQuestionDetail extends MyActivity {
    @Bind(R.id.wenti)
    TextView wenti;
    @Bind(R.id.daan)
    TextView daan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.any_question_detail);
        ButterKnife.bind(this);
        setTitleText("百问百答");
        // The extra must be present; without it item is null and the next line throws.
        AnyQuestionItem item = (AnyQuestionItem)getIntent().getSerializableExtra("item");
        wenti.setText(item.WenTi);
        // Two ideographic spaces (U+3000) indent the first line of the answer like a paragraph.
        daan.setText("\u3000\u3000"+item.DaAn);
    }
}
