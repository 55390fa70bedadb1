/*
 * Shows videos by the same artist as rows, each with a thumbnail, formatted view count, title and
 * singer name. It adds no click handling, rank badges or dividers, and leaves list storage and
 * counting to BaseListAdapter.
 */
package com.cyrarex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrarex.model.VideoObject;
import com.cyrarex.tablet.R;
import com.cyrarex.util.AppUtils;

import java.util.ArrayList;

public final class SameArtistVideoAdapter extends BaseListAdapter<VideoObject> {

	public SameArtistVideoAdapter(Context context, ArrayList<VideoObject> items) {
		super(context, items);
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		SameArtistVideoHolder holder;

		// Child views are looked up once per inflated row and kept in a SameArtistVideoHolder on
		// the tag.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.nct_item_video_same_artist, parent, false);

			holder = new SameArtistVideoHolder();

			holder.thumb = (ImageView) convertView.findViewById(R.id.nct_item_video_imgthumb);
			holder.count = (TextView) convertView.findViewById(R.id.nct_item_playlist_txtcount);
			holder.title = (TextView) convertView.findViewById(R.id.nct_item_video_txttitle);
			holder.artist = (TextView) convertView.findViewById(R.id.nct_item_video_txtartist);
			
			convertView.setTag(holder);

		} else {

			holder = (SameArtistVideoHolder) convertView.getTag();

		}

		VideoObject item = getItem(position);

		// With a null item nothing is rebound, so a recycled row keeps its previous content.
		if (item != null) {

			// Glide shows the default video image until the thumbnail has loaded.
			Glide.with(context).load(item.VideoImage)
					.placeholder(R.drawable.default_video)
					.into(holder.thumb);
			holder.count.setText(AppUtils.formatCount(item.Listened));
			holder.title.setText(item.VideoTitle);
			holder.artist.setText(item.Singername);

		}

		return convertView;
	}

}
