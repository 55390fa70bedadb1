package com.cyrarex.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached views of one VideoAdapter row, kept in the row's tag.
 */
final class VideoViewHolder {

    ImageView thumb;
    TextView count;
    TextView title;
    TextView artist;

}
