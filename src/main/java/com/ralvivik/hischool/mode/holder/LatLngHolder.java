/*
 * Wraps an AMap LatLng coordinate in a plain object so it can be passed on as a single value.
 */
package com.ralvivik.hischool.mode.holder;

import com.amap.api.maps.model.LatLng;

public class LatLngHolder {
    private LatLng latLng;

    public LatLngHolder(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
