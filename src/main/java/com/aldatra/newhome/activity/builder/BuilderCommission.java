/*
 * Shows a housing commission screen built entirely from Intent extras: a list of commission rows
 * per unit type, or a rule detail section, plus an optional row for contacting a staff member.
 * onCreate sets the layout, binds the views, sets the title and then calls bindIntentData.
 * bindIntentData checks the "list", "rule" and "callphone" extras in turn and switches the
 * matching sections on or off. The worker field is filled there and read later by the callPhone
 * click handler, which only works after the views are bound.
 */
package com.aldatra.newhome.activity.builder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.util.NetworkUtils;
import com.zalvotia.util.StringUtils;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.controller.SpanUtils;
import com.aldatra.newhome.controller.item.RuleDetailItem;
import com.aldatra.newhome.controller.item.TypeListDetailItem;
import com.aldatra.newhome.controller.item.WorkerDetailItem;
import com.aldatra.newhome.view.ToggleHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuilderCommission extends MyActivity {
    /**
     * Contact read from the "callphone" extra; callPhone dereferences it, and the row that
     * triggers it is hidden when it is null.
     */
    private WorkerDetailItem worker;
    @Bind(R.id.typeYJlist)
    LinearLayout typeYJlist;
    @Bind(R.id.hzTime)
    TextView hzTime;
    @Bind(R.id.rgTime)
    TextView rgTime;
    @Bind(R.id.fy)
    TextView fy;
    @Bind(R.id.baobei)
    TextView baobei;
    @Bind(R.id.daikan)
    TextView daikan;
    @Bind(R.id.chengjiao)
    TextView chengjiao;
    @Bind(R.id.typeTitle)
    TextView typeTitle;
    @Bind(R.id.worker_info) TextView workerInfo;
    @Bind(R.id.callPhone) LinearLayout callPhone;
    @Bind(R.id.lout_yongjin) LinearLayout loutYongjin;
    @Bind(R.id.lout_rule) LinearLayout loutRule;

    @Bind(R.id.lout_hztime) LinearLayout loutHztime;
    @Bind(R.id.lout_rgtime) LinearLayout loutRgtime;
    @Bind(R.id.lout_fy) LinearLayout loutFy;

    /**
     * Labels are what toString returns, and the lookup map is keyed by them.
     */
    public enum CommissionType {
        BUILDER("LouPan"), RENOVATE("ZhuangXiuGongSi");
        private String label;
        private static final Map<String, CommissionType> labelLookup;
        static {
            labelLookup = new HashMap<>();
            for (CommissionType type : CommissionType.values()) {
                // Because toString is overridden, the keys are the labels, not the constant names.
                labelLookup.put(type.toString(), type);
            }
        }
        @Override
        public String toString() {
            return label;
        }

        CommissionType(String label) {
            this.label = label;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.builder_commission);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        // Any non-null title is shown as given; a missing title falls back to the fixed text.
        if (title != null && !title.equals("佣金")) {
            setTitleText(title);
        } else {
            setTitleText("佣金");
        }
        bindIntentData();
    }

    private void bindIntentData() {
        Serializable list = getIntent().getSerializableExtra("list");
        // The list section is shown only when this extra is present.
        if(list !=null) {
            fillCommissionList(list);
            loutYongjin.setVisibility(View.VISIBLE);
            loutRule.setVisibility(View.GONE);
        }
        Serializable rule = getIntent().getSerializableExtra("rule");
        if (rule != null) {
            // The type extra has to accompany rule, because switching on a null enum throws
            // NullPointerException.
            CommissionType type = (CommissionType) getIntent().getSerializableExtra("type");
            switch (type) {
                case RENOVATE:
                    // Both branches reveal the same three rows and fill the same fields; the
                    // default branch only adds a cast through fillStandardRule.
                    ToggleHelper.showViews(loutHztime, loutRgtime, loutFy);
                    fillRuleDetail((RuleDetailItem) rule);
                    break;
                default:
                    fillStandardRule(rule);
                    break;
            }
            // This runs after the list block, so when both extras are present the rule section
            // wins and the list is hidden.
            loutRule.setVisibility(View.VISIBLE);
            loutYongjin.setVisibility(View.GONE);
        }
        worker = (WorkerDetailItem) getIntent().getSerializableExtra("callphone");
        if(worker !=null) {
            // Concatenation turns any null worker field into the text "null" rather than failing.
            workerInfo.setText("咨询"+worker.ZhiWu+" "+worker.UserName+" "+worker.DianHua);
        } else {
            callPhone.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one inflated row per list item, then always appends a single remark row. For example,
     * three items give four children in typeYJlist. Every row shows the same "daikanyongjian"
     * extra in its daikan column.
     */
    void fillCommissionList(Serializable list) {
        String daikanyj=getIntent().getStringExtra("daikanyongjian");
        String dksm=getIntent().getStringExtra("remark10");
        // Unchecked cast; an element that is not a TypeListDetailItem fails only when it is read
        // by get(i).
        List<TypeListDetailItem> listTypes = (List<TypeListDetailItem>) list;
        if(listTypes!=null && listTypes.size()>0){
            for(int i=0;i<listTypes.size();i++){
                // Inflating with a null parent means the row root's layout_* attributes are
                // ignored and addView applies default layout params.
                View row= LayoutInflater.from(BuilderCommission.this).inflate(R.layout.builder_commission_list,null);
                ((TextView)row.findViewById(R.id.mianji)).setText(String.format(getString(R.string.zhuzhai_ping),(listTypes.get(i)).MianJi));
                ((TextView)row.findViewById(R.id.yongjin)).setText((listTypes.get(i)).YongJin);
                ((TextView)row.findViewById(R.id.jiedian)).setText((listTypes.get(i)).YongJinJieDian);
                ((TextView)row.findViewById(R.id.daikan)).setText(daikanyj);
                typeYJlist.addView(row);
            }
        }
        // The remark row is added even when the list is empty or the "remark10" extra is absent.
        View remarkRow= LayoutInflater.from(BuilderCommission.this).inflate(R.layout.builder_search_text,null);
        new ViewHelper(remarkRow).selectView(R.id.text).setText(dksm);
        typeYJlist.addView(remarkRow);
        if (typeYJlist.getChildCount() <= 0) {
            typeTitle.setVisibility(View.GONE);
            typeYJlist.setVisibility(View.GONE);
        }
    }

    /**
     * Casts the rule and shows the fee and the two time rows before filling them.
     */
    void fillStandardRule(Serializable rule) {
        RuleDetailItem detailItem =(RuleDetailItem)rule;
        ToggleHelper.showViews(loutFy,loutHztime,loutRgtime);
        fillRuleDetail(detailItem);
    }

    void fillRuleDetail(RuleDetailItem detailItem) {
        hzTime.setText(detailItem.HeZhuoShiJian);
        rgTime.setText(detailItem.RenGouJieZhi);
        fy.setText(detailItem.HeZhuoFangYuan);
        // Two U+3000 ideographic spaces give these paragraphs a full-width first-line indent;
        // chengjiao is passed through SpanUtils.indentText instead.
        baobei.setText("\u3000\u3000"+detailItem.BaoBeiGuiZhe);
        daikan.setText("\u3000\u3000"+detailItem.DaiKanGuiZhe);
        chengjiao.setText(SpanUtils.indentText(detailItem.ChengJiaoGuiZhe));
    }

    @OnClick(R.id.callPhone)
    public void callPhone() {
        // An empty number shows a toast instead of starting a call.
        if(StringUtils.isEmpty(worker.DianHua)) {
            showToast("未知电话");
        } else {
            NetworkUtils.callNumber(this,worker.DianHua);
        }
    }
}
