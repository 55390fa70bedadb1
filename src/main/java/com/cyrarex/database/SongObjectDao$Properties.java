package com.cyrarex.database;

import de.greenrobot.dao.Property;

public class SongObjectDao$Properties {
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property SongId = new Property(1, String.class, "SongId", false, "SONG_ID");
    public final static Property PlaylistId = new Property(2, String.class, "PlaylistId", false,
            "PLAYLIST_ID");
    public final static Property SongTitle = new Property(3, String.class, "SongTitle", false,
            "SONG_TITLE");
    public final static Property Singername = new Property(4, String.class, "Singername", false,
            "SINGERNAME");
    public final static Property Liked = new Property(5, String.class, "Liked", false, "LIKED");
    public final static Property Listened = new Property(6, String.class, "Listened", false,
            "LISTENED");
    public final static Property LinkShare = new Property(7, String.class, "LinkShare", false,
            "LINK_SHARE");
    public final static Property StreamURL = new Property(8, String.class, "StreamURL", false,
            "STREAM_URL");
    public final static Property Image = new Property(9, String.class, "Image", false, "IMAGE");
    public final static Property PlaylistThumb = new Property(10, String.class, "PlaylistThumb",
            false, "PLAYLIST_THUMB");
    public final static Property Duration = new Property(11, String.class, "Duration", false,
            "DURATION");
    public final static Property Linkdown = new Property(12, String.class, "Linkdown", false,
            "LINKDOWN");
    public final static Property LinkdownHQ = new Property(13, String.class, "LinkdownHQ", false,
            "LINKDOWN_HQ");
    public final static Property IsLiked = new Property(14, String.class, "IsLiked", false,
            "IS_LIKED");
    public final static Property AllowDownload = new Property(15, String.class, "AllowDownload",
            false, "ALLOW_DOWNLOAD");
    public final static Property Downloaded = new Property(16, String.class, "Downloaded", false,
            "DOWNLOADED");
    public final static Property SongType = new Property(17, String.class, "SongType", false,
            "SONG_TYPE");
}
