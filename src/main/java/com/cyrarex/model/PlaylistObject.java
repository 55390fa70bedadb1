/*
 * Playlist bean that is filled two ways: Jackson maps JSON keys "1" to "11" to the public fields,
 * and code can build or edit it through the constructors and getter/setter pairs. The private id
 * and PlaylistType carry no key annotation, so they are not bound to any numeric key.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class PlaylistObject {

	/**
	 * A Long, so it can be null; the no-argument constructor leaves it null.
	 */
	private Long id;

	@JsonProperty("1")
	public String PlaylistId;

	@JsonProperty("2")
	public String PlaylistTitle;

	@JsonProperty("3")
	public String PlaylistCover;

	@JsonProperty("4")
	public String PlaylistImage;

	@JsonProperty("5")
	public String Singername;

	@JsonProperty("6")
	public String Liked;

	@JsonProperty("7")
	public String Listened;

	@JsonProperty("8")
	public String LinkShare;

	/**
	 * The full constructor takes no list, so it leaves ListSong null; assign the field directly
	 * when songs are needed.
	 */
	@JsonProperty("9")
	public ArrayList<SongObject> ListSong;

	/**
	 * A primitive boolean: it is false when key "10" is absent and is never null.
	 */
	@JsonProperty("10")
	public boolean IsLiked;

	@JsonProperty("11")
	public String Description;

	private String PlaylistType;

	/**
	 * The argument order follows the field order but skips ListSong. IsLiked must be non-null,
	 * because the Boolean is unboxed into the primitive field and a null throws
	 * NullPointerException.
	 */
	public PlaylistObject(Long id, String PlaylistId, String PlaylistTitle, String PlaylistCover,
			String PlaylistImage, String Singername, String Liked, String Listened, String LinkShare,
			Boolean IsLiked, String Description, String PlaylistType) {
		this.id = id;
		this.PlaylistId = PlaylistId;
		this.PlaylistTitle = PlaylistTitle;
		this.PlaylistCover = PlaylistCover;
		this.PlaylistImage = PlaylistImage;
		this.Singername = Singername;
		this.Liked = Liked;
		this.Listened = Listened;
		this.LinkShare = LinkShare;
		this.IsLiked = IsLiked;
		this.Description = Description;
		this.PlaylistType = PlaylistType;
	}

	public PlaylistObject() {
	}

	/**
	 * Sets only id; every other reference field stays null, and IsLiked stays false.
	 */
	public PlaylistObject(Long id) {
		this.id = id;
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getPlaylistId() {
		return this.PlaylistId;
	}

	public void setPlaylistId(String PlaylistId) {
		this.PlaylistId = PlaylistId;
	}

	public String getPlaylistTitle() {
		return this.PlaylistTitle;
	}

	public void setPlaylistTitle(String PlaylistTitle) {
		this.PlaylistTitle = PlaylistTitle;
	}

	public String getPlaylistCover() {
		return this.PlaylistCover;
	}

	public void setPlaylistCover(String PlaylistCover) {
		this.PlaylistCover = PlaylistCover;
	}

	public String getPlaylistImage() {
		return this.PlaylistImage;
	}

	public void setPlaylistImage(String PlaylistImage) {
		this.PlaylistImage = PlaylistImage;
	}

	public String getSingername() {
		return this.Singername;
	}

	public void setSingername(String Singername) {
		this.Singername = Singername;
	}

	public String getLiked() {
		return this.Liked;
	}

	public void setLiked(String Liked) {
		this.Liked = Liked;
	}

	public String getListened() {
		return this.Listened;
	}

	public void setListened(String Listened) {
		this.Listened = Listened;
	}

	public String getLinkShare() {
		return this.LinkShare;
	}

	public void setLinkShare(String LinkShare) {
		this.LinkShare = LinkShare;
	}

	/**
	 * Boxes the primitive, so the result is never null.
	 */
	public Boolean getIsLiked() {
		return this.IsLiked;
	}

	/**
	 * Passing null throws NullPointerException when the value is unboxed into the primitive field.
	 */
	public void setIsLiked(Boolean IsLiked) {
		this.IsLiked = IsLiked;
	}

	public String getDescription() {
		return this.Description;
	}

	public void setDescription(String Description) {
		this.Description = Description;
	}

	/**
	 * PlaylistType is reachable only through this getter, its setter and the full constructor.
	 */
	public String getPlaylistType() {
		return this.PlaylistType;
	}

	public void setPlaylistType(String PlaylistType) {
		this.PlaylistType = PlaylistType;
	}

}
