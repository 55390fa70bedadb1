/*
 * Caches the container, count, title, subtitle and divider views and the three action buttons of
 * one song row in the view tag.
 */
package com.cyrarex.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

final class SongViewHolder {
    LinearLayout container;
    TextView countText;
    TextView titleText;
    TextView subtitleText;
    View divider;
    ImageButton addPlaylistButton;
    ImageButton shareButton;
    ImageButton deleteButton;
}
