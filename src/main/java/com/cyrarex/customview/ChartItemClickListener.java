/*
 * Turns a click on one of a chart's rows into a handler message of type 2 that carries the chart
 * index, the row number and that row item's RefId. It is built with the ChartView whose handler
 * receives the message and the list of ChartItem rows.
 */
package com.cyrarex.customview;

import android.os.Message;
import android.view.View;

import com.cyrarex.model.ChartItem;
import com.cyrarex.tablet.R;

import java.util.ArrayList;

final class ChartItemClickListener implements View.OnClickListener
{
	private final ArrayList items;
	private ChartView chartView;
	private final int chartIndex;

	ChartItemClickListener(ChartView chartView,int chartIndex,ArrayList items)
	{
		this.chartView = chartView;
		this.chartIndex = chartIndex;
		this.items = items;
	}

	@Override
	public final void onClick(View view)
	{
		// With no handler on the chart view, the click is ignored.
		if (this.chartView.handler != null)
		{
			final int viewId = view.getId();
			Message msg = new Message();
			msg.what = 2;

			// Row view ids map to row numbers 0 to 3, and any other view id counts as row 4.
			if (viewId == R.id.nct_item_chart_row_one)
			{
				msg.arg2 = 0;
			}
			else if (viewId == R.id.nct_item_chart_row_two)
			{
				msg.arg2 = 1;
			}
			else if (viewId == R.id.nct_item_chart_row_three)
			{
				msg.arg2 = 2;
			}
			else if (viewId == R.id.nct_item_chart_row_four)
			{
				msg.arg2 = 3;
			}
			else
			{
				msg.arg2 = 4;
			}

			// Only chart indexes 0 to 2 send a message; any other index drops the click.
			switch (this.chartIndex)
			{
				case 0:
					msg.arg1 = 0;
					// The row number indexes the item list, so the list needs at least arg2 + 1
					// entries or get throws IndexOutOfBoundsException.
					msg.obj = ((ChartItem) this.items.get(msg.arg2)).RefId;
					this.chartView.handler.sendMessage(msg);
					break;
				case 1:
					msg.arg1 = 1;
					msg.obj = ((ChartItem) this.items.get(msg.arg2)).RefId;
					this.chartView.handler.sendMessage(msg);
					break;
				case 2:
					msg.arg1 = 2;
					msg.obj = ((ChartItem) this.items.get(msg.arg2)).RefId;
					this.chartView.handler.sendMessage(msg);
					break;
				default:
					break;
			}
		}
	}
}
