/*
 * Shows one financial product passed in by the caller. onCreate reads the Intent's item bundle,
 * uses its title for the toolbar, takes its obj entry as a FinancialItemBean and fills the header
 * through bindItem. The product's tj attribute, if present, fills the title and content block. The
 * report button calls clearActivities and opens RevengeUser with this product's id and name, which
 * relies on financialItem having been set in onCreate.
 */
package com.aldatra.newhome.activity.server.financial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.RevengeUser;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.controller.item.bean.AttrBean;
import com.aldatra.newhome.controller.item.bean.FinancialItemBean;

public class DetailActivity extends MyActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_name_remark)
    TextView tvNameRemark;
    @Bind(R.id.tv_name_lilvz)
    TextView tvNameLilvz;
    @Bind(R.id.tv_name_lilvz_remark)
    TextView tvNameLilvzRemark;
    @Bind(R.id.tv_name_lilv)
    TextView tvNameLilv;
    @Bind(R.id.tv_name_lilv_remark)
    TextView tvNameLilvRemark;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.et_content)
    TextView etContent;
    @Bind(R.id.lout_attach)
    LinearLayout loutAttach;
    @Bind(R.id.tv_baobei)
    TextView tvBaobei;
    /**
     * Icon edge in pixels, computed in bindItem as one eighth of the screen width; the icon is
     * square.
     */
    private int iconSize = 0;
    private int iconHeight = 0;
    FinancialItemBean financialItem=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);

        // The caller must supply a bundle extra named item holding title and obj. getBundleExtra
        // returns null otherwise, and the next line then fails.
        Bundle bundle = getIntent().getBundleExtra("item");
        setTitleText(bundle.getString("title"));
        financialItem= (FinancialItemBean) bundle.getSerializable("obj");
        bindItem(financialItem);

        tvBaobei.setText("报备客户");
        tvBaobei.setTextSize(20);
        title.setTextSize(16);
        title.setMinHeight(40);
        // When tj is missing, the block falls back to a fixed heading with empty content.
        AttrBean attr= FinancialItemBean.filterAttr(financialItem.getAttr(),"tj");
        if(attr!=null){
            title.setText(attr.getName());
            etContent.setText(attr.getValue());
        }else{
            title.setText("贷款条件");
            etContent.setText("");
        }
    }

    void bindItem(FinancialItemBean item){
        // For example, a screen 1080 pixels wide gives a 135 by 135 icon.
        iconSize = AppContext.getInstance().getScreenWidth() / 8;
        iconHeight = iconSize;
        Picasso.with(this).load(ApiConfig.IMAGE_HOST+item.getIcon()).error(R.drawable.default_error).placeholder(R.drawable.default_image).resize(iconSize,iconHeight).centerCrop().into(ivIcon);
        tvName.setText(item.getName());

        // Each optional attribute is looked up by key. A missing one hides its views rather than
        // leaving placeholder text, and for minlilvz and minlilv the remark label is hidden too.
        AttrBean fkDay = FinancialItemBean.filterAttr(item.getAttr(),"fkday");
        if(fkDay != null)
            tvNameRemark.setText(fkDay.getValue());
        else
            tvNameRemark.setVisibility(View.GONE);
        AttrBean min_lilvz = FinancialItemBean.filterAttr(item.getAttr(),"minlilvz");
        if(min_lilvz != null)
            tvNameLilvz.setText(min_lilvz.getValue());
        else{
            tvNameLilvz.setVisibility(View.GONE);
            tvNameLilvzRemark.setVisibility(View.GONE);
        }

        AttrBean min_lilv = FinancialItemBean.filterAttr(item.getAttr(),"minlilv");

        if(min_lilv != null)
            tvNameLilv.setText(min_lilv.getValue());
        else {
            tvNameLilv.setVisibility(View.GONE);
            tvNameLilvRemark.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.tv_baobei)
    public void onViewClicked() {
        ((AppContext) getApplication()).clearActivities();
        Intent intent = new Intent(DetailActivity.this, RevengeUser.class);
        // The id is sent as a string, and type is fixed at 23 for this screen.
        intent.putExtra("baobeiId",financialItem.getID()+"");
        intent.putExtra("name",financialItem.getName());
        intent.putExtra("type",23);
        startActivity(intent);
    }
}
