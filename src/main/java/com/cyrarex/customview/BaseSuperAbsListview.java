/*
 * Stacks a list and its status views in one FrameLayout: a SwipeRefreshLayout holding the list,
 * then an empty view, a centred progress bar, a small load-more bar at the bottom, and a
 * connection message over everything. An observer on the adapter calls onDataChanged on each
 * change, which clears the loading indicators and shows the empty view when there is nothing to
 * list. Scrolling near the end asks a listener for more items once per load, and subclasses pick
 * the list type through createList.
 */
package com.cyrarex.customview;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrarex.tablet.R;

public class BaseSuperAbsListview extends FrameLayout implements AbsListView.OnScrollListener
{
	protected final AbsListView list;
	private final SwipeRefreshLayout refreshLayout;
	private final LinearLayout empty;
	private final ImageView emptyImg;
	private final TextView emptyTxt;
	private final View progress;
	private final View moreProgress;
	private final TextView disconnect;
	/**
	 * One observer for the view's lifetime, so the same instance can be unregistered from an
	 * adapter being replaced.
	 */
	private final DataSetObserver observer = new SuperListDataObserver(this);
	private ListAdapter adapter;
	private OnScrollPositionListener moreListener;
	private int maxLeft = 10;
	/**
	 * True from a load-more request until onDataChanged or hideMoreProgress; while set, onScroll
	 * sends no further request.
	 */
	private boolean loadingMore;

	public BaseSuperAbsListview(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Runs before any subclass constructor body, so an override must not use state the
		// subclass sets up itself.
		list = createList(context);
		list.setOnScrollListener(this);
		refreshLayout = new SwipeRefreshLayout(context);
		// Pull-to-refresh stays off until setRefreshListener supplies a listener.
		refreshLayout.setEnabled(false);
		refreshLayout.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		addView(refreshLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		empty = new LinearLayout(context);
		empty.setOrientation(LinearLayout.VERTICAL);
		empty.setGravity(Gravity.CENTER);
		emptyImg = new ImageView(context);
		emptyTxt = new TextView(context);
		empty.addView(emptyImg);
		empty.addView(emptyTxt);
		addOverlay(empty, Gravity.CENTER);
		progress = addOverlay(new ProgressBar(context), Gravity.CENTER);
		moreProgress = addOverlay(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		disconnect = new TextView(context);
		disconnect.setText(R.string.check_connection);
		disconnect.setGravity(Gravity.CENTER);
		// Added last, so it is drawn above every other child and covers the whole view when shown.
		addView(disconnect, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		disconnect.setVisibility(View.GONE);
	}

	protected AbsListView createList(Context context)
	{
		return new ListView(context);
	}

	private View addOverlay(View view, int gravity)
	{
		addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
		view.setVisibility(View.GONE);
		return view;
	}

	public AbsListView getList()
	{
		return list;
	}

	public void setAdapter(ListAdapter adapter)
	{
		// Detach from the old adapter first, or its changes would keep resetting this view.
		if (this.adapter != null)
		{
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		list.setAdapter(adapter);
		if (adapter != null)
		{
			adapter.registerDataSetObserver(observer);
		}
		// Called at once so the indicators and empty view match the new adapter; a null adapter
		// shows the empty view.
		onDataChanged();
	}

	final void onDataChanged()
	{
		loadingMore = false;
		progress.setVisibility(View.GONE);
		moreProgress.setVisibility(View.GONE);
		refreshLayout.setRefreshing(false);
		empty.setVisibility(adapter == null || adapter.isEmpty() ? View.VISIBLE : View.GONE);
	}

	public void setRefreshColors(int color1, int color2, int color3, int color4)
	{
		refreshLayout.setColorScheme(color1, color2, color3, color4);
	}

	public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener)
	{
		refreshLayout.setOnRefreshListener(listener);
		refreshLayout.setEnabled(true);
	}

	public void setRefreshing(boolean refreshing)
	{
		refreshLayout.setRefreshing(refreshing);
	}

	public void setupMoreListener(OnScrollPositionListener listener, int max)
	{
		moreListener = listener;
		// max replaces the default of 10 as the count of items left that triggers a request.
		maxLeft = max;
	}

	public void setOnMoreListener(OnScrollPositionListener listener)
	{
		moreListener = listener;
	}

	public void removeMoreListener()
	{
		moreListener = null;
	}

	public void showProgress()
	{
		empty.setVisibility(View.GONE);
		progress.setVisibility(View.VISIBLE);
	}

	public void hideMoreProgress()
	{
		loadingMore = false;
		moreProgress.setVisibility(View.GONE);
	}

	public void setEmptyImg(int resId)
	{
		emptyImg.setImageResource(resId);
	}

	public void setEmptyTxt(int resId)
	{
		emptyTxt.setText(resId);
	}

	public void showDisconnect()
	{
		progress.setVisibility(View.GONE);
		moreProgress.setVisibility(View.GONE);
		empty.setVisibility(View.GONE);
		refreshLayout.setRefreshing(false);
		// The whole list area is hidden, leaving only the connection message until hideDisconnect.
		refreshLayout.setVisibility(View.GONE);
		disconnect.setVisibility(View.VISIBLE);
	}

	// a retry follows: show the progress until the data comes
	public void hideDisconnect()
	{
		disconnect.setVisibility(View.GONE);
		refreshLayout.setVisibility(View.VISIBLE);
		showProgress();
	}

	public void setOnDisconnectClickListener(View.OnClickListener listener)
	{
		disconnect.setOnClickListener(listener);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
	}

	// asks once for more when at most maxLeft items are left below the last visible one
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// With maxLeft 10: 50 items, first visible 35 and 6 visible leave 50 - 35 - 6 = 9, so a
		// request is sent; first visible 30 leaves 14 and nothing happens. An empty list never
		// asks.
		if (moreListener != null && !loadingMore && totalItemCount > 0
				&& totalItemCount - firstVisibleItem - visibleItemCount <= maxLeft)
		{
			// Set before the listener runs, so scroll callbacks during that call cannot send a
			// second request.
			loadingMore = true;
			moreProgress.setVisibility(View.VISIBLE);
			moreListener.onScrolled(firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
