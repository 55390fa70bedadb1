/*
 * Caches one related-video row's child views, including the divider that the last row hides.
 */
package com.cyrarex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class VideoRelatedHolder {
	ImageView thumb;
	TextView title;
	TextView artist;
	TextView count;
	
	View divider;
}
