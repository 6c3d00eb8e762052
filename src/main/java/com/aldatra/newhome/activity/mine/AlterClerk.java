/*
 * Screen for moving the signed-in account to another clerk. onCreate fills the login name and the
 * current clerk from the session, then loadClerks fetches the candidates into clerks. The clerk
 * field and its row open SubSelectList with that list, and the pick comes back through
 * onActivityResult under request code 11025. The SMS button sends a code request once the phone
 * check passes. Saving needs the login name and SMS code filled in, posts the reassignment, stores
 * the returned user info in the session and closes the screen.
 */
package com.aldatra.newhome.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.JsonUtils;
import com.zalvotia.view.VCodeGetButton;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.SubSelectList;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.FormValidator;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.item.KehuItem;
import com.aldatra.newhome.controller.item.bean.ShangJiUserInfoBean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AlterClerk extends MyActivity {

    /**
     * Null until loadClerks succeeds. chooseClerk passes whatever it holds at the moment of the
     * click.
     */
    List<KehuItem> clerks;
    @Bind(R.id.et_loginName)
    EditText etLoginName;
    @Bind(R.id.et_sms_code)
    EditText etSmsCode;
    @Bind(R.id.et_Name)
    EditText etName;
    @Bind(R.id.vcode_get)
    VCodeGetButton vcodeGet;
    @Bind(R.id.et_clerk)
    TextView etClerk;
    /**
     * Starts as the session's current clerk and is replaced by each pick returned from
     * SubSelectList.
     */
    KehuItem selectedClerk;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_clerk);
        ButterKnife.bind(this);
        etLoginName.setText(session.getLoginName());
        // Moves the cursor to the end of the prefilled login name.
        etLoginName.setSelection(etLoginName.getText().length());
        selectedClerk = new KehuItem();
        // Only ID and UserName are filled, which are the fields the save request and the label
        // use.
        selectedClerk.ID = session.getShangJiUserInfo().ID;
        selectedClerk.UserName = session.getShangJiUserInfo().UserName;
        etClerk.setText(session.getShangJiUserInfo().UserName);
        setTitleText("更改业务员");
        loadClerks();
    }

    void loadClerks() {
        // Candidates are requested for the session's district ID.
        PostRequest request = RequestFactory.getInstance().getBusinessManagerList(this, session.getDistrict().getID());
        // Sends IsAll as false with the request.
        request.put("IsAll", false);
        request.post("", new HttpRequest.Callback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The list is read from the "data" key. If parsing fails, clerks keeps its
                    // previous value, null on first load.
                    JSONObject object = new JSONObject(result);
                    List<KehuItem> items = new Gson().fromJson(object.getString("data"), new TypeToken<List<KehuItem>>() {
                    }.getType());
                    clerks = items;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int errorNo, String strMsg) {
                showToast(strMsg);
            }
        });
    }

    public void requestSmsCode() {
        // A request goes out only when the login name passes the phone check and the button is
        // ready, so repeated taps during a countdown do nothing.
        if (vcodeGet.checkPhone(etLoginName) && vcodeGet.isReady()) {
            PostRequest request = new PostRequest(this, "GetRePassSMSCode");
            request.put("LoginName", etLoginName.getText().toString().trim());
            vcodeGet.sendRequest(request);
        }
    }

    /**
     * Validation runs in field order and the last failing field wins focus. With both login name
     * and SMS code empty, focus goes to the SMS code.
     */
    void saveChanges() {
        boolean cancel = false;
        View focusView = null;

        if (!FormValidator.validateRequired(this, etLoginName)) {
            focusView = etLoginName;
            cancel = true;
        }
        if (!FormValidator.validateRequired(this, etSmsCode)) {
            focusView = etSmsCode;
            cancel = true;
        }
        if (selectedClerk == null) {
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            try {
                RequestFactory.getInstance().reassignBusinessManager(this,
                        etLoginName.getText().toString(),
                        selectedClerk.ID,
                        etSmsCode.getText().toString())
                        .post(getString(R.string.send_data), new HttpRequest.Callback() {
                            @Override
                            public void onSuccess(String result) {
                                // The reply's data part replaces the stored user info before the
                                // screen closes, so the next screen sees the new clerk.
                                ShangJiUserInfoBean item = new Gson().fromJson(JsonUtils.getData(result), ShangJiUserInfoBean.class);
                                session.saveShangJiUserInfo(item);
                                finish();
                            }

                            @Override
                            public void onFail(int errorNo, String strMsg) {
                                showToast(strMsg);
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    void chooseClerk() {
        Intent intent = new Intent(this, SubSelectList.class);
        intent.putExtra("sub_title", "选择业务员");
        intent.putExtra("title", "业务员");
        // The list is sent as a Serializable extra, so KehuItem must be serializable.
        intent.putExtra("objs", (Serializable) clerks);
        intent.putExtra("select_item", selectedClerk);
        // The picker gets this activity's class name under "class_result".
        intent.putExtra("class_result", AlterClerk.class.getName());

        // Request code 11025 is the one onActivityResult matches.
        startActivityForResult(intent, 11025);
    }

    @OnClick({R.id.vcode_get, R.id.btn_save, R.id.lout_selected, R.id.et_clerk})
    public void onClick(View v) {
        // One handler serves all four bound views, keyed by view ID; the clerk label and its row
        // both open the picker.
        switch (v.getId()) {
            case R.id.vcode_get:
                requestSmsCode();
                break;
            case R.id.btn_save:
                saveChanges();
                break;
            case R.id.lout_selected:
            case R.id.et_clerk:
                chooseClerk();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or a different result code leaves the current selection untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 11025:
                    if (data != null) {
                        // The picker returns the chosen KehuItem under "item", and the label is
                        // updated to its UserName.
                        selectedClerk = (KehuItem) data.getSerializableExtra("item");
                        etClerk.setText(selectedClerk.UserName);
                    }
                    break;


            }
        }

        // super runs after the selection is applied, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
