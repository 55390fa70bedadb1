/*
 * Reports which row of which chart was clicked as a type 1 handler message, with no object
 * attached.
 */
package com.cyrarex.customview;

import android.os.Message;
import android.view.View;

import com.cyrarex.tablet.R;

final class ChartRowClickListener implements View.OnClickListener
{
	private final int chartIndex;
	private ChartView chartView;

	ChartRowClickListener(ChartView chartView,int chartIndex)
	{
		this.chartView = chartView;
		this.chartIndex = chartIndex;
	}

	@Override
	public final void onClick(View view)
	{

		// No handler means the click is ignored.
		if (this.chartView.handler != null)
		{
			final int viewId = view.getId();

			Message msg = new Message();
			msg.what = 1;

			// The four row ids give 0 to 3, and any other view gives 4.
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

			// Chart indexes 0 to 2 are forwarded; others are dropped.
			switch (this.chartIndex)
			{
				case 0:
					msg.arg1 = 0;
					// A click on row one here produces the same message as
					// ChartMessageClickListener does for the same chart, because both use type 1
					// and arg2 0.
					this.chartView.handler.sendMessage(msg);
					break;
				case 1:
					msg.arg1 = 1;
					this.chartView.handler.sendMessage(msg);
					break;
				case 2:
					msg.arg1 = 2;
					this.chartView.handler.sendMessage(msg);
					break;
				default:
					break;
			}
		}
	}
}
