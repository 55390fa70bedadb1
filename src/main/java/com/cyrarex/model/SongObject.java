/*
 * Song bean shared by JSON parsing and code: Jackson fills the fourteen public String fields from
 * keys "1" to "14", while the private id, PlaylistId, Downloaded and SongType have no key
 * annotation. CloudSongObject.convertToSongObject builds instances through the no-argument
 * constructor, and callers read and change fields through the getter/setter pairs. Every field
 * except id is a String, so flags such as IsLiked and AllowDownload are text, not booleans.
 */
package com.cyrarex.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SongObject {
    /**
     * A Long, so it stays null until a constructor or setId sets it.
     */
    private Long id;

    @JsonProperty("1")
    public String SongId;

    /**
     * It sits between SongId and SongTitle in the full constructor's argument list, although it
     * has no JSON key.
     */
    private String PlaylistId;

    @JsonProperty("2")
    public String SongTitle;

    @JsonProperty("3")
    public String Singername;

    @JsonProperty("4")
    public String Liked;

    @JsonProperty("5")
    public String Listened;

    @JsonProperty("6")
    public String LinkShare;

    @JsonProperty("7")
    public String StreamURL;

    @JsonProperty("8")
    public String Image;

    @JsonProperty("9")
    public String PlaylistThumb;

    @JsonProperty("10")
    public String Duration;

    @JsonProperty("11")
    public String Linkdown;

    @JsonProperty("12")
    public String LinkdownHQ;

    /**
     * Kept as a String here, whereas PlaylistObject holds its IsLiked as a primitive boolean, so
     * checks on this field must compare text.
     */
    @JsonProperty("13")
    public String IsLiked;

    @JsonProperty("14")
    public String AllowDownload;

    /**
     * Not bound to a numeric JSON key; it is set through the full constructor or setDownloaded.
     */
    private String Downloaded;

    private String SongType;

    /**
     * Assigns all eighteen fields in declaration order: id, SongId, PlaylistId, then the
     * JSON-bound fields in key order, and Downloaded and SongType last. Every argument is a
     * reference type, so null is accepted for each one.
     */
    public SongObject(Long id, String SongId, String PlaylistId,
            String SongTitle, String Singername, String Liked, String Listened,
            String LinkShare, String StreamURL, String Image,
            String PlaylistThumb, String Duration, String Linkdown,
            String LinkdownHQ, String IsLiked, String AllowDownload,
            String Downloaded, String SongType) {
        this.id = id;
        this.SongId = SongId;
        this.PlaylistId = PlaylistId;
        this.SongTitle = SongTitle;
        this.Singername = Singername;
        this.Liked = Liked;
        this.Listened = Listened;
        this.LinkShare = LinkShare;
        this.StreamURL = StreamURL;
        this.Image = Image;
        this.PlaylistThumb = PlaylistThumb;
        this.Duration = Duration;
        this.Linkdown = Linkdown;
        this.LinkdownHQ = LinkdownHQ;
        this.IsLiked = IsLiked;
        this.AllowDownload = AllowDownload;
        this.Downloaded = Downloaded;
        this.SongType = SongType;
    }

    /**
     * Leaves every field null; convertToSongObject starts from this constructor and fills the
     * fields afterwards.
     */
    public SongObject() {
    }

    /**
     * Sets only id and leaves all other fields null.
     */
    public SongObject(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The accessors below read and write the fields directly, with no copying, validation or
     * conversion.
     */
    public String getSongId() {
        return this.SongId;
    }

    public void setSongId(String SongId) {
        this.SongId = SongId;
    }

    public String getPlaylistId() {
        return this.PlaylistId;
    }

    public void setPlaylistId(String PlaylistId) {
        this.PlaylistId = PlaylistId;
    }

    public String getSongTitle() {
        return this.SongTitle;
    }

    public void setSongTitle(String SongTitle) {
        this.SongTitle = SongTitle;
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

    public String getStreamURL() {
        return this.StreamURL;
    }

    public void setStreamURL(String StreamURL) {
        this.StreamURL = StreamURL;
    }

    public String getImage() {
        return this.Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getPlaylistThumb() {
        return this.PlaylistThumb;
    }

    public void setPlaylistThumb(String PlaylistThumb) {
        this.PlaylistThumb = PlaylistThumb;
    }

    public String getDuration() {
        return this.Duration;
    }

    public void setDuration(String Duration) {
        this.Duration = Duration;
    }

    public String getLinkdown() {
        return this.Linkdown;
    }

    public void setLinkdown(String Linkdown) {
        this.Linkdown = Linkdown;
    }

    public String getLinkdownHQ() {
        return this.LinkdownHQ;
    }

    public void setLinkdownHQ(String LinkdownHQ) {
        this.LinkdownHQ = LinkdownHQ;
    }

    public String getIsLiked() {
        return this.IsLiked;
    }

    /**
     * Accepts any string, including null; nothing checks it against a fixed set of values.
     */
    public void setIsLiked(String IsLiked) {
        this.IsLiked = IsLiked;
    }

    public String getAllowDownload() {
        return this.AllowDownload;
    }

    public void setAllowDownload(String AllowDownload) {
        this.AllowDownload = AllowDownload;
    }

    /**
     * Stays null unless it is set through the full constructor or setDownloaded;
     * convertToSongObject does not set it.
     */
    public String getDownloaded() {
        return this.Downloaded;
    }

    public void setDownloaded(String Downloaded) {
        this.Downloaded = Downloaded;
    }

    public String getSongType() {
        return this.SongType;
    }

    /**
     * Like every setter here, it overwrites the field without checks, so passing null clears it.
     */
    public void setSongType(String SongType) {
        this.SongType = SongType;
    }

}
