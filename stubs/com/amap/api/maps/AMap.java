// Stand-in for the AMap map SDK (a renderer, not rebuilt): the map of a MapView. It draws nothing;
// its location layer keeps the LocationSource activated while enabled (again at each
// MapView.onResume, since the source stops itself on pause).
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.MyLocationStyle;

public final class AMap {

	private final UiSettings uiSettings = new UiSettings();
	private LocationSource locationSource;
	private boolean myLocationEnabled;
	/** Where the own-location marker would be drawn. */
	private final LocationSource.OnLocationChangedListener locationLayer = new LocationSource.OnLocationChangedListener() {
		@Override public void onLocationChanged(Location location) {
		}
	};

	AMap() {
	}

	public void setMyLocationStyle(MyLocationStyle style) {
	}

	public void setLocationSource(LocationSource source) {
		locationSource = source;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
		if (locationSource != null) {
			if (enabled) {
				locationSource.activate(locationLayer);
			} else {
				locationSource.deactivate();
			}
		}
	}

	public void moveCamera(CameraUpdate update) {
	}

	void onResume() {
		if (myLocationEnabled && locationSource != null) {
			locationSource.activate(locationLayer);
		}
	}
}
