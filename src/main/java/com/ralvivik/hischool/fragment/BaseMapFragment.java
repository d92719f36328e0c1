/*
 * Feeds the current position to the rest of the app through the default EventBus. locationManager
 * is non-null exactly while updates are requested: startLocation sets it and stopLocation clears
 * it. onStart uses this to decide whether to request updates again. lastLatLng keeps the newest
 * fix for subclasses.
 */
package com.ralvivik.hischool.fragment;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.model.LatLng;
import com.ralvivik.hischool.mode.holder.LatLngHolder;

import de.greenrobot.event.EventBus;

/**
 * Starts location updates when the view is created and stops them in onStop. Each non-null fix is
 * posted on the default EventBus as a LatLngHolder.
 * onStart starts them again after a stop.
 */
public class BaseMapFragment extends BaseFragment implements AMapLocationListener {

    protected LocationManagerProxy locationManager;
    protected LatLng lastLatLng;

    private void startLocation() {
        locationManager = LocationManagerProxy.getInstance(getActivity());
        // 60 * 1000 = 60000 sets the time between updates and 15 the minimum distance, with this
        // fragment as the listener.
        locationManager.requestLocationData("lbs", 60 * 1000, 15, this);
    }

    public void stopLocation() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destroy();
        }
        // Nulled even if it was already null, so the next onStart knows it must request updates
        // again.
        locationManager = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        startLocation();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Plain Android Location callbacks are ignored; only the AMapLocation overload below is used.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            lastLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            // Sticky posting keeps the latest holder, so subscribers that register later still
            // receive the last position.
            EventBus.getDefault().postSticky(new LatLngHolder(lastLatLng));
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // On first display onCreateView has already started updates, so this check prevents a
        // second request; after onStop has nulled the manager, it restarts them.
        if (locationManager == null) {
            startLocation();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopLocation();
    }
}
