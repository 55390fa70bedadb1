/*
 * List adapter for a play queue that numbers each row from 1 and marks one row as playing by
 * hiding its number and running an AnimationMusic view in its place. It holds two pieces of state.
 * setPlayingPosition sets the playing index and redraws, and enablePlayerLayout picks which of two
 * row layouts new rows inflate.
 */
package com.cyrarex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrarex.customview.AnimationMusic;
import com.cyrarex.model.SongObject;
import com.cyrarex.tablet.R;
import com.cyrarex.util.AppUtils;

import java.util.ArrayList;

public final class PlayingSongAdapter extends BaseListAdapter<SongObject> {

    /**
     * Row index shown as playing; it starts at 0, so the first row animates until set otherwise. A
     * value outside the list marks no row.
     */
    private int playingPosition = 0;
    private boolean isPlayerLayout = false;  // True for player layout

    /**
     * Constructor
     */
    public PlayingSongAdapter(Context context, ArrayList<SongObject> songs) {
        super(context, songs);
    }

    /**
     * Enable player layout
     */
    public final void enablePlayerLayout() {
        // Affects only rows inflated after this call, since recycled views keep the layout they
        // were built with, so call it before the list is first drawn.
        isPlayerLayout = true;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PlayingViewHolder holder;
        // A row is inflated only when no recycled view is offered; the holder keeps its child
        // views so rebinding skips findViewById.
        if (convertView == null) {
            // Inflate layout
            if (isPlayerLayout) {
                convertView = inflater.inflate(R.layout.nct_item_song_player, parent, false);
            } else {
                convertView = inflater.inflate(R.layout.nct_item_song_playing, parent, false);
            }
            holder = new PlayingViewHolder();
            holder.title = (TextView)convertView.findViewById(R.id.nct_hotsong_txt_title);
            holder.artist = (TextView)convertView.findViewById(R.id.nct_hotsong_txt_artist);
            holder.count = (TextView)convertView.findViewById(R.id.nct_item_song_txtcount);
            holder.number = (TextView)convertView.findViewById(R.id.nct_hotsong_txt_number);
            holder.divider = convertView.findViewById(R.id.nct_line_divider);
            holder.animation = (AnimationMusic)convertView.findViewById(R.id.nct_hot_song_img_anim);
            convertView.setTag(holder);
        } else {
            holder = (PlayingViewHolder)convertView.getTag();
        }

        // Bind data
        SongObject item = getItem(position);
        if (item != null) {
            holder.title.setText(item.SongTitle);
            holder.artist.setText(item.Singername);
            holder.count.setText(AppUtils.formatCount(item.Listened));
            // The shown number is one-based: position 0 shows "1", position 4 shows "5".
            holder.number.setText("" + (position + 1));
            // Divider
            if (position == getCount() - 1) {
                // The last row hides its divider; INVISIBLE keeps its space so every row stays the
                // same height.
                holder.divider.setVisibility(View.INVISIBLE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }

            // Play animation
            if (playingPosition == position) {
                // Number
                holder.number.setVisibility(View.INVISIBLE);
                // Animation
                holder.animation.setVisibility(View.VISIBLE);
                holder.animation.start();
            } else {
                // Number
                holder.number.setVisibility(View.VISIBLE);
                // Animation
                holder.animation.setVisibility(View.INVISIBLE);
                // Non-playing rows stop the animation explicitly, because a recycled view may have
                // been the playing row and would otherwise keep animating.
                holder.animation.stop();
            }
        }
        return convertView;
    }

    /**
     * Set playing song position
     */
    public final void setPlayingPosition(int position) {
        this.playingPosition = position;
        // Redraws every row so the old playing row shows its number again and the new one
        // animates.
        notifyDataSetChanged();
    }

}
