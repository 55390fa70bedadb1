/*
 * Sets the first sliding view's margins for the expanded or collapsed state when run.
 */
package com.cyrarex.browse;

final class LayoutMarginUpdater implements Runnable {

    private SlidingPanelHolder holder;
    /**
     * Expanding sets left 0 and right firstMarginLeft + closeFirstWidth, so 100 and 40 give right
     * 140; collapsing sets right 0 and left 100.
     */
    private final boolean expanding;

    LayoutMarginUpdater(SlidingPanelHolder holder, boolean state) {
        this.holder = holder;
        expanding = state;
    }

    @Override
    public final void run() {
        //update first
        if (expanding) {
            holder.fragment.firstParams.leftMargin = 0;
            holder.fragment.firstParams.rightMargin = holder.fragment.firstMarginLeft + holder.fragment.closeFirstWidth;
        } else {
            holder.fragment.firstParams.rightMargin = 0;
            holder.fragment.firstParams.leftMargin = holder.fragment.firstMarginLeft;
        }
        // The params are assigned again so the view gets the changed margins.
        holder.fragment.slidingFirst.setLayoutParams(holder.fragment.firstParams);

    }
}
