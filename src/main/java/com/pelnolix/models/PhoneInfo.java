package com.pelnolix.models;

public class PhoneInfo {
    String uniqueId;
    String productModel;
    String productSdkCode;
    String productSdkName;
    String appName;
    String pkName;
    String versionName;
    String versionCode;
    String netName;
    String netType;
    String mac;
    AMapLoc  location;
    int isDouble;
    String brand;

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public String getProductSdkCode() {
        return productSdkCode;
    }

    public void setProductSdkCode(String productSdkCode) {
        this.productSdkCode = productSdkCode;
    }

    public String getProductSdkName() {
        return productSdkName;
    }

    public void setProductSdkName(String productSdkName) {
        this.productSdkName = productSdkName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPkName() {
        return pkName;
    }

    public void setPkName(String pkName) {
        this.pkName = pkName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getNetName() {
        return netName;
    }

    public void setNetName(String netName) {
        this.netName = netName;
    }

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public AMapLoc getLocation() {
        return location;
    }

    public void setLocation(AMapLoc location) {
        this.location = location;
    }

    public int getIsDouble() {
        return isDouble;
    }

    public void setIsDouble(int isDouble) {
        this.isDouble = isDouble;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
}
