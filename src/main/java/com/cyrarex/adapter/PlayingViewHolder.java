/*
 * Caches the row views PlayingSongAdapter looks up once per inflated row, kept as the view's tag.
 */
package com.cyrarex.adapter;

import android.view.View;
import android.widget.TextView;

import com.cyrarex.customview.AnimationMusic;

final class PlayingViewHolder {

    TextView title;
    TextView artist;
    TextView number;
    TextView count;
    View divider;
    AnimationMusic animation;

}
