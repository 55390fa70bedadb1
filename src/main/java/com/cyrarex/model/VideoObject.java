/*
 * Video entry bound from numeric JSON keys to String fields. The keys jump from "11" to "14", so
 * "12" and "13" have no field. All values, including Quality and HasSubtitle, stay text, and a
 * missing key leaves its field null.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class VideoObject {

	@JsonProperty("1")
	public String VideoId;

	@JsonProperty("2")
	public String VideoTitle;

	@JsonProperty("3")
	public String VideoImage;

	@JsonProperty("4")
	public String Singername;

	@JsonProperty("5")
	public String Time;

	@JsonProperty("6")
	public String Liked;

	@JsonProperty("7")
	public String Listened;

	@JsonProperty("8")
	public String LinkShare;

	@JsonProperty("9")
	public String StreamURL;

	@JsonProperty("10")
	public String IsLiked;

	/**
	 * Spelled LinkDown here, while SongObject and CloudSongObject use Linkdown, so code that
	 * copies between these types must match each name exactly.
	 */
	@JsonProperty("11")
	public String LinkDown;

	@JsonProperty("14")
	public String Quality;

    @JsonProperty("15")
    public String ArtistId;

    /**
     * A String, not a boolean, so callers must compare its text.
     */
    @JsonProperty("16")
    public String HasSubtitle;



}
