/*
 * Caches the title and divider views of one add-to-playlist row.
 */
package com.cyrarex.adapter;

import android.view.View;
import android.widget.TextView;

final class PlaylistToAddViewHolder {
    TextView titleText;
    View divider;
}
