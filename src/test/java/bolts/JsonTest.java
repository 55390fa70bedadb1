/*
 * Checks that parsing tolerates keys the models don't map, fills the envelope's code and msg and
 * the song list with its loadmore flag, and returns null for non-JSON or null text instead of
 * throwing.
 */
package bolts;

import static org.junit.Assert.*;

import com.cyrarex.model.BaseData;
import com.cyrarex.model.SongData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonTest {

    @Test
    public void parsesEnvelopeWithUnmappedKeysAndRejectsBadText() {
        // extra and 99 have no mapped field; key 2 is the one that lands in SongTitle.
        String json = "{\"code\":0,\"msg\":\"101\",\"extra\":[1],\"loadmore\":true,"
                + "\"data\":[{\"1\":\"s1\",\"2\":\"Song\",\"99\":{\"x\":1}}]}";
        BaseData base = DataUtils.parseBase(json);
        assertEquals(0, base.code);
        assertEquals("101", base.msg);
        SongData songs = DataUtils.parseSongs(json);
        assertTrue(songs.isLoadmore);
        assertEquals("Song", songs.data.get(0).SongTitle);
        assertNull(DataUtils.parseBase("<html>"));
        assertNull(DataUtils.parseSongs(null));
    }
}
