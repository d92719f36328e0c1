/*
 * Location plumbing for AMap screens. Acting as a LocationSource, it starts AMap location updates
 * on activate and forwards each AMapLocation fix to the registered listener. It stops updates on
 * deactivate and on every pause.
 */
package com.ralvivik.hischool.activity;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;

public class BaseMapActivity
		extends BaseActivity
		implements AMapLocationListener, LocationSource {

	protected AMap map;
	protected LocationSource.OnLocationChangedListener locationListener;
	protected LocationManagerProxy locationManager;

	@Override public void activate(OnLocationChangedListener onLocationChangedListener) {

		locationListener = onLocationChangedListener;
		if(locationManager == null) {
			locationManager = LocationManagerProxy.getInstance(this);
			// Requests "lbs" updates at most every 30000 ms or 15 m of movement. Only the first
			// activate creates the proxy, so a repeated activate just swaps the listener.
			locationManager.requestLocationData("lbs", 30000, 15, this);
		}
	}

	@Override public void deactivate() {

		locationListener = null;
		if(locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
		}
		// Clearing the proxy lets the next activate build a fresh one and request updates again.
		locationManager = null;
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override public void onLocationChanged(Location location) {}

	@Override public void onLocationChanged(AMapLocation amapLocation) {
		// Fixes arriving after deactivate are dropped because the listener is null by then.
		if(locationListener != null && amapLocation != null) {
			locationListener.onLocationChanged(amapLocation);
		}
	}

	@Override protected void onPause() {
		super.onPause();
		deactivate();
	}

	@Override public void onProviderDisabled(String s) {}

	@Override public void onProviderEnabled(String s) {}

	@Override public void onStatusChanged(String s, int i, Bundle bundle) {}
}
