package com.pelnolix.models;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AMapLoc {
    double latitude;
    double longitude;
    String position;

    public AMapLoc(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
    public AMapLoc(double latitude, double longitude, String position) {
        this.latitude = latitude;
        this.longitude = longitude;

        try {
            position = URLEncoder.encode(position, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        this.position = position;
    }
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {

        try {
            position = URLEncoder.encode(position, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        this.position = position;
    }

    public String toJson(){
        return new Gson().toJson(this);
    }
}
