/*
 * Version response: two strings from keys "1" and "2", then five primitive booleans from keys "3"
 * to "7", each of which reads false when its key is absent.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class VersionObject {

	@JsonProperty("1")
	public String Url;

	@JsonProperty("2")
	public String Msg;

	@JsonProperty("3")
	public boolean Force;

	@JsonProperty("4")
	public boolean AllowDownload;

	@JsonProperty("5")
	public boolean IsUpdate;

	@JsonProperty("6")
	public boolean enableViettel3G;

	@JsonProperty("7")
	public boolean enableFavoriteMusic;


}
