/*
 * Binds videos to rows showing a thumbnail, a formatted listen count, the title and the singer
 * name; a tap opens the video through VideoPlayClickListener. toggleDeleteMode flips a delete
 * mode. While it is on, every row shows a delete button wired to VideoDeleteClickListener with
 * that row's position. While it is off, the button is hidden and its listener cleared.
 */
package com.cyrarex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrarex.model.VideoObject;
import com.cyrarex.tablet.R;
import com.cyrarex.util.AppUtils;

import java.util.ArrayList;

public final class VideoCloudAdapter extends BaseListAdapter<VideoObject> {
    private boolean deleteMode = false;

    public VideoCloudAdapter(Context context, ArrayList<VideoObject> items) {
        super(context, items);
    }

    /**
     * Redraws all rows at once so the delete buttons appear or vanish immediately. Returns the new
     * mode, for example true after the first call.
     */
    public final boolean toggleDeleteMode() {
        deleteMode = !deleteMode;
        notifyDataSetChanged();
        return deleteMode;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        VideoCloudViewHolder holder;
        
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.nct_item_video_cloud, parent, false);
            holder = new VideoCloudViewHolder();
            
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.nct_item_video_imgthumb);
            holder.countText = (TextView) convertView.findViewById(R.id.nct_item_playlist_txtcount);
            holder.titleText = (TextView) convertView.findViewById(R.id.nct_item_video_txttitle);
            holder.artistText = (TextView) convertView.findViewById(R.id.nct_item_video_txtartist);
            holder.deleteButton = (ImageButton) convertView.findViewById(R.id.nct_item_cloud_btndel);
            
            convertView.setTag(holder);
        } else {
            holder = (VideoCloudViewHolder) convertView.getTag();
        }
        
        VideoObject item = getItem(position);
        if (item != null) {
            Glide.with(context)
                    .load(item.VideoImage)
                    .placeholder(R.drawable.default_video)
                    .into(holder.thumbnail);
            
            holder.countText.setText(AppUtils.formatCount(item.Listened));
            holder.titleText.setText(item.VideoTitle);
            holder.artistText.setText(item.Singername);

            convertView.setOnClickListener(new VideoPlayClickListener(this, item));
            
            // Both branches set visibility and listener because recycled rows carry over the
            // previous row's state.
            if (deleteMode) {
                holder.deleteButton.setVisibility(View.VISIBLE);
                // The position given here is the index removed from the item list after a
                // successful delete.
                holder.deleteButton.setOnClickListener(new VideoDeleteClickListener(this, item, position));
            } else {
                // GONE removes the button's space. Clearing the listener drops the reference to
                // the earlier item.
                holder.deleteButton.setVisibility(View.GONE);
                holder.deleteButton.setOnClickListener(null);
            }
        }
        
        return convertView;
    }
}
