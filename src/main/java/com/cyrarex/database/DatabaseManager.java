/*
 * Process-wide access point for the playlist and song tables: the constructor opens the database
 * through DatabaseUpgradeHelper and keeps the two DAOs of one session, and each public method runs
 * a greenDAO query and then inserts, updates, deletes or copies the rows found. Playlists are
 * split by PLAYLIST_TYPE into cloud and offline, songs by playlist id, song type and the
 * Downloaded flag.
 */
package com.cyrarex.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.cyrarex.model.PlaylistObject;
import com.cyrarex.model.SongObject;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public final class DatabaseManager {

    /**
     * Created lazily by getInstance; the Context of the first call opens the database and contexts
     * passed later are ignored.
     */
    private static DatabaseManager instance;

    private DaoMaster daoMaster;

    private DaoSession daoSession;

    private PlaylistObjectDao playlistObjectDao;
    private SongObjectDao songObjectDao;

    private SQLiteDatabase database;

    public static final String DOWNLOAD_SUCCESSFUL = "1";
    public static final String DOWNLOAD_UNSUCCESSFUL = "0";

    public static final String PLAYLIST_DEFAULT = "1";
    public static final String PLAYLIST_FAVORITE = "2";

    /**
     * Playlist types are ints here but are stored as their string form, so TYPE_PLAYLIST_CLOUD
     * becomes "1" in PLAYLIST_TYPE.
     */
    public static final int TYPE_PLAYLIST_OFFLINE = 0;
    public static final int TYPE_PLAYLIST_CLOUD = 1;
    public static final String TYPE_SONG_OFFLINE = "Offline";
    public static final String TYPE_SONG_CLOUD = "Cloud";

    private DatabaseManager(Context context) {
        DatabaseUpgradeHelper helper = new DatabaseUpgradeHelper(context, "NCTTABLET_DB", null);
        database = helper.getWritableDatabase();
        daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newDaoSession();

        playlistObjectDao = daoSession.getPlaylistObjectDao();
        songObjectDao = daoSession.getSongObjectDao();

    }

    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context);
        }
        return instance;
    }

    /**
     * Checks whether a playlist with the given id and type is already stored.
     *
     * @param playlistId
     */
    private boolean hasPlaylist(String playlistId, int type) {
        // Check if input is null or empty
        if (!TextUtils.isEmpty(playlistId)) {
            QueryBuilder<PlaylistObject> qb = playlistObjectDao.queryBuilder();
            synchronized (qb) {
                List<PlaylistObject> playlistResult;
                // Cloud lookups match PLAYLIST_TYPE equal to 1; any other type counts as offline
                // and matches every type except 1, so asking for type 0 also finds a playlist
                // saved with type 5.
                if (type == TYPE_PLAYLIST_CLOUD)
                    playlistResult = qb.where(PlaylistObjectDao.Properties.PlaylistId.eq(playlistId), PlaylistObjectDao.Properties.PlaylistType.eq(TYPE_PLAYLIST_CLOUD)).list();
                else
                    playlistResult = qb.where(PlaylistObjectDao.Properties.PlaylistId.eq(playlistId), PlaylistObjectDao.Properties.PlaylistType.notEq(TYPE_PLAYLIST_CLOUD)).list();
                if (playlistResult != null && playlistResult.size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A playlist whose id already exists in the same cloud/offline group is silently not inserted;
     * otherwise the type is written onto the passed object before the insert.
     */
    public final void addPlaylist(PlaylistObject item, int type) {
        if (!hasPlaylist(item.PlaylistId, type)) {
            item.setPlaylistType(String.valueOf(type));
            playlistObjectDao.insert(item);
        }
    }

    public final ArrayList<PlaylistObject> getOfflinePlaylists() {
        // get downloaded playlist
        QueryBuilder<PlaylistObject> qb = playlistObjectDao.queryBuilder();
        List<PlaylistObject> offlineList = qb.where(PlaylistObjectDao.Properties.PlaylistType.notEq(TYPE_PLAYLIST_CLOUD))
                .list();
        // Returns null rather than an empty list when the query yields no list, unlike the song
        // getters.
        if (offlineList != null)
            return new ArrayList<PlaylistObject>(offlineList);
        else
            return null;
    }

    public final PlaylistObject getPlaylist(String playlistID) {
        PlaylistObject playlist = null;
        //get playlist
        QueryBuilder<PlaylistObject> qb = playlistObjectDao.queryBuilder();
        List<PlaylistObject> playlistList = qb.where(PlaylistObjectDao.Properties.PlaylistId.eq(playlistID), PlaylistObjectDao.Properties.PlaylistType.notEq(TYPE_PLAYLIST_CLOUD)).list();
        if (playlistList != null && playlistList.size() > 0){
            // Takes the first offline match only and fills ListSong with just the downloaded
            // offline songs stored under that playlist id; returns null when nothing matches.
            playlist = playlistList.get(0);
            playlist.ListSong = getDownloadedSongs(playlist.PlaylistId, TYPE_SONG_OFFLINE);
        }
        return playlist;
    }

    private boolean hasSong(SongObject song, String playlistId, String songType) {
        // Check if input is null or empty
        if (!TextUtils.isEmpty(playlistId)) {
            QueryBuilder<SongObject> qb = songObjectDao.queryBuilder();
            synchronized (qb) {
                // A song counts as present only when song id, playlist id and song type all match,
                // so the same song may be stored once per playlist and type.
                List<SongObject> list = qb.where(SongObjectDao.Properties.SongId.eq(song.SongId), SongObjectDao.Properties.PlaylistId.eq(playlistId), SongObjectDao.Properties.SongType.eq(songType)).list();
                if (list != null && list.size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void saveSong(SongObject song, String playlistId, String type) {
        if (song != null) {
            if (!hasSong(song, playlistId, type)) {
                song.setPlaylistId(playlistId);
                song.setSongType(type);
                // Clearing the key makes insert assign a fresh autoincrement id, so one SongObject
                // can be saved under several playlists without clashing with the row it was first
                // stored as.
                song.setId(null);
                songObjectDao.insert(song);
            } else {
                // For an existing row only AllowDownload is refreshed; other fields of the passed
                // song are not written.
                updateSong(song, playlistId, type);
            }
        }
    }

    private void updateSong(SongObject song, String playlistId, String type) {
        QueryBuilder<SongObject> qb = songObjectDao.queryBuilder();
        synchronized (qb) {
            List<SongObject> songList = qb.where(SongObjectDao.Properties.SongId.eq(song.SongId), SongObjectDao.Properties.PlaylistId.eq(playlistId), SongObjectDao.Properties.SongType.eq(type)).list();
            for (SongObject item : songList) {
                item.AllowDownload = song.AllowDownload;
                songObjectDao.update(item);
            }
        }
    }

    public final void markSongsDownloaded(long downloadId) {
        // Selects songs by comparing the AllowDownload column with downloadId and flags each
        // matched song as downloaded; no match leaves the table unchanged.
        List<SongObject> songList = songObjectDao.queryBuilder().where(SongObjectDao.Properties.AllowDownload.eq(downloadId)).list();
        if (songList != null) {
            for (SongObject item : songList) {
                item.setDownloaded(DOWNLOAD_SUCCESSFUL);
                songObjectDao.update(item);
            }
        }
    }

    public final void deleteSongs(String songID) {
        // Removes the song from every playlist and type, since only the song id is matched.
        List<SongObject> songList = songObjectDao.queryBuilder().where(SongObjectDao.Properties.SongId.eq(songID)).list();
        if (songList != null) {
            for (SongObject item : songList) {
                songObjectDao.delete(item);
            }
        }
    }

    public final ArrayList<SongObject> getDownloadedSongs(String playlistID, String type) {
        // Only rows whose Downloaded is exactly "1" are returned; a NULL or other value is
        // excluded here and also from getNotDownloadedSongs, which wants "0".
        List<SongObject> downloadedSongList = songObjectDao.queryBuilder()
                .where(SongObjectDao.Properties.PlaylistId.eq(playlistID), SongObjectDao.Properties.SongType.eq(type), SongObjectDao.Properties.Downloaded.eq(DatabaseManager.DOWNLOAD_SUCCESSFUL)).list();

        if (downloadedSongList != null)
            return new ArrayList<SongObject>(downloadedSongList);
        else
            return new ArrayList<SongObject>();
    }

    public final ArrayList<SongObject> getNotDownloadedSongs(String playlistID, String type) {
        List<SongObject> notDownloadedSongList = songObjectDao.queryBuilder()
                .where(SongObjectDao.Properties.PlaylistId.eq(playlistID), SongObjectDao.Properties.SongType.eq(type), SongObjectDao.Properties.Downloaded.eq(DatabaseManager.DOWNLOAD_UNSUCCESSFUL)
                ).list();
        if (notDownloadedSongList != null)
            return new ArrayList<SongObject>(notDownloadedSongList);
        else
            return new ArrayList<SongObject>();
    }

    public final String getStreamUrl(String songID) {
        if (songID != null) {
            // When several playlists hold the song, the first row the query returns supplies the
            // URL; an empty string stands for a null id or no match.
            List<SongObject> queryResult = songObjectDao.queryBuilder().where(SongObjectDao.Properties.SongId.eq(songID)).list();
            if (queryResult != null && queryResult.size() > 0) {
                return queryResult.get(0).StreamURL;
            }
        }
        return "";
    }

}
