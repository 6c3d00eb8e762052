/*
 * Opens the question-and-answer section by placing a QuestionCategoryFragment in the content frame
 * and handing it a prepared request for the "GetBaiWenBaiDaList" action, so the fragment does the
 * loading.
 */
package com.aldatra.newhome.activity.mine.baiwenbaida;

import android.os.Bundle;

import com.zalvotia.conf.AppConfig;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.fragment.QuestionCategoryFragment;

public class AnyQuestion extends MyActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.any_question);
        setTitleText("百问百答");
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, QuestionCategoryFragment.newInstance(buildQuestionRequest())).commit();
    }

    private PostRequest buildQuestionRequest() {
        // Sets the page size on the shared AppConfig instance, so code that reads it later also
        // sees 15; Rows is then taken from that same value.
        AppConfig.getInstance().setPageSize(15L);
        PostRequest request = new PostRequest(this,"GetBaiWenBaiDaList");
        request.put("Rows",AppConfig.getInstance().getPageSize());
        return request;
    }
}
