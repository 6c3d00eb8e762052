/*
 * Activity that creates a customer, or edits one when the intent carries a "kehu" extra, with a
 * name, gender and several phone numbers, and posts the result to "KeHuAdd". In edit mode fillForm
 * copies the stored customer into the form and adds one row per non-default phone to lloutDyna. In
 * add mode the import button fills the name and number from the device contacts. Each row built by
 * createPhoneRow keeps its stored phone bean as the EditText tag (null for new rows) and a lock or
 * trash button whose tags save reads back. save validates and collects the rows, then
 * submitCustomer builds a KeHuBean, sends it and hands the returned item to the caller or
 * MainActivity.
 */
package com.aldatra.newhome.activity.customer;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalvotia.util.DensityUtil;
import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.InputUtils;
import com.zalvotia.util.JsonUtils;
import com.zalvotia.util.LogUtil;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.AppContext;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.MainActivity;
import com.aldatra.newhome.base.MyActivity;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.FormValidator;
import com.aldatra.newhome.controller.item.KehuInfoItem;
import com.aldatra.newhome.controller.item.bean.KeHuBean;
import com.aldatra.newhome.controller.item.bean.KeHuDianHuaBean;
import com.aldatra.newhome.controller.item.bean.KehuItemBean;
import com.aldatra.newhome.util.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

import net.collection.filter.Predicate;

public class AddCustomer extends MyActivity {
    @Bind(R.id.man)
    TextView man;
    @Bind(R.id.woman)
    TextView woman;
    @Bind(R.id.phone)
    EditText tvPhone;
    @Bind(R.id.name)
    EditText tvName;
    @Bind(R.id.tv_import)
    TextView tvImport;
    @Bind(R.id.llout_dyna)
    LinearLayout lloutDyna;
    /**
     * Null in add mode; a non-null value switches onCreate, fillForm, submitCustomer and the
     * tv_import click to their edit behaviour.
     */
    private KehuItemBean customer;
    /**
     * Either 添加 or 编辑, spliced into the progress text shown while posting.
     */
    private String actionLabel;
    private PermissionHelper permissionHelper;

    /**
     * Set to true by any click on a lock button and never reset; in add mode submitCustomer stores
     * its negation as the default flag of the typed phone.
     */
    boolean _是否锁定原始联系电话 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_customer);
        ButterKnife.bind(this);
        permissionHelper = new PermissionHelper(this);
        // 判断是否是编辑
        customer = (KehuItemBean) getIntent().getSerializableExtra("kehu");
        // Edit mode locks the main phone field so the stored default number cannot be retyped.
        if (customer != null) {// 编辑
            actionLabel = "编辑";
            setTitleText("编辑客户");
            tvPhone.setEnabled(false);
            // With exactly one stored phone, tv_import becomes a "+" that adds an empty row;
            // otherwise it is hidden and rows are added through each row's own +/- control.
            if (customer.getKeHuDianHua().size() == 1) {
                tvImport.setText("+");
            } else
                tvImport.setVisibility(View.GONE);
        } else {// 添加
            actionLabel = "添加";
            setTitleText("添加客户");
            tvPhone.setEnabled(true);
            tvImport.setVisibility(View.VISIBLE);
            // A new customer starts with 先生 selected, which is the gender submitCustomer sends
            // unless woman is tapped.
            selectMan();
        }
        // Returns at once in add mode, so only edit mode prefills anything.
        fillForm();
        tvPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, final int before, final int count) {
                final LinearLayout parent = (LinearLayout) tvImport.getParent();
                // Once the number reaches 11 characters, a "+" button is appended next to
                // tvImport; the child-count test stops further buttons once that row has four
                // children.
                if (s.length() == 11) {
                    /**判断是否已经添加**/
                    if (parent.getChildCount() < 4) {
                        final TextView button = new TextView(AddCustomer.this);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                DensityUtil.dpToPx(AddCustomer.this, 60),
                                DensityUtil.dpToPx(AddCustomer.this, 30));
                        params.gravity = Gravity.CENTER;
                        // The margin is in raw pixels, while the button size above is converted
                        // from dp.
                        params.setMargins(4, 0, 0, 0);
                        button.setText("+");
                        button.setBackground(getResources().getDrawable(R.drawable.huikuang));
                        button.setGravity(Gravity.CENTER);
                        button.setLayoutParams(params);
                        parent.addView(button);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The first tap with no dynamic rows adds an empty row; a tap
                                // while rows exist removes the button itself.
                                if (lloutDyna.getChildCount() == 0) {
                                    lloutDyna.addView(createPhoneRow(null, true));
                                } else {
                                    parent.removeView(button);
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 填充表单
     */
    private void fillForm() {
        if (customer == null)
            return;

        tvName.setText(customer.getUserName());
        tvName.setSelection(tvName.getText().length());

        // Any value other than 先生 selects woman.
        if (customer.getXingBie().equals("先生")) {
            man.setSelected(true);
            woman.setSelected(false);
        } else {
            woman.setSelected(true);
            man.setSelected(false);
        }
        List<KeHuDianHuaBean> _KeHuDianHuaBeans = customer.getKeHuDianHua();
        KeHuDianHuaBean _默认KeHuDianHua = findDefaultPhone(_KeHuDianHuaBeans);
        // Without a phone flagged as default, the customer's plain DianHua value fills the main
        // field instead.
        if (_默认KeHuDianHua == null) {
            tvPhone.setText(customer.getDianHua());
        } else {
            tvPhone.setText(_默认KeHuDianHua.getDianHua());
        }

        // Only non-default phones become rows, and only the one at the last list index shows "+".
        // For example, with phones [A, B default, C], A gets a "-" row, B is skipped and C gets a
        // "+" row. With [A, B default], A's row shows "-" and no row shows "+".
        if (customer.getKeHuDianHua().size() > 0) {
            for (int i = 0; i < customer.getKeHuDianHua().size(); i++) {
                KeHuDianHuaBean _KeHuDianHua = customer.getKeHuDianHua().get(i);

                if (!_KeHuDianHua.isIsMoRen()) {
                    lloutDyna.addView(createPhoneRow(_KeHuDianHua, i == customer.getKeHuDianHua().size() - 1));
                }
            }
        } else {
            // A customer with no phone list still gets one empty "+" row to type into.
            lloutDyna.addView(createPhoneRow(null, true));
        }
    }

    /**
     * 寻找默认电话
     */
    KeHuDianHuaBean findDefaultPhone(List<KeHuDianHuaBean> _KeHuDianHuaBeans) {
        //查找默认电话
        List<KeHuDianHuaBean> query = net.collection.filter.CollectionFilter.filter(_KeHuDianHuaBeans, new Predicate<KeHuDianHuaBean>() {
            @Override
            public boolean apply(KeHuDianHuaBean o) {
                return o.isIsMoRen();
            }
        });
        // The first flagged phone wins. An empty list, or one with no flagged phone, yields null.
        if (query.size() == 0) {
            return null;
        } else {
            return query.get(0);
        }
    }

    /**
     * The selected state of man and woman is the only gender record; submitCustomer reads
     * man.isSelected().
     */
    public void selectMan() {
        man.setSelected(true);
        woman.setSelected(false);
    }

    public void selectWoman() {
        man.setSelected(false);
        woman.setSelected(true);
    }

    /**
     * 提交客户编辑信息
     */
    public void submitCustomer(final List<KeHuDianHuaBean> KeHuDianHuas) {
        // Returns without sending when checkRequired reports true or checkPhone rejects tvPhone.
        if (InputUtils.checkRequired(tvName, tvPhone) || !InputUtils.checkPhone(tvPhone))
            return;

        KeHuBean bean = new KeHuBean();
        bean.setXingBie(man.isSelected() ? "先生" : "女士");
        bean.setUserName(tvName.getText().toString());
        // In edit mode only the phones collected from the rows are sent, and tvPhone is not added.
        if (customer != null) {
            bean.setID(customer.getID());
            bean.setKeHuDianHua(KeHuDianHuas);
        } else {// 添加时 有默认电话
            bean.ID = 0;// 硬编码
            // In add mode the typed number is inserted first with ID 0 and flagged default unless
            // a lock button has been clicked.
            KeHuDianHuas.add(0, new KeHuDianHuaBean(0, tvPhone.getText().toString(), "", !_是否锁定原始联系电话));
            bean.setKeHuDianHua(KeHuDianHuas);
        }
        PostRequest request = new PostRequest(this, "KeHuAdd");
        request.add("UserID", session.getUserId());
        request.add("KeHu", new Gson().toJson(bean));
        // The same endpoint serves both adding and editing; bean.ID 0 marks a new customer.
        request.postWithProgress("正在" + actionLabel + "客户...", new HttpRequest.Callback() {
            @Override
            public void onSuccess(String response) {
                if (customer != null)
                    showToast("编辑成功");
                else
                    showToast("添加成功");
                // The saved customer goes back as "item": with a "doType" extra as this screen's
                // result, without it to MainActivity, and this activity is finished.
                KehuInfoItem item = new Gson().fromJson(JsonUtils.getData(response), KehuInfoItem.class);
                if (getIntent().getStringExtra("doType") != null) {
                    setResult(RESULT_OK, new Intent().putExtra("item", item));
                    onBackPressed();
                } else {
                    startActivity(new Intent(AddCustomer.this, MainActivity.class).putExtra("item", item));
                    finish();
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                // Failure only shows a toast; the form stays as it was so the user can retry.
                if (customer != null)
                    showToast("编辑失败");
                else
                    showToast("添加失败");
            }
        });
    }

    /**
     * v is not read, so onRequestPermissionsResult can pass null. Request code 0 is the only code
     * this activity starts for a result.
     */
    public void pickContact(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any OK result is treated as a contact pick, whatever its request code. The name and _ID
        // are read from the first row of the picked contact.
        if (resultCode == RESULT_OK) {
            ContentResolver contentResolver = getContentResolver();
            Uri contactData = data.getData();
            Cursor cursor = this.managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();
            String name = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            tvName.setText(name);
            tvName.setSelection(tvName.getText().length());
            String contactId = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts._ID));

            Cursor phone = contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{contactId},
                    null);

            // Each number overwrites tvPhone, so for a contact with two numbers the second stays.
            // Each pass also resets the rows to a single empty "+" row.
            while (phone.moveToNext()) {
                String phoneNumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                tvPhone.setText(phoneNumber);
                tvPhone.setSelection(tvPhone.getText().length());
                lloutDyna.removeAllViews();
                lloutDyna.addView(createPhoneRow(null, true));
            }
            phone.close();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 12 matches the request code given to requestPermission for READ_CONTACTS in onClick.
            // A grant opens the contact picker directly.
            case 12:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickContact(null);
                }
                break;
        }
    }

    @OnClick({R.id.man, R.id.woman, R.id.tv_import, R.id.save_user})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.man:
                selectMan();
                break;
            case R.id.woman:
                selectWoman();
                break;
            case R.id.save_user:
                save(false);
                break;
            case R.id.tv_import:
                // In add mode a missing READ_CONTACTS permission is requested under code 12; when
                // it is already held, the picker opens.
                if (customer == null) {
                    if (!permissionHelper.checkPermission(android.Manifest.permission.READ_CONTACTS)) {
                        permissionHelper.requestPermission(android.Manifest.permission.READ_CONTACTS, 12);
                    } else {
                        pickContact(v);
                    }
                } else {
                    // In edit mode the import control hides itself and adds one empty row.
                    tvImport.setVisibility(View.GONE);
                    lloutDyna.addView(createPhoneRow(null, true));
                }
                break;
        }
    }

    /**
     * A null phone gives an editable new row with a trash button. A stored phone gives a read-only
     * row whose EditText tag holds the bean and whose button toggles a lock. _是否显示加号 decides
     * whether the row starts with "+" or "-".
     */
    View createPhoneRow(final KeHuDianHuaBean phone, boolean _是否显示加号) {
        final View v = LayoutInflater.from(AddCustomer.this).inflate(R.layout.item_phone, null);
        v.setPadding(0, 16, 0, 16);
        final ViewHelper h = new ViewHelper(v);
        final EditText phoneEdit = (EditText) findView(v, R.id.phone);
        final TextView addPhone = h.selectView(R.id.tv_add).getTextView();
        final ImageView imgTrash = (ImageView) h.selectView(R.id.trash).target;
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The tv_op_show hint is visible only while the row's field is empty.
                if (s.length() > 0) {
                    h.selectView(R.id.tv_op_show).hide();
                } else {
                    h.selectView(R.id.tv_op_show).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        if (phone != null) {
            phoneEdit.setEnabled(false);
            // save reads this tag back to tell stored phones from new ones.
            phoneEdit.setTag(phone);
            phoneEdit.setText(phone.getDianHua());
            imgTrash.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_partial_secure));
            // tag_imageview holds the button's role; the plain tag, initially unset, holds the
            // lock state that save inspects.
            imgTrash.setTag(R.id.tag_imageview, "type_lock");
        } else {
            imgTrash.setImageDrawable(getResources().getDrawable(R.drawable.trash));
            imgTrash.setBackgroundColor(getResources().getColor(R.color.loupan_red));
            imgTrash.setTag(R.id.tag_imageview, "type_delete");
        }
        imgTrash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView imgView = (ImageView) view;
                // String.valueOf turns a missing role tag into "null", which matches neither case.
                switch (String.valueOf(imgView.getTag(R.id.tag_imageview))) {
                    case "type_delete":
                        lloutDyna.removeView(v);
                        break;
                    case "type_lock":
                        // The flag is set on every toggle, whether locking or unlocking.
                        _是否锁定原始联系电话 = true;
                        //解锁
                        if (imgView.getTag() != null) {
                            imgView.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_partial_secure));
                            imgView.setTag(null);
                        } else {//锁定
                            imgView.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_secure));
                            imgView.setTag(android.R.drawable.ic_partial_secure);
                        }
                        break;
                }
            }
        });
        if (_是否显示加号) {
            addPhone.setText("+");
        } else {
            addPhone.setText("-");
        }
        addPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "+" turns this row into "-" and appends a new "+" row, so only the newest row
                // keeps "+". "-" removes this row.
                if (addPhone.getText().toString().equals("+")) {
                    addPhone.setText("-");
                    lloutDyna.addView(createPhoneRow(null, true));
                    AppContext.getInstance().getHandler(AddCustomer.this).post(new Runnable() {
                        @Override
                        public void run() {
                            ((ScrollView) lloutDyna.getParent().getParent()).fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                } else if (addPhone.getText().toString().equals("-")) {
                    lloutDyna.removeView(v);
                    AppContext.getInstance().getHandler(AddCustomer.this).post(new Runnable() {
                        @Override
                        public void run() {
                            ((ScrollView) lloutDyna.getParent().getParent()).fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                }
            }
        });
        return v;
    }

    /**
     * Holds the last field that failed validation, which is given focus.
     */
    View focusedView = null;

    /**
     * Callers pass cancel = false; it turns true only when a row fails validation.
     */
    void save(boolean cancel) {
        List<KeHuDianHuaBean> KeHuDianHuas = new ArrayList<>();
        // Each child of lloutDyna must be a LinearLayout row holding a phone EditText and a trash
        // ImageView.
        for (int i = 0; i < lloutDyna.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) lloutDyna.getChildAt(i);
            EditText editText = (EditText) findView(row, R.id.phone);
            // A row with a stored bean reuses it, so its ID is kept. A new row gets a fresh bean
            // with ID 0 and no default flag.
            if (FormValidator.validateRequired(this, editText)) {
                KeHuDianHuaBean _KeHuDianHuaBean = (KeHuDianHuaBean) editText.getTag();
                if (_KeHuDianHuaBean == null) {//表示无相应电话

                    _KeHuDianHuaBean = new KeHuDianHuaBean();
                    _KeHuDianHuaBean.setDianHua(editText.getText().toString());
                    _KeHuDianHuaBean.setID(0);
                } else {//表示原始联系电话输入框
                    //对锁定状态进行处理
                    ImageView imgView = (ImageView) findView(row, R.id.trash);
                    // Rows start with no plain tag, so a stored phone is flagged default only
                    // when its lock was toggled an odd number of times. A false flag is never
                    // written here.
                    if (imgView.getTag() != null) {
                        _KeHuDianHuaBean.setIsMoRen(true);
                    }
                }
                KeHuDianHuas.add(_KeHuDianHuaBean);
            } else {//编辑框没通过验证
                editText.setError(getString(R.string.error_field_required));
                editText.setFocusable(true);
                focusedView = editText;
                focusedView.requestFocus();
                cancel = true;
                break;
            }
        }
        if (!cancel) {
            // The collected phones are logged as JSON before submitCustomer validates and posts
            // them.
            LogUtil.infoMessage(new Gson().toJson(KeHuDianHuas).replaceAll("Name", "Number"));
            submitCustomer(KeHuDianHuas);
        }
    }
}
