/*
 * Exercises the main activity's search screen: suggestions while typing, the keyboard search
 * action and the list of recent searches. type fills the autocomplete field and lets the delayed
 * suggestion request run, suggestions builds each adapter row to read its text, and search types
 * and then fires the keyboard's search action. Results and history are read back from their views
 * with the base's texts helper.
 */
package com.cyrarex.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.cyrarex.AppTest;
import com.cyrarex.tablet.MainActivity;
import com.cyrarex.tablet.R;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;

public class SearchTest extends AppTest {
    private MainActivity main;

    private AutoCompleteTextView openSearch() {
        click(main.findViewById(R.id.nct_menu_btn_search));
        return (AutoCompleteTextView) main.findViewById(R.id.nct_search_autotxt);
    }

    // types as a user does: the suggestions are asked 300 ms after the last key
    private static void type(AutoCompleteTextView field, String text) {
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        idle();
    }

    private ArrayList<String> suggestions(AutoCompleteTextView field) {
        ArrayList<String> out = new ArrayList<String>();
        ListAdapter adapter = field.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built by the adapter with a throwaway FrameLayout parent, since rows are
            // never laid out; the text comes from the row's content view.
            View row = adapter.getView(i, null, new FrameLayout(main));
            out.add(((TextView) row.findViewById(R.id.nct_item_search_txtcontent)).getText().toString());
        }
        return out;
    }

    private void search(AutoCompleteTextView field, String text) {
        type(field, text);
        // IME_ACTION_SEARCH stands for the keyboard's search key; the text must already be in the
        // field.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    @Test
    public void suggestionsFollowTheTypedLettersWithoutPilingUp() {
        main = launch();
        AutoCompleteTextView field = openSearch();
        type(field, "em");
        assertTrue(suggestions(field).contains("Paper Hearts - Emma Reed"));
        // After "em" the field is retyped with "ty"; every shown suggestion must then contain
        // "ty", so entries left over from "em" would fail the loop below.
        type(field, "ty");
        ArrayList<String> shown = suggestions(field);
        assertTrue(shown.contains("Summer Lights - Tyler Stone"));
        for (String s : shown) {
            assertTrue(s, s.toLowerCase().contains("ty"));
        }
    }

    @Test
    public void keyboardSearchShowsSongsPlaylistsAndVideosOfTheLastKeyword() {
        main = launch();
        AutoCompleteTextView field = openSearch();
        search(field, "emma");
        View results = main.findViewById(R.id.nct_search_viewpager);
        assertTrue(texts(results).contains("Paper Hearts"));
        // one letter: the field's watcher keeps the earlier keyword; the search takes what is typed
        search(field, "j");
        ArrayList<String> shown = texts(results);
        assertTrue(shown.contains("Starlight Run"));
        assertTrue(shown.contains("K-Pop Starter"));
        assertTrue(shown.contains("Starlight Run (MV)"));
        assertFalse(shown.contains("Paper Hearts"));
    }

    @Test
    public void recentSearchesShowTheTermsSearchAgainOnATapUntilHistoryIsDeleted() {
        main = launch();
        search(openSearch(), "emma");
        openSearch();
        GridView history = (GridView) main.findViewById(R.id.nct_layout_gridview);
        // The last searched term, emma, is the first history entry.
        assertEquals("emma", texts(history).get(0));
        // Tapping the history entry runs that search again, so its results reappear.
        history.performItemClick(null, 0, 0);
        idle();
        assertTrue(texts(main.findViewById(R.id.nct_search_viewpager)).contains("Paper Hearts"));
        openSearch();
        history = (GridView) main.findViewById(R.id.nct_layout_gridview);
        // Delete needs the dialog confirmed; both the grid already on screen and the one opened
        // afresh must then be empty.
        click(main.findViewById(R.id.nct_search_btndelhistory));
        confirm();
        assertTrue(texts(history).isEmpty());
        openSearch();
        assertTrue(texts(main.findViewById(R.id.nct_layout_gridview)).isEmpty());
    }
}
