/*
 * Caches the text view of the closed genre row in the view tag.
 */
package com.cyrarex.adapter;

import android.widget.TextView;

final class GenreViewHolder {
    TextView nameText;
}
