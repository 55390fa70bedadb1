/*
 * Draws the adapter's bitmaps as a horizontal cover flow around a fractional position, offset.
 * Each cover is placed, scaled and faded by its distance from offset, and Math.round(offset) is
 * the front cover. Dragging moves offset directly. On release a target index is chosen from the
 * position and the fling speed, and updateCovers eases offset towards it, re-posting itself every
 * 16 ms. Scaled bitmaps are cached by index until setAdapter replaces the adapter.
 */
package com.cyrarex.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.cyrarex.adapter.BitmapAdapter;
import com.cyrarex.tablet.StyleableAttrs;

// covers side by side, the selected one in front and the others smaller and fading behind it
public final class CoverFlowView extends View {

	IndexedItemListener<?> client;

	private BitmapAdapter adapter;
	private final BitmapCache cache;
	private final int visibleImage;
	private final boolean topImageClickEnable;
	private final VerticalAlignment gravity;
	private final LayoutSize layoutMode;

	// position in covers; the front cover is Math.round(offset)
	private float offset;
	private int target;
	private float downX;
	private float lastX;
	private boolean moved;
	private VelocityTracker velocity;
	private final int touchSlop;
	private final RectF rect = new RectF();
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Runnable updater = new CoverFlowUpdateRunnable(this);
	private final Runnable clicker = new CoverFlowLoadRunnable(this, (byte) 0);

	public CoverFlowView(Context context) {
		this(context, null);
	}

	public CoverFlowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.ImageCoverFlowView);
		// With the default of 3, side() is 2, so the front cover and one cover on each side are
		// drawn at rest.
		visibleImage = a.getInt(StyleableAttrs.ImageCoverFlowView_visibleImage, 3);
		topImageClickEnable = a.getBoolean(StyleableAttrs.ImageCoverFlowView_topImageClickEnable, true);
		// The integer attributes are turned into enum constants by ordinal, so their values must
		// follow the enums' declaration order.
		gravity = VerticalAlignment.values()[a.getInt(StyleableAttrs.ImageCoverFlowView_coverflowGravity, 2)];
		layoutMode = LayoutSize.values()[a.getInt(StyleableAttrs.ImageCoverFlowView_coverflowLayoutMode, 0)];
		a.recycle();
		cache = new BitmapCache(this);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public final void setAdapter(BitmapAdapter adapter) {
		this.adapter = adapter;
		// Cached bitmaps are keyed only by index, so they are dropped along with the old adapter.
		// Offset and target are clamped to the new last index, and an empty adapter clamps both to
		// 0.
		cache.cache.evictAll();
		int last = Math.max(0, adapter.getCount() - 1);
		offset = Math.min(offset, last);
		target = Math.min(target, last);
		requestLayout();
		invalidate();
	}

	// told the index of the front cover when it is clicked
	public final void setIndexedItemListener(IndexedItemListener<?> listener) {
		client = listener;
	}

	static void notifyFrontCoverClick(CoverFlowView view, boolean unused) {
		view.client.onIndexSelected(Math.round(view.offset));
	}

	// one animation step towards the target cover
	static void updateCovers(CoverFlowView view) {
		// Each step moves a quarter of the remaining distance, e.g. from 0 towards 4 it goes 1,
		// 1.75, 2.31 and so on, snapping to the target once within 0.01.
		float distance = view.target - view.offset;
		if (Math.abs(distance) < 0.01f) {
			view.offset = view.target;
		} else {
			view.offset += distance * 0.25f;
			view.postDelayed(view.updater, 16);
		}
		view.invalidate();
	}

	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if (layoutMode == LayoutSize.WRAP_CONTENT && adapter != null && adapter.getCount() > 0) {
			height = resolveSize(adapter.getBitmap(0).getHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
		}
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
	}

	private int side() {
		return visibleImage / 2 + 1;
	}

	private float step() {
		// Half the inner width divided among side() slots: 1200 px with side() 2 gives 300. That
		// puts the front cover's centre at 600 and its neighbours' at 300 and 900.
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / (2f * side());
	}

	// where cover i is drawn now; false when it is not shown
	private boolean place(int i, RectF r) {
		float d = i - offset;
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		if (adapter == null || i < 0 || i >= adapter.getCount() || Math.abs(d) >= side() || height <= 0) {
			return false;
		}
		Bitmap bitmap = adapter.getBitmap(i);
		// Height shrinks linearly with distance: with side() 2, d = 1 gives 0.75 of the full
		// height, and the width keeps the bitmap's aspect ratio.
		float h = height * (1f - Math.abs(d) * 0.5f / side());
		float w = h * bitmap.getWidth() / bitmap.getHeight();
		float x = getPaddingLeft() + step() * (side() + d);
		float y = getPaddingTop();
		if (gravity == VerticalAlignment.BOTTOM) {
			y += height - h;
		} else if (gravity == VerticalAlignment.CENTER_VERTICAL) {
			y += (height - h) / 2;
		}
		r.set(x - w / 2, y, x + w / 2, y + h);
		return true;
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		int front = Math.round(offset);
		// Draws from the outermost pair inwards, so nearer covers paint over farther ones and the
		// front cover is drawn last, on top.
		for (int k = side(); k >= 0; k--) {
			drawCover(canvas, front - k);
			if (k > 0) {
				drawCover(canvas, front + k);
			}
		}
	}

	private void drawCover(Canvas canvas, int i) {
		if (place(i, rect)) {
			// Opacity falls linearly with distance: d = 0 gives 255, and d = 1 with side() 2 gives
			// 127.
			paint.setAlpha((int) (255 * (1f - Math.abs(i - offset) / side())));
			canvas.drawBitmap(scaled(i), null, rect, paint);
		}
	}

	// cover i scaled once to the view's height, kept in the cache
	private Bitmap scaled(int i) {
		int h = getHeight() - getPaddingTop() - getPaddingBottom();
		Bitmap bitmap = cache.cache.get(i);
		// A cached copy is reused only while it matches the current inner height, so a resize
		// rescales it. When createScaledBitmap hands back the source itself, that bitmap is not
		// cached.
		if (bitmap == null || bitmap.getHeight() != h) {
			Bitmap source = adapter.getBitmap(i);
			bitmap = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() * h / source.getHeight()), h, true);
			if (bitmap != source) {
				cache.cache.put(i, bitmap);
			}
		}
		return bitmap;
	}

	// a drag moves the covers, a fling throws them, a tap on the front cover clicks it
	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (adapter == null || adapter.getCount() == 0) {
			return false;
		}
		if (velocity == null) {
			velocity = VelocityTracker.obtain();
		}
		velocity.addMovement(event);
		float x = event.getX();
		int last = adapter.getCount() - 1;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// A new touch stops the running animation, so the finger takes over from the current
			// offset.
			removeCallbacks(updater);
			downX = lastX = x;
			moved = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Once past the touch slop, the gesture counts as a drag until lifted, which rules out
			// the tap click below.
			moved |= Math.abs(x - downX) > touchSlop;
			if (moved) {
				// Moving the finger left by one step advances offset by one cover, clamped to the
				// first and last covers.
				offset = Math.max(0, Math.min(last, offset + (lastX - x) / step()));
				invalidate();
			}
			lastX = x;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocity.computeCurrentVelocity(1000);
			// Velocity in px per second, times 0.2 and divided by step, gives the number of covers
			// to throw. For example, 1500 px/s at a step of 300 moves the target one cover, and
			// rightward motion moves towards lower indexes.
			float fling = moved ? velocity.getXVelocity() * 0.2f / step() : 0;
			target = Math.max(0, Math.min(last, Math.round(offset - fling)));
			velocity.recycle();
			velocity = null;
			// A click needs no drag, an UP rather than a CANCEL, and a touch inside the front
			// cover's drawn rectangle.
			if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP && topImageClickEnable && client != null
					&& place(Math.round(offset), rect) && rect.contains(x, event.getY())) {
				post(clicker);
			}
			post(updater);
			break;
		}
		return true;
	}
}
