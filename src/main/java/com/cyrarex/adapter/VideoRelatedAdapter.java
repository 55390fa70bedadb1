/*
 * Shows related videos as rows, each with a thumbnail, title, singer name, formatted view count
 * and a divider that the last row hides. Storage and counting come from BaseListAdapter, and no
 * click handling is attached here.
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

public final class VideoRelatedAdapter extends BaseListAdapter<VideoObject> {

	public VideoRelatedAdapter(Context context, ArrayList<VideoObject> items) {
		super(context, items);
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		VideoRelatedHolder holder;

		if (convertView == null) {

			// Child views are looked up once per inflated row and kept in a VideoRelatedHolder on
			// the tag.
			convertView = inflater.inflate(R.layout.nct_item_video_related, parent, false);

			holder = new VideoRelatedHolder();

			holder.thumb = (ImageView) convertView.findViewById(R.id.nct_item_video_imgthumb);
			holder.title = (TextView) convertView.findViewById(R.id.nct_item_video_txttitle);
			holder.artist = (TextView) convertView.findViewById(R.id.nct_item_video_txtartist);
			holder.count = (TextView) convertView.findViewById(R.id.nct_item_video_txtcount);

			holder.divider = convertView.findViewById(R.id.nct_line_divider);
			
			convertView.setTag(holder);

		} else {

			holder = (VideoRelatedHolder) convertView.getTag();

		}

		VideoObject item = getItem(position);

		// With a null item nothing is rebound, so a recycled row keeps its previous content.
		if (item != null) {

			Glide.with(context).load(item.VideoImage)
					.placeholder(R.drawable.default_video)
					.into(holder.thumb);
			holder.title.setText(item.VideoTitle);
			holder.artist.setText(item.Singername);
			holder.count.setText(AppUtils.formatCount(item.Listened));

			// The last row hides its divider but keeps its space, and other rows show it again in
			// case a recycled row was last before.
			if (position == getCount() - 1) {

				holder.divider.setVisibility(View.INVISIBLE);

			} else {

				holder.divider.setVisibility(View.VISIBLE);

			}

		}

		return convertView;
	}

}
