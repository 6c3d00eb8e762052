/*
 * Builds a two-level finance menu. loadItems requests the top-level categories with parent 0.
 * showItems then adds one row per category to loutItem and sends a second request with that
 * category's ID to fill the row's four-column grid. Each grid's adapter opens TourActivity or
 * DetailActivity depending on the tapped entry's MoBan. Rows appear in list order at once, while
 * each grid fills when its own response arrives, into the gridView captured for its row.
 */
package com.aldatra.newhome.activity.server.financial;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvotia.base.BaseBean;
import com.zalvotia.callback.Callback;
import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.JsonUtils;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.ListType;
import com.aldatra.newhome.activity.server.tour.TourActivity;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.SpanUtils;
import com.aldatra.newhome.controller.adapter.FinancialAdapter;
import com.aldatra.newhome.controller.item.FinancialItem;
import com.aldatra.newhome.controller.item.bean.BaseNameBean;
import com.aldatra.newhome.controller.item.bean.FinancialItemBean;
import com.aldatra.newhome.view.TextGridView;

import java.util.List;

public class IndexActivity extends MyActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lout_item)
    LinearLayout loutItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housekeeping_detail2);
        ButterKnife.bind(this);
        setTitleText("金融");

        loadItems();
    }

    void loadItems(){
        PostRequest request=newRequest(0);
        // A failed request leaves the screen with no rows, since onFail does nothing.
        request.post("", new HttpRequest.Callback() {
            @Override
            public void onSuccess(String d) {
                // The JinRongItemList field of the response is parsed as the category list.
                List<FinancialItem> data = new Gson().fromJson(JsonUtils.getField(d,"JinRongItemList"), new TypeToken<List<FinancialItem>>(){}.getType());
                showItems(data);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Both levels use the same request. The argument is the parent ID: 0 for the top level, or a
     * category's ID for its children.
     */
    PostRequest newRequest(int i){
        return RequestFactory.getInstance().getFinanceListByParent(this,i);
    }

    void showItems(List<FinancialItem> list){
        for(int i=0;i<list.size();i++){
            final FinancialItem item=list.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.item_housekeeping, null);
            ViewHelper vh = new ViewHelper(view);
            // The label starts with a floor-style number built from the position, so the third
            // category reads "3F  " followed by its name, formatted through
            // SpanUtils.buildOrangeHtml.
            vh.selectView(R.id.tv_title_children).getTextView().setText(SpanUtils.buildOrangeHtml((i+1)+"F  ",item.Name));

            final TextGridView gridView=(TextGridView) vh.selectView(R.id.grid_customer).target;
            gridView.setNumColumns(4);

            // One request per category is sent while the rows are built, so n categories cause n
            // further requests.
            PostRequest request=newRequest(item.ID);
            request.post("", new HttpRequest.Callback() {
                @Override
                public void onSuccess(String d) {
                    List<FinancialItemBean> list = new Gson().fromJson(JsonUtils.getField(d,"JinRongItemList"), new TypeToken<List<FinancialItemBean>>(){}.getType());
                    FinancialAdapter financialAdapter = new FinancialAdapter(IndexActivity.this, list);
                    financialAdapter.setOnItemClickListener(new Callback() {
                        @Override
                        public void onComplete(BaseBean d) {
                            FinancialItemBean item=(FinancialItemBean)d;
                            // MoBan 1 opens TourActivity with a JINRONG list type. MoBan 2 opens
                            // DetailActivity with the item under obj and its name under title, the
                            // keys DetailActivity reads. Any other value does nothing.
                            if (item.getMoBan()==1){
                                Bundle bundle=new Bundle();
                                bundle.putSerializable("obj", new BaseNameBean(ListType.JINRONG.toString(), "房贷利率查询"));
                                openActivity(TourActivity.class,bundle);
                            }else if(item.getMoBan()==2){
                                Bundle bundle=new Bundle();
                                bundle.putSerializable("obj",item);
                                bundle.putString("title",item.getName());
                                openActivity(DetailActivity.class,bundle);
                            }
                        }
                    });
                    gridView.setAdapter(financialAdapter);
                }

                @Override
                public void onFail(int status, String msg) {

                }
            });

            loutItem.addView(view);
        }
    }

}
