/*
 * Ties the schema version to the two DAO classes: the constructor registers each DAO class so a
 * DaoConfig lands in daoConfigMap, and each session built from that map gets its own DAO instances
 * over the same database. The static create and drop helpers are what the open helpers call when
 * the database is first made or upgraded.
 */
package com.cyrarex.database;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1000): knows all DAOs.
 */
public final class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper; raising it makes the open helper run onUpgrade, which drops and
     * recreates the tables.
     */
    public static final int SCHEMA_VERSION = 1000;

    @Override
    public final AbstractDaoSession newSession() {
        return newDaoSession();
    }

    @Override
    public final AbstractDaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        PlaylistObjectDao.createTable(db, ifNotExists);
        SongObjectDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        PlaylistObjectDao.dropTable(db, true);
        SongObjectDao.dropTable(db, true);
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(PlaylistObjectDao.class);
        registerDaoClass(SongObjectDao.class);
    }

    public final DaoSession newDaoSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

}
