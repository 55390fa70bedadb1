/*
 * Posts a type 1 message with arg1 set to the chart index and arg2 fixed at 0 to the chart view's
 * handler.
 */
package com.cyrarex.customview;

import android.os.Message;
import android.view.View;

final class ChartMessageClickListener implements View.OnClickListener
{
	private final int chartIndex;
	private ChartView chartView;

	ChartMessageClickListener(ChartView chartView,int chartIndex)
	{
		this.chartView = chartView;
		this.chartIndex = chartIndex;
	}

	@Override
	public final void onClick(View view)
	{
		Message message = new Message();
		message.what = 1;
		message.arg2 = 0;
		// The chart index is copied as is, with no range filter.
		message.arg1 = chartIndex;
		this.chartView.handler.sendMessage(message);
	}
}
