/*
 * Caches a thumbnail image view and title text view for a row.
 */
package com.cyrarex.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ThumbViewHolder {

    ImageView thumb;
    TextView title;

}
