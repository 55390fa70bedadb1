/*
 * Pairs an int ms with a lyric string; it has no JSON annotations, so instances are built in code
 * through the constructor.
 */
package com.cyrarex.model;

public class MovingLyric {
	public String lyric;
	public int ms;

	/**
	 * The arguments come in ms, lyric order, the reverse of the field declaration order.
	 */
	public MovingLyric(int ms, String lyric) {
		this.ms = ms;
		this.lyric = lyric;
	}
}
