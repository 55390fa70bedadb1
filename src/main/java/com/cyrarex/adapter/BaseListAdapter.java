/*
 * Backs ListView adapters with a generic list: subclasses supply getView, while this class answers
 * count, item and id from the list. Its mutators change the list under a private lock and then
 * call notifyDataSetChanged so the attached view redraws.
 */
package com.cyrarex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class BaseListAdapter<T> extends BaseAdapter {

	private final Object lock = new Object();

	protected Context context;
	protected LayoutInflater inflater;
	protected ArrayList<T> items;

	private boolean notifyOnChange = true;

	public BaseListAdapter(Context context, ArrayList<T> items) {

		this.context = context;

		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A null argument becomes an empty list, so count and lookups start from a non-null list.
		this.items = items == null ? new ArrayList<T>() : items;
	}

	public final void replaceItems(ArrayList<T> items) {

		// Clears before adding, so with notification on, the view is told twice: once when empty
		// and once when refilled.
		clearItems();
		addItems(items);

	}

	public final void addItems(ArrayList<T> items) {

		if (items != null) {
			synchronized (lock) {
				this.items.addAll(items);
			}
			if (notifyOnChange) notifyDataSetChanged();
		}
	}

	public final void clearItems() {

		synchronized (lock) {
			this.items.clear();
		}
		if (notifyOnChange) notifyDataSetChanged();

	}

	public final ArrayList<T> getItems() {
		return items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
