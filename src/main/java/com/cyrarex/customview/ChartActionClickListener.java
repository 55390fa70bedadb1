/*
 * A click handler that opens the chart action UI for the chart index it was built with, using the
 * chart view's context.
 */
package com.cyrarex.customview;

import android.view.View;

import com.cyrarex.util.UiUtils;

final class ChartActionClickListener implements View.OnClickListener
{
	private final int chartIndex;
	private ChartView chartView;

	ChartActionClickListener(ChartView chartView,int chartIndex)
	{
		this.chartView = chartView;
		this.chartIndex = chartIndex;
	}

	@Override
	public final void onClick(View view)
	{
		UiUtils.showChartAction(chartView.context, chartIndex,0);
	}
}
