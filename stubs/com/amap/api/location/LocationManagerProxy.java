// Stand-in for the AMap location SDK: hands location requests on to android.location.LocationManager
// (provider "lbs" is the network provider when enabled, else GPS) and reports each fix as an
// AMapLocation, the last known one at once (posted on the main looper).
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class LocationManagerProxy {

	private final LocationManager manager;
	private final Map<AMapLocationListener, LocationListener> bridges = new HashMap<AMapLocationListener, LocationListener>();

	private LocationManagerProxy(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy(context);
	}

	public void requestLocationData(String provider, long minTime, float minDistance, final AMapLocationListener listener) {
		if ("lbs".equals(provider)) {
			// Unlike the AMap SDK, where "lbs" asks AMap's own network positioning service, this
			// stub takes every fix from the platform's LocationManager providers.
			provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
					? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
		}
		final LocationListener bridge = new LocationListener() {
			@Override public void onLocationChanged(Location location) {
				listener.onLocationChanged(new AMapLocation(location));
			}

			@Override public void onStatusChanged(String name, int status, Bundle extras) {
				listener.onStatusChanged(name, status, extras);
			}

			@Override public void onProviderEnabled(String name) {
				listener.onProviderEnabled(name);
			}

			@Override public void onProviderDisabled(String name) {
				listener.onProviderDisabled(name);
			}
		};
		removeUpdates(listener);
		try {
			manager.requestLocationUpdates(provider, minTime, minDistance, bridge, Looper.getMainLooper());
			final Location last = manager.getLastKnownLocation(provider);
			if (last != null) {
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override public void run() {
						if (bridges.get(listener) == bridge) {
							bridge.onLocationChanged(last);
						}
					}
				});
			}
		} catch (SecurityException e) {
			// like the SDK, no fix without the location permission
			Log.w("LocationManagerProxy", "no location permission", e);
			return;
		}
		bridges.put(listener, bridge);
	}

	public void removeUpdates(AMapLocationListener listener) {
		LocationListener bridge = bridges.remove(listener);
		if (bridge != null) {
			manager.removeUpdates(bridge);
		}
	}

	public void destroy() {
		for (LocationListener bridge : bridges.values()) {
			manager.removeUpdates(bridge);
		}
		bridges.clear();
	}
}
