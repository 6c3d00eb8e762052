/*
 * Loading works in pages of tickets. A page starts by writing the current page number into the
 * shared request and posting it. A successful response is parsed and passed to the grid, which is
 * told whether more pages may follow. The grid's load-more callback increments the page and loads
 * again. A failure clears the adapter and sets the page back to 0.
 */
package com.aldatra.newhome.activity.fm;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvotia.conf.AppConfig;
import com.zalvotia.util.HttpRequest;
import com.zalvotia.util.JsonUtils;
import com.zalvotia.util.LogUtil;
import com.paging.gridview.PagingGridView;
import com.aldatra.newhome.R;
import com.aldatra.newhome.activity.other.MapWebview;
import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.config.ApiConfig;
import com.aldatra.newhome.controller.adapter.TourTicketAdapter;
import com.aldatra.newhome.controller.item.bean.TourTicketBean;

import java.util.List;

/**
 * Paged grid of tour tickets. Pages come from the request given to newInstance and are handed
 * to the grid as they arrive.
 */
public class TourTicketsList extends Fragment{

    /**
     * Created in onActivityCreated but attached to the grid only when the first page succeeds.
     */
    TourTicketAdapter adapter;
    /**
     * Starts at 1 and is incremented before each further load, so pages 1, 2, 3 are requested in
     * order. resetAdapter sets it to 0, so the next load-more asks for page 1 again.
     */
    private int page = 1;

    /**
     * Set by newInstance on each fragment; a fragment that the system re-creates has none, and its
     * activity replaces it with a new one.
     */
    PostRequest controller;
    @Bind(R.id.paging_grid_view)
    PagingGridView pagingGridView;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_paging_gridview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 创建Adapter
        adapter = new TourTicketAdapter(getContext());

        // A transparent selector hides the grid's default press highlight.
        pagingGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        pagingGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail URL is TOUR_TICKET_URL with the ticket's ID as the ID query
                // parameter, and the same ID is also passed as a string extra.
                TourTicketBean  item =  adapter.getTicketAt(position);
                Intent intent = new Intent(getActivity(),MapWebview.class);
                intent.putExtra("title","旅游门票");
                intent.putExtra("item",item);
                intent.putExtra("url", ApiConfig.TOUR_TICKET_URL+"?ID="+item.getID());
                intent.putExtra("id",""+item.getID());
                TourTicketsList.this.startActivity(intent);
            }
        });

        // The grid calls this only after a load has reported that more items may follow.
        pagingGridView.setPagingableListener(new PagingGridView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                LogUtil.infoMessage("... on load more items.");
                page++;
                loadPage();
            }
        });

        // First request, with page still 1.
        loadPage();
    }

    /**
     * Does nothing before the first success, because the grid has no adapter yet. Otherwise it
     * expects the grid's adapter to be a WrapperListAdapter around the TourTicketAdapter, clears
     * it, and zeroes the page.
     */
    private void resetAdapter(){
        if(pagingGridView!=null && pagingGridView.getAdapter()!=null) {
            page = 0;
            adapter = (TourTicketAdapter) ((android.widget.WrapperListAdapter)pagingGridView.getAdapter()).getWrappedAdapter();
            adapter.clear();
        }
    }

    public static TourTicketsList newInstance(PostRequest postRequest){
        TourTicketsList fragment = new TourTicketsList();
        fragment.controller = postRequest;
        return fragment;
    }


    void loadPage(){
        // With no request set, for example after the system re-creates the fragment, nothing loads
        // and the grid stays empty.
        if(controller != null) {
            // The fragment's request is reused, and "Page" is overwritten on every load.
            controller.addParam("Page", page);
            controller.postWithProgress(getString(R.string.load_data), new HttpRequest.Callback() {
                @Override
                public void onSuccess(String str) {
                    Gson gson = new Gson();
                    // Parses the payload that JsonUtils.getData pulls from the response as a list
                    // of tickets.
                    List<TourTicketBean> tickets = gson.fromJson(JsonUtils.getData(str),
                            new TypeToken<List<TourTicketBean>>() {
                            }.getType());


                    // The view may be destroyed before the response arrives; unbind then nulls the
                    // grid and the page is dropped.
                    if(pagingGridView!=null) {

                        if (pagingGridView.getAdapter() == null) {
                            pagingGridView.setAdapter(adapter);
                        }

                        if (tickets.size() == 0) {
                            pagingGridView.onFinishLoading(false, null);
                        } else {
                            // A full page means more may follow. With a page size of 20, 20
                            // tickets give true and keep load-more active, while 13 give false and
                            // stop it. An empty page stops loading without adding items.
                            if(tickets.size() >= AppConfig.getInstance().getPageSize()) {
                                pagingGridView.onFinishLoading(true, tickets);
                            }else {
                                pagingGridView.onFinishLoading(false, tickets);
                            }
                        }
                    }
                }

                @Override
                public void onFail(int eCode, String err) {
                    // Any failure, including on a later page, clears the tickets already shown.
                    resetAdapter();
                }
            });
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls pagingGridView, which the load callbacks check before touching the grid.
        ButterKnife.unbind(this);
    }
}
