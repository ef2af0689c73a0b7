/*
 * Runs Robolectric tests on the lib helpers against the test assets: listing pages under manuals,
 * counting query matches and picking a title for each page, and reusing a row view in
 * SearchResultAdapter. Utils.fileNames is static, so a test that depends on it clears it first.
 */
package tj.agroinform.manualszr.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import tj.agroinform.manualszr.R;

@RunWith(RobolectricTestRunner.class)
public class LibTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void listsHtmlPagesInNestedFolders() {
        Utils.fileNames.clear();
        assertTrue(Utils.listAssetFiles(context, "manuals"));
        // The expected list holds full asset paths, including the nested folder, in this exact
        // order.
        assertEquals(Arrays.asList("manuals/sub/soil.html", "manuals/wheat.html"), Utils.fileNames);
    }

    @Test
    public void searchCountsMatchingLinesAndFindsTitle() {
        // The query is already lowercase here, as SearchActivity lowers it before it calls
        // searchFile.
        SearchResult wheat = Utils.searchFile("manuals/wheat.html", context, "пшениц");
        assertEquals("Пшеница", wheat.getTitle());
        assertEquals(3, wheat.getFrequency());
        SearchResult soil = Utils.searchFile("manuals/sub/soil.html", context, "полив");
        // A page with no title found falls back to its asset path as the title.
        assertEquals("manuals/sub/soil.html", soil.getTitle());
        assertEquals(1, soil.getFrequency());
        // A missing asset gives a result with a null title and frequency 0, not an exception.
        SearchResult missing = Utils.searchFile("manuals/none.html", context, "полив");
        assertNull(missing.getTitle());
        assertEquals(0, missing.getFrequency());
    }

    @Test
    public void recycledRowShowsItsNewResult() {
        ArrayList<SearchResult> results = new ArrayList<>();
        for (String title : new String[] {"A", "B"}) {
            SearchResult result = new SearchResult();
            result.setTitle(title);
            // Both frequencies are 1, the title length, so only the titles tell the rows apart.
            result.setFrequency(title.length());
            results.add(result);
        }
        SearchResultAdapter adapter = new SearchResultAdapter(context, R.layout.list, results);
        FrameLayout parent = new FrameLayout(context);
        View row = adapter.getView(0, null, parent);
        // Passing row back as convertView must return the same view, now showing B.
        assertEquals(row, adapter.getView(1, row, parent));
        assertEquals("B", ((TextView) row.findViewById(R.id.title)).getText().toString());
    }
}
