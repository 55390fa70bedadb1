/*
 * Drives a spinner-style genre picker. The closed view is a single row showing either the selected
 * genre's name or a fallback text, and the drop-down is one grid listing every genre.
 * GenreGridAdapter builds that grid and reports taps back in two ways: through
 * GenreSelectionCallback, which writes selectedPosition here, and through the outer GenreListener.
 * Column count, row height and the grid height come from resources and from the genre count at
 * construction.
 */
package com.cyrarex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.cyrarex.model.GenreObject;
import com.cyrarex.tablet.R;

import java.util.ArrayList;

public final class GenreAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<GenreObject> genres;

    private GenreListener listener;
    private String selectedText = "";
    /**
     * Index into genres of the shown genre. A negative or out-of-range value makes getView show
     * selectedText instead. GenreSelectionCallback writes this field directly.
     */
    int selectedPosition = -1;
    private int columnCount;
    private int bgColor;
    private float rowHeight;
    private int dropDownHeight;

    public GenreAdapter(Context context, ArrayList<GenreObject> items, GenreListener listener, boolean isArtist) {
        this.context = context;
        genres = items;
        this.listener = listener;
        bgColor = this.context.getResources().getColor(R.color.nct_genre_bgr);
        rowHeight = this.context.getResources().getDimension(R.dimen.nct_genre_row_height);
        columnCount = context.getResources().getInteger(
                isArtist ? R.integer.nct_grid_colum_genre_artist : R.integer.nct_grid_colum_genre);
        if (genres.size() > 0) {
            // Rows needed for n genres in c columns, times the row height. For 10 genres in 4
            // columns, 9/4 = 2.25, plus 0.5 gives 2.75, which rounds to 3 rows. For 1 genre, 0 +
            // 0.5 rounds up to 1 row.
            dropDownHeight = (int) (Math.round((genres.size() - 1) / (double) columnCount + 0.5d) * rowHeight);
        } else {
            dropDownHeight = 0;
        }
        // Artist mode starts on the first genre; other modes start on the fallback text.
        selectedPosition = isArtist ? 0 : -1;
    }

    public final void setSelectedText(String text) {
        // Clearing the index makes the closed view show this text until a grid tap sets a genre
        // again.
        selectedPosition = -1;
        selectedText = text;
    }

    @Override
    public final int getCount() {
        // Returns one item only, because the whole genre list lives inside the single drop-down
        // grid.
        return 1;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        GenreViewHolder holder;
        
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.nct_item_genre, parent, false);
            holder = new GenreViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.nct_item_genre_text);
            convertView.setTag(holder);
        } else {
            holder = (GenreViewHolder) convertView.getTag();
        }
        
        if (selectedPosition < 0 || genres.size() <= selectedPosition) {
            holder.nameText.setText(selectedText);
        } else {
            holder.nameText.setText(genres.get(selectedPosition).GenreName);
        }
        
        return convertView;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The grid and its adapter are built once and kept in the view tag. On reuse, only the
        // highlighted position is refreshed from this adapter.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.nct_layout_gridview, parent, false);
            
            GridView grid = (GridView) convertView.findViewById(R.id.nct_layout_gridview);
            grid.setBackgroundColor(bgColor);
            grid.setNumColumns(columnCount);
            ViewGroup.LayoutParams params = grid.getLayoutParams();
            params.height = dropDownHeight;
            grid.setLayoutParams(params);
            
            GenreGridAdapter adapter = new GenreGridAdapter(context, genres, listener, (int) rowHeight, 
                    selectedPosition, new GenreSelectionCallback(this));
            grid.setAdapter(adapter);
            convertView.setTag(adapter);
        } else {
            ((GenreGridAdapter) convertView.getTag()).setSelectedPosition(selectedPosition);
        }
        
        return convertView;
    }
}
