/*
 * Fragment that shows a searchable customer list: each search, submit or clear replaces the child
 * list fragment with one built from a request carrying the current box text. It sets the shared
 * page size to 7 while its view exists and restores 15 when the view is destroyed. The add button
 * opens AddCustomer, and insertCustomer writes an item at position 0 of the current child list.
 */
package com.aldatra.newhome.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.conf.AppConfig;
import com.zalvotia.util.InputUtils;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.customer.AddCustomer;
import com.aldatra.newhome.base.LocationFragment;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.controller.fragment.CustomerListFragment;
import com.aldatra.newhome.controller.item.KehuInfoItem;

public class CustomerFragment extends LocationFragment{

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.search_content)
    EditText revengeSearchContent;
    @Bind(R.id.search_close)
    ImageButton close;
    @Bind(R.id.search)
    ImageButton search;

    /**
     * Points at the most recently shown child list; insertCustomer writes into it, so
     * showListFragment must have run first.
     */
    public CustomerListFragment listFragment;




    public CustomerFragment() {
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_customer, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The box text is read at call time, so each new list reflects what the box holds then; Rows
     * comes from the shared page size.
     */
    public PostRequest createListRequest() {
        PostRequest postRequest = RequestFactory.getInstance()
                .getCustomerListByUserName(getActivity(), revengeSearchContent.getText().toString());
        postRequest.putParam("Rows", AppConfig.getInstance().getPageSize());
        return postRequest;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toolbarTitle.setText("客户");
        // Set before showListFragment so the first request already asks for 7 rows.
        AppConfig.getInstance().setPageSize(7);
        showListFragment();
        revengeSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputUtils.hideKeyboard(getActivity(), revengeSearchContent);
                    showListFragment();
                }
                return true;
            }
        });

        revengeSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                close.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Replaces the list every time it is called; plain commit throws if the activity has already
     * saved its state.
     */
    void showListFragment(){
        listFragment = CustomerListFragment.newInstance(createListRequest());
        getChildFragmentManager().beginTransaction().replace(R.id.content_frame, listFragment).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Puts the shared page size back to 15, the same value BuilderFragment sets for its own
        // list.
        AppConfig.getInstance().setPageSize(15);
    }

    public void openAddCustomer(){
        Intent intent = new Intent(getActivity(), AddCustomer.class);
        // Adds the boolean extra is_from_main, set to true, to the intent that starts AddCustomer.
        intent.putExtra("is_from_main", true);
        startActivity(intent);
    }

    /**
     * Passes position 0 and the item straight to the current child list's setItem.
     */
    public void insertCustomer(KehuInfoItem item){
        listFragment.setItem(0,item);
    }

    @OnClick({R.id.add_kehu, R.id.search, R.id.search_submit, R.id.search_close})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.add_kehu:
                openAddCustomer();
                break;
            case R.id.search:
                showListFragment();
                break;
            case R.id.search_submit:
                showListFragment();
                break;
            case R.id.search_close:
                // Clearing the text also hides this button through the text watcher before the
                // list reloads with an empty name.
                revengeSearchContent.setText("");
                showListFragment();
                break;
        }
    }
}
