/*
 * Shows the questions of one category. The category name arrives as the "item" extra and the full
 * question list as JSON text in "question_list", and only the matching questions are passed to an
 * AnyQuestionFragment in the content frame.
 */
package com.aldatra.newhome.activity.mine.baiwenbaida;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.controller.fragment.AnyQuestionFragment;
import com.aldatra.newhome.controller.item.AnyQuestionItem;

import java.util.ArrayList;
import java.util.List;

public class FenLeiDetail extends MyActivity {
    @Bind(R.id.feilei_name)
    TextView feileiName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fenlei_detail);
        setTitleText("百问百答");
        // Binding must come before feileiName is used on the next line.
        ButterKnife.bind(this);
        feileiName.setText(getIntent().getStringExtra("item"));
        // If the "question_list" extra is missing, Gson returns null and the loop below throws.
        List<AnyQuestionItem> questions = new Gson().fromJson(getIntent().getStringExtra("question_list"),new TypeToken<List<AnyQuestionItem>>(){}.getType());
        // keep only the questions of the chosen category
        List<AnyQuestionItem> categoryQuestions = new ArrayList<>();
        for (int i = 0;i<questions.size();i++){
            // Matching is an exact string comparison against the title text, and list order is
            // kept; for categories A, B, A with A chosen, items 0 and 2 are kept. A question with
            // a null FenLei throws here.
            if (questions.get(i).FenLei.equals(feileiName.getText().toString())){
                categoryQuestions.add(questions.get(i));
            }
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, AnyQuestionFragment.newInstance(categoryQuestions)).commit();
    }
}
