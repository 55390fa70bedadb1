/*
 * Serves bitmaps from a list it holds by reference, so later changes to that list show up in
 * getCount and getBitmap.
 */
package com.cyrarex.adapter;

import android.graphics.Bitmap;

import java.util.ArrayList;

public final class BitmapListAdapter extends BitmapAdapter {
    private ArrayList<Bitmap> bitmaps;

    public BitmapListAdapter(ArrayList<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    @Override
    public final int getCount() {
        return bitmaps.size();
    }

    @Override
    public final Bitmap getBitmap(int position) {
        return bitmaps.get(position);
    }
}
