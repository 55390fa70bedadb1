/*
 * Renders one song chart as list rows, each with a rank badge, status icon, title, artists, listen
 * count and three buttons. Each bind attaches fresh listeners. A row click hands the adapter's
 * chartType and the row position to SongActions.loadTop20. The buttons open the add-to-playlist
 * dialog, or share or download the item, by its RefId.
 */
package com.cyrarex.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrarex.model.ChartItem;
import com.cyrarex.tablet.R;
import com.cyrarex.util.AppUtils;

import java.util.ArrayList;

public final class ChartSongAdapter extends BaseListAdapter<ChartItem> {

	/**
	 * Package-private so ChartSongItemClickListener can send it along with the clicked position;
	 * it is set only in the constructor.
	 */
	int chartType;

	/**
	 * Resolved once in the constructor so getView does not look colours up for every row.
	 */
	private int colorWhite;
	private int colorBlack;

	public ChartSongAdapter(Context context, ArrayList<ChartItem> items, int chartType) {
		super(context, items);
		this.chartType = chartType;

		Resources resources = context.getResources();
		colorWhite = resources.getColor(android.R.color.white);
		colorBlack = resources.getColor(android.R.color.black);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		ChartSongHolder holder;

		// Child views, including the three buttons, are found once per inflated row and cached in
		// a ChartSongHolder on the tag.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.nct_item_chart_song, parent, false);

			holder = new ChartSongHolder();

			holder.index = (TextView) convertView.findViewById(R.id.nct_item_chart_status_txtindex);
			holder.status = (ImageView) convertView.findViewById(R.id.nct_item_chart_status_imgstatus);

			holder.title = (TextView) convertView.findViewById(R.id.nct_hotsong_txt_title);
			holder.artist = (TextView) convertView.findViewById(R.id.nct_hotsong_txt_artist);

			holder.info = (LinearLayout) convertView.findViewById(R.id.nct_item_song_info);
			holder.count = (TextView) convertView.findViewById(R.id.nct_item_song_txtcount);
			holder.addPlaylistButton = (ImageButton) convertView.findViewById(R.id.nct_hotsong_btn_addplaylist);
			holder.shareButton = (ImageButton) convertView.findViewById(R.id.nct_hotsong_btn_share);

			holder.downloadButton = (ImageButton) convertView.findViewById(R.id.nct_hotsong_btn_download);

			holder.divider = convertView.findViewById(R.id.nct_line_divider);

			convertView.setTag(holder);
		} else {

			holder = (ChartSongHolder) convertView.getTag();
		}

		ChartItem item = getItem(position);

		if (item != null) {

			// Ranks are 1-based: position 0 shows "1".
			holder.index.setText(String.valueOf(position + 1));

			// Positions 0 to 2 get distinct badges with white text, and later rows get the default
			// badge with black text. Both properties are reset in each branch because recycled
			// rows keep the old style.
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

			// Case is ignored, and the constant is the receiver, so a null Status reaches the else
			// branch and clears the icon.
			if ("NONE".equalsIgnoreCase(item.Status)) {

				holder.status.setImageResource(R.drawable.icon_bxh_bang);
			} else if ("UP".equalsIgnoreCase(item.Status)) {

				holder.status.setImageResource(R.drawable.icon_bxh_tang);

			} else if ("DOWN".equalsIgnoreCase(item.Status)) {

				holder.status.setImageResource(R.drawable.icon_bxh_giam);
			} else if ("NEW".equalsIgnoreCase(item.Status)) {

				holder.status.setImageResource(R.drawable.icon_bxh_moi);
			} else {

				// Cleared so a recycled row does not keep the previous item's icon.
				holder.status.setImageDrawable(null);
			}

			holder.title.setText(item.RefTitle);
			holder.artist.setText(item.ArtistNames);
			
			// The weight sum and count visibility are set on each bind with an item, so a reused
			// row gets this layout whatever it showed before.
			holder.info.setWeightSum(1.5f);
			
			holder.count.setVisibility(View.VISIBLE);
			holder.count.setText(AppUtils.formatCount(item.Listen));
			
			// The last row hides its divider while keeping its space, and every other row shows it
			// again after reuse.
			if (position == getCount() - 1) {

				holder.divider.setVisibility(View.INVISIBLE);
			} else {

				holder.divider.setVisibility(View.VISIBLE);
			}

			// This listener keeps the position, not the item, so a click reports the row's index
			// within this chart.
			convertView.setOnClickListener(new ChartSongItemClickListener(this, position));

			holder.addPlaylistButton.setOnClickListener(new ChartSongAddPlaylistListener(this, item));
			// This listener shares the song, built from the item's RefId, through
			// SongActions.shareSong.
			holder.shareButton.setOnClickListener(new ChartSongPlayListener(this, item));
			holder.downloadButton.setOnClickListener(new ChartSongDownloadListener(this, item));

		}

		return convertView;
	}
}
