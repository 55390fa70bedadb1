/*
 * Thumbnail and name views TopicAdapter caches as each row's tag.
 */
package com.cyrarex.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class TopicViewHolder {

    ImageView thumb;
    TextView name;

}
