// Stand-in for the AMap map SDK (a renderer, not rebuilt): an image for the map.
package com.amap.api.maps.model;

public final class BitmapDescriptor {

	BitmapDescriptor() {
	}
}
