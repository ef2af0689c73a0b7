/*
 * Handles a search intent: it lowercases the query, runs Utils.searchFile over every listed manual
 * page, keeps pages with at least one match and shows them through SearchResultAdapter.
 */
package tj.agroinform.manualszr;

import android.app.ListActivity;
import android.app.SearchManager;
import android.os.Bundle;

import java.util.ArrayList;

import tj.agroinform.manualszr.lib.SearchResult;
import tj.agroinform.manualszr.lib.SearchResultAdapter;
import tj.agroinform.manualszr.lib.Utils;

public class SearchActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lowering the query lets a mixed-case query such as "ПшеНиц" find the same pages as
        // "пшениц".
        String search = getIntent().getStringExtra(SearchManager.QUERY).toLowerCase();
        // fileNames is shared, so the pages are listed only once.
        if (Utils.fileNames.isEmpty()) {
            Utils.listAssetFiles(this, "manuals");
        }
        // A fresh list on each search keeps an earlier query's hits out of the shared results.
        Utils.SearchResults = new ArrayList<>();
        for (String fileName : Utils.fileNames) {
            SearchResult result = Utils.searchFile(fileName, this, search);
            // Pages with no match, including a missing page that comes back with frequency 0, are
            // left out.
            if (result.getFrequency() > 0) {
                Utils.SearchResults.add(result);
            }
        }
        setListAdapter(new SearchResultAdapter(this, R.layout.list, Utils.SearchResults));
    }
}
