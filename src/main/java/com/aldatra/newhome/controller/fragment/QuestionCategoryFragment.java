/*
 * Turns the server's question list into a list of categories. parseResponse keeps every parsed
 * AnyQuestionItem in questions and returns a JSON list with one BaseNameBean per distinct FenLei
 * value. Tapping a category opens FenLeiDetail with the category name and the full question list.
 * Pages are requested under the key "Page", starting from 1.
 */
package com.aldatra.newhome.controller.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvotia.base.BaseListFragment;
import com.zalvotia.util.JsonUtils;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.mine.baiwenbaida.FenLeiDetail;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.item.AnyQuestionItem;
import com.aldatra.newhome.controller.item.bean.BaseNameBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionCategoryFragment extends BaseListFragment<BaseNameBean> {

    @Override
    public void onItemClick(int position) {
        // Skips the tap while no categories are loaded.
        if (getItems().size() > 0) {
            Intent intent= new Intent(getActivity(), FenLeiDetail.class);
            intent.putExtra("item",getItem(position).getName());
            // Each parsed response replaces questions, so only the latest response's questions are
            // sent.
            intent.putExtra("question_list",new Gson().toJson(questions));
            startActivity(intent);
        }


    }

    @Override
    public void loadData() {

    }

    @Override
    public View createItemView(LayoutInflater inflater, ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.item_any_question, parent, false);
        TextView wenti= (TextView) view.findViewById(R.id.wenti);
        wenti.setText(getItem(position).getName());
        return view;

    }

    public static Fragment newInstance(PostRequest dataLoader) {
        QuestionCategoryFragment fragment = new QuestionCategoryFragment();
        fragment.dataLoader = dataLoader;
        fragment.firstPage = 1;
        fragment.pageKey = "Page";
        fragment.itemClass=BaseNameBean.class;
        return fragment;
    }

    private ArrayList questions = new ArrayList();


    @Override
    public String parseResponse(String json) {
        json = JsonUtils.getData(json);
        questions = new Gson()
                .fromJson(json, new TypeToken<List<AnyQuestionItem>>() {
                }.getType());
        // The grouped categories go back as a JSON string in place of the raw data, so the rows
        // become BaseNameBean items.
        return new Gson().toJson(groupByCategory(questions));
    }

    List<BaseNameBean> groupByCategory(List list) {
        List<BaseNameBean> categories = new ArrayList<>();
        //分组抽取

        List<net.collection.filter.Pair<String, net.collection.filter.Group<String, AnyQuestionItem>>> groupsByType = net.collection.filter.CollectionFilter.map(net.collection.filter.CollectionFilter.groupBy(list, new net.collection.filter.Function<AnyQuestionItem, String>() {


            @Override
            public String apply(AnyQuestionItem t) {
                // Questions are grouped by their FenLei value, and each group becomes one
                // category.
                return t.FenLei;
            }
        }), new net.collection.filter.Function<net.collection.filter.Group<String, AnyQuestionItem>, net.collection.filter.Pair<String, net.collection.filter.Group<String, AnyQuestionItem>>>() {


            @Override
            public net.collection.filter.Pair<String, net.collection.filter.Group<String, AnyQuestionItem>> apply(net.collection.filter.Group<String, AnyQuestionItem> t) {
                return new net.collection.filter.Pair<String, net.collection.filter.Group<String, AnyQuestionItem>>(t.key, t);
            }
        });
        //生成dataList
        for (int i = 0; i < groupsByType.size(); i++) {
            // IDs are group indexes as strings, so two groups get "0" and "1". The numbering
            // covers the current response only.
            categories.add(new BaseNameBean(i + "", groupsByType.get(i).first));
        }
        return categories;
    }

    @Override
    protected void updateViewState() {
        super.updateViewState();

    }
}
