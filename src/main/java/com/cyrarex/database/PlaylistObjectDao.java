/*
 * Maps PlaylistObject to the PLAYLIST_OBJECT table for greenDAO: Properties gives each field an
 * ordinal that is also its column position, createTable lays the columns out in that order,
 * bindValues writes an entity into an insert or update statement, and the readEntity pair turns a
 * cursor row back into an object. After an insert the generated row id is copied into the entity
 * so later updates and deletes find the row by key.
 */
package com.cyrarex.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.cyrarex.model.PlaylistObject;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table PLAYLIST_OBJECT.
 */
public class PlaylistObjectDao extends AbstractDao<PlaylistObject, Long> {

    public static final String TABLENAME = "PLAYLIST_OBJECT";

    /**
     * Ordinals must stay in step with the CREATE TABLE column order and the cursor offsets below;
     * the boolean marks Id as the primary key, and the last argument is the SQL column name used
     * in queries.
     */
    public static class Properties {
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
        /**
         * Declared Boolean but stored in an INTEGER column as 1 or 0.
         */
        public final static Property IsLiked = new Property(9, Boolean.class, "IsLiked", false,
                "IS_LIKED");
        public final static Property Description = new Property(10, String.class, "Description",
                false, "DESCRIPTION");
        public final static Property PlaylistType = new Property(11, String.class, "PlaylistType",
                false, "PLAYLIST_TYPE");
    }

    public PlaylistObjectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false the statement fails if the table is already there, which is how
        // onCreate calls it.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PLAYLIST_ID and PLAYLIST_TITLE are the only NOT NULL data columns; a NULL _id on insert
        // makes SQLite assign the next key.
        db.execSQL("CREATE TABLE " + constraint + "'PLAYLIST_OBJECT' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'PLAYLIST_ID' TEXT NOT NULL ," + // 1: PlaylistId
                "'PLAYLIST_TITLE' TEXT NOT NULL ," + // 2: PlaylistTitle
                "'PLAYLIST_COVER' TEXT," + // 3: PlaylistCover
                "'PLAYLIST_IMAGE' TEXT," + // 4: PlaylistImage
                "'SINGERNAME' TEXT," + // 5: Singername
                "'LIKED' TEXT," + // 6: Liked
                "'LISTENED' TEXT," + // 7: Listened
                "'LINK_SHARE' TEXT," + // 8: LinkShare
                "'IS_LIKED' INTEGER," + // 9: IsLiked
                "'DESCRIPTION' TEXT," + // 10: Description
                "'PLAYLIST_TYPE' TEXT);"); // 11: PlaylistType
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PLAYLIST_OBJECT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PlaylistObject entity) {
        // Clearing first matters because the statement is reused: any nullable field skipped below
        // is left unbound and so written as NULL instead of the previous entity's value.
        stmt.clearBindings();

        // Bind index is the property ordinal plus one, because SQLite parameters count from 1; an
        // unset id stays NULL so the AUTOINCREMENT key is generated.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check: Android's bindString throws IllegalArgumentException on
        // null, so a playlist needs both id and title before it can be saved.
        stmt.bindString(2, entity.getPlaylistId());
        stmt.bindString(3, entity.getPlaylistTitle());

        String PlaylistCover = entity.getPlaylistCover();
        if (PlaylistCover != null) {
            stmt.bindString(4, PlaylistCover);
        }

        String PlaylistImage = entity.getPlaylistImage();
        if (PlaylistImage != null) {
            stmt.bindString(5, PlaylistImage);
        }

        String Singername = entity.getSingername();
        if (Singername != null) {
            stmt.bindString(6, Singername);
        }

        String Liked = entity.getLiked();
        if (Liked != null) {
            stmt.bindString(7, Liked);
        }

        String Listened = entity.getListened();
        if (Listened != null) {
            stmt.bindString(8, Listened);
        }

        String LinkShare = entity.getLinkShare();
        if (LinkShare != null) {
            stmt.bindString(9, LinkShare);
        }

        Boolean IsLiked = entity.getIsLiked();
        if (IsLiked != null) {
            // For example true binds 1 and false binds 0; readEntity turns any nonzero value back
            // into true.
            stmt.bindLong(10, IsLiked ? 1l : 0l);
        }

        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(11, Description);
        }

        String PlaylistType = entity.getPlaylistType();
        if (PlaylistType != null) {
            stmt.bindString(12, PlaylistType);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column at offset; offset lets the same code read playlist columns
        // that start further along a wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public PlaylistObject readEntity(Cursor cursor, int offset) {
        // Reads columns in ordinal order starting at offset; with offset 0, IsLiked comes from
        // column 9 and PlaylistType from column 11. The two NOT NULL columns are read without an
        // isNull check.
        PlaylistObject entity = new PlaylistObject( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // PlaylistId
                cursor.getString(offset + 2), // PlaylistTitle
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PlaylistCover
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PlaylistImage
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Singername
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Liked
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Listened
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // LinkShare
                cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // IsLiked
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Description
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // PlaylistType
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PlaylistObject entity, int offset) {
        // Overwrites every field of an existing object in place, including setting nullable fields
        // back to null when their column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlaylistId(cursor.getString(offset + 1));
        entity.setPlaylistTitle(cursor.getString(offset + 2));
        entity.setPlaylistCover(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPlaylistImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSingername(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLiked(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setListened(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLinkShare(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsLiked(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setDescription(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPlaylistType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(PlaylistObject entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so a later update or delete on the
        // same object targets that row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(PlaylistObject entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets update() be used on playlists.
        return true;
    }

}
