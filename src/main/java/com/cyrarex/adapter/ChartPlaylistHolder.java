/*
 * Caches one chart playlist row's child views on the row's tag so recycled rows skip findViewById.
 */
package com.cyrarex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ChartPlaylistHolder {
	TextView index;
	ImageView status;

	ImageView thumb;
	TextView count;
	TextView song;
	TextView artist;
	View divider;
}
