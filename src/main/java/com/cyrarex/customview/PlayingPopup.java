/*
 * Shows a dropdown popup under an anchor view that lists songs with the playing one marked and a
 * title above them. The constructor inflates the layout and wires up the close button,
 * tap-to-dismiss on the content and the caller's item click listener. showWithSongs fills the
 * adapter and opens the popup, disabling the anchor. On dismiss, a listener posts a delayed
 * runnable that re-enables the anchor and clears the adapter, so the anchor, adapter, dismiss
 * listener and runnable share state through package-visible fields.
 */
package com.cyrarex.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrarex.adapter.PlayingSongAdapter;
import com.cyrarex.model.SongObject;
import com.cyrarex.tablet.R;

import java.util.ArrayList;

public final class PlayingPopup extends PopupWindow
{
	/**
	 * Package-visible so the dismiss listener and enable runnable can re-enable it.
	 */
	View anchor;
	/**
	 * The enable runnable empties this after dismissal, so it holds songs only while shown.
	 */
	PlayingSongAdapter adapter;
	private Context context;
	private TextView titleView;
	private ListView listView;

	@SuppressLint("InflateParams")
	public PlayingPopup(Context context, View anchor,AdapterView.OnItemClickListener listener)
	{
		super(context);
		this.context = context;
		this.anchor = anchor;

		View contentView = LayoutInflater.from(this.context).inflate(R.layout.nct_layout_playing_popup, null);
		// A tap on the content view itself dismisses the popup, but child views that handle their
		// own clicks do not.
		contentView.setOnClickListener(new PlayingPopupTouchDismissListener(this));

		View closeView = contentView.findViewById(R.id.nct_playing_popup_btnclose);
		closeView.setOnClickListener(new PlayingPopupCloseListener(this));

		this.titleView = (TextView) contentView.findViewById(R.id.nct_playling_popup_txttitle);
		this.listView = (ListView) contentView.findViewById(R.id.nct_playing_popup_list);
		// Starts with no items; showWithSongs supplies them on each show.
		this.adapter = new PlayingSongAdapter(this.context,null);
		this.listView.setAdapter(adapter);
		this.listView.setOnItemClickListener(listener);

		this.setContentView(contentView);
		Resources resources = context.getResources();
		this.setHeight((int) resources.getDimension(R.dimen.nct_playing_popup_height));
		this.setWidth((int) resources.getDimension(R.dimen.nct_playing_popup_width));
		// A background is set because on older platform versions PopupWindow dismisses on outside
		// touches only when it has a background drawable.
		this.setBackgroundDrawable(new BitmapDrawable(context.getResources(), ""));
		this.setOutsideTouchable(true);
		this.setFocusable(true);
		this.setOnDismissListener(new PlayingPopupDismissListener(this));
	}

	/**
	 * call this function to show popup
	 * 
	 * @param items
	 *          List of items
	 * @param selIndex
	 *          The selected item index
	 */
	public final void showWithSongs(ArrayList<SongObject> items, String title, int selIndex)
	{
		// While the popup is already open, calls are ignored, so the list and title cannot change
		// mid-display through this method.
		if (!this.isShowing())
		{
			this.titleView.setText(title);
			this.adapter.replaceItems(items);
			this.adapter.setPlayingPosition(selIndex);
			// The anchor stays disabled until 100 ms after dismissal, which stops the tap that
			// closes the popup from also reopening it.
			this.anchor.setEnabled(false);
			// Scrolls the list so the playing song is in view.
			this.listView.setSelection(selIndex);
			this.showAsDropDown(this.anchor);
		}
	}
	
	/**
	 * Moves the playing marker without reopening or refilling the list.
	 */
	public final void setSelectedIndex(int index)
	{
		this.adapter.setPlayingPosition(index);
	}
}
