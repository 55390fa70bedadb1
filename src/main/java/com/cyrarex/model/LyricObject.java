/*
 * Lyric payload with four string fields from keys "1" to "4"; each value is kept as received, and
 * nothing is parsed here.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LyricObject {

	@JsonProperty("1")
	public String LyricId;

	@JsonProperty("2")
	public String Lyric;

	@JsonProperty("3")
	public String TimedLyric;

	@JsonProperty("4")
	public String KeyDecryptLyric;

}
