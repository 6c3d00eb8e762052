/*
 * Lets the user pick one customer to report against a target, then hands the choice to a
 * confirmation screen. The intent's type decides which extra holds the target id and which filter
 * buildRequest adds. loadList builds a fresh ClientPickAdapter fragment from that request and the
 * current search text, and the fragment's callback stores the pick and sets the shown count to 1.
 * Searching, clearing and adding a customer reload or extend that list, and onActivityResult
 * passes the confirmation result back up.
 */
package com.aldatra.newhome.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.base.BaseBean;
import com.zalvotia.callback.Callback;
import com.zalvotia.util.InputUtils;
import com.pelnolix.util.PhoneUtil;
import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.customer.AddCustomer;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.fragment.ClientPickAdapter;
import com.aldatra.newhome.controller.item.AreaItem;
import com.aldatra.newhome.controller.item.KehuInfoItem;

public class RevengeUser extends MyActivity {
    @Bind(R.id.search_submit)ImageButton homeSearchSubmit;
    @Bind(R.id.search_content)EditText revengeSearchContent;
    @Bind(R.id.search_close)ImageButton close;
    @Bind(R.id.name)TextView name;
    @Bind(R.id.number)TextView number;
    @Bind(R.id.submit)Button submit;
    @Bind(R.id.llout_renovate)LinearLayout lloutRenovate;
    @Bind(R.id.et_area)EditText etArea;
    @Bind(R.id.et_address)EditText etAddress;
    private Animation expandAnimation;

    int type;
    private String targetId;
    ClientPickAdapter listFragment;
    KehuInfoItem selectedCustomer;
    String address = "";
    static AreaItem selectedArea;
    private boolean inited = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.builder_revenge_user);
        ButterKnife.bind(this);

        setTitleText("报备客户");

        type = getIntent().getIntExtra("type", 0);
        // With no type extra the value is 0, so targetId comes from builderId and buildRequest's
        // default case filters by it as ChaXunLouPanID.
        if (type == 0)
            targetId = getIntent().getStringExtra("builderId");
        else
            targetId = getIntent().getStringExtra("baobeiId");
        name.setText(getIntent().getStringExtra("name"));

        // The count starts at 0 and only the list callback raises it, to 1, so it shows whether a
        // customer is picked rather than how many.
        number.setText(buildCountText(0));

        setupListeners();
    }

    void loadList() {
        // Each call makes a new fragment whose request carries the search box text at that moment,
        // and replace swaps it in for any previous one, so a search or a clear is a full reload.
        listFragment = ClientPickAdapter.newInstance(
                buildRequest(), targetId,
                type);

        listFragment.setListener(new Callback() {
            @Override
            public void onComplete(BaseBean val) {
                selectedCustomer = (KehuInfoItem) val;
                number.setText(buildCountText(1));
            }
        });

        getSupportFragmentManager().beginTransaction().replace(R.id.revenge_list, listFragment).commit();
    }

    public void setupListeners() {
        // The list is loaded before the search listeners are attached, so the first load uses
        // whatever the search box holds, normally empty.
        loadList();

        revengeSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputUtils.hideKeyboard(getBaseContext(), revengeSearchContent);
                    loadList();
                }
                // Returning true for every action, not only search, tells the editor that each
                // action was handled here.
                return true;
            }
        });
        revengeSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) close.setVisibility(View.GONE);
                else close.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private PostRequest buildRequest() {
        PostRequest request = RequestFactory.getInstance().getCustomerListByUserName(this, revengeSearchContent.getText().toString());
        // Rows 15 is set on the search request before the switch; case 23 replaces the request
        // afterwards, so neither the search text nor this Rows value reaches it.
        request.put("Rows", 15L);
        // the report type decides which id filters the customer list
        switch (type) {
            case 12:
                request.put("ChaXunZhuangXiuGongShiID", targetId);
                loadExpandAnimation();
                break;

            case 18:
                request.put("ChaXunJiaZhengID", targetId);
                break;

            case 20:
                request.put("ChaXunJinRongTypeID", targetId);
                break;

            case 22:
                request.put("ChaXunDiZhangFangID", targetId);
                break;

            case 23:
                // Case 23 lists customers by state 1 with an empty string instead of by user name,
                // and adds no id filter.
                request = RequestFactory.getInstance().getCustomerListByState(this, 1, "");
                ((AppContext)getApplication()).getHandler(this);
                break;

            default:
                request.put("ChaXunLouPanID", targetId);
                break;
        }
        return request;
    }

    void clearSearch() {
        revengeSearchContent.setText("");
        refresh();
    }

    void refresh() {
        // The count is reset to 0 while selectedCustomer keeps its old value.
        setupListeners();
        number.setText(buildCountText(0));
    }

    void openAddCustomer() {
        Intent intent = new Intent(this, AddCustomer.class);
        intent.putExtra("doType", "addkehu");
        // Request code 123 is what onActivityResult matches to put the new customer at the top of
        // the list.
        startActivityForResult(intent, 123);
    }

    void submitReport() {
        // Both a stored customer and a positive number parsed from the count text are needed;
        // after a refresh the text says 0 even if selectedCustomer is still set.
        if (selectedCustomer == null || PhoneUtil.parseDigits(number.getText().toString()) <= 0)
            showMessage("请选择报备客户！");
        else {
            Bundle bundle = new Bundle();
            // The customer, type and targetId travel together inside one bundle under the intent's
            // item extra.
            bundle.putSerializable("objItem", selectedCustomer);
            bundle.putInt("type", type);
            bundle.putString("baobeiId", targetId);
            // For a result: RevengeSure's count goes back to this screen's caller (see case 11).
            startActivityForResult(new Intent(this, RevengeSure.class).putExtra("item", bundle), 11);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 11 is RevengeSure's report, 123 comes from openAddCustomer. Request 18 stores the
        // returned address and area. Non-OK results are ignored.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 11:
                    setResult(RESULT_OK, data);
                    break;

                case 18:
                    Bundle bundle = data.getExtras();
                    address = bundle.getString("address");
                    selectedArea = (AreaItem) bundle.getSerializable("item");
                    break;

                case 123:
                    KehuInfoItem item = (KehuInfoItem) data
                            .getSerializableExtra("item");
                    // addItem at index 0 places the new customer first in the current fragment's
                    // list without a reload.
                    listFragment.getAdapter().addItem(0, item);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private Spanned buildCountText(int num) {
        // Html.fromHtml renders the label in gray and the number in green; for num 1 the green
        // middle part reads " 1 " between the two gray pieces.
        return Html.fromHtml("<font color=gray>已选择报备客户:</font><font color='#44C60C'> "+ num +" </font><font color=gray>个</font>");
    }



    @OnClick({R.id.submit, R.id.search_submit, R.id.search_close, R.id.add_kehu})
    public void onClick(View v) {
        // Every click from the four bound views arrives here and is routed by view id;
        // search_submit reloads the list just as the keyboard's search action does.
        switch (v.getId()) {
            case R.id.add_kehu:
                openAddCustomer();
                break;
            case R.id.submit:
                submitReport();
                break;

            case R.id.search_submit:
            	loadList();
                break;

            case R.id.search_close:
                clearSearch();
                break;
        }
    }
    public void loadExpandAnimation() {
        expandAnimation = AnimationUtils.loadAnimation(this,
                R.anim.expand_anim);
    }
}
