package com.cyrarex.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

final class SongViewHolder {
    LinearLayout container;
    TextView artistText;
    TextView titleText;
    TextView subtitleText;
    View divider;
    ImageButton playButton;
    ImageButton moreButton;
    ImageButton deleteButton;
}
