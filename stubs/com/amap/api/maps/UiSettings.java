// Stand-in for the AMap map SDK (a renderer, not rebuilt): the map's controls; nothing is drawn.
package com.amap.api.maps;

public final class UiSettings {

	UiSettings() {
	}

	public void setMyLocationButtonEnabled(boolean enabled) {
	}
}
