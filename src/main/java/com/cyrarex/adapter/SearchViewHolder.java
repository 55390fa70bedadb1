/*
 * Row views SearchAdapter caches as each inflated row's tag.
 */
package com.cyrarex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class SearchViewHolder {

    ImageView thumb;
    TextView content;
    View divider;

}
