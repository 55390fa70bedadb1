/*
 * Minimal abstract source of bitmaps addressed by position, with a count.
 */
package com.cyrarex.adapter;

import android.graphics.Bitmap;

public abstract class BitmapAdapter {

    public abstract int getCount();
    public abstract Bitmap getBitmap(int position);

}
