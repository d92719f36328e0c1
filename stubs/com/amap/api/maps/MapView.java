// Stand-in for the AMap map SDK (a renderer, not rebuilt): the map view, a plain FrameLayout that
// a layout can hold; it draws no map. Its lifecycle calls are kept for the AMap it holds.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

	private final AMap map = new AMap();

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AMap getMap() {
		return map;
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onResume() {
		map.onResume();
	}

	public void onPause() {
	}

	public void onDestroy() {
	}
}
