/*
 * Orders MovingLyric objects by ascending ms so parseLyrics can put lines in playback order; both
 * arguments must be MovingLyric or the casts throw.
 */
package com.cyrarex.util;

import com.cyrarex.model.MovingLyric;

import java.util.Comparator;

final class LyricTimeComparator implements Comparator {

	@Override
	public final int compare(Object first, Object second) {
		MovingLyric a = (MovingLyric)first;
		MovingLyric b = (MovingLyric)second;
        if (a.ms > b.ms) {
            return 1;
        }
        else if (a.ms == b.ms) {
            return 0;
        }
        else {
            return -1;
        }
	}

}
