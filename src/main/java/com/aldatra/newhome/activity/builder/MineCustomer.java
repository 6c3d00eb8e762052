package com.aldatra.newhome.activity.builder;

import com.aldatra.newhome.base.PostRequest;
import com.aldatra.newhome.controller.RequestFactory;
import com.aldatra.newhome.view.BuilderCustomerList;

/**
 * 我的客户 of one company (extras builderId, type 12, from RenovateDetail/HousekeepingDetail): the customers reported to it.
 */
public class MineCustomer extends BuilderCustomerList {

    @Override
    protected PostRequest createRequest() {
        PostRequest request = RequestFactory.getInstance().getCustomerListByUserName(this, "");
        request.put("ChaXunZhuangXiuGongShiID", getIntent().getStringExtra("builderId"));
        request.put("LouPanID", getIntent().getStringExtra("builderId"));
        return request;
    }
}
