/*
 * Opens a sliding panel on request: what 0 targets the first panel and what 1 the second, carrying
 * a type in arg1 and a data Bundle.
 */
package com.cyrarex.browse;

import android.os.Handler;
import android.os.Message;

final class SlidingMessageHandler extends Handler {
    private SlidingPanelFragment fragment;

    SlidingMessageHandler(SlidingPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // pendingType and pendingArgs are stored first, so they are already set when
                // showDirectPanel or openFirstPanel runs; the panel is opened only when
                // showDirectPanel returns false.
                fragment.pendingType = msg.arg1;
                fragment.pendingArgs = msg.getData();
                if (!fragment.showDirectPanel(0)) {
                    fragment.openFirstPanel();
                }
                break;

            case 1:
                fragment.pendingType = msg.arg1;
                fragment.pendingArgs = msg.getData();
                if (!fragment.showDirectPanel(1)) {
                    fragment.openSecondPanel();
                }
                break;

            default:
                break;
        }
    }
}
