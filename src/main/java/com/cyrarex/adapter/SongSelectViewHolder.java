/*
 * Row views SelectableSongAdapter caches as each inflated row's tag.
 */
package com.cyrarex.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

final class SongSelectViewHolder {

    CheckBox checkBox;
    TextView title;
    TextView artist;
    View divider;

}
