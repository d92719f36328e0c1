/*
 * Turns a tap on an emoji grid cell into the drawable name held at that position of the shared
 * list.
 */
package com.ralvivik.hischool.widget;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * A tap on an emoji page's grid cell hands that cell's drawable name to the panel.
 */
class EmojiItemClickListener implements AdapterView.OnItemClickListener {
	final EmojiPanelLayout layout;
	final List<String> data;

	EmojiItemClickListener(EmojiPanelLayout layout, List<String> data) {
		this.layout = layout;
		this.data = data;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes data directly, so the list must follow the grid adapter's order; a
		// position outside it throws.
		layout.handleEmojiInput(data.get(position));
	}
}
