/*
 * Shows one chart as a vertical list. Child 0 is the header built in the constructor, holding the
 * title, a play-all button and a view-all button, and fill puts up to five rows under it. Each
 * set*Chart method cuts the items to five with topFive and picks the adapter and listeners for its
 * type (0 songs, 1 playlists, 2 videos). It hands these to fill, which rebuilds the title and rows
 * on every call.
 */
package com.cyrarex.customview;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrarex.adapter.ChartPlaylistAdapter;
import com.cyrarex.adapter.ChartSongAdapter;
import com.cyrarex.adapter.ChartVideoAdapter;
import com.cyrarex.model.ChartItem;
import com.cyrarex.tablet.R;

import java.util.ArrayList;

public final class ChartView extends LinearLayout {

	// the chart screen's panel handler, read by UiUtils.showChartAction
	public static Handler panelHandler;

	/**
	 * One id per row; the five entries cover the at most five rows that topFive allows, and the
	 * fifth row gets no id.
	 */
	private static final int[] ROW_IDS = { R.id.nct_item_chart_row_one, R.id.nct_item_chart_row_two,
			R.id.nct_item_chart_row_three, R.id.nct_item_chart_row_four, View.NO_ID };
	private static final int[] TYPES = { R.string.nct_top_20_song, R.string.nct_top_20_playlist, R.string.nct_top_20_video };
	private static final int[] CHARTS = { R.string.nct_top_20_vn, R.string.nct_top_20_us, R.string.nct_top_20_kr };

	/**
	 * Package-visible so the chart click listeners can reach the context and handler.
	 */
	Context context;
	Handler handler;

	private TextView title;
	private ImageButton playAllButton;
	private Button viewAllButton;

	public ChartView(Context context) {
		super(context);
		this.context = context;
		setOrientation(VERTICAL);

		LinearLayout header = new LinearLayout(context);
		header.setGravity(Gravity.CENTER_VERTICAL);
		title = new TextView(context);
		header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		playAllButton = new ImageButton(context);
		playAllButton.setImageResource(R.drawable.bt_play);
		playAllButton.setContentDescription(context.getString(R.string.nct_play_all));
		header.addView(playAllButton);
		viewAllButton = new Button(context);
		viewAllButton.setText(R.string.nct_top_20);
		header.addView(viewAllButton);
		addView(header);
	}

	/**
	 * The handler goes into a static field, so every ChartView shares it and the last call wins.
	 */
	public final void setPanelHandler(Handler handler) {
		panelHandler = handler;
	}

	public final void setItemClickHandler(Handler handler) {
		this.handler = handler;
	}

	public final void setSongChart(int chartIndex, ArrayList<ChartItem> items) {
		ArrayList<ChartItem> top = topFive(items);
		fill(chartIndex, 0, new ChartSongAdapter(context, top, chartIndex + 1),
				new ChartRowClickListener(this, chartIndex), new ChartActionClickListener(this, chartIndex));
		// Only song charts wire play-all; fill hides the button for the other types.
		playAllButton.setOnClickListener(new ChartMessageClickListener(this, chartIndex));
	}

	public final void setPlaylistChart(int chartIndex, ArrayList<ChartItem> items) {
		ArrayList<ChartItem> top = topFive(items);
		fill(chartIndex, 1, new ChartPlaylistAdapter(context, top),
				new ChartItemClickListener(this, chartIndex, top), new ChartPlaylistActionClickListener(this, chartIndex));
	}

	public final void setVideoChart(int chartIndex, ArrayList<ChartItem> items) {
		ArrayList<ChartItem> top = topFive(items);
		fill(chartIndex, 2, new ChartVideoAdapter(context, top),
				new ChartItemLinkClickListener(this, chartIndex, top), new ChartVideoActionClickListener(this, chartIndex));
	}

	/**
	 * Copies at most the first five items, so 20 items give 5 and 3 give 3; null gives an empty
	 * list and so no rows.
	 */
	private static ArrayList<ChartItem> topFive(ArrayList<ChartItem> items) {
		return items == null ? new ArrayList<ChartItem>()
				: new ArrayList<ChartItem>(items.subList(0, Math.min(5, items.size())));
	}

	// rebuilds the title and the rows; the adapter fills each row, the chart listeners take its clicks
	private void fill(int chartIndex, int type, BaseAdapter adapter, View.OnClickListener rowListener,
			View.OnClickListener viewAllListener) {
		// chartIndex indexes CHARTS, so it must be 0..2, and type indexes TYPES.
		title.setText(context.getString(R.string.nct_top_20) + " " + context.getString(TYPES[type]) + " "
				+ context.getString(CHARTS[chartIndex]));
		playAllButton.setVisibility(type == 0 ? VISIBLE : GONE);
		viewAllButton.setOnClickListener(viewAllListener);
		// Starting at 1 keeps the header; when only the header is present the count is 0 and
		// nothing is removed.
		removeViews(1, getChildCount() - 1);
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, this);
			row.setId(ROW_IDS[i]);
			row.setOnClickListener(rowListener);
			addView(row);
		}
	}
}
