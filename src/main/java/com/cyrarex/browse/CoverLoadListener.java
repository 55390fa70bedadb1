/*
 * An image-loading callback for one item's cover. It reports the result back to the fragment with
 * the items list and position captured when it was created: the loaded bitmap on completion, or
 * the default cover on failure or cancellation. The start of loading is ignored.
 */
package com.cyrarex.browse;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

final class CoverLoadListener implements ImageLoadingListener {
	private ArtistCoverFragment fragment;
	private final ArrayList items;
	private final int position;

	CoverLoadListener(ArtistCoverFragment fragment,
			ArrayList items, int position) {
		this.fragment = fragment;
		this.items = items;
		this.position = position;
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public final void onLoadingFailed(String imageUri, View view,
			FailReason failReason) {
		// Exceptions from getting the default cover or updating the fragment are caught and
		// dropped.
		try {
			fragment.updateCover(items, bolts.DataUtils.getDefaultCover(fragment.getActivity()),
					position);
		} catch (Exception e) {

		}
	}

	@Override
	public final void onLoadingCancelled(String imageUri, View view) {
		// A cancelled load is handled the same way as a failed one.
		try {
			fragment.updateCover(items, bolts.DataUtils.getDefaultCover(fragment.getActivity()),
					position);
		} catch (Exception e) {

		}
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		// Not wrapped in try, so an exception from updateCover here goes back to the image loader.
		fragment.updateCover(items, loadedImage, position);
	}
}
