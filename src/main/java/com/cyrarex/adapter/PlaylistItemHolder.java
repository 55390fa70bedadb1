/*
 * Holds the subviews of one playlist row so an adapter can look them up once and reuse them when
 * the row is recycled.
 */
package com.cyrarex.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

final class PlaylistItemHolder {
	ImageView cover;
	TextView title;
	ImageButton playButton;
	ImageButton deleteButton;
	ImageButton editButton;

	PlaylistItemHolder() {

	}
}
