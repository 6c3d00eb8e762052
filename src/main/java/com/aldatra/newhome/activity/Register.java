/*
 * Runs the registration screen in one of two modes chosen in onCreate by isAgentMode, which starts
 * as false. When it is false, the form is hidden and the screen fetches a customer-service phone
 * number that the call button dials. When it is true, the screen takes a salesman list from the
 * intent, starts a location lookup that fills in city and salesmen, and loads the user agreement.
 * City and salesman pickers return through onActivityResult with request codes 1202 and 1201.
 * Submitting validates the form and posts the registration, then logs in and opens MainActivity.
 * onDestroy releases the location client that startLocation created.
 */
package com.aldatra.newhome.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.InputUtils;
import com.zalvotia.util.JsonUtils;
import com.zalvotia.util.LogUtil;
import com.zalvotia.util.NetworkUtils;
import com.zalvotia.view.VCodeGetButton;
import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.builder.CitySelect;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.SpanUtils;
import com.aldatra.newhome.controller.item.KehuItem;
import com.aldatra.newhome.controller.item.bean.BaseNameBean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Register extends MyActivity {

    @Bind(R.id.real_name)
    EditText realName;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.vcode)
    EditText vcode;
    @Bind(R.id.vcode_get)
    VCodeGetButton vcodeGet;
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.display_password)
    ImageButton displayPassword;
    @Bind(R.id.check_agreement)
    CheckBox checkAgreement;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.xieyi)
    TextView xieyi;
    @Bind(R.id.submit)
    ImageButton submit;

    /**
     * Tracks whether the password shows as plain text; togglePasswordVisible flips it and mirrors
     * it into the selected state of displayPassword.
     */
    private boolean passwordVisible = false;


    /**
     * Chosen salesman, set to the first loaded entry by loadSalesmen or by the 1201 picker result;
     * when non-null, submitRegister adds the salesman and city ids to the request.
     */
    KehuItem salesman = null;
    @Bind(R.id.tv_yewu_men)
    TextView tvYewuMen;
    @Bind(R.id.tv_city_reg)
    TextView tvCityReg;
    @Bind(R.id.lout_register)
    LinearLayout loutRegister;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.lout_remark)
    LinearLayout loutRemark;

    /**
     * Comes from the "ywUsers" intent extra in agent mode and is replaced by loadSalesmen or by
     * the location response; selectSalesman reads its first element, so it needs a non-empty list.
     */
    List<KehuItem> salesmen = null;

    boolean isAgentMode = false;
    /**
     * Stays empty until the GetKeFuDianHua response arrives, so btn_call dials an empty number if
     * tapped before then.
     */
    String servicePhone = "";
    /**
     * Holds the first successful location fix, assigned in the listener of startLocation.
     */
    AMapLocation location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register);
        ButterKnife.bind(this);

        toolbarTitle.setText("注册");

        // Agent mode keeps the form visible and prepares salesmen, city and agreement; the other
        // branch shows only the remark and the call option.
        if(isAgentMode)
        {
            xieyi.setText("<<" + getString(R.string.app_name)+ "用户协议>>");
            salesmen = (List<KehuItem>) getIntent().getSerializableExtra("ywUsers");

            startLocation();
            loadAgreement();
        }
        else
        {
            // Hides the form and the submit button, so the only path left is calling the number
            // shown in the remark.
            loutRegister.setVisibility(View.GONE);
            loutRemark.setVisibility(View.VISIBLE);
            submit.setVisibility(View.GONE);

            PostRequest request = new PostRequest(this,"GetKeFuDianHua");
            request.execute("", new HttpRequest.Callback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        
                        // JsonUtils.getData extracts the data part of the response, which must
                        // hold DianHua and UserName or the JSONException is only printed.
                        JSONObject jsonData = new JSONObject(JsonUtils.getData(result));
                        servicePhone = jsonData.getString("DianHua");
                        // Puts the customer-service name and number into the prompt, indented by
                        // SpanUtils.indentText.
                        tvRemark.setText(SpanUtils.indentText(String.format("当前客服是：%s 。是否拨打客服电话 %s ，进行免费注册？",
                                        jsonData.getString("UserName"),servicePhone)
                        ));


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // A failed request leaves tvRemark and servicePhone unchanged.
                @Override
                public void onFail(int errorCode, String errorMsg) {

                }
            });


        }

    }


    /**
     * Opens SubSelectList with the current salesmen and their first entry preselected; the pick
     * returns to onActivityResult under 1201.
     */
    void selectSalesman()
    {
        Intent intent = new Intent(this, SubSelectList.class);
        intent.putExtra("sub_title", "选择业务员");
        intent.putExtra("title", "业务员");
        intent.putExtra("objs", (Serializable) salesmen);
        intent.putExtra("select_item", salesmen.get(0));
        intent.putExtra("class_result", Register.class.getName());
        startActivityForResult(intent, 1201);
    }
    /**
     * Opens CitySelect; the chosen city returns to onActivityResult under 1202.
     */
    void selectCity()
    {
        Intent intent = new Intent(this, CitySelect.class);
        intent.putExtra("class_result", Register.class.getName());
        startActivityForResult(intent, 1202);
    }

    /**
     * Static, so the city resolved from location is shared by every Register instance and outlives
     * this activity.
     */
    static BaseNameBean selectedCity;

    //接收所选的城市和业务员
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers are ignored, leaving the current city and salesman as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1202:
                    if (data != null) {
                        // Stores the city in the session before reloading salesmen for its ID,
                        // because submitRegister later reads the city ID from the session.
                        BaseNameBean city = (BaseNameBean) data.getSerializableExtra("select_position");
                        session.setDistrict(city);
                        tvCityReg.setText(city.getName());
                        loadSalesmen(city.getID());
                    }
                    break;
                case 1201:
                    if (data != null) {
                        salesman = (KehuItem) data
                                .getSerializableExtra("item");
                        tvYewuMen.setText(salesman.UserName);
                    }
                    break;
                default:
                    break;
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fetches the salesmen for a city and makes the first one the default. For example, a data
     * array with UserName values A and B sets salesman to A and shows A.
     */
    void loadSalesmen(String cityID)
    {
        RequestFactory.getInstance().getBusinessManagerList(this, cityID).execute("切换业务员", new HttpRequest.Callback() {
            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString returns the array as JSON text, which Gson then parses into
                    // KehuItem objects using the TypeToken.
                    String jsonArray = jsonObject.getString("data");
                    salesmen = new Gson().fromJson(jsonArray,
                            new TypeToken<List<KehuItem>>() {
                            }.getType());
                    salesman= salesmen.get(0);
                    tvYewuMen.setText(salesmen.get(0).UserName);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // On failure the old salesmen and salesman stay in place; only the label changes.
                tvYewuMen.setText("请求失败。");
            }
        });
    }

    /**
     * Stores the raw agreement response in the session; failures are ignored.
     */
    private void loadAgreement()
    {
        new PostRequest(this,"getxieyi").request(new HttpRequest.Callback() {
            @Override
            public void onSuccess(String result) {
                session.saveAgreement(result);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Checks run in order: required fields, password length, phone format, agreement box; the
     * first failing check stops the method before any request is built.
     */
    public void submitRegister()
    {

        if(InputUtils.checkRequired(realName,phone,vcode,password))
            return;
        // A five-character password such as "12345" fails here; six or more characters pass.
        if(password.getText().length() < 6)
        {
            password.setError("密码位数不足！");
            password.requestFocus();
            return;
        }

        if(!InputUtils.checkPhone(phone))
            return;

        if(!checkAgreement.isChecked())
        {
            showToast("请先阅读并同意《" + getString(R.string.app_name)+ "用户协议》");

            return;
        }

        PostRequest postRequest = RequestFactory.getInstance().registerUser(this, phone.getText().toString(),
                password.getText().toString(),
                realName.getText().toString(),
                vcode.getText().toString());
        // Salesman and city ids are sent only when a salesman exists; the city comes from the
        // session district set by location or the city picker.
        if(salesman != null)
        {
            postRequest.putParam("YeWuYuanID",salesman.ID);
            postRequest.putParam("CityID", UserSession.getInstance(this).getDistrict().getID());
        }
        postRequest.execute("正在提交注册信息...", new HttpRequest.Callback() {
            @Override
            public void onSuccess(String result) {
                showToast("注册成功");
                // Login name and password are saved before login starts, and MainActivity opens
                // only when that login succeeds.
                session.saveLoginName(phone);
                session.savePassword(password);

                AppContext.getInstance().login("正在登录", Register.this, new HttpRequest.Callback() {
                    @Override
                    public void onSuccess(String result) {
                        openActivity(MainActivity.class);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {

                    }
                });
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

                showToast("注册失败" + errorMsg);
            }
        });
    }

    /**
     * Sends GetRegSMSCode only when the button accepts the phone and is ready;
     * vcodeGet.sendRequest then performs the request.
     */
    public void sendSmsCode()
    {
        if(vcodeGet.checkPhone(phone) && vcodeGet.isReady())
        {
            PostRequest request = new PostRequest(this,"GetRegSMSCode");

            request.putParam("LoginName",phone);
            vcodeGet.sendRequest(request);
        }
    }

    /**
     * Switches between plain text and password input. Example: first call shows the text and
     * selects the icon, second call masks it again.
     */
    public void togglePasswordVisible()
    {
        if(!passwordVisible)
        {
            password.setInputType(InputType.TYPE_CLASS_TEXT);
            passwordVisible = true;
        }
        else
        {
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordVisible = false;
        }

        // Setting the input type again keeps the caret at the end of the entered password.
        InputUtils.moveCursorToEnd(password);
        displayPassword.setSelected(passwordVisible);
    }

    /**
     * One handler for all eight clickable views, dispatched by view id.
     */
    @OnClick({R.id.vcode_get, R.id.back, R.id.submit, R.id.display_password,
            R.id.lout_city,R.id.tv_yewu_men,R.id.xieyi,R.id.btn_call})
    public void onClick(View view) {
       switch (view.getId())
       {
           case R.id.btn_call:
               NetworkUtils.dialNumber(this,servicePhone);
               break;
           case R.id.vcode_get:
               sendSmsCode();
               break;
           case R.id.xieyi:
               openActivity(XieYi.class);
               break;
           case R.id.back:
               onBackPressed();
               break;
           case R.id.lout_city:
               selectCity();
               break;
           case R.id.submit:
               submitRegister();
               break;
           case R.id.display_password:
               togglePasswordVisible();
               break;
           case R.id.tv_yewu_men:
               selectSalesman();
               break;
               default:break;
       }
    }

    AMapLocationClient locationClient2;
    public AMapLocationClientOption locationOption2 = null;
    /**
     * Set on the first non-null callback before checking its error code, so only that first fix is
     * processed, even when it is an error.
     */
    boolean locationReceived = false;
    void startLocation()
    {
        AMapLocationListener locationListener2 =new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {

                if (null != aMapLocation && !locationReceived) {
                    locationReceived = true;
                    //解析定位结果
                    if(aMapLocation.getErrorCode() == 0) {
                        location = aMapLocation;

                        // Resolves the area code to a city and its salesmen; the first salesman's
                        // name is shown, but the salesman field is not assigned here.
                        RequestFactory.getInstance().locateCity(Register.this,aMapLocation.getAdCode())
                                .execute("定位中...", new HttpRequest.Callback() {
                                    @Override
                                    public void onSuccess(String result) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(result);
                                            salesmen = new Gson().fromJson(jsonObject.getString("data"),
                                                    new TypeToken<List<KehuItem>>() {
                                                    }.getType());
                                            tvYewuMen.setText(salesmen.get(0).UserName);

                                            selectedCity = new BaseNameBean();
                                            // The "City" object in the response supplies the ID
                                            // and name used for selectedCity and the city label.
                                            selectedCity.setID(jsonObject.getJSONObject("City").getString("ID"));
                                            selectedCity.setName(jsonObject.getJSONObject("City").getString("Name"));
                                            tvCityReg.setText(selectedCity.getName());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFail(int errorCode, String errorMsg) {
                                        tvCityReg.setText("定位失败,请手动选择!");
                                    }
                                });


                        // The session district is set from the location's area code and city name
                        // right away, without waiting for the locateCity response.
                        session.setDistrict(new BaseNameBean(aMapLocation.getAdCode(), aMapLocation.getCity()));
                        // Stops the repeating two-second updates once a good fix is handled.
                        locationClient2.stopLocation();
                    }

                    else {
                        LogUtil.errorWithTag("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        AppContext.getInstance().showToast("定位失败,请手动选择城市!");
                    }
                }
            }
        };
        //初始化定位
        locationClient2 = new AMapLocationClient(this);
        //初始化定位参数
        locationOption2 = new AMapLocationClientOption();

        // Requests address details so the location carries the city name used for the session
        // district.
        locationOption2.setNeedAddress(true);
        //设置定位模式为高精度模式
        locationOption2.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔为2秒
        locationOption2.setInterval(2000);
        // The listener and options must be set before startLocation so the first callback goes
        // through locationListener2.
        locationClient2.setLocationListener(locationListener2);
        locationClient2.setLocationOption(locationOption2);
        //启动定位
        locationClient2.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.infoMessage("in register by onDestroy");
        // startLocation runs only in agent mode, so the client may be null here; it is destroyed
        // and both references are cleared.
        if (locationClient2 != null) {
            LogUtil.infoMessage("in register by onDestroy mlocationClient");
            locationClient2.onDestroy();
            locationClient2 = null;
            locationOption2 = null;
        }
    }
}
