/*
 * Shows the detail screen for one listing. onCreate inflates the layout, binds views, sets toolbar
 * texts and calls loadData, which reads the intent extras and requests the listing by id. On
 * success the JSON is parsed into houseDetail, the views are filled, and the values later screens
 * need are cached in fields (ids, name, rule texts, reward, parameters, selling points, images).
 * onClick dispatches by view id to methods that open other screens from those cached fields. Until
 * the response arrives, those fields hold their initial null or empty values, and only some
 * handlers check for that.
 */
package com.aldatra.newhome.activity.dispel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.google.gson.Gson;
import com.zalvotia.base.LookBigImage;
import com.zalvotia.util.DensityUtil;
import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.StringUtils;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.AwardContent;
import com.aldatra.newhome.activity.RevengeUser;
import com.aldatra.newhome.activity.builder.BuilderParameter;
import com.aldatra.newhome.activity.builder.SellingPoint;
import com.aldatra.newhome.activity.dynamic.DynamicBuilder;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.SpanUtils;
import com.aldatra.newhome.controller.item.HouseDetailItem;
import com.aldatra.newhome.controller.item.ImageItem;
import com.aldatra.newhome.controller.item.OtherDetailItem;
import com.aldatra.newhome.controller.item.SellingPointItem;
import com.aldatra.newhome.util.ShareNormal;
import com.aldatra.newhome.view.MarqueeTextView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HouseSourceActivity extends MyActivity {
    @Bind(R.id.toolbar_title)
    MarqueeTextView toolbarTitle;
    @Bind(R.id.ibtn_back)
    ImageButton ibtnBack;
    @Bind(R.id.ibtn_option)
    ImageButton ibtnOption;
    @Bind(R.id.tv_operate)
    TextView tvOperate;
    @Bind(R.id.image_builder)
    ImageView imageBuilder;
    @Bind(R.id.count)
    TextView count;
    @Bind(R.id.builder_name)
    TextView builderName;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.hzNumber)
    TextView hzNumber;
    @Bind(R.id.khNumber)
    TextView khNumber;
    @Bind(R.id.minekhNumber)
    TextView minekhNumber;
    @Bind(R.id.yongjin)
    TextView yongjin;
    @Bind(R.id.jl)
    TextView jl;
    @Bind(R.id.jiangli)
    LinearLayout loutJiangli;
    @Bind(R.id.zq)
    TextView zq;
    @Bind(R.id.adress)
    TextView adress;
    @Bind(R.id.worker_info)
    TextView workerInfo;
    @Bind(R.id.tv_shouxu_free)
    TextView tvShouxuFree;
    @Bind(R.id.tv_mianji)
    TextView tvMianji;
    @Bind(R.id.tv_huxing)
    TextView tvHuxing;
    @Bind(R.id.tv_type_ms)
    TextView tvTypeMs;
    @Bind(R.id.tv_men_ms)
    TextView tvMenMs;
    @Bind(R.id.tv_degree_ms)
    TextView tvDegreeMs;
    @Bind(R.id.tv_housetype_ms)
    TextView tvHousetypeMs;
    @Bind(R.id.tv_jzjg_ms)
    TextView tvJzjgMs;
    @Bind(R.id.tv_buildyear_ms)
    TextView tvBuildyearMs;
    @Bind(R.id.tv_buildold_ms)
    TextView tvBuildoldMs;
    @Bind(R.id.tv_chaoxiang_ms)
    TextView tvChaoxiangMs;

    @Bind(R.id.tv_daikuan)
    TextView tvDaikuan;
    @Bind(R.id.tv_area)
    TextView tvArea;

    @Bind(R.id.lout_house_source)
    LinearLayout loutHouseSource;
    @Bind(R.id.shouxu_free)
    LinearLayout shouxuFree;
    @Bind(R.id.tv_qixian)
    TextView tvQx;
    @Bind(R.id.gh_xian)
    TextView ghXian;
    @Bind(R.id.tv_rule)
    TextView tvRule;

    /**
     * reward starts as "" so openReward does nothing before a successful load. agentCount is only
     * ever written in the shown code.
     */
    private String agentCount = "";
    private String reward = "";
    private String rule;
    private List<ImageItem> images;
    private int imageWidth;
    private int imageHeight;
    private List<SellingPointItem> sellingPoints;
    private OtherDetailItem otherDetail;
    private String loanRule;
    private String houseId;
    private String louPanName;
    /**
     * Filled from the "id" extra, with 0 when the extra is absent. The same value drives the
     * detail request and is passed on by openDynamic.
     */
    private int houseSourceId=0;
    /**
     * Stays null until a response parses. The share branch, callPhone and showImages test it to
     * ignore taps made before then.
     */
    HouseDetailItem houseDetail = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_source);
        // Must follow setContentView, because the binder searches the inflated layout and throws
        // on any missing id.
        ButterKnife.bind(this);
        tvOperate.setText("分享");
        toolbarTitle.setText("房源详情");
        // Converts 100dp to pixels for the current screen density. Both values size the Picasso
        // thumbnail, giving a square crop.
        imageWidth = DensityUtil.dipToPx(this, 100.0F);
        imageHeight = DensityUtil.dipToPx(this, 100.0F);
        // Called last, so every bound view exists before the callback writes to it.
        loadData();
    }

    private void loadData() {     //房源详情网络请求
        houseSourceId = getIntent().getIntExtra("id",0);
        // The "jiangli" extra decides both what the reward label shows and whether the reward row
        // stays clickable. It defaults to false.
        final Boolean showReward = getIntent().getBooleanExtra("jiangli",false);
        // If the "zhouqi" extra is missing, this is null, and the string concatenation later shows
        // the cycle label with the text null.
        final String zhouqi = getIntent().getStringExtra("zhouqi");
        tvDaikuan.setText(getIntent().getStringExtra("daikuan"));

        RequestFactory.getInstance().getLandModel(this, houseSourceId).execute(getString(R.string.load_data), new HttpRequest.Callback() {
            @Override
            public void onSuccess(String result) {
                // An empty response is skipped silently with no toast. A JSONException is printed
                // and a toast is shown; any view not yet set by that point keeps its layout text.
                if (!StringUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // The "data" object is read twice: Gson maps it into HouseDetailItem, and
                        // then ID and LouPanName are read again as raw strings. A missing key
                        // makes getString throw JSONException, which is caught below. Other
                        // exceptions are not caught.
                        houseDetail = new Gson().fromJson(jsonObject.getString("data"), HouseDetailItem.class);
                        houseId = jsonObject.getJSONObject("data").getString("ID");
                        louPanName = jsonObject.getJSONObject("data").getString("LouPanName");
                        tvArea.setText("[" + houseDetail.getQuYu().getName() + "]");
                        builderName.setText(houseDetail.getLouPanName());
                        // Divides by 10000.0 to show the price in units of ten thousand. For
                        // example, 1250000 becomes "125.0" followed by the unit text.
                        price.setText(houseDetail.getDiJia()/10000.0 + "万元/套");
                        DecimalFormat decimalFormat=new DecimalFormat("#.00");
                        // Price per square metre formatted with two decimals. For a price of
                        // 1000000 and an area of 80, the quotient 12500 formats as 12500.00. The
                        // "#" pattern drops a leading zero, so 0.5 would show as .50.
                        String p = decimalFormat.format(houseDetail.getDiJia() / houseDetail.getFangYuanMiaoShu().getMianJi());
                        tvPrice.setText("(" + p + "元/平)");
                        hzNumber.setText(houseDetail.getHeZhuoJingJiRen() + "");
                        khNumber.setText(houseDetail.getYiXiangKeHu() + "");
                        minekhNumber.setText(houseDetail.getWoDeJingJiRen() + "");
                        agentCount = houseDetail.getWoDeJingJiRen()+"";
                        // With a fee, the row is shown and the fee is appended in colour to the
                        // label's existing text. The address is set only in this branch.
                        if (!StringUtils.isEmpty(houseDetail.getShouXuFei())) {
                            shouxuFree.setVisibility(View.VISIBLE);
                            String  formattedText = "<font color=\'#FE5C31\'>"+houseDetail.getShouXuFei()+"</font>";
                            tvShouxuFree.setText(SpanUtils.concatHtml(tvShouxuFree.getText().toString(), formattedText));
                            adress.setText(houseDetail.getLouPanAddress());
                        } else {
                            // Without a fee, the whole containing row is hidden, not just
                            // shouxuFree. The cast assumes the parent is a LinearLayout and throws
                            // if the layout changes that.
                            LinearLayout shouxuParent = (LinearLayout)shouxuFree.getParent();
                            shouxuParent.setVisibility(View.GONE);
                        }
                        tvQx.setText(houseDetail.getReNameQiXian());
                        yongjin.setText(houseDetail.getDaiLiYongJin());
                        // When rewards are shown, the reward text is cut to 15 characters by
                        // StringUtils.truncate. Otherwise a fixed placeholder is shown.
                        jl.setText(showReward ? (StringUtils.truncate(houseDetail.getJiangLi(), 15)) : "无");
                        String qx = "";
                        if (!StringUtils.isEmpty(houseDetail.getReNameQiXian())) {
                            qx = "(" + houseDetail.getReNameQiXian() + ")";
                        }
                        zq.setText("结算周期 :" + zhouqi);
                        if (!showReward) {
                            // Clears the listener the binder attached to the jiangli row, so
                            // openReward cannot be reached from it for this listing.
                            loutJiangli.setOnClickListener(null);
                        }

                        images = houseDetail.getImages();
                        // Only the first image becomes the thumbnail, drawn from IMAGE_HOST and
                        // falling back to the error drawable. showImages later sends all images
                        // using BIG_IMAGE_HOST.
                        if (houseDetail.getImages().size() > 0) {
                            Picasso.with(HouseSourceActivity.this).load(ApiConfig.IMAGE_HOST + houseDetail.getImages().get(0).ImageUrl).error(R.drawable.default_error).resize(imageWidth, imageHeight).centerCrop().into(imageBuilder);
                        }
                        count.setText("共" + houseDetail.getImages().size() + "张图片");
                        final HouseDetailItem.FangYuanMiaoShuEntity fangYuanMiaoShu = houseDetail.getFangYuanMiaoShu();
                        tvMianji.setText(SpanUtils.concatHtml("", "<font color=\'#FE5C31\'>"+SpanUtils.formatNumber(fangYuanMiaoShu.getMianJi())+"平米</font>"));
                        if (!StringUtils.isEmpty(fangYuanMiaoShu.getHuXing())) {
                            tvHuxing.setText(String.format("(%s)",fangYuanMiaoShu.getHuXing()));
                        }

                        // The listener captures the final fangYuanMiaoShu, so it opens the
                        // description text from this response. It uses the same "jiangli" extra
                        // key that the rule and reward screens use for their body text.
                        loutHouseSource.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent it = new Intent(HouseSourceActivity.this, AwardContent.class);
                                it.putExtra("jiangli", fangYuanMiaoShu.getHuXingShuoMing());
                                it.putExtra("title","房源描述");
                                startActivity(it);
                            }
                        });
                        // Each appendText call receives the view itself, so the new value is
                        // combined with the label text the view already holds.
                        tvTypeMs.setText(SpanUtils.appendText(tvTypeMs,  fangYuanMiaoShu.getZhuZhaiLeiXing()));
                        tvMenMs.setText(SpanUtils.appendText(tvMenMs,  fangYuanMiaoShu.getMenPaiHao()));
                        tvDegreeMs.setText(SpanUtils.appendText(tvDegreeMs,  fangYuanMiaoShu.getZhuangXiuZhuangKuang()));
                        tvHousetypeMs.setText(SpanUtils.appendText(tvHousetypeMs,  fangYuanMiaoShu.getFangWuLeiXing()));
                        tvJzjgMs.setText(SpanUtils.appendText(tvJzjgMs,  fangYuanMiaoShu.getJianZhuJieGou()));
                        tvBuildyearMs.setText(SpanUtils.appendText(tvBuildyearMs,  fangYuanMiaoShu.getJianZhaoNianDai()));
                        tvBuildoldMs.setText(SpanUtils.appendText(tvBuildoldMs,  fangYuanMiaoShu.getChanQuanNianXian()));
                        tvChaoxiangMs.setText(SpanUtils.appendText(tvChaoxiangMs,  fangYuanMiaoShu.getChaoXiang()));

                        tvRule.setText(houseDetail.getGuiZhe());

                        // convertOtherDetail and convertSellingPoints already assign these fields
                        // themselves, so these assignments store the same objects again.
                        otherDetail = convertOtherDetail(houseDetail.getLouPanChanShu()); //楼盘参数
                        sellingPoints = convertSellingPoints(houseDetail.getMaiDian()); //卖点
                        // The values cached here are read later by the click handlers. If parsing
                        // fails before this point, they keep their earlier values.
                        loanRule = houseDetail.getDaiKuanGuiZhe();
                        rule = houseDetail.getGuiZhe();
                        reward = houseDetail.getJiangLi();
                        workerInfo.setText("咨询房源负责人 " + houseDetail.getFuZheRen().UserName + " " + houseDetail.getFuZheRen().DianHua);

                    } catch (JSONException e) {
                        // A parse failure leaves views already set with their new values and the
                        // rest with their layout text. No retry follows.
                        e.printStackTrace();
                        showToast("获取失败");
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                showToast("获取失败" + msg);
            }
        });
    }

    /**
     * One handler for every clickable id, wired up by the binder. A tap on an id that has no case
     * here does nothing.
     */
    @OnClick({R.id.image_builder, R.id.shouxu_free, R.id.commission, R.id.jiangli, R.id.lout_daikuan_rule, R.id.parameter_builder, R.id.selling_point, R.id.dynamic_builder, R.id.callPhone, R.id.baobei_user,R.id.ibtn_back,R.id.tv_operate,R.id.lout_mine_number})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_builder:
                showImages();
                break;
            case R.id.shouxu_free:
                openRuleText();
                break;
            case R.id.commission:
                openRule();
                break;
            case R.id.jiangli:
                openReward();
                break;
            case R.id.lout_daikuan_rule:
                openLoanRule();
                break;
            case R.id.parameter_builder:
                openParameters();
                break;
            case R.id.selling_point:
                openSellingPoints();
                break;
            case R.id.dynamic_builder:
                openDynamic();
                break;
            case R.id.callPhone:
                callPhone();
                break;
            case R.id.baobei_user:
                openBaobeiUser();
                break;
            case R.id.ibtn_back:
                onBackPressed();
                break;
            case R.id.tv_operate:
                // Sharing waits for loaded data. The page link appends the session user and
                // listing id as query parameters, so user 7 and listing 42 give ?UserID=7&ID=42.
                if(houseDetail != null) {
                    Intent intent = new Intent(this, ShareNormal.class);
                    intent.putExtra("title", houseDetail.getLouPanName());
                    intent.putExtra("userid", session.getUserId());
                    intent.putExtra("id", houseDetail.getID() + "");
                    intent.putExtra("webpageUrl", ApiConfig.SHARE_HOUSE_URL + "?UserID=" + session.getUserId() + "&ID=" + houseDetail.getID());
                    intent.putExtra("remark", houseDetail.getFangYuanMiaoShu().getHuXingShuoMing());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Passes otherDetail as it stands, which is null before the response has been converted.
     */
    public void openParameters() {  //参数
        Intent it = new Intent(this, BuilderParameter.class);
        it.putExtra("otherDetail", otherDetail);
        it.putExtra("title", "小区参数");
        startActivity(it);
    }

    /**
     * Unlike openRuleText, this has no empty check: before load, rule is null and is passed on as
     * is.
     */
    public void openRule() {  //佣金规则
        Intent it = new Intent(this, AwardContent.class);
        it.putExtra("jiangli", rule);
        it.putExtra("title", getString(R.string.dispel_debt) + "规则");
        startActivity(it);
    }

    /**
     * houseId and louPanName come from the raw JSON read in onSuccess and are null until it
     * succeeds.
     */
    public void openBaobeiUser() {  //报备人
        Intent it = new Intent(this, RevengeUser.class);
        it.putExtra("baobeiId", houseId);
        it.putExtra("name", louPanName);
        it.putExtra("type",22);
        startActivity(it);
    }

    /**
     * ACTION_CALL dials immediately rather than opening the dialer. Under Android's rules this
     * needs the CALL_PHONE permission, or startActivity throws a SecurityException.
     */
    public void callPhone() {   //拨号
        if (houseDetail == null) {
            return;
        }
        if (StringUtils.isEmpty(houseDetail.getFuZheRen().DianHua)) {
            showToast("未知电话");
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + houseDetail.getFuZheRen().DianHua));
            startActivity(intent);
        }
    }

    public void showImages() {  //图片
        if (houseDetail != null && houseDetail.getImages() != null && houseDetail.getImages().size() > 0) {
            // Builds one full-size URL per image, in list order, for the viewer screen.
            String[] urls = new String[houseDetail.getImages().size()];
            for (int i = 0; i < houseDetail.getImages().size(); i++) {
                urls[i] = ApiConfig.BIG_IMAGE_HOST + houseDetail.getImages().get(i).ImageUrl;
            }
            Intent it = new Intent(this, LookBigImage.class);
            it.putExtra("images", urls);
            startActivity(it);
        }
    }

    public void openReward() {  //奖励
        if (!"".equals(reward)) {
            Intent it = new Intent(this, AwardContent.class);
            it.putExtra("jiangli", reward);
            startActivity(it);
        }
    }

    public void openDynamic() { //小区动态
        Intent intent = new Intent(this, DynamicBuilder.class);
        intent.putExtra("diZhangFangId",houseSourceId);
        startActivity(intent);
    }

    /**
     * The filtered list only decides whether to open the screen: it opens only if at least one
     * item has non-empty Content. The full sellingPoints list, blank entries included, is what
     * gets sent.
     */
    public void openSellingPoints() { //卖点
        if (sellingPoints != null && sellingPoints.size() > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < sellingPoints.size(); i++) {
                if (sellingPoints.get(i).Content != null && !"".equals(sellingPoints.get(i).Content)) {
                    list.add(sellingPoints.get(i).Content);
                }
            }
            if (list != null && list.size() > 0) {
                Intent intent = new Intent(this, SellingPoint.class);
                // The cast works because convertSellingPoints always creates an ArrayList, which
                // is Serializable.
                intent.putExtra("point", (Serializable) sellingPoints);
                intent.putExtra("title", "小区卖点");
                startActivity(intent);
            } else {
                showToast("暂无内容");
            }

        } else {
            showToast("暂无内容");
        }
    }

    /**
     * Reached from the fee row. It shows the same rule text as openRule, but shows a toast instead
     * when the text is empty.
     */
    protected void openRuleText() {
        if (StringUtils.isEmpty(rule)) {
            showToast("暂无内容");
        } else {
            Intent intent = new Intent(this, AwardContent.class);
            intent.putExtra("jiangli", rule);
            intent.putExtra("title", getString(R.string.dispel_debt) + "规则");
            startActivity(intent);
        }

    }

    void openLoanRule() {
        if (StringUtils.isEmpty(loanRule)) {
            showToast("暂无内容");
        } else {
            Intent intent = new Intent(this, AwardContent.class);
            intent.putExtra("jiangli", loanRule);
            intent.putExtra("title", "贷款规则");
            startActivity(intent);
        }

    }

    /**
     * Copies each building parameter from the response entity into a new OtherDetailItem. It also
     * stores the result in the otherDetail field, so calling it replaces what openParameters will
     * send.
     */
    OtherDetailItem convertOtherDetail(HouseDetailItem.LouPanChanShuEntity d) { //楼盘参数转为OtherDetailItem
        otherDetail = new OtherDetailItem();
        otherDetail.KaiPanTime = d.getKaiPanTime();
        otherDetail.JiaoFangTime = d.getJiaoFangTime();
        otherDetail.KaiFaShang = d.getKaiFaShang();
        otherDetail.KaiFaShangPinPai = d.getKaiFaShangPinPai();
        otherDetail.WuYeGongShi = d.getWuYeGongShi();
        otherDetail.WuYeFei = d.getWuYeFei();
        otherDetail.JianZhuMianJi = d.getJianZhuMianJi();
        otherDetail.ZhongHuShu = d.getZhongHuShu();
        otherDetail.RongJiLv = d.getRongJiLv();
        otherDetail.LvHuaLv = d.getLvHuaLv();
        otherDetail.CheWeiShu = d.getCheWeiShu();
        otherDetail.CheWeiBi = d.getCheWeiBi();

        return otherDetail;
    }

    /**
     * Turns each selling-point entity into a SellingPointItem of title and content, keeping order.
     * An empty input gives an empty list, which openSellingPoints reports with a toast. The result
     * also replaces the sellingPoints field.
     */
    public List<SellingPointItem> convertSellingPoints(List<HouseDetailItem.MaiDianEntity> d) {
        sellingPoints = new ArrayList<>();
        for (HouseDetailItem.MaiDianEntity item : d) {
            sellingPoints.add(new SellingPointItem(item.getTitle(), item.getContent()));
        }

        return sellingPoints;
    }

}
