/*
 * Caches the text view of one lyric line in the view tag.
 */
package com.cyrarex.adapter;

import android.widget.TextView;

final class LyricsViewHolder {
    public TextView textView;
}
