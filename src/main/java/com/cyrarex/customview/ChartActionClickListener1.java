package com.cyrarex.customview;

import android.view.View;

import com.cyrarex.util.UiUtils;

final class ChartActionClickListener1 implements View.OnClickListener
{
	private final int actionId;
	private ChartView chartView;

	ChartActionClickListener1(ChartView chartView,int actionId)
	{
		this.chartView = chartView;
		this.actionId = actionId;
	}

	@Override
	public final void onClick(View view)
	{
		UiUtils.showChartAction(chartView.context, this.actionId,1);
	}
}
