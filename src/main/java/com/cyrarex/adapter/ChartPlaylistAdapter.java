/*
 * Renders one playlist chart as list rows. Each row shows a rank number, whose badge and text
 * colour single out the top three. It also shows a status icon picked from the item's Status text,
 * a cover loaded by Glide, the title, the artists and a formatted listen count. Clicking a row
 * posts the item's RefId through the handler given to setHandler, which the click listener reads
 * at click time, not at bind time.
 */
package com.cyrarex.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrarex.model.ChartItem;
import com.cyrarex.tablet.R;
import com.cyrarex.util.AppUtils;

import java.util.ArrayList;

public final class ChartPlaylistAdapter extends BaseListAdapter<ChartItem> {

	/**
	 * Resolved once in the constructor so getView does not look colours up for every row.
	 */
	private int colorWhite;
	private int colorBlack;

	/**
	 * Package-private so PlaylistItemClickListener can read it through its owner when a row is
	 * clicked.
	 */
	Handler handler;

	public ChartPlaylistAdapter(Context context, ArrayList<ChartItem> items) {
		super(context, items);
		Resources resources = context.getResources();
		colorWhite = resources.getColor(android.R.color.white);
		colorBlack = resources.getColor(android.R.color.black);
	}
	
	public final void setHandler(Handler handler) {
		this.handler = handler;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		ChartPlaylistHolder holder;

		// Child views are found once per inflated row and cached in a ChartPlaylistHolder on the
		// tag, so recycled rows skip findViewById.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.nct_item_chart_playlist, parent, false);

			holder = new ChartPlaylistHolder();

			holder.index = (TextView) convertView.findViewById(R.id.nct_item_chart_status_txtindex);
			holder.status = (ImageView) convertView.findViewById(R.id.nct_item_chart_status_imgstatus);

			holder.thumb = (ImageView) convertView.findViewById(R.id.nct_item_playlist_imgthumb);
			holder.count = (TextView) convertView.findViewById(R.id.nct_item_playlist_txtcount);
			holder.song = (TextView) convertView.findViewById(R.id.nct_item_playlist_txtsong);
			holder.artist = (TextView) convertView.findViewById(R.id.nct_item_playlist_txtartist);

			holder.divider = convertView.findViewById(R.id.nct_line_divider);

			convertView.setTag(holder);
		} else {
			holder = (ChartPlaylistHolder) convertView.getTag();
		}

		ChartItem item = getItem(position);

		if (item != null) {

			// Ranks are 1-based: position 0 shows "1" and position 9 shows "10".
			holder.index.setText(String.valueOf(position + 1));

			// Positions 0, 1 and 2 get their own badges with white text, and every later row takes
			// the default badge with black text. Both properties are set in each branch because a
			// recycled row may still carry a top-three style.
			switch (position) {
			case 0:
				holder.index.setBackgroundResource(R.drawable.bxh_1);
				holder.index.setTextColor(colorWhite);
				break;
			case 1:
				holder.index.setBackgroundResource(R.drawable.bxh_2);
				holder.index.setTextColor(colorWhite);
				break;
			case 2:
				holder.index.setBackgroundResource(R.drawable.bxh_3);
				holder.index.setTextColor(colorWhite);
				break;
			default:
				holder.index.setBackgroundResource(R.drawable.bxh_4);
				holder.index.setTextColor(colorBlack);
			}

			// Case is ignored, and the constant is the receiver, so a null Status falls through to
			// the last branch and clears the icon instead of throwing.
			if ("NONE".equalsIgnoreCase(item.Status)) {

				holder.status.setImageResource(R.drawable.icon_bxh_bang);
			} else if ("UP".equalsIgnoreCase(item.Status)) {

				holder.status.setImageResource(R.drawable.icon_bxh_tang);

			} else if ("DOWN".equalsIgnoreCase(item.Status)) {

				holder.status.setImageResource(R.drawable.icon_bxh_giam);
			} else if ("NEW".equalsIgnoreCase(item.Status)) {

				holder.status.setImageResource(R.drawable.icon_bxh_moi);
			} else {

				// Cleared explicitly so a recycled row does not keep the previous item's status
				// icon.
				holder.status.setImageDrawable(null);
			}

			Glide.with(context).load(item.Image).placeholder(R.drawable.default_playlist).into(holder.thumb);
			holder.song.setText(item.RefTitle);
			holder.artist.setText(item.ArtistNames);
			holder.count.setText(AppUtils.formatCount(item.Listen));
			// A new listener on each bind ties the click to this item's RefId and replaces the one
			// from the row's earlier item.
			convertView.setOnClickListener(new PlaylistItemClickListener(this, item.RefId));

			// Only the last row hides its divider. INVISIBLE keeps the divider's space in the
			// layout, and the else branch restores it when a recycled last row moves up.
			if (position == getCount() - 1) {

				holder.divider.setVisibility(View.INVISIBLE);
			} else {

				holder.divider.setVisibility(View.VISIBLE);
			}
		}

		return convertView;
	}

}
