/*
 * Handles a version bump by dropping both tables and recreating them through the inherited
 * onCreate, so every stored playlist and song is lost on upgrade.
 */
package com.cyrarex.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public final class DatabaseUpgradeHelper extends SchemaOpenHelper {

    public DatabaseUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, null);
    }

    /** Drops all tables and creates them again. */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        DaoMaster.dropAllTables(db, true);
        // Creating without IF NOT EXISTS works here because the drop has just run.
        onCreate(db);
    }

}
