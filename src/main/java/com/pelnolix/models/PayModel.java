package com.pelnolix.models;

import com.zalvotia.util.LogUtil;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PayModel implements Serializable {
    String spLoginUserId;
    String spPayUserId;
    String appUserId;
    String appUserName;
    int serverId;
    String serverName;
    String productId;
    String productName;
    int productNumber;
    int productPrice;
    int productRate;
    int amount;
    String appOrderId;
    String appName;
    String notifyUrl;
    String token;
    String ext1;
    String ext2;
    String sign = "";

    public static final float AmountRatio = 0.01f;

    public String getSpLoginUserID() {
        return spLoginUserId;
    }

    public void setSpLoginUserID(String spLoginUserID) {
        this.spLoginUserId = spLoginUserID;
    }

    public String getSpPayUserID() {
        return spPayUserId;
    }

    public void setSpPayUserID(String spPayUserID) {
        this.spPayUserId = spPayUserID;
    }

    public int getServerID() {
        return serverId;
    }

    public void setServerID(int serverID) {
        this.serverId = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getAppUserID() {
        return appUserId;
    }

    public void setAppUserID(String appUserID) {
        this.appUserId = appUserID;
    }

    public String getAppUserName() {
        return appUserName;
    }

    public void setAppUserName(String appUserName) {
        this.appUserName = appUserName;
    }

    public String getProductID() {
        return productId;
    }

    public void setProductID(String productID) {
        this.productId = productID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(int productNumber) {
        this.productNumber = productNumber;
    }

    public int getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(int productPrice) {
        this.productPrice = productPrice;
    }

    public int getProductRate() {
        return productRate;
    }

    public void setProductRate(int productRate) {
        this.productRate = productRate;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNotifyURL() {
        return notifyUrl;
    }

    public void setNotifyURL(String notifyURL) {
        this.notifyUrl = notifyURL;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getAppOrderID() {
        return appOrderId;
    }

    public void setAppOrderID(String appOrderID) {
        this.appOrderId = appOrderID;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amountRaw) {
        this.amount = amountRaw;
    }

    public static PayModel fromJson(String json){
        PayModel pm = new PayModel();

        try {
            JSONObject object = new JSONObject(json);

            pm.amount = object.getInt("Amount");
            pm.serverId =  object.getInt("ServerID");
            pm.productRate =  object.getInt("ProductRate");
            pm.productNumber =  object.getInt("ProductNumber");
            pm.productPrice =  object.getInt("ProductPrice");
            pm.appOrderId = object.getString("AppOrderID");
            pm.spLoginUserId = object.getString("SpLoginUserID");
            pm.spPayUserId = object.getString("SpPayUserID");
            pm.appUserId = object.getString("AppUserID");
            pm.serverName = object.getString("ServerName");
            pm.appUserName = object.getString("AppUserName");
            pm.productName = object.getString("ProductName");
            pm.productId = object.getString("ProductID");
            pm.token = object.getString("Token");
            pm.notifyUrl = object.getString("NotifyURL");
            pm.ext1 = object.getString("Ext1");
            pm.ext2 = object.getString("Ext2");
            pm.sign = object.has("Sign") ? object.getString("Sign") : "";

        } catch (JSONException e) {

            LogUtil.infoWithTagChecked("PayModel", e.getMessage());

        }

        return  pm;
    }
}
