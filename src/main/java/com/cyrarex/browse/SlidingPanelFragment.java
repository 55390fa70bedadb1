/*
 * A list screen with two stacked sliding panels that hold detail fragments. A caller sets
 * pendingType and, if needed, pendingArgs, then opens a panel. Once the panel has opened, its
 * listener calls showPanel, which builds the fragment for that type, gives it the arguments and
 * handler, and puts it into that panel's frame through the child fragment manager. firstOpen and
 * secondOpen mirror the panels and guard the open and close calls. panels keeps each slot's
 * fragment so a close can dismiss it. Views are looked up in onViewCreated and listeners are
 * attached in onActivityCreated.
 */
package com.cyrarex.browse;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.cyrarex.customview.SlidingFrameLayout;
import com.cyrarex.tablet.R;

public abstract class SlidingPanelFragment<T> extends BaseListFragment<T> {

	// =========================================================
	// FIELDS
	// =========================================================

	protected Handler handler;

	View dimFirst;
	SlidingFrameLayout slidingFirst;
	ImageButton closeFirst;
	FrameLayout.LayoutParams firstParams;
	/**
	 * The first panel's left margin at creation, used as the distance it slides while the second
	 * panel opens or closes.
	 */
	int firstMarginLeft;
	int closeFirstWidth;

	View dimSecond;
	SlidingFrameLayout slidingSecond;
	private ImageButton closeSecond;

	private View.OnClickListener clickListener;

	boolean firstOpen = false;
	boolean secondOpen = false;

	/**
	 * Type code of the fragment that the next showPanel creates. A value of 0 or any code not
	 * listed creates nothing, and showPanel resets it to 0.
	 */
	int pendingType = 0;

	// cache
	Bundle pendingArgs = null;

	/**
	 * Slot 0 holds the first panel's fragment and slot 1 the second's.
	 */
	BaseFragment[] panels = new BaseFragment[2];

	// =========================================================
	// LIFE CYCLES
	// =========================================================

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		dimFirst = view.findViewById(R.id.nct_main_dim_view_first);
		dimFirst.setVisibility(View.GONE);
		// The overlays start hidden and fully transparent, and the panel listeners raise the
		// alpha.
		dimFirst.getBackground().setAlpha(0);

		slidingFirst = (SlidingFrameLayout) view.findViewById(R.id.nct_main_sliding_first);
		// This cast assumes the first panel sits in a FrameLayout parent.
		firstParams = (FrameLayout.LayoutParams) slidingFirst.getLayoutParams();
		firstMarginLeft = firstParams.leftMargin;

		closeFirst = (ImageButton) view.findViewById(R.id.nct_main_btn_close_sliding_first);
		closeFirstWidth = closeFirst.getLayoutParams().width;

		dimSecond = view.findViewById(R.id.nct_main_dim_view_second);
		dimSecond.setVisibility(View.GONE);
		dimSecond.getBackground().setAlpha(0);

		slidingSecond = (SlidingFrameLayout) view.findViewById(R.id.nct_main_sliding_second);
		closeSecond = (ImageButton) view.findViewById(R.id.nct_main_btn_close_sliding_second);

		handler = new SlidingMessageHandler(this);
		clickListener = new SlidingClickListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		dimFirst.setOnClickListener(clickListener);
		slidingFirst.setOnInteractListener(new FirstPanelListener(this));
		closeFirst.setOnClickListener(clickListener);

		dimSecond.setOnClickListener(clickListener);
		slidingSecond.setOnInteractListener(new SecondPanelListener(this));
		closeSecond.setOnClickListener(clickListener);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		pendingArgs = null;
		panels = null;
		handler = null;
	}

	// =========================================================
	// INTERFACE
	// =========================================================

	void openFirstPanel() {
		// The view's own state and the flag must both read closed before an open starts.
		if (!slidingFirst.isOpened() && !firstOpen) {
			slidingFirst.open(true);
		}
	}

	void openSecondPanel() {
		if (!slidingSecond.isOpened() && !secondOpen) {
			slidingSecond.open(true);
		}
	}

	public final boolean closeFirstPanel() {
		// Returns false before the view exists or when the panel is not open, so the caller can
		// tell whether anything was closed.
		if (slidingFirst != null && slidingFirst.isOpened() && firstOpen) {
			slidingFirst.close(true);
			return true;
		} else {
			return false;
		}
	}

	public final boolean closeSecondPanel() {
		if (slidingSecond != null && slidingSecond.isOpened() && secondOpen) {
			slidingSecond.close(true);
			return true;
		} else {
			return false;
		}
	}

	void showPanel(int which) {
		BaseFragment panel = null;

		// Codes 1 and 12 both build a playlist detail. Codes 7 and 10 are constructed directly and
		// get no handler.
		switch (pendingType) {
		case 1:
		case 12:
			panel = PlaylistDetailFragment.newInstance(handler);
			break;
		case 2:
			panel = ArtistDetailFragment.newInstance(handler);
			break;
		case 3:
			panel = TopicDetailFragment.newInstance(handler);
			break;
		case 4:
			panel = ChartDetailFragment.newInstance(handler);
			break;
		case 11:
			panel = DownloadPlaylistFragment.newInstance(handler);
			break;
		case 7:
			panel = new MyVideoFragment();
			break;
		case 13:
			panel = FavoriteFragment.newInstance(handler);
			break;
		case 14:
			panel = UploadFragment.newInstance(handler);
			break;
		case 10:
			panel = new CloudPlaylistDetailFragment();
			break;
		case 6:
			panel = MyPlaylistFragment.newInstance(handler);
			break;
		case 8:
			panel = HistoryFragment.newInstance(handler);
			break;
		case 9:
			panel = DownloadedFragment.newInstance(handler);
			break;

		default:
			break;
		}

		if (panel != null) {
			// publish pending arguments
			if (pendingArgs != null) {
				// The arguments are used once and then cleared, so a later panel does not reuse
				// them.
				panel.setArguments(pendingArgs);
				pendingArgs = null;
			}

			// which must be 0 or 1, since panels has two entries. Slot 1 uses the second frame,
			// and every other value uses the first frame.
			panels[which] = panel;
			int holderId = R.id.nct_main_frame_sliding_first;
			switch (which) {
			case 0:
				panels[0] = panel;
				break;
			case 1:
				holderId = R.id.nct_main_frame_sliding_second;
				panels[1] = panel;
				break;

			default:
				break;
			}
			FragmentManager fm = getChildFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			// Only type 11 gets the custom enter and exit animations.
			if (pendingType == 11) {
				ft.setCustomAnimations(R.anim.fragm_enter, R.anim.fragm_exit);
			}

			ft.replace(holderId, panel);
			// Adding to the back stack lets a back press pop this replacement.
			ft.addToBackStack(null);
			ft.commit();
		}
		// This reset runs even when no fragment was created.
		pendingType = 0;
	}

	// only pending types 11 and 12 are shown here; others return false
	boolean showDirectPanel(int which) {
		// For these two types the panel is shown at once, without waiting for an open event.
		if (pendingType != 11 && pendingType != 12) {
			return false;
		}
		showPanel(which);
		return true;
	}

}
