/*
 * Lists timed lyric lines and marks the one at currentPosition, which gets the lyric color in bold
 * while other lines get the plain lyric color. A position of -1 shows every line in the lyric
 * color without bold. setCurrentPosition redraws at once, but setLyrics only swaps the list, so
 * the new lines appear on the next redraw. getLyricTime maps a row back to its ms value.
 */
package com.cyrarex.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.cyrarex.model.MovingLyric;
import com.cyrarex.tablet.R;

import java.util.ArrayList;

public final class LyricsAdapter extends BaseAdapter implements ListAdapter {
    private ArrayList<MovingLyric> lyrics;
    /**
     * Index of the marked line; -1 colors every line alike and bolds none.
     */
    private int currentPosition = 0;
    private Context context;
    private LayoutInflater inflater;

    public LyricsAdapter(Context context) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        this.context = context;
    }

    public final void setCurrentPosition(int position) {
        currentPosition = position;
        notifyDataSetChanged();
    }

    public final void setLyrics(ArrayList<MovingLyric> items) {
        lyrics = items;
    }

    public final void clear() {
        if (lyrics != null) {
            // Resets the mark to the first line and empties the list object itself, so any other
            // holder of that list sees it emptied too.
            currentPosition = 0;
            lyrics.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        return lyrics != null ? lyrics.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return lyrics.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LyricsViewHolder holder;
        
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.nct_item_lyrics, parent, false);
            holder = new LyricsViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.playing_fragment_lyrics_item_tv);
            convertView.setTag(holder);
        } else {
            holder = (LyricsViewHolder) convertView.getTag();
        }
        
        // A position past the end keeps its recycled text and style.
        if (position < lyrics.size()) {
            MovingLyric item = lyrics.get(position);
            holder.textView.setText(item.lyric);

            if (currentPosition == position || currentPosition == -1) {
                // Highlight the current lyric, or every line when none is selected (-1)
                holder.textView.setTextColor(context.getResources().getColor(R.color.lyric_color));
                if (currentPosition == position) {
                    // The typeface is set in every branch because recycled rows keep the style of
                    // the row they last showed.
                    holder.textView.setTypeface(null, Typeface.BOLD);
                } else if (currentPosition == -1) {
                    holder.textView.setTypeface(null, Typeface.NORMAL);
                }
            } else {
                holder.textView.setTextColor(context.getResources().getColor(R.color.textlyric));
                holder.textView.setTypeface(null, Typeface.NORMAL);
            }
        }
        
        return convertView;
    }

    public final int getLyricTime(int position) {
        // A position past the end yields 0 instead of throwing.
        return position < lyrics.size() ? lyrics.get(position).ms : 0;
    }
}
