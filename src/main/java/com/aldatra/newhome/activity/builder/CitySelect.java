package com.aldatra.newhome.activity.builder;

import android.content.AsyncTaskLoader;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.fm.selectcity.ProvinceFragment;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.controller.item.bean.BaseNameBean;
import com.aldatra.newhome.dao.model.Citys;
import com.aldatra.newhome.services.SyncService;

import java.util.List;

/**
 * 选择城市: the stored provinces beside the cities of the picked one (R.id.details). A tapped city goes
 * back as "select_position", with RESULT_OK to a caller that names itself in "class_result", else 1003.
 */
public class CitySelect extends MyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select);
        setTitleText("选择城市");
        BaseNameBean now = (BaseNameBean) getIntent().getSerializableExtra("now_position");
        if (now != null)
            ((TextView) findViewById(R.id.tv_now_city)).setText("当前城市：" + now.getName());
        if (savedInstanceState == null)
            getFragmentManager().beginTransaction().replace(R.id.provinces, new ProvinceFragment()).commit();
    }

    void selectCity(Citys city) {
        Intent data = new Intent();
        data.putExtra("select_position", new BaseNameBean(city.getID(), city.getName()));
        setResult(getIntent().getStringExtra("class_result") != null ? RESULT_OK : 1003, data);
        finish();
    }

    public static class CityAdapter extends ArrayAdapter<Citys> {

        public CityAdapter(Context context) {
            super(context, android.R.layout.simple_list_item_1);
        }

        public void setData(List<Citys> data) {
            clear();
            if (data != null)
                addAll(data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) super.getView(position, convertView, parent);
            final Citys city = getItem(position);
            view.setText(city.getName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CitySelect) getContext()).selectCity(city);
                }
            });
            return view;
        }
    }

    /**
     * The stored cities below the given province; null without one.
     */
    public static class CityLoader extends AsyncTaskLoader<List<Citys>> {
        private final Citys province;

        public CityLoader(Context context, Citys province) {
            super(context);
            this.province = province;
        }

        @Override
        protected void onStartLoading() {
            forceLoad();
        }

        @Override
        public List<Citys> loadInBackground() {
            return province == null ? null : SyncService.getInstances().getCitys(province.getID());
        }
    }
}
