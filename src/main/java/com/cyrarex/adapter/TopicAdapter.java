/*
 * List adapter for topics that loads each topic's thumbnail with Glide, showing a placeholder
 * drawable until the image arrives, and shows the topic's title. A row gets a click listener only
 * when a handler has been set. A tap then posts the topic's id and title to that handler.
 */
package com.cyrarex.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrarex.model.TopicObject;
import com.cyrarex.tablet.R;

import java.util.ArrayList;

public final class TopicAdapter extends BaseListAdapter<TopicObject> {

    /**
     * Read by TopicClickListener when a row is tapped; while it is null, getView binds no click
     * listener.
     */
    Handler handler;

    /**
     * Constructor
     */
    public TopicAdapter(Context context, ArrayList<TopicObject> topics) {
        super(context, topics);
    }

    /**
     * Set handler
     */
    public final void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TopicViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.nct_item_topic, parent, false);
            holder = new TopicViewHolder();
            holder.thumb = (ImageView)convertView.findViewById(R.id.nct_item_topic_imgthumb);
            holder.name = (TextView)convertView.findViewById(R.id.nct_item_topic_txtname);
            convertView.setTag(holder);
        } else {
            holder = (TopicViewHolder)convertView.getTag();
        }

        // Bind data
        TopicObject item = getItem(position);
        if (item != null) {
            // Loading into the holder's ImageView replaces any earlier Glide load still aimed at a
            // recycled row.
            Glide.with(context).load(item.Thumb).placeholder(R.drawable.default_topic).into(holder.thumb);
            holder.name.setText(item.Title);
            // Bind open topic
            if (handler != null) {
                // A fresh listener per bind captures this row's id and title.
                convertView.setOnClickListener(new TopicClickListener(this, item.TopicId, item.Title));
            }
        }
        return convertView;
    }

}
