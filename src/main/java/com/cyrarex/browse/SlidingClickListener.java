/*
 * Closes one of the two sliding panels when its dim view or close button is tapped, delegating to
 * SlidingPanelFragment.
 */
package com.cyrarex.browse;

import android.view.View;

import com.cyrarex.tablet.R;

final class SlidingClickListener implements View.OnClickListener {
    private SlidingPanelFragment fragment;

    SlidingClickListener(SlidingPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The first panel's views call closeFirstPanel and the second panel's views call
        // closeSecondPanel; other ids are ignored.
        switch (v.getId()) {
            case R.id.nct_main_dim_view_first:
            case R.id.nct_main_btn_close_sliding_first:
                fragment.closeFirstPanel();
                break;

            case R.id.nct_main_dim_view_second:
            case R.id.nct_main_btn_close_sliding_second:
                fragment.closeSecondPanel();
                break;

            default:
                break;

        }
    }
}
