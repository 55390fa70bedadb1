/*
 * Binds artist items to recycled rows. Each row shows the avatar, loaded by Glide, and the artist
 * name, and a tap posts the artist id to the handler given through setHandler. Rows keep a
 * ThumbViewHolder in the view tag, so findViewById runs only when a row is first inflated.
 */
package com.cyrarex.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrarex.model.ArtistObject;
import com.cyrarex.tablet.R;

import java.util.ArrayList;

public final class ArtistAdapter extends BaseListAdapter<ArtistObject> {
    /**
     * ArtistClickListener reads this when the row is tapped, so a handler set after rows are bound
     * still takes effect.
     */
    Handler handler;

    public ArtistAdapter(Context context, ArrayList<ArtistObject> items) {
        super(context, items);
    }

    public final void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ThumbViewHolder holder;
        
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.nct_item_artist, parent, false);
            holder = new ThumbViewHolder();
            
            holder.thumb = (ImageView) convertView.findViewById(R.id.nct_item_artist_imgthumb);
            holder.title = (TextView) convertView.findViewById(R.id.nct_item_artist_txtname);
            
            convertView.setTag(holder);
        } else {
            holder = (ThumbViewHolder) convertView.getTag();
        }
        
        ArtistObject item = getItem(position);
        // A null item leaves the recycled row showing its previous image, name and click listener.
        if (item != null) {
            Glide.with(context)
                    .load(item.ArtistAvatar)
                    .placeholder(R.drawable.default_artist)
                    .into(holder.thumb);
            holder.title.setText(item.ArtistName);
            
            convertView.setOnClickListener(new ArtistClickListener(this, item.ArtistId));
        }
        
        return convertView;
    }
}
