/*
 * Binds a cloud song from JSON keys "1" to "8" and converts it into the SongObject shape used by
 * the other lists. The conversion matches fields by name, not by key: key "4" here is StreamURL,
 * while key "4" in SongObject is Liked.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CloudSongObject {

	@JsonProperty("1")
	public String SongId;

	@JsonProperty("2")
	public String SongTitle;

	@JsonProperty("3")
	public String Singername;

	@JsonProperty("4")
	public String StreamURL;

	@JsonProperty("5")
	public String Linkdown;

	@JsonProperty("6")
	public String LinkdownHQ;

	@JsonProperty("7")
	public String Image;

	@JsonProperty("8")
	public String Duration;

	/**
	 * Builds a new SongObject on every call; the String fields share their references, which is
	 * harmless because strings are immutable.
	 */
	public SongObject convertToSongObject(){

	    SongObject songObject = new SongObject();

        songObject.SongId = this.SongId;
        songObject.SongTitle = this.SongTitle;
        songObject.Singername = this.Singername;
        songObject.StreamURL = this.StreamURL;
        songObject.Linkdown = this.Linkdown;
        songObject.LinkdownHQ = this.LinkdownHQ;
        songObject.Image = this.Image;

        // Duration is copied as text, with no parsing or unit change.
        songObject.Duration = this.Duration;

        // fields a cloud song doesn't carry are left empty
        songObject.Liked = "";
        songObject.Listened = "";
        songObject.LinkShare = "";
        songObject.PlaylistThumb = "";
        songObject.IsLiked = "";
        songObject.AllowDownload = "";

        // id, PlaylistId, Downloaded and SongType are never assigned here, so they stay null
        // rather than empty, unlike the six fields set above.
        return songObject;
    }

}
