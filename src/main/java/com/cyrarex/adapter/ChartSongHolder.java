/*
 * Caches one chart song row's child views on its tag, including the info container whose weight
 * sum getView sets and the three action buttons.
 */
package com.cyrarex.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ChartSongHolder {
	TextView index;
	ImageView status;

	TextView title;
	TextView artist;
	TextView count;
	LinearLayout info;
	ImageButton addPlaylistButton;
	ImageButton shareButton;
	ImageButton downloadButton;
	View divider;
}
