/*
 * Lists playlists as targets for adding the song given by songId. Each row shows a title, and a
 * tap sends songId to that playlist and then asks the Refreshable listener to refresh. Only the
 * row at position 0 shows its divider line.
 */
package com.cyrarex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrarex.model.PlaylistObject;
import com.cyrarex.tablet.R;
import com.cyrarex.tablet.Refreshable;

import java.util.ArrayList;

public final class PlaylistToAddAdapter extends BaseListAdapter<PlaylistObject> {
    String songId;
    /**
     * May be null; the click listener checks for null before calling refresh.
     */
    Refreshable listener;

    public PlaylistToAddAdapter(Context context, ArrayList<PlaylistObject> items, String songId, Refreshable listener) {
        super(context, items);
        this.songId = songId;
        this.listener = listener;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PlaylistToAddViewHolder holder;
        
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.nct_item_playlist_toadd, parent, false);
            holder = new PlaylistToAddViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.nct_playlist_toadd_txt_title);
            holder.divider = convertView.findViewById(R.id.nct_line_divider);
            convertView.setTag(holder);
        } else {
            holder = (PlaylistToAddViewHolder) convertView.getTag();
        }
        
        PlaylistObject item = getItem(position);
        if (item != null) {
            holder.titleText.setText(item.PlaylistTitle);
            // Set on every bind so that a recycled first row does not keep its divider visible at
            // another position. INVISIBLE keeps the line's space, so row heights stay equal.
            int visibility = View.INVISIBLE;
            
            if (position == 0) {
                visibility = View.VISIBLE;
            }
            holder.divider.setVisibility(visibility);

            convertView.setOnClickListener(new PlaylistToAddClickListener(this, item));
        }
        
        return convertView;
    }
}
