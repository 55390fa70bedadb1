package com.cyrarex.database;

import de.greenrobot.dao.Property;

public class PlaylistObjectDao$Properties {
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property PlaylistId = new Property(1, String.class, "PlaylistId", false, "PLAYLIST_ID");
    public final static Property PlaylistTitle = new Property(2, String.class, "PlaylistTitle",
            false, "PLAYLIST_TITLE");
    public final static Property PlaylistCover = new Property(3, String.class, "PlaylistCover",
            false, "PLAYLIST_COVER");
    public final static Property PlaylistImage = new Property(4, String.class, "PlaylistImage",
            false, "PLAYLIST_IMAGE");
    public final static Property Singername = new Property(5, String.class, "Singername",
            false, "SINGERNAME");
    public final static Property Liked = new Property(6, String.class, "Liked", false, "LIKED");
    public final static Property Listened = new Property(7, String.class, "Listened", false,
            "LISTENED");
    public final static Property LinkShare = new Property(8, String.class, "LinkShare",
            false, "LINK_SHARE");
    public final static Property IsLiked = new Property(9, Boolean.class, "IsLiked", false,
            "IS_LIKED");
    public final static Property Description = new Property(10, String.class, "Description",
            false, "DESCRIPTION");
    public final static Property PlaylistType = new Property(11, String.class, "PlaylistType",
            false, "PLAYLIST_TYPE");
}
