/*
 * Caches the genre text view of one grid cell in the view tag.
 */
package com.cyrarex.adapter;

import android.widget.TextView;

final class GenreGridViewHolder {
    TextView nameText;
}
