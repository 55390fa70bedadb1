/*
 * An LRU cache of bitmaps that weighs each entry by its pixel byte size and recycles bitmaps when
 * they are evicted to stay under the byte budget.
 */
package com.cyrarex.customview;

import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.util.LruCache;

final class BitmapLruCache extends LruCache<Integer, Bitmap>
{
	BitmapLruCache(BitmapCache bitmapCache, int cacheSize)
	{
		super(cacheSize);
	}

	@Override
	protected final void entryRemoved(boolean evicted, Integer key, Bitmap oldValue, Bitmap newValue)
	{
		// Only evictions recycle; entries replaced by put or removed explicitly keep their bitmap
		// alive.
		if (evicted && oldValue != null)
		{
			if (!oldValue.isRecycled())
			{
				oldValue.recycle();
			}
		}
	}

	@Override
	protected final int sizeOf(Integer key, Bitmap value)
	{
		// getByteCount is unavailable before API 12, so row bytes times height gives the same
		// count there.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1)
		{
			return value.getRowBytes() * value.getHeight();
		}
		else
		{
			return value.getByteCount();
		}
	}
}
