/*
 * Runs one shared customer-report form that onCreate reshapes into a house, travel or ticket
 * report, chosen by the "title" intent extra. onCreate records the choice as a numeric bizType and
 * relabels or hides the shared rows. When save is tapped, onClick uses bizType to pick a validator
 * and a submit method. The validators return true when input is bad and leave the offending field
 * in the shared focusView. Each submit sends a RequestFactory request, closes the screen on
 * success and shows the server message on failure. The ticket form adds repeatable rows to
 * lloutDyna, built from the "types" extra.
 */
package com.aldatra.newhome.activity.builder2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalvotia.base.BaseBean;
import com.zalvotia.callback.Callback;
import com.zalvotia.util.DialogHelper;
import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.LogUtil;
import com.zalvotia.util.StringUtils;
import com.zalvotia.util.ViewHelper;
import com.zalvotia.view.VCodeGetButton;
import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.controller.FormValidator;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.SpanUtils;
import com.aldatra.newhome.controller.item.BaseName;
import com.aldatra.newhome.controller.item.bean.BaseNameBean;
import com.aldatra.newhome.controller.item.bean.SecondOptionBean;
import com.aldatra.newhome.controller.item.bean.TourTicketBean;
import com.aldatra.newhome.view.ExpandView;

import java.util.ArrayList;
import java.util.List;

public class WebBaoBei extends MyActivity {
    /**
     * Replaced in onCreate by the "id" extra; validateBasicFields treats the value "0" as missing
     * data and blocks every submit.
     */
    String recordId = "0";
    @Bind(R.id.et_Name)
    EditText etName;
    @Bind(R.id.tv_left_phone)
    TextView tvLeftPhone;
    @Bind(R.id.et_loginName)
    EditText etLoginName;
    @Bind(R.id.lout_verify)
    LinearLayout loutVerify;
    @Bind(R.id.et_sms_code)
    EditText etSmsCode;
    @Bind(R.id.vcode_get)
    VCodeGetButton vcodeGet;
    @Bind(R.id.llout_3)
    LinearLayout llout3;
    @Bind(R.id.btn_save)
    Button btnSave;
    @Bind(R.id.tv_left_txt1)
    TextView tvLeftTxt1;
    @Bind(R.id.tv_left_text3)
    TextView tvLeftText3;
    @Bind(R.id.tvl_address)
    TextView tvlAddress;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.llout_dyna)
    LinearLayout lloutDyna;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_jingji_ren);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        recordId = getIntent().getStringExtra("id");
        // An empty or absent title falls back to the house report, so the switch below still picks
        // a form; a title matching no case leaves bizType at 0, and the save button then does
        // nothing.
        if (StringUtils.isEmpty(title)) {
            title = "报备房源";
        }
        setTitleText(title);
        // The code chosen here drives onClick later; for example the title "报备门票" sets 11054,
        // which builds the ticket form and is validated with the basic checks plus the per-row
        // checks.
        switch (title) {
            case "报备房源":
                bizType = 11051;
                setupHouseForm();
                break;
            case "报备旅游":
                bizType = 11053;
                setupTravelForm();
                break;
            case "报备门票":
                bizType = 11054;
                initTicketForm();
                break;

        }
    }

    /**
     * Reuses the house layout for name and phone (verify row hidden) and then adds the first
     * ticket row; every row shares the same "types" list, which must hold TourTicketBean items.
     */
    private void initTicketForm() {
        setupHouseForm();

        List<TourTicketBean> items = (List<TourTicketBean>) getIntent().getSerializableExtra("types");

        lloutDyna.addView(createTicketItem(items));

    }

    /**
     * Builds one ticket row: an ExpandView picker holds one option per ticket, and picking one
     * stores the option as the tag of typeText, which submitTickets reads back for the ticket ID.
     */
    View createTicketItem(final List<TourTicketBean> items) {

        final View item = LayoutInflater.from(this).inflate(R.layout.item_tickets2, null);
        ViewHelper vh = new ViewHelper(item);
        final TextView typeText = vh.selectView(R.id.tv_text1).getTextView();
        final ExpandView expandView = (ExpandView) vh.selectView(R.id.expandView).target;
        List<SecondOptionBean> options = new ArrayList<>();
        for (TourTicketBean ticket : items) {
            // The numeric ID is turned into a string here and parsed back with Integer.valueOf in
            // submitTickets.
            options.add(new SecondOptionBean(ticket.getID() + "", ticket.getTitle(), ticket.getPriceShow()));
        }
        expandView.setContentView(options);
        // Starts hidden; it opens only through the header toggle below.
        expandView.setVisibility(View.GONE);
        expandView.setOnDataCallback(new Callback() {
            @Override
            public void onComplete(BaseBean data) {
                SecondOptionBean option = (SecondOptionBean) data;
                typeText.setText(String.format("%s  %s", option.getName(), option.getRemark()));
                typeText.setTag(data);
                expandView.collapse();
            }
        });
        vh.selectView(R.id.tvl_text1).setText("购票类型：");
        // The listener sits on the parent layout of typeText, so tapping anywhere on the header
        // row toggles the picker.
        final LinearLayout title_ly = (LinearLayout) typeText.getParent();
        title_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandView.isExpanded()) {
                    expandView.collapse();
                } else {
                    expandView.expand();
                }
                // The scroll is posted so it runs after the layout change has been applied; it
                // relies on the ScrollView sitting two levels above loutVerify.
                AppContext.getInstance().getHandler(WebBaoBei.this).post(new Runnable() {
                    @Override
                    public void run() {
                        ScrollView sc = (ScrollView) (loutVerify.getParent().getParent());
                        sc.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
            }
        });
        final TextView bt_add = vh.selectView(R.id.add_next).getTextView();
        // Pressing "+" turns this row's button into "-" and appends a new row; pressing "-"
        // removes this very row. Any other button text is ignored.
        bt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bt_add.getText().toString().equals("+")) {
                    bt_add.setText("-");
                    // Recursive call with the same list, so every new row offers the same ticket
                    // types.
                    lloutDyna.addView(createTicketItem(items));
                    AppContext.getInstance().getHandler(WebBaoBei.this).post(new Runnable() {
                        @Override
                        public void run() {
                            ScrollView sc = (ScrollView) (loutVerify.getParent().getParent());
                            sc.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                } else if (bt_add.getText().toString().equals("-")) {
                    lloutDyna.removeView(item);
                    AppContext.getInstance().getHandler(WebBaoBei.this).post(new Runnable() {
                        @Override
                        public void run() {
                            ScrollView sc = (ScrollView) (loutVerify.getParent().getParent());
                            sc.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });

                }
            }
        });
        return item;
    }

    /**
     * The shared rows take new meanings here: the verify row is shown with its code button hidden,
     * so etSmsCode holds the head count, and the llout3 row holds the departure date in etAddress.
     */
    void setupTravelForm() {
        tvLeftTxt1.setText("客户姓名");
        etName.setHint("请填写客户姓名");
        tvLeftPhone.setText("客户电话");
        etLoginName.setHint("请填写联系手机号");
        loutVerify.setVisibility(View.VISIBLE);
        vcodeGet.setVisibility(View.GONE);

        tvLeftText3.setText("出发人数");
        etSmsCode.setHint("出发总人数");
        llout3.setVisibility(View.VISIBLE);

        tvlAddress.setText("出发日期");
        etAddress.setHint("请填写出发日期");
        // Turning off focus and the cursor keeps the keyboard away, so the date can only be
        // entered through the picker opened on click.
        etAddress.setFocusable(false);
        etAddress.setCursorVisible(false);
        etAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.getInstance().showDatePicker(WebBaoBei.this, new DialogHelper.DateCallback() {
                    @Override
                    public void onDateSelected(String date) {
                        etAddress.setText(date);
                    }
                });
            }
        });


    }

    /**
     * Every branch follows the same pattern: a true result from the validator means something
     * failed, and the field it stored last in focusView gets focus instead of a submit.
     */
    @OnClick(R.id.btn_save)
    public void onClick() {
        boolean invalid = false;
        switch (bizType) {
            case 11051:
                invalid = validateBasicFields();
                if (!invalid) {
                    submitHouse();
                } else {
                    focusView.requestFocus();
                }
                break;
            case 11053:
                invalid = validateTravelFields();
                if (!invalid) {
                    submitTravel();
                } else {
                    focusView.requestFocus();
                }
                break;
            case 11054:
                // Tickets go through the basic name, phone and record checks only; the checks on
                // each row run inside submitTickets.
                invalid = validateBasicFields();
                if (!invalid) {
                    // invalid is false here, so submitTickets starts with no error and only its
                    // own row checks can stop the submit.
                    submitTickets(invalid);
                } else {
                    focusView.requestFocus();
                }
                break;
        }
    }

    /**
     * With the verify row hidden, a house report collects only name and phone.
     */
    private void setupHouseForm() {
        tvLeftTxt1.setText("客户姓名");
        etName.setHint("请填写客户姓名");
        tvLeftPhone.setText("客户电话");
        etLoginName.setHint("请填写联系手机号");
        loutVerify.setVisibility(View.GONE);
        btnSave.setText("确定提交");
    }

    /**
     * bizType is set once in onCreate; focusView is overwritten by every failing check, so it
     * always holds the most recent failure.
     */
    int bizType = 0;
    View focusView = null;


    /**
     * Each check runs even after an earlier one fails, so the last failure decides focus; for
     * example an empty name plus a bad phone leaves focus on etLoginName.
     */
    boolean validateBasicFields() {
        boolean cancel = false;
        if (!FormValidator.validateRequired(this, etName)) {
            cancel = true;
            focusView = etName;
        }
        if (!FormValidator.validateRequired(this, etLoginName)) {
            cancel = true;
            focusView = etLoginName;
        }
        // Runs even when the required check just failed, so the phone-format error replaces the
        // required error on an empty field.
        if (!FormValidator.isValidPhone(etLoginName.getText().toString())) {
            etLoginName.setError(getString(R.string.error_field_phone));
            focusView = etLoginName;
            cancel = true;
        }
        // Returns at once whatever the field checks found, and moves focus back to etName.
        if (recordId.equals("0")) {
            showToast("数据丢失");
            focusView = etName;
            return true;
        }

        return cancel;
    }

    /**
     * execute shows the progress text while sending. An exception while building or sending is
     * only printed, and the screen stays open for another try.
     */
    void submitHouse() {
        try {
            RequestFactory.getInstance().reportOldHouseCustomer(this,
                    recordId,
                    etName.getText().toString(),
                    etLoginName.getText().toString()
            ).execute("数据提交...", new HttpRequest.Callback() {
                @Override
                public void onSuccess(String content) {
                    LogUtil.infoMessage(content);
                    finish();
                }

                @Override
                public void onFail(int errCode, String errMessage) {
                    AppContext.getInstance().showToast(errMessage);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean validateTravelFields() {
        // The extra fields are checked only after name and phone pass, so errors on head count and
        // date appear one stage later; the date is checked last, so its failure wins focus.
        boolean invalid = validateBasicFields();
        if (!invalid) {
            if (!FormValidator.validateRequired(this, etSmsCode)) {
                invalid = true;
                focusView = etSmsCode;
            }
            if (!FormValidator.validateRequired(this, etAddress)) {
                invalid = true;
                focusView = etAddress;
            }

        }
        return invalid;
    }

    void submitTravel() {
        try {
            // Also sends the head count typed into etSmsCode and the picked date from etAddress.
            RequestFactory.getInstance().reportTravelCustomer(this,
                    recordId,
                    etName.getText().toString(),
                    etLoginName.getText().toString(),
                    etSmsCode.getText().toString(),
                    etAddress.getText().toString()
            ).execute("数据提交...", new HttpRequest.Callback() {
                @Override
                public void onSuccess(String content) {
                    LogUtil.infoMessage(content);
                    finish();
                }

                @Override
                public void onFail(int errCode, String errMessage) {
                    AppContext.getInstance().showToast(errMessage);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Walks the rows in order and stops at the first bad one, so at most one row is flagged per
     * attempt; onClick passes false, so only these row checks can set isError.
     */
    void submitTickets(boolean isError) {
        List<BaseName> items = new ArrayList<>();
        for (int i = 0; i < lloutDyna.getChildCount(); i++) {
            // Each child is cast to LinearLayout and searched for the row ids, so lloutDyna must
            // hold only rows built by createTicketItem.
            LinearLayout child = (LinearLayout) lloutDyna.getChildAt(i);
            EditText et_count = (EditText) ViewHelper.findCachedView(child, R.id.et_buy_number);
            TextView tv_type = (TextView) ViewHelper.findCachedView(child, R.id.tv_text1);
            // An unselected type is shown as the empty or placeholder text. The red placeholder
            // keeps the same plain text, so the next attempt still treats the row as unselected.
            if (tv_type.getText().toString().equals("") ||
                    tv_type.getText().toString().equals("选择购票类型")) {
                tv_type.setText(SpanUtils.formatHtml("%s", "<font color='#FF0000'>选择购票类型</font>"));
                tv_type.setTag(new BaseNameBean("0",  "选择购票类型"));
                isError = true;
                break;
            }
            if (FormValidator.validateRequired(this, et_count)) {
                BaseNameBean type = (BaseNameBean) tv_type.getTag();
                BaseName item = new BaseName();
                // A row reaches this point only with a picked type, so the tag holds the selected
                // option, whose ID string parses back to the ticket ID.
                item.ID = Integer.valueOf(type.getID());
                item.Name = et_count.getText().toString();
                items.add(item);
            } else {
                et_count.setError(getString(R.string.error_field_required));
                et_count.setFocusable(true);
                focusView = et_count;
                focusView.requestFocus();
                isError = true;
                break;
            }

        }


        // Sends only when every row passed; unlike the other reports, the ticket request does not
        // include recordId.
        if (!isError) {
            // Name carries the ticket count; the key is sent as Number
            String data = new Gson().toJson(items).replaceAll("Name", "Number");
            LogUtil.infoMessage(data);
            try {
                // The last argument is the JSON list of ticket IDs and counts built above.
                RequestFactory.getInstance().reportTicketCustomer(this,
                        etName.getText().toString(),
                        etLoginName.getText().toString(),
                        data
                ).execute("数据提交...", new HttpRequest.Callback() {
                    @Override
                    public void onSuccess(String content) {
                        LogUtil.infoMessage(content);
                        finish();
                    }

                    @Override
                    public void onFail(int errCode, String errMessage) {
                        AppContext.getInstance().showToast(errMessage);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
