/*
 * Fills the drop-down genre grid with one text cell per genre, each forced to the given row
 * height. The selected position gets the highlight color and every other cell gets the normal
 * color-state list. Cells bind a GenreClickListener that reads and writes listener,
 * selectedPosition and selectionCallback directly, which is why those fields are package-visible.
 */
package com.cyrarex.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrarex.model.GenreObject;
import com.cyrarex.tablet.R;

import java.util.ArrayList;

final class GenreGridAdapter extends BaseAdapter {
    private ArrayList<GenreObject> genres;
    private LayoutInflater inflater;
    private int selectedColor;
    private ColorStateList textColors;
    private int rowHeight;
    GenreListener listener;
    /**
     * Kept in step with GenreAdapter.selectedPosition: GenreAdapter pushes its value in when the
     * drop-down is reused, and taps push the new value back through the callback.
     */
    int selectedPosition;
    GenreSelectionCallback selectionCallback;

    public GenreGridAdapter(Context context, ArrayList<GenreObject> items, GenreListener listener, int rowHeight,
            int selectedPosition, GenreSelectionCallback callback) {
        inflater = LayoutInflater.from(context);
        genres = items;
        this.listener = listener;
        this.rowHeight = rowHeight;
        this.selectedPosition = selectedPosition;
        this.selectionCallback = callback;
        selectedColor = context.getResources().getColor(R.color.nct_blue_text);
        textColors = context.getResources().getColorStateList(R.drawable.nct_spinner_text_color);
    }

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public final int getCount() {
        // A null list yields zero cells.
        return genres != null ? genres.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return getGenre(position);
    }

    private GenreObject getGenre(int position) {
        return genres.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        GenreGridViewHolder holder;
        
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.nct_item_genre_grid, parent, false);
            holder = new GenreGridViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.nct_item_genre_text);
            
            // The height goes on the layout params created by inflating with the parent, so every
            // cell matches the row height that GenreAdapter used to size the grid.
            ViewGroup.LayoutParams params = convertView.getLayoutParams();
            params.height = rowHeight;
            convertView.setLayoutParams(params);
            
            convertView.setTag(holder);
        } else {
            holder = (GenreGridViewHolder) convertView.getTag();
        }
        
        GenreObject genre = getGenre(position);
        if (genre != null) {
            if (selectedPosition == position) {
                holder.nameText.setTextColor(selectedColor);
            } else {
                holder.nameText.setTextColor(textColors);
            }
            
            holder.nameText.setText(genre.GenreName);
            // A new listener is bound each time so that a recycled cell carries its current
            // position and genre id.
            holder.nameText.setOnClickListener(new GenreClickListener(this, position, genre.GenreId));
        }
        
        return convertView;
    }
}
