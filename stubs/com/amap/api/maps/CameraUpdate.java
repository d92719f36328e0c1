// Stand-in for the AMap map SDK (a renderer, not rebuilt): a camera move of the map.
package com.amap.api.maps;

public final class CameraUpdate {

	CameraUpdate() {
	}
}
