/*
 * A runnable that, when run, notifies the cover flow of a front cover click, but only while the
 * view has a client.
 */
package com.cyrarex.customview;

final class CoverFlowLoadRunnable implements Runnable
{
	private int position;
	private CoverFlowView coverFlow;

	private CoverFlowLoadRunnable(CoverFlowView coverFlowView)
	{
		this.coverFlow = coverFlowView;
	}

	/**
	 * The byte parameter only selects this package-visible constructor, which delegates to the
	 * private one.
	 */
	CoverFlowLoadRunnable(CoverFlowView coverFlowView, byte unused)
	{
		this(coverFlowView);
	}

	public final void setPosition(int position)
	{
		this.position = position;
	}

	@Override
	public final void run()
	{
		if (this.coverFlow.client != null)
		{
			// Calls the view's static notifier, passing true.
			CoverFlowView.notifyFrontCoverClick(this.coverFlow, true);
		}
	}
}
