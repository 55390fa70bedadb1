/*
 * List adapter for song rows with title, artist, an optional listen count and add-to-playlist,
 * share and download buttons. Each button is wired to its own listener holding the row's song. In
 * normal mode tapping a row plays the song; after enableMenuMode a tap instead reports the row
 * position to the PositionCallback given to setMenuListener. The enable methods only switch their
 * flags on, and the flags are read when rows are bound or clicked.
 */
package com.cyrarex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrarex.model.SongObject;
import com.cyrarex.tablet.PositionCallback;
import com.cyrarex.tablet.R;
import com.cyrarex.util.AppUtils;

import java.util.ArrayList;

public final class SongAdapter extends BaseListAdapter<SongObject> {

    /**
     * Read by SongItemClickListener at click time, so turning it on also affects rows already
     * bound.
     */
    boolean menuMode = false;
    /**
     * Read only in getView, so enabling it after rows are drawn needs a redraw before counts show.
     */
    private boolean showListenCount = false;
    /**
     * Called with the tapped row's position in menu mode; while it is null, menu-mode taps do
     * nothing.
     */
    PositionCallback menuListener = null;

    /**
     * Constructor
     */
    public SongAdapter(Context context, ArrayList<SongObject> songs) {
        super(context, songs);
    }

    /**
     * Enable menu mode
     */
    public final void enableMenuMode() {
        menuMode = true;
    }

    /**
     * Enable show song listen count
     */
    public final void enableListenCount() {
        showListenCount = true;
    }

    /**
     * Set menu listener
     * @param listener This listener will be notified when user click song in menu mode
     */
    public final void setMenuListener(PositionCallback listener) {
        this.menuListener = listener;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SongItemViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.nct_item_song, parent, false);
            holder = new SongItemViewHolder();
            holder.title = (TextView)convertView.findViewById(R.id.nct_hotsong_txt_title);
            holder.artist = (TextView)convertView.findViewById(R.id.nct_hotsong_txt_artist);
            holder.info = (LinearLayout)convertView.findViewById(R.id.nct_item_song_info);
            holder.count = (TextView)convertView.findViewById(R.id.nct_item_song_txtcount);
            holder.addButton = (ImageButton)convertView.findViewById(R.id.nct_hotsong_btn_addplaylist);
            holder.shareButton = (ImageButton)convertView.findViewById(R.id.nct_hotsong_btn_share);
            holder.downloadButton = (ImageButton)convertView.findViewById(R.id.nct_hotsong_btn_download);
            holder.divider = convertView.findViewById(R.id.nct_line_divider);
            convertView.setTag(holder);
        } else {
            holder = (SongItemViewHolder)convertView.getTag();
        }

        // Bind data
        SongObject item = getItem(position);
        if (item != null) {
            holder.title.setText(item.SongTitle);
            holder.artist.setText(item.Singername);
            // Bind listen count
            if (showListenCount) {
                // Set item info weight to 1.5
                holder.info.setWeightSum(1.5f);
                // Show count
                holder.count.setVisibility(View.VISIBLE);
                // With counts off, the layout's own weight and count visibility are left alone;
                // the flag applies to every row, so recycled views stay consistent.
                holder.count.setText(AppUtils.formatCount(item.Listened));
            }
            // Divider
            if (position == getCount() - 1) {
                // The last row hides its divider but keeps its space.
                holder.divider.setVisibility(View.INVISIBLE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
            // Bind click listener
            convertView.setOnClickListener(new SongItemClickListener(this, item, position));
            // New listeners are made on each bind so a recycled view's row and buttons act on the
            // song now shown, not the one it held before.
            holder.addButton.setOnClickListener(new AddToPlaylistListener(this, item));
            holder.shareButton.setOnClickListener(new ShareClickListener(this, item));
            holder.downloadButton.setOnClickListener(new DownloadClickListener(this, item));
        }
        return convertView;
    }

}
