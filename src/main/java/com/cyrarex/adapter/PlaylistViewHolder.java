/*
 * Caches the thumbnail, count, title, singer and play-all views of one playlist row.
 */
package com.cyrarex.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

final class PlaylistViewHolder {
    ImageView thumbnail;
    TextView countText;
    TextView titleText;
    TextView artistText;
    ImageButton playAllButton;
}
