/*
 * Home feed sections, each a list read from a named JSON key. Two field names differ from their
 * keys: AlbumHot fills playlistHot and Artist fills artistHot, so trace the payload by key. Any
 * missing section stays null.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class HomeObject {

	@JsonProperty("Showcase")
	public ArrayList<ShowcaseObject> showcase;

	@JsonProperty("SongHot")
	public ArrayList<SongObject> songHot;

	@JsonProperty("VideoHot")
	public ArrayList<VideoObject> videoHot;

	@JsonProperty("TopicHot")
	public ArrayList<TopicObject> topicHot;

	@JsonProperty("AlbumHot")
	public ArrayList<PlaylistObject> playlistHot;

	@JsonProperty("Artist")
	public ArrayList<ArtistObject> artistHot;

}
