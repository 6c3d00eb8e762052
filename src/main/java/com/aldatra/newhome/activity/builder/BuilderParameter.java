/*
 * Shows a property's parameters from the "otherDetail" extra, and the "title" extra decides which
 * variant is shown. Without a title, the activity uses a fixed title and fills every text field,
 * including the three fields that only this path sets. With a title, it uses that title, fills a
 * smaller set of fields and hides both head layouts. The views must be bound before either fill
 * method runs, because both write straight to the fields.
 */
package com.aldatra.newhome.activity.builder;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.controller.item.OtherDetailItem;

public class BuilderParameter extends MyActivity {

    @Bind(R.id.kpTime) TextView kpTime;
    @Bind(R.id.jfTime) TextView jfTime;
    @Bind(R.id.kfs) TextView kfs;
    @Bind(R.id.kfspp) TextView kfspp;
    @Bind(R.id.wy) TextView wy;
    @Bind(R.id.mj) TextView mj;
    @Bind(R.id.count) TextView count;
    @Bind(R.id.rjlv) TextView rjlv;
    @Bind(R.id.lhlv) TextView lhlv;
    @Bind(R.id.carcount) TextView carcount;
    @Bind(R.id.cwbi) TextView cwbi;
    @Bind(R.id.junjia)
    TextView junjia;
    @Bind(R.id.wyfei) TextView wyfei;
    @Bind(R.id.jztype)
    TextView jztype;
    @Bind(R.id.zxzk)
    TextView zxzk;

    @Bind(R.id.lout_head) LinearLayout loutHead;
    @Bind(R.id.lout_head2) LinearLayout loutHead2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.builder_paramer);
        ButterKnife.bind(this);
        String title=getIntent().getStringExtra("title");
        // Whether the title extra is null is the only thing that selects between the two fill
        // paths.
        if(title==null){
            setTitleText("楼盘参数");
            bindDetailWithHead();
        }else{
            setTitleText(title);
            bindDetailWithoutHead();
        }
    }

    private void bindDetailWithHead(){
        // The extra is required; if it is missing, the first setText dereferences null and throws.
        OtherDetailItem otherDetail=(OtherDetailItem) getIntent().getSerializableExtra("otherDetail");
        kpTime.setText(otherDetail.KaiPanTime);
        jfTime.setText(otherDetail.JiaoFangTime);
        kfs.setText(otherDetail.KaiFaShang);
        kfspp.setText(otherDetail.KaiFaShangPinPai);
        wy.setText(otherDetail.WuYeGongShi);
        mj.setText(otherDetail.JianZhuMianJi);
        count.setText(otherDetail.ZhongHuShu);
        rjlv.setText(otherDetail.RongJiLv);
        lhlv.setText(otherDetail.LvHuaLv);
        rjlv.setText(otherDetail.RongJiLv);
        carcount.setText(otherDetail.CheWeiShu);
        cwbi.setText(otherDetail.CheWeiBi);
        // junjia, jztype and zxzk are filled only on this path.
        junjia.setText(otherDetail.JunJia);
        wyfei.setText(otherDetail.WuYeFei);
        jztype.setText(otherDetail.JianZhuLeiXing);
        zxzk.setText(otherDetail.ZhuangXiuZhongKuang);
    }

    private void bindDetailWithoutHead(){
        OtherDetailItem otherDetail=(OtherDetailItem) getIntent().getSerializableExtra("otherDetail");
        kpTime.setText(otherDetail.KaiPanTime);
        jfTime.setText(otherDetail.JiaoFangTime);
        kfs.setText(otherDetail.KaiFaShang);
        kfspp.setText(otherDetail.KaiFaShangPinPai);
        wy.setText(otherDetail.WuYeGongShi);
        mj.setText(otherDetail.JianZhuMianJi);
        count.setText(otherDetail.ZhongHuShu);
        rjlv.setText(otherDetail.RongJiLv);
        lhlv.setText(otherDetail.LvHuaLv);
        rjlv.setText(otherDetail.RongJiLv);
        carcount.setText(otherDetail.CheWeiShu);
        cwbi.setText(otherDetail.CheWeiBi);
        wyfei.setText(otherDetail.WuYeFei);
        // Hiding both head layouts is what makes this path differ on screen, besides the three
        // fields it leaves unset.
        loutHead.setVisibility(View.GONE);
        loutHead2.setVisibility(View.GONE);
    }
}
