package com.cyrarex.browse;

final class LayoutMarginUpdater implements Runnable {

    private SlidingPanelHolder holder;
    private final boolean expanding;

    LayoutMarginUpdater(SlidingPanelHolder holder, boolean state) {
        this.holder = holder;
        expanding = state;
    }

    @Override
    public final void run() {
        //update first
        if (expanding) {
            ((SlidingPanelFragment)holder.fragment).firstParams.leftMargin = 0;
            ((SlidingPanelFragment)holder.fragment).firstParams.rightMargin = ((SlidingPanelFragment)holder.fragment).firstMarginLeft + ((SlidingPanelFragment)holder.fragment).closeFirstWidth;
        } else {
            ((SlidingPanelFragment)holder.fragment).firstParams.rightMargin = 0;
            ((SlidingPanelFragment)holder.fragment).firstParams.leftMargin = ((SlidingPanelFragment)holder.fragment).firstMarginLeft;
        }
        holder.fragment.slidingFirst.setLayoutParams(((SlidingPanelFragment)holder.fragment).firstParams);

    }
}
