/*
 * Full-screen dialog that lists customer states through an OrderStateFragment placed in its
 * search_customer_list container. onActivityCreated gets the user session, builds the
 * GetKeHuStateShaiXuan request with the user's ID, and attaches the child fragment. A chosen
 * OrderStateItem goes to the listener field and the dialog closes; the back button also closes it.
 */
package com.aldatra.newhome.fragment.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldatra.newhome.R;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.UserSession;
import com.aldatra.newhome.controller.fragment.OrderStateFragment;
import com.aldatra.newhome.controller.item.OrderStateItem;

public class SearchCustomer extends DialogFragment {

    @Bind(R.id.search_customer_list)
    FrameLayout searchCustomerList;
    @Bind(R.id.back)
    ImageButton back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    protected UserSession session;
    /**
     * May be null; a selection then only closes the dialog.
     */
    OrderStateFragment.OnOrderStateSelectedListener listener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_customer, container, false);
        TextView textView = (TextView) view.findViewById(R.id.toolbar_title);
        // The title is set through findViewById before ButterKnife binds, so the toolbarTitle
        // field is not needed here.
        textView.setText("筛选客户");
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This must come before createRequest, which reads the user ID from session.
        session = UserSession.getInstance(getActivity());
        OrderStateFragment orderStateFragment = OrderStateFragment.newInstance(createRequest());
        orderStateFragment.setListener(new OrderStateFragment.OnOrderStateSelectedListener() {
            @Override
            public void onSelected(OrderStateItem item) {
                if (listener != null) {
                    listener.onSelected(item);
                }
                SearchCustomer.this.dismiss();
            }
        });
        // replace puts the child into this dialog's own fragment manager, swapping out any
        // fragment already in the container.
        getChildFragmentManager().beginTransaction().replace(R.id.search_customer_list, orderStateFragment).commit();
    }


    private PostRequest createRequest() {
        PostRequest request = new PostRequest(getActivity(), "GetKeHuStateShaiXuan");
        // The request carries the session user's ID under the UserID key.
        request.putParam("UserID", session.getUserId());

        return request;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @OnClick(R.id.back)
    public void back() {
        dismiss();
    }
}
