// Stand-in for the AMap map SDK (a renderer, not rebuilt): how the own-location marker would be
// drawn; nothing is drawn.
package com.amap.api.maps.model;

public class MyLocationStyle {

	public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
		return this;
	}

	public MyLocationStyle radiusFillColor(int color) {
		return this;
	}
}
