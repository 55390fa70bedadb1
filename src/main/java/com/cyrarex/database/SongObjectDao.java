/*
 * Maps SongObject onto the SONG_OBJECT table for greenDAO's AbstractDao: an autoincrement Long key
 * plus seventeen text columns that may hold NULL. The column order appears four times and all must
 * agree: the Properties ordinals, the CREATE TABLE list, the bind positions and the read offsets,
 * each running id first and then SongId through SongType. bindValues writes an entity into a
 * statement, readEntity fills one from a cursor row, and updateKeyAfterInsert stores the new row
 * id back on the entity.
 */
package com.cyrarex.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.cyrarex.model.SongObject;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table SONG_OBJECT.
 */
public class SongObjectDao extends AbstractDao<SongObject, Long> {

    public static final String TABLENAME = "SONG_OBJECT";

    /**
     * Each Property gives the ordinal position in a row, the Java type, the entity field name,
     * whether it is the primary key, and the SQL column name; greenDAO builds its queries from
     * these.
     */
    public static class Properties {
        /**
         * Keyed by _id, the column name Android's cursor adapters expect.
         */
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

    public SongObjectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With IF NOT EXISTS, running this on a database that already has the table does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column but the key is TEXT, so flags and Duration are stored and read as strings;
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "'SONG_OBJECT' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'SONG_ID' TEXT,'PLAYLIST_ID' TEXT,'SONG_TITLE' TEXT,'SINGERNAME' TEXT," + // 1-4
                "'LIKED' TEXT,'LISTENED' TEXT,'LINK_SHARE' TEXT,'STREAM_URL' TEXT," + // 5-8
                "'IMAGE' TEXT,'PLAYLIST_THUMB' TEXT,'DURATION' TEXT,'LINKDOWN' TEXT," + // 9-12
                "'LINKDOWN_HQ' TEXT,'IS_LIKED' TEXT,'ALLOW_DOWNLOAD' TEXT," + // 13-15
                "'DOWNLOADED' TEXT,'SONG_TYPE' TEXT);"); // 16-17
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS the statement fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SONG_OBJECT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SongObject entity) {
        // Clears what a previous entity bound on this reused statement; any position skipped below
        // then stays NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves position 1 NULL, so on insert SQLite assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Array order must match the column order after _id.
        String[] values = { entity.getSongId(), entity.getPlaylistId(), entity.getSongTitle(),
                entity.getSingername(), entity.getLiked(), entity.getListened(),
                entity.getLinkShare(), entity.getStreamURL(), entity.getImage(),
                entity.getPlaylistThumb(), entity.getDuration(), entity.getLinkdown(),
                entity.getLinkdownHQ(), entity.getIsLiked(), entity.getAllowDownload(),
                entity.getDownloaded(), entity.getSongType() };
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                // Positions are 1-based and 1 is the id, so values[0] (SongId) binds at 2 and
                // values[16] (SongType) at 18.
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    private static String getString(Cursor cursor, int index) {
        // Checks isNull first so SQL NULL becomes Java null rather than relying on getString,
        // whose handling of NULL Cursor leaves to the implementation.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, so it can be read from a wider
        // result; _id sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public SongObject readEntity(Cursor cursor, int offset) {
        SongObject entity = new SongObject();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SongObject entity, int offset) {
        // With offset 3, _id is read from column 3, SongId from 4 and SongType from 20.
        entity.setId(readKey(cursor, offset));
        entity.setSongId(getString(cursor, offset + 1));
        entity.setPlaylistId(getString(cursor, offset + 2));
        entity.setSongTitle(getString(cursor, offset + 3));
        entity.setSingername(getString(cursor, offset + 4));
        entity.setLiked(getString(cursor, offset + 5));
        entity.setListened(getString(cursor, offset + 6));
        entity.setLinkShare(getString(cursor, offset + 7));
        entity.setStreamURL(getString(cursor, offset + 8));
        entity.setImage(getString(cursor, offset + 9));
        entity.setPlaylistThumb(getString(cursor, offset + 10));
        entity.setDuration(getString(cursor, offset + 11));
        entity.setLinkdown(getString(cursor, offset + 12));
        entity.setLinkdownHQ(getString(cursor, offset + 13));
        entity.setIsLiked(getString(cursor, offset + 14));
        entity.setAllowDownload(getString(cursor, offset + 15));
        entity.setDownloaded(getString(cursor, offset + 16));
        entity.setSongType(getString(cursor, offset + 17));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SongObject entity, long rowId) {
        // Writes the new row id onto the entity so later updates and deletes find its row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(SongObject entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Tells AbstractDao that stored entities of this type may be updated.
        return true;
    }

}
