/*
 * List adapter for picking songs, where only songs whose AllowDownload is "true" (ignoring case)
 * can be toggled. Checked flags are kept per row index in a SparseBooleanArray that starts with
 * every allowed song checked. ItemToggleListener flips a flag on tap, selectAll rewrites them all,
 * and getCheckedStates hands the live array to the caller. Rows for other songs are drawn at half
 * alpha and show a toast when tapped.
 */
package com.cyrarex.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyrarex.model.SongObject;
import com.cyrarex.tablet.R;

import java.util.ArrayList;

public final class SelectableSongAdapter extends BaseListAdapter<SongObject> {

    /**
     * Keyed by row position rather than song id, so it lines up with items only while the song
     * list stays unchanged.
     */
    SparseBooleanArray checkedStates;  // For selection states
    boolean suppressToggle = false;  // Ignore callback when toggle all selection

    /**
     * Constructor
     */
    public SelectableSongAdapter(Context context, ArrayList<SongObject> songs) {
        super(context, songs);
        // A null list gives an empty array, where every get returns false.
        if (songs != null) {
            checkedStates = new SparseBooleanArray(songs.size());
            // Allow download = true --> check it
            int index = 0;
            for (SongObject song : songs) {
                // Example: AllowDownload values "TRUE", "false" and null give flags true, false
                // and false at indexes 0, 1 and 2.
                checkedStates.put(index, "true".equalsIgnoreCase(song.AllowDownload));
                index++;
            }
        } else {
            checkedStates = new SparseBooleanArray();
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SongSelectViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.nct_item_selecting_song, parent, false);
            holder = new SongSelectViewHolder();
            holder.checkBox = (CheckBox)convertView.findViewById(R.id.nct_hotsong_checkbox);
            holder.title = (TextView)convertView.findViewById(R.id.nct_hotsong_txt_title);
            holder.artist = (TextView)convertView.findViewById(R.id.nct_hotsong_txt_artist);
            holder.divider = convertView.findViewById(R.id.nct_line_divider);
            convertView.setTag(holder);
        } else {
            holder = (SongSelectViewHolder)convertView.getTag();
        }

        // Bind data
        SongObject item = getItem(position);
        if (item != null) {
            // Text, alpha, checkbox and click listener are all reset on each call because
            // convertView may come from a row of the other kind.
            holder.title.setText(item.SongTitle);
            holder.artist.setText(item.Singername);
            // The checkbox only mirrors the state array; taps change the array through the row
            // listener, not through the checkbox.
            holder.checkBox.setChecked(checkedStates.get(position));
            // Divider
            if (position == getCount() - 1) {
                // The last row hides its divider but keeps its space.
                holder.divider.setVisibility(View.INVISIBLE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }

            // Allow download ?
            if ("true".equalsIgnoreCase(item.AllowDownload)) {
                // Make text normal
                holder.title.setAlpha(1f);
                holder.artist.setAlpha(1f);
                holder.checkBox.setAlpha(1f);
                // Bind action
                convertView.setOnClickListener(new ItemToggleListener(this, position));
            } else {
                // Make text dead
                holder.title.setAlpha(0.5f);
                holder.artist.setAlpha(0.5f);
                holder.checkBox.setAlpha(0.5f);
                // Bind action
                convertView.setOnClickListener(new DisabledClickListener(this));
            }
        }
        return convertView;
    }

    /**
     * Select all songs
     */
    public final void selectAll(boolean check) {
        // Raised so taps are ignored while flags are rewritten and the list is redrawn; it is
        // lowered again at the end.
        suppressToggle = true;
        // Check for songs that allow download
        if (check) {
            // Checking all re-applies the AllowDownload rule, so songs that cannot be downloaded
            // stay unchecked.
            int index = 0;
            for (SongObject song : items) {
                checkedStates.put(index, "true".equalsIgnoreCase(song.AllowDownload));
                index++;
            }
        } else {
            // Clears keys 0 to size-1; the constructor stores one key per song from index 0, so
            // this reaches every row.
            int size = checkedStates.size();
            for (int i = 0; i < size; i++) {
                checkedStates.put(i, false);
            }
        }
        // Reload view
        notifyDataSetChanged();
        suppressToggle = false;
    }

    /**
     * Get song selection states
     */
    public final SparseBooleanArray getCheckedStates() {
        // Returns the live array, not a copy, so later taps show through and changes made by the
        // caller affect the list.
        return checkedStates;
    }

}
