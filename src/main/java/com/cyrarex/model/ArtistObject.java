/*
 * Jackson binding for one artist: each JSON key "1" to "7" fills one public String field, and an
 * absent key leaves its field null. Counts arrive as strings, not numbers.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ArtistObject {

	@JsonProperty("1")
	public String ArtistId;

	@JsonProperty("2")
	public String ArtistName;

	@JsonProperty("3")
	public String ArtistAvatar;

	@JsonProperty("4")
	public String SongCount;

	@JsonProperty("5")
	public String PlaylistCount;

	@JsonProperty("6")
	public String VideoCount;

	@JsonProperty("7")
	public String Description;
}
