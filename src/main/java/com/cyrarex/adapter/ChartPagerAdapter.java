/*
 * Supplies the pages of a chart pager. The constructor takes three charts from a ChartListObject
 * and substitutes an empty ChartObject for any that is missing. getView maps each position to one
 * list of one chart and hands it to a ChartView. A new ChartView gets both handlers before first
 * use, while a recycled view is reused as it is and only gets new data.
 */
package com.cyrarex.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyrarex.customview.ChartView;
import com.cyrarex.model.ChartListObject;
import com.cyrarex.model.ChartObject;

public final class ChartPagerAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Stays 0 when the constructor gets null charts, so the pager then shows no pages.
	 */
	private int count;

	private ChartObject vnChart;
	private ChartObject usChart;
	private ChartObject krChart;

	private Handler itemClickHandler;
	private Handler handler;

	public ChartPagerAdapter(Context context, ChartListObject charts, Handler handler, Handler itemClickHandler) {

		this.context = context;

		if (charts != null) {

			count = 0;

			vnChart = charts.vnChart != null ? charts.vnChart : new ChartObject();
			countItems(vnChart);
			usChart = charts.usChart != null ? charts.usChart : new ChartObject();
			countItems(usChart);
			krChart = charts.krChart != null ? charts.krChart : new ChartObject();
			countItems(krChart);
		}

		this.handler = handler;
		this.itemClickHandler = itemClickHandler;

	}

	/**
	 * After the constructor's three calls, count is 9, matching cases 0 to 8 in getView.
	 */
	private void countItems(ChartObject chart) {

		// each chart keeps its three pages at fixed positions; a missing list shows an empty page
		count += 3;

	}

	@Override
	public final int getCount() {
		return count;
	}

	@Override
	public final Object getItem(int position) {
		// No page object is exposed, because pages are built only in getView.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		ChartView chartView;

		// Handlers are set only on creation, so a recycled ChartView keeps the ones it was built
		// with.
		if (convertView == null) {

			chartView = new ChartView(context);
			chartView.setPanelHandler(handler);
			chartView.setItemClickHandler(itemClickHandler);
		} else {

			chartView = (ChartView) convertView;

		}

		// three rows per chart (songs, playlists, videos); chart index 0 = VN, 1 = US, 2 = KR
		switch (position) {
		case 0:
			if (vnChart != null) chartView.setSongChart(0, vnChart.songObjects);
			break;
		case 1:
			if (vnChart != null) chartView.setPlaylistChart(0, vnChart.playlistObjects);
			break;
		case 2:
			if (vnChart != null) chartView.setVideoChart(0, vnChart.videoObjects);
			break;
		case 3:
			if (usChart != null) chartView.setSongChart(1, usChart.songObjects);
			break;
		case 4:
			if (usChart != null) chartView.setPlaylistChart(1, usChart.playlistObjects);
			break;
		case 5:
			if (usChart != null) chartView.setVideoChart(1, usChart.videoObjects);
			break;
		case 6:
			if (krChart != null) chartView.setSongChart(2, krChart.songObjects);
			break;
		case 7:
			if (krChart != null) chartView.setPlaylistChart(2, krChart.playlistObjects);
			break;
		case 8:
			if (krChart != null) chartView.setVideoChart(2, krChart.videoObjects);
			break;
		}

		return chartView;
	}

}
