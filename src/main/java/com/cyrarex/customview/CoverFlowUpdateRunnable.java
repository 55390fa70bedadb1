/*
 * A runnable that triggers the cover flow view's static cover update when run.
 */
package com.cyrarex.customview;

final class CoverFlowUpdateRunnable implements Runnable
{
	private CoverFlowView coverFlow;

	CoverFlowUpdateRunnable(CoverFlowView coverFlowView)
	{
		this.coverFlow = coverFlowView;
	}

	@Override
	public final void run()
	{
		CoverFlowView.updateCovers(coverFlow);
	}
}
