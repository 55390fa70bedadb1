/*
 * Saves one offline song under playlist pl1 on the Robolectric application and checks that it
 * stays in the not-downloaded list until markSongsDownloaded receives the exact download id stored
 * in its AllowDownload field.
 */
package com.cyrarex.database;

import static org.junit.Assert.*;

import com.cyrarex.model.SongObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    @Test
    public void songCountsAsDownloadedOnlyAfterItsDownloadCompletes() {
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        SongObject song = new SongObject();
        song.SongId = "s1";
        song.setDownloaded(DatabaseManager.DOWNLOAD_UNSUCCESSFUL);
        song.setAllowDownload("42"); // the download id, as the app saves it
        db.saveSong(song, "pl1", DatabaseManager.TYPE_SONG_OFFLINE);
        assertTrue(db.getDownloadedSongs("pl1", DatabaseManager.TYPE_SONG_OFFLINE).isEmpty());
        assertEquals(1, db.getNotDownloadedSongs("pl1", DatabaseManager.TYPE_SONG_OFFLINE).size());
        // A non-matching id, 41 against the stored 42, must leave the song undownloaded.
        db.markSongsDownloaded(41);
        assertTrue(db.getDownloadedSongs("pl1", DatabaseManager.TYPE_SONG_OFFLINE).isEmpty());
        db.markSongsDownloaded(42);
        // get(0) also proves the downloaded list now holds the saved song, since an empty list
        // would throw here.
        assertEquals("s1", db.getDownloadedSongs("pl1", DatabaseManager.TYPE_SONG_OFFLINE).get(0).SongId);
    }
}
