/*
 * Full-screen dialog that hosts a DistrictFragment in its search_area_list container, passes the
 * item picked there to the Callback from setListener, and then closes. onCreateView sets the title
 * and settles the request. With no title it shows a default heading and builds its own filter
 * request; otherwise it keeps the request given to setRequest. onActivityCreated runs after that
 * and hands the request and the subtitle flag to the child fragment.
 */
package com.aldatra.newhome.fragment.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvotia.base.BaseBean;
import com.zalvotia.callback.Callback;
import com.zalvotia.util.StringUtils;
import com.zalvotia.util.ViewHelper;
import com.aldatra.newhome.R;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.fragment.DistrictFragment;
import com.aldatra.newhome.controller.RequestFactory;

public class SearchArea extends DialogFragment {

    String title;
    /**
     * When false, onCreateView hides the subtitle row, and DistrictFragment receives false as
     * well.
     */
    boolean subtitleVisible = true;
    Callback listener;
    private PostRequest request;

    public boolean isSubtitleVisible() {
        return subtitleVisible;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Used only when a title is set; with an empty title, onCreateView replaces it with
     * createRequest.
     */
    public void setRequest(PostRequest request) {
        this.request = request;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_area, container, false);
        ButterKnife.bind(this, view);
        ViewHelper h = new ViewHelper(view);
        TextView textView = (TextView) view.findViewById(R.id.toolbar_title);
        // An empty title means the default heading and a freshly built district filter request.
        if (StringUtils.isEmpty(title)) {
            textView.setText("楼盘筛选");
            request = createRequest();
        } else {
            textView.setText(title);
        }

        if (!isSubtitleVisible()) {
            h.selectView(R.id.lout_subtitle).target.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // request has already been settled by onCreateView, which runs before this callback.
        DistrictFragment districtFragment = DistrictFragment.newInstance(request, subtitleVisible);
        districtFragment.setOnItemClickListener(new Callback() {
            @Override
            public void onComplete(BaseBean item) {
                // The listener is optional; the dialog closes after a pick either way.
                if (listener != null) {
                    listener.onComplete(item);
                }
                SearchArea.this.dismiss();
            }
        });
        // The child fragment manager keeps DistrictFragment inside this dialog, and replace swaps
        // out any fragment already in the container.
        getChildFragmentManager().beginTransaction().replace(R.id.search_area_list, districtFragment).commit();
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    private PostRequest createRequest() {
        return RequestFactory.getInstance().getFilterListByDistrict(getActivity());
    }

    @OnClick(R.id.back)
    public void back() {
        dismiss();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
