/*
 * Callback that search result click listeners fire before handling a tap.
 */
package com.cyrarex.adapter;

public interface ActionListener {

    public void onAction();

}
