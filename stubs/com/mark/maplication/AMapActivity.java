// Replaces the map location picker library for this build: shows the current location (from the
// AMap location stand-in) on a map view and returns it to the caller on "发送" as the extras
// "latitude", "longitude" (double) and "address".
package com.mark.maplication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

public class AMapActivity extends Activity {
    private MapView mapView;
    private TextView addressView;
    private Button sendButton;
    private AMapLocationClient client;
    private AMapLocation location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mapView = new MapView(this);
        mapView.onCreate(savedInstanceState);
        root.addView(mapView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        addressView = new TextView(this);
        addressView.setText("正在定位…");
        addressView.setPadding(24, 24, 24, 24);
        root.addView(addressView);
        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> finish());
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(this);
        sendButton.setText("发送");
        sendButton.setEnabled(false);
        sendButton.setOnClickListener(v -> send());
        buttons.addView(sendButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);

        client = new AMapLocationClient(this);
        client.setLocationOption(new AMapLocationClientOption().setOnceLocation(true).setNeedAddress(true));
        client.setLocationListener(this::onLocation);
        client.startLocation();
    }

    private void onLocation(AMapLocation l) {
        if (l.getErrorCode() != 0) {
            addressView.setText("定位失败：" + l.getErrorInfo());
            return;
        }
        location = l;
        LatLng p = new LatLng(l.getLatitude(), l.getLongitude());
        mapView.getMap().clear();
        mapView.getMap().addMarker(new MarkerOptions().position(p));
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(p, 17));
        addressView.setText(l.getAddress());
        sendButton.setEnabled(true);
    }

    private void send() {
        Intent data = new Intent();
        data.putExtra("latitude", location.getLatitude());
        data.putExtra("longitude", location.getLongitude());
        data.putExtra("address", location.getAddress());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        client.onDestroy();
        mapView.onDestroy();
    }
}
