/*
 * Base for the browse fragments that load data over HTTP. Each instance builds one ResponseHandler
 * bound to itself, and that handler forwards reply text to onResponse on success and to onError on
 * failure; both do nothing here. onActivityCreated calls loadData, so a subclass's first request
 * starts once the activity exists. The image loader is taken from the application object in
 * onCreate.
 */
package com.cyrarex.browse;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyrarex.tablet.TabletApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

abstract class BaseFragment extends Fragment {

	/**
	 * A single static handler bound to the main looper, shared by every instance.
	 */
	protected static final Handler mainHandler = new Handler(Looper.getMainLooper());

	protected ImageLoader imageLoader;
	protected DisplayImageOptions imageOptions;
	protected final TextHttpResponseHandler responseHandler;

	BaseFragment() {
		super();
		// The handler is created in the constructor, so it already exists when subclasses pass it
		// to helpers built in onCreate, such as GenreSelector.
		responseHandler = new ResponseHandler(this);
	}

	// =========================================================
	// LIFE CYCLES
	// =========================================================

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This cast assumes the application context is a TabletApplication, and throws
		// ClassCastException otherwise.
		imageLoader = ((TabletApplication) getActivity().getApplicationContext()).getImageLoader();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after super, so the fragment is attached and onCreate has finished before any
		// request starts.
		loadData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	// =========================================================
	// REST
	// =========================================================

	protected void loadData() {
	}

	protected void onResponse(String response) {
	}

	protected void onError(String response) {
	}

	// =========================================================
	// SUPPORT
	// =========================================================

	protected void dismiss() {
		// Any exception thrown while removing this fragment is swallowed, so a failed removal
		// leaves it in place without an error.
		try {
			getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
		} catch (Exception e) {

		}
	}

}
