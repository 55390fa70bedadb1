/*
 * Topic entry bound from keys "1" to "5"; key "4" nests a list of PlaylistObject, each bound by
 * PlaylistObject's own key mapping.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class TopicObject {

	@JsonProperty("1")
	public String TopicId;

	@JsonProperty("2")
	public String Title;

	@JsonProperty("3")
	public String Thumb;

	/**
	 * Null, not empty, when key "4" is absent.
	 */
	@JsonProperty("4")
	public ArrayList<PlaylistObject> playlistObjects;

	@JsonProperty("5")
	public String LinkShare;

}
