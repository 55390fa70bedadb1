/*
 * Binds SongObject items into rows of a song list and reuses each row's child views through a
 * holder kept in the view tag. The constructor stores the song list and a playlist id, while
 * enableEditMode and setActionListener only record state for later use. Each call to getView fills
 * in the title and singer, hides the divider on the last row and attaches new click listeners
 * built from the current item and its position.
 */
package com.cyrarex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrarex.model.SongObject;
import com.cyrarex.tablet.PositionCallback;
import com.cyrarex.tablet.R;

import java.util.ArrayList;

public final class CloudSongAdapter extends BaseListAdapter<SongObject> {
	boolean editMode = false;
	PositionCallback actionListener = null;
	String playlistId;

	public CloudSongAdapter(Context context, ArrayList<SongObject> songs,
			String playlistId) {
		super(context, songs);
		this.playlistId = playlistId;
	}

	public final void enableEditMode() {
		editMode = true;
	}

	public final void setActionListener(PositionCallback actionListener) {
		this.actionListener = actionListener;
	}

	@Override
	public final View getView(final int position, View view, ViewGroup parent) {
		SongViewHolder holder = null;

		// A fresh row is inflated and its children are looked up once; a recycled row gets the
		// same holder back from its tag, so the layout must keep these ids.
		if (view == null) {
			holder = new SongViewHolder();
			view = inflater.inflate(R.layout.nct_item_song_cloud, parent, false);
			
			holder.titleText = (TextView) view
					.findViewById(R.id.nct_hotsong_txt_title);
			holder.subtitleText = (TextView) view
					.findViewById(R.id.nct_hotsong_txt_artist);
			holder.container = (LinearLayout) view
					.findViewById(R.id.nct_item_song_info);
			holder.countText = (TextView) view
					.findViewById(R.id.nct_item_song_txtcount);
			holder.addPlaylistButton = (ImageButton) view
					.findViewById(R.id.nct_hotsong_btn_addplaylist);
			holder.shareButton = (ImageButton) view
					.findViewById(R.id.nct_hotsong_btn_share);
			holder.deleteButton = (ImageButton) view
					.findViewById(R.id.nct_hotsong_btn_del);
			holder.divider = view
					.findViewById(R.id.nct_line_divider);


			view.setTag(holder);
		} else {
			holder = (SongViewHolder) view.getTag();
		}

		// When the item is null, the row is returned untouched and keeps the texts and listeners
		// from whatever it showed before.
		final SongObject item = getItem(position);

		if (item != null) {
			holder.titleText.setText(item.SongTitle);
			holder.subtitleText.setText(item.Singername);
			
			// Only the last row hides its divider, and INVISIBLE keeps the space it takes up. With
			// 5 items, position 4 is hidden. The else branch is needed because a recycled row may
			// have been the last row before.
			if(position == getCount() - 1){
				holder.divider.setVisibility(View.INVISIBLE);
			}else{
				holder.divider.setVisibility(View.VISIBLE);
			}
			// Listeners are rebuilt on every bind because a recycled row would otherwise still
			// point at the item and position it showed before.
			view.setOnClickListener(new SongPlayClickListener(this, item,
					position));
			holder.addPlaylistButton.setOnClickListener(new SongInfoClickListener(this,item));
			holder.shareButton
			.setOnClickListener(new SongDownloadClickListener(this,
					item));

			holder.deleteButton.setOnClickListener(new SongDeleteClickListener(
					this, item, position));

		}

		return view;
	}
}
