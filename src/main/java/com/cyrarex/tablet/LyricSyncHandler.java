/*
 * Keeps the timed-lyric list in step with playback on the main thread. Each message finds the
 * lyric line whose time window holds the current position, highlights it and scrolls the list.
 * While lyricSyncMode is 1 it then schedules itself again 600 ms later. It ignores msg.what, so
 * any message starts a cycle.
 */
package com.cyrarex.tablet;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

final class LyricSyncHandler extends Handler
{    
    private PlayerActivity activity;
    
    LyricSyncHandler(PlayerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void handleMessage(Message msg) {
        try {
            if (activity.movingLyrics != null) {
                int line = -1;
                // A line matches only when the position is strictly between its own ms and the
                // next line's ms. The last line is never matched, and a position exactly on a
                // timestamp leaves line at -1, so nothing changes.
                for (int i = 0; i < activity.movingLyrics.size() - 1; i++) {
                    if (activity.playerService.getPosition() > activity.movingLyrics.get(i).ms && activity.playerService.getPosition() < activity.movingLyrics.get(i + 1).ms) {
                        line = i;
                        break;
                    }
                }
                if (line != -1) {
                    activity.lyricsAdapter.setCurrentPosition(line);
                    int firstItem = activity.lyricListView.getFirstVisiblePosition();
                    int lastItem = activity.lyricListView.getLastVisiblePosition();
                    int visibleCount = lastItem - firstItem;

                    if (line > firstItem + visibleCount / 2) {
                        if (line > firstItem + visibleCount - 2) {
                            activity.lyricListView.setSelection(line);

                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                int duration = 0;
                                if (line > 0) {
                                    // Scroll time equals the gap between this line's time and the
                                    // previous line's, so the scroll ends about when the next line
                                    // is due.
                                    duration = line > 0 ? activity.lyricsAdapter.getLyricTime(line) - activity.lyricsAdapter.getLyricTime(line - 1) : 0;
                                }

                                activity.lyricListView.smoothScrollToPositionFromTop(firstItem + 2, 10, duration);


                            } else {
                                activity.lyricListView.smoothScrollToPosition(line + 2);
                            }

                        }
                    } else if (line < firstItem) {
                        int first = line - visibleCount / 2;
                        if (first < 0) {
                            first = 0;
                        }
                        activity.lyricListView.setSelection(first);
                    }

                }
                // Mode 0 stops the loop here. The toggle button restarts it with a fresh message.
                if (activity.lyricSyncMode == 1) {
                    activity.lyricHandler.sendEmptyMessageDelayed(0, 600);

                }
            }
        } catch (Exception e) {
        }
    }
}
