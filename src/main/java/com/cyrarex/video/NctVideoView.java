/*
 * A VideoView that measures itself to keep the ratio given through setVideoWidth and
 * setVideoHeight, shrinking one side to fit the parent's space.
 */
package com.cyrarex.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class NctVideoView extends VideoView {

	private int videoWidth;
	private int videoHeight;

	public NctVideoView(Context context) {
		super(context);
	}

	public NctVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NctVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Under AT_MOST or EXACTLY, getDefaultSize returns the spec size, and under UNSPECIFIED it
	 * returns the video size. Cross-multiplying finds the side that is too long: a 1920x1080 video
	 * in 1000x1000 gives 1000x562. Until both values are positive, no ratio is applied.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(videoWidth, widthMeasureSpec);
		int height = getDefaultSize(videoHeight, heightMeasureSpec);
		if (videoWidth > 0 && videoHeight > 0) {
			if (videoWidth * height > videoHeight * width) {
				height = videoHeight * width / videoWidth;
			} else if (videoWidth * height < videoHeight * width) {
				width = videoWidth * height / videoHeight;
			}
		}
		setMeasuredDimension(width, height);
	}

	public void setVideoWidth(int videoWidth) {
		this.videoWidth = videoWidth;
	}

	public void setVideoHeight(int videoHeight) {
		this.videoHeight = videoHeight;
	}
}
