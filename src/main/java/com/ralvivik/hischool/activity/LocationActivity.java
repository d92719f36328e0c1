/*
 * Lets the user name a place on a map that shows their own location, and returns that place to the
 * caller. onCreate binds the views, hands the saved state to the MapView, attaches the click
 * listeners and then configures the map once through initMap. The confirm click checks the name
 * and, if one is present, returns it with a latitude and longitude as RESULT_OK extras. The back
 * image closes the screen without setting a result.
 */
package com.ralvivik.hischool.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.ralvivik.hischool.R;

public class LocationActivity extends BaseMapActivity implements View.OnClickListener {

    /**
     * Filled only in confirmLocation, just before they are returned as extras.
     */
    private String locationName;
    private String latitude;
    private String longitude;

    @Bind(R.id.map)
    MapView mapView;
    @Bind(R.id.location_name)
    EditText mEditText;
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.text_confirm)
    TextView mTextConfirm;

    /**
     * An empty name shows a toast and keeps the screen open; nothing is returned.
     */
    private void confirmLocation() {
        locationName = mEditText.getText().toString();
        if(locationName.isEmpty()) {
            showToast("请输入地点");
        } else {
            //经纬度暂用固定值
            latitude = "123.456";
            longitude = "123.456";
            if(latitude.isEmpty()) {
                showToast("请标记地点");
            } else {

                Intent intent = new Intent();
                intent.putExtra("location_name", locationName);
                intent.putExtra("location_latitude", latitude);
                intent.putExtra("location_longitude", longitude);

                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    private void bindClickListeners() {

        mImgBack.setOnClickListener(this);
        mTextConfirm.setOnClickListener(this);
    }

    /**
     * The location dot uses a custom icon and a blue accuracy circle at alpha 100 of 255, about
     * 39% opaque. This activity serves as the map's location source through BaseMapActivity, the
     * my-location button is enabled, and the camera starts at zoom 17.
     */
    private void setupMyLocation() {

        MyLocationStyle myLocationStyle = new MyLocationStyle();

        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(2130837872));
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));

        map.setMyLocationStyle(myLocationStyle);
        map.setLocationSource(this);
        map.getUiSettings().setMyLocationButtonEnabled(true);

        map.setMyLocationEnabled(true);

        CameraUpdate center = CameraUpdateFactory.zoomTo(17);
        map.moveCamera(center);

    }

    /**
     * map comes from the base class. Only the first call fetches it and applies the location
     * style; later calls change nothing.
     */
    protected void initMap() {

        if ( map == null) {
            map = mapView.getMap();
            setupMyLocation();
        }
    }

    /**
     * Back closes without setting a result, while confirm may close with one.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.text_confirm:
                confirmLocation();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2130968607);
        ButterKnife.bind(this);
        // The MapView needs the saved state before getMap runs in initMap. The lifecycle
        // overrides below forward each event to it.
        mapView.onCreate(savedInstanceState);

        bindClickListeners();
        initMap();
    }

    /**
     * The map view is torn down after the activity's own teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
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

    /**
     * The map's state goes into the same bundle that onCreate later passes to mapView.onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
