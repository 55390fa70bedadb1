package com.cyrarex.adapter;

import android.database.DataSetObservable;
import android.graphics.Bitmap;

public abstract class BitmapAdapter {
  private DataSetObservable mDataSetObservable = new DataSetObservable();

    public abstract int getCount();
    public abstract Bitmap getBitmap(int position);

}
