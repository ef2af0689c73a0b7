/*
 * Opens SearchActivity twice with the same mixed-case query and checks that the second list shows
 * exactly one page, with the expected title and count.
 */
package tj.agroinform.manualszr;

import static org.junit.Assert.assertEquals;

import android.app.SearchManager;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tj.agroinform.manualszr.lib.Utils;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private ListView open(String query) {
        Intent intent = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query);
        // setup() runs onCreate, so the list is already filled when it is returned.
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get().getListView();
    }

    @Test
    public void listsMatchingPagesOnceAcrossOpenings() {
        // Clearing the shared page list makes the first opening fill it and the second reuse it,
        // so a count of 1 shows that no page was listed twice.
        Utils.fileNames.clear();
        open("ПшеНиц");
        ListView list = open("ПшеНиц");
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Пшеница", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // The expected row text pairs the count 3 with "раз".
        assertEquals("3 раз", ((TextView) row.findViewById(R.id.frequency)).getText().toString());
    }
}
