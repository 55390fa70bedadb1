/*
 * Builds one PlaylistObjectDao and one SongObjectDao per session from the configs DaoMaster
 * registered, then registers them by entity class so the generic session calls route to the right
 * DAO.
 */
package com.cyrarex.database;

import android.database.sqlite.SQLiteDatabase;

import com.cyrarex.model.PlaylistObject;
import com.cyrarex.model.SongObject;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 *  Session holding the DAOs for playlists and songs.
 */
public final class DaoSession extends AbstractDaoSession {

    private final DaoConfig playlistObjectDaoConfig;
    private final DaoConfig songObjectDaoConfig;

    private final PlaylistObjectDao playlistObjectDao;
    private final SongObjectDao songObjectDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                    daoConfigMap) {
        super(db);

        // Cloned so each session gets its own identity scope; initialising the scope on the shared
        // map entry would make every session share one entity cache.
        playlistObjectDaoConfig = daoConfigMap.get(PlaylistObjectDao.class).clone();
        playlistObjectDaoConfig.initIdentityScope(identityScopeType);

        songObjectDaoConfig = daoConfigMap.get(SongObjectDao.class).clone();
        songObjectDaoConfig.initIdentityScope(identityScopeType);

        playlistObjectDao = new PlaylistObjectDao(playlistObjectDaoConfig, this);
        songObjectDao = new SongObjectDao(songObjectDaoConfig, this);

        // Without these registrations, session-level calls that take a PlaylistObject or
        // SongObject would find no DAO for the entity class.
        registerDao(PlaylistObject.class, playlistObjectDao);
        registerDao(SongObject.class, songObjectDao);
    }
    
    public final PlaylistObjectDao getPlaylistObjectDao() {
        return playlistObjectDao;
    }

    public final SongObjectDao getSongObjectDao() {
        return songObjectDao;
    }

}
