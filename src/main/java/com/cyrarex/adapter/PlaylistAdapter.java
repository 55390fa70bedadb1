/*
 * Binds playlist items to rows showing an image, a formatted listen count, the title and the
 * singer name. Tapping a row posts the playlist id, sourceType and the playAll flag to the
 * handler. The row's play-all button passes the whole playlist object to SongActions.playPlaylist.
 * Click listeners read handler, sourceType and playAll at tap time, so setters called after
 * binding still take effect.
 */
package com.cyrarex.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrarex.model.PlaylistObject;
import com.cyrarex.tablet.R;
import com.cyrarex.util.AppUtils;

import java.util.ArrayList;

public final class PlaylistAdapter extends BaseListAdapter<PlaylistObject> {
    Handler handler;
    /**
     * Sent to UiUtils.postPlaylistWithDefault as 1 when true and as 0 when false.
     */
    boolean playAll;
    /**
     * Starts as an empty string rather than null.
     */
    String sourceType = "";

    public PlaylistAdapter(Context context, ArrayList<PlaylistObject> items, boolean playAll) {
        super(context, items);
        this.playAll = playAll;
    }

    public final void setHandler(Handler handler) {
        this.handler = handler;
    }

    public final void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PlaylistViewHolder holder;
        
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.nct_item_playlist, parent, false);
            holder = new PlaylistViewHolder();
            
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.nct_item_playlist_imgthumb);
            holder.countText = (TextView) convertView.findViewById(R.id.nct_item_playlist_txtcount);
            holder.titleText = (TextView) convertView.findViewById(R.id.nct_item_playlist_txtsong);
            holder.artistText = (TextView) convertView.findViewById(R.id.nct_item_playlist_txtartist);
            holder.playAllButton = (ImageButton) convertView.findViewById(R.id.playAllBtn);
            
            convertView.setTag(holder);
        } else {
            holder = (PlaylistViewHolder) convertView.getTag();
        }
        
        PlaylistObject item = getItem(position);
        if (item != null) {
            // Uses PlaylistImage and falls back to PlaylistCover when the image is null or empty.
            String imageUrl = !TextUtils.isEmpty(item.PlaylistImage) ? item.PlaylistImage : item.PlaylistCover;
            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.default_playlist)
                    .into(holder.thumbnail);
            
            holder.countText.setText(AppUtils.formatCount(item.Listened));
            holder.titleText.setText(item.PlaylistTitle);
            holder.artistText.setText(item.Singername);

            // Both listeners are replaced on every bind, so a recycled row acts on the playlist it
            // now shows.
            convertView.setOnClickListener(new PlaylistClickListener(this, item.PlaylistId));
            holder.playAllButton.setOnClickListener(new PlaylistPlayAllClickListener(this, item));
        }
        
        return convertView;
    }
}
