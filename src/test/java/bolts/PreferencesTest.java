/*
 * Runs DataUtils' preference methods against the Robolectric application's SharedPreferences. It
 * covers a user saved and cleared, the recent-search list's order, case-insensitive de-duplication
 * and cap, and a playlist history with a repeated id.
 */
package bolts;

import static org.junit.Assert.*;

import android.content.Context;

import com.cyrarex.model.PlaylistObject;
import com.cyrarex.model.PlaylistData;
import com.cyrarex.model.UserObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savesReadsAndClearsSignedInUser() {
        UserObject user = new UserObject();
        user.UserId = "7";
        user.Username = "an";
        user.Avatar = "http://img/an.png";
        assertTrue(DataUtils.saveUser(context, user, "md5pw"));
        assertEquals("7", DataUtils.getUserId(context));
        assertEquals("an", DataUtils.getUsername(context));
        assertEquals("md5pw", DataUtils.getPassword(context));
        assertEquals("http://img/an.png", DataUtils.getAvatar(context));
        DataUtils.clearUser(context);
        // Cleared keys read back as empty strings, not null.
        assertEquals("", DataUtils.getUserId(context));
        assertEquals("", DataUtils.getUsername(context));
    }

    @Test
    public void searchHistoryKeepsNewestFirstWithoutDuplicatesUpTo30() {
        for (int n = 0; n < 40; n++) {
            DataUtils.addRecentSearch(context, "q" + n);
        }
        // After 40 adds the list runs from q39 down to q10. Q35 goes first and replaces q35,
        // leaving q39, q38, q37, q36, q34 and so on, so q34 is at index 5 and q10 is still last at
        // 29.
        DataUtils.addRecentSearch(context, "Q35");
        String[] list = DataUtils.getRecentSearches(context).split(",");
        assertEquals(30, list.length);
        assertEquals("Q35", list[0]);
        assertEquals("q39", list[1]);
        assertEquals("q34", list[5]);
        assertEquals("q10", list[29]);
        DataUtils.clearRecentSearches(context);
        assertEquals("", DataUtils.getRecentSearches(context));
    }

    @Test
    public void playlistHistoryDropsRepeatedPlaylist() {
        // p1, p2, then p1 again gives [p1, p2]: the repeat moves to the front and its older copy
        // is dropped.
        for (String id : new String[] {"p1", "p2", "p1"}) {
            PlaylistObject playlist = new PlaylistObject();
            playlist.PlaylistId = id;
            DataUtils.addPlaylistHistory(context, playlist);
        }
        PlaylistData history = DataUtils.parsePlaylists(DataUtils.getPlaylistHistory(context));
        assertEquals(2, history.data.size());
        assertEquals("p1", history.data.get(0).PlaylistId);
        assertEquals("p2", history.data.get(1).PlaylistId);
    }
}
