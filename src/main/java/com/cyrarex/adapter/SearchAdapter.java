/*
 * Adapter for mixed search results that picks each row's icon, text and click action from the
 * result's type: SONG, VIDEO, PLAYLIST or ARTIST, matched ignoring case. It keeps its own result
 * list instead of ArrayAdapter's storage, so getCount and getView read that list, while clearItems
 * and addItems change it under a lock and then redraw. Click listeners read the adapter's
 * listener, handler and context when tapped. Playlist and artist rows get a listener only if a
 * handler was set when they were bound.
 */
package com.cyrarex.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrarex.model.SearchObject;
import com.cyrarex.tablet.R;

import java.util.ArrayList;

public final class SearchAdapter extends ArrayAdapter {

    /**
     * Lock taken by clearItems and addItems while they change items.
     */
    private final Object lock = new Object();
    private LayoutInflater inflater;
    Context context;
    /**
     * Optional; song, video, playlist and artist clicks call it before their own action.
     */
    ActionListener listener;
    private ArrayList<SearchObject> items;
    /**
     * Playlist and artist rows are clickable only when this is set, and their requests are posted
     * to it.
     */
    Handler handler;

    /**
     * Constructor
     */
    public SearchAdapter(Context context, int resource) {
        // Passes 0 as the resource and ignores the given one, because getView inflates its own row
        // layout.
        super(context, 0);
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        items = new ArrayList<SearchObject>();
    }

    /**
     * Set action listener
     */
    public final void setActionListener(ActionListener listener) {
        this.listener = listener;
    }


    /**
     * Set handler
     */
    public final void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Clear all items
     */
    public final void clearItems() {
        synchronized (lock) {
            items.clear();
        }
        // Observers are notified after the lock is released.
        notifyDataSetChanged();
    }

    /**
     * Add items to adapter
     */
    public final void addItems(ArrayList<SearchObject> items) {
        // A null list is ignored and causes no redraw; an empty list still triggers a redraw.
        if (items != null) {
            synchronized (lock) {
                // Appends, so results build up until clearItems; duplicates are kept.
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SearchViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.nct_item_search, parent, false);
            holder = new SearchViewHolder();
            holder.thumb = (ImageView)convertView.findViewById(R.id.nct_item_search_imgthumb);
            holder.content = (TextView)convertView.findViewById(R.id.nct_item_search_txtcontent);
            holder.divider = convertView.findViewById(R.id.nct_line_divider);
            convertView.setTag(holder);
        } else {
            holder = (SearchViewHolder)convertView.getTag();
        }

        // Reads the adapter's own list, matching getCount.
        SearchObject item = items.get(position);
        if (item != null) {
            String id = item.Id;
            // Stays null for an unknown type and for playlist or artist rows with no handler;
            // setting null then clears any listener left on a recycled view.
            View.OnClickListener onClickListener = null;
            if ("SONG".equalsIgnoreCase(item.Type)) {
                holder.thumb.setImageResource(R.drawable.ic_mymusic);
                // Shows name and singers joined by " - ", e.g. Name "Song" and Singers "Band" give
                // "Song - Band".
                holder.content.setText(item.Name + " - " + item.Singers);
                onClickListener = new SongClickListener(this, id);
            } else if ("VIDEO".equalsIgnoreCase(item.Type)) {
                holder.thumb.setImageResource(R.drawable.ic_video);
                holder.content.setText(item.Name + " - " + item.Singers);
                onClickListener = new VideoClickListener(this, id);
            } else if ("PLAYLIST".equalsIgnoreCase(item.Type)) {
                holder.thumb.setImageResource(R.drawable.ic_album);
                holder.content.setText(item.Name + " - " + item.Singers);
                // This second call replaces the first, so playlist rows end up showing only the
                // Singers text.
                holder.content.setText(item.Singers);
                if (handler != null) {
                    onClickListener = new SearchPlaylistClickListener(this, id);
                }
            } else if ("ARTIST".equalsIgnoreCase(item.Type)) {
                holder.thumb.setImageResource(R.drawable.ic_artist);
                // Artist rows show only the Singers field.
                holder.content.setText(item.Singers);
                if (handler != null) {
                    onClickListener = new SearchArtistClickListener(this, id);
                }
            }
            // Divider
            if (position == getCount() - 1) {
                // The last row hides its divider but keeps its space.
                holder.divider.setVisibility(View.INVISIBLE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
            // Bind click listener
            convertView.setOnClickListener(onClickListener);
        }
        return convertView;
    }

    @Override
    public final Object getItem(int position) {
        return "";
    }

    @Override
    public final int getCount() {
        // Counts the adapter's own list, the same one getView indexes.
        return items.size();
    }

}
