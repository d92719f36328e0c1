// Stand-in for the AMap map SDK (a renderer, not rebuilt): makes a map image from a drawable
// resource; nothing is drawn.
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {

	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor();
	}
}
