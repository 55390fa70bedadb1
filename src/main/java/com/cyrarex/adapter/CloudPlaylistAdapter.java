/*
 * Lists the user's cloud playlists with a cover and title; the entry at position 0 gets its own
 * placeholder and is never editable. Each bind attaches a row click listener and a play-button
 * listener. toggleEditMode flips a flag and refreshes the rows, and while the flag is on, each row
 * after the first also shows rename and delete buttons with their listeners.
 */
package com.cyrarex.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrarex.model.PlaylistObject;
import com.cyrarex.tablet.R;

import java.util.ArrayList;

public final class CloudPlaylistAdapter extends BaseListAdapter<PlaylistObject> {

	boolean deletable;

	Handler handler;

	private boolean editMode = false;

	public CloudPlaylistAdapter(Context context, ArrayList<PlaylistObject> items, boolean deletable) {
		super(context, items);
		this.deletable = deletable;
	}

	public final void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * Returns the new state, and notifyDataSetChanged rebinds the visible rows so the buttons
	 * appear or hide at once.
	 */
	public final boolean toggleEditMode() {
		editMode = !editMode;
		notifyDataSetChanged();

		return editMode;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		PlaylistItemHolder holder;

		if (convertView == null) {

			convertView = inflater.inflate(R.layout.nct_item_playlist_cloud, parent, false);

			holder = new PlaylistItemHolder();

			holder.cover = (ImageView) convertView.findViewById(R.id.nct_item_cloud_imgthumb);
			holder.title = (TextView) convertView.findViewById(R.id.nct_item_cloud_txttitle);
			holder.playButton = (ImageButton) convertView.findViewById(R.id.nct_item_cloud_btnplay);
			holder.deleteButton = (ImageButton) convertView.findViewById(R.id.nct_item_cloud_btndel);
			holder.editButton = (ImageButton) convertView.findViewById(R.id.nct_item_cloud_btnedit);
			convertView.setTag(holder);
		} else {

			holder = (PlaylistItemHolder) convertView.getTag();
		}

		PlaylistObject item = getItem(position);

		if (item != null) {

			String cover;

			// Prefers PlaylistImage and falls back to PlaylistCover when the image is null or
			// zero-length.
			if (TextUtils.isEmpty(item.PlaylistImage)) {

				cover = item.PlaylistCover;
			} else {
				cover = item.PlaylistImage;
			}

			// Passed to the row click listener so a click on the first entry can be told apart
			// from a regular playlist.
			boolean isLikeFolder = false;

			// the first entry is the liked-songs folder
			if (position == 0) {

				isLikeFolder = true;
				Glide.with(context).load(cover)
						.placeholder(R.drawable.my_music_cover_like_mark)
						.into(holder.cover);
			} else {

				isLikeFolder = false;

				Glide.with(context).load(cover)
						.placeholder(R.drawable.default_playlist)
						.into(holder.cover);
			}

			holder.title.setText(item.PlaylistTitle);

			convertView.setOnClickListener(new SongOptionClickListener(this, item.PlaylistId, isLikeFolder));

			holder.playButton.setOnClickListener(new PlaylistAddClickListener(this, item));
			// Position 0 is excluded, so the first entry cannot be renamed or deleted even in edit
			// mode.
			if (editMode && position != 0) {

				holder.deleteButton.setVisibility(View.VISIBLE);
				holder.editButton.setVisibility(View.VISIBLE);

				holder.editButton.setOnClickListener(new PlaylistRenameClickListener(this, item));
				// The delete listener also receives the row position along with the item.
				holder.deleteButton.setOnClickListener(new PlaylistDeleteClickListener(this, item, position));
			} else {
				holder.deleteButton.setVisibility(View.GONE);
				holder.editButton.setVisibility(View.GONE);

				// Listeners are removed as well as hidden, so a row recycled from edit mode does
				// not keep the previous item's handlers.
				holder.deleteButton.setOnClickListener(null);
				holder.editButton.setOnClickListener(null);
			}
		}

		return convertView;
	}

}
