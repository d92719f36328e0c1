// Stand-in for the AMap map SDK (a renderer, not rebuilt): makes camera moves; nothing is drawn.
package com.amap.api.maps;

public final class CameraUpdateFactory {

	public static CameraUpdate zoomTo(float zoom) {
		return new CameraUpdate();
	}
}
