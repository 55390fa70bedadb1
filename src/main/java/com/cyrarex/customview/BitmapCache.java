/*
 * Keeps decoded bitmaps keyed by integer position in a memory-bounded LRU cache, sized from the
 * device's per-app memory class and read through getBitmap.
 */
package com.cyrarex.customview;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.util.Log;

final class BitmapCache
{
	@SuppressLint("NewApi")
	final LruCache<Integer, Bitmap> cache;
	
	BitmapCache(final CoverFlowView flow)
	{
		int memoryClass = ((ActivityManager) flow.getContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();	
		// The memory class is in megabytes, so this budget is about one twenty-first of the app's
		// heap in bytes; a 64 MB class gives 67108864 / 21 = 3195660 bytes.
		int cacheSize = memoryClass * 1024 * 1024 / 21;
		Log.e("View", "cacheSize == " + cacheSize);
		this.cache = new BitmapLruCache(this, cacheSize);
	}

	public final Bitmap getBitmap(int position)
	{
		// Negative positions never reach the cache and yield null, the same result as a cache
		// miss.
		if(position >= 0)
			return this.cache.get(position);
		return null;
	}

}
