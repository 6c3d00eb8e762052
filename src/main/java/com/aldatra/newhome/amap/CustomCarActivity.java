package com.aldatra.newhome.amap;

import android.os.Bundle;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.base.MyActivity;

/** Stand-in for the device's car navigation: shows the destination it was given (extras lat, lng). */
public class CustomCarActivity extends MyActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_car);
        setTitleText("导航");
        ((TextView) findViewById(R.id.tv_destination)).setText("目的地：" + getIntent().getDoubleExtra("lat", 0)
                + "，" + getIntent().getDoubleExtra("lng", 0));
    }
}
