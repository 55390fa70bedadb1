/*
 * Row views SongAdapter looks up once per inflated row and keeps as the view's tag for reuse when
 * the row is recycled.
 */
package com.cyrarex.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

final class SongItemViewHolder {

    // Content
    TextView title;
    TextView artist;
    // Info
    LinearLayout info;
    TextView count;
    // Menu
    ImageButton addButton;
    ImageButton shareButton;
    ImageButton downloadButton;
    // View divider
    View divider;

}
