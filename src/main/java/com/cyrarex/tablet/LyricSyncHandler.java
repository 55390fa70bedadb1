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
                int stt = -1;
                for (int i = 0; i < activity.movingLyrics.size() - 1; i++) {
                    if (activity.playerService.getPosition() > activity.movingLyrics.get(i).ms && activity.playerService.getPosition() < activity.movingLyrics.get(i + 1).ms) {
                        stt = i;
                        break;
                    }
                }
                if (stt != -1) {
                    activity.lyricsAdapter.setCurrentPosition(stt);
                    int firstItem = activity.lyricListView.getFirstVisiblePosition();
                    int lastItem = activity.lyricListView.getLastVisiblePosition();
                    int focus = lastItem - firstItem;

                    if (stt > firstItem + focus / 2) {
                        if (stt > firstItem + focus - 2) {
                            activity.lyricListView.setSelection(stt);

                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                int a = 0;
                                if (stt > 0) {
                                    a = stt > 0 ? activity.lyricsAdapter.getLyricTime(stt) - activity.lyricsAdapter.getLyricTime(stt - 1) : 0;
                                }

                                activity.lyricListView.smoothScrollToPositionFromTop(firstItem + 2, 10, a);


                            } else {
                                activity.lyricListView.smoothScrollToPosition(stt + 2);
                            }

                        }
                    } else if (stt < firstItem) {
                        int a = stt - focus / 2;
                        if (a < 0) {
                            a = 0;
                        }
                        activity.lyricListView.setSelection(a);
                    }

                }
                if (activity.lyricSyncMode == 1) {
                    activity.lyricHandler.sendEmptyMessageDelayed(0, 600);

                }
            }
        } catch (Exception e) {
        }
    }
}
