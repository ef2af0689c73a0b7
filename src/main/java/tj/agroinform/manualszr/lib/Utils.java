/*
 * Helpers for scanning the app's bundled HTML assets. listAssetFiles walks the asset tree and adds
 * HTML paths to the shared static fileNames list. searchFile opens one such asset path, counts the
 * lines matching a term and pulls out the page title into a SearchResult.
 */
package tj.agroinform.manualszr.lib;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Utils {

    public static String TAG = "Agroinform.TJ";

    public static final String BASE_URL = "file:///android_asset/";

    public static ArrayList<String> fileNames = new ArrayList<>();
    public static ArrayList<SearchResult> SearchResults;

    /**
     * Returns false at the first listing failure, keeping entries already added. Nothing here
     * clears fileNames between calls.
     */
    public static boolean listAssetFiles(Context context, String path) {

        String[] list;
        try {
            list = context.getApplicationContext().getAssets().list(path);
            // An entry with no children is treated as a file. It is kept only if ".html" appears
            // after its first character.
            if (list.length > 0) {
                for (String file : list) {
                    if (!listAssetFiles(context, path + "/" + file))
                        return false;
                }
            } else {
                if (path.indexOf(".html") > 0) {
                    fileNames.add(path);
                }
            }
        } catch (IOException e) {

            return false;
        }
        return true;
    }

    public static SearchResult searchFile(String fileName, Context context, String search) {

        SearchResult searchResult = new SearchResult();

        int matched = 0;
        int freq = 0;
        String titleTagStart = "<title>";
        String titleTagEnd = "</title>";

        BufferedReader bf = null;

        try {
            bf = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));
            String line;

            while ((line = bf.readLine()) != null) {
                // Only the line is lowercased, so only a lowercase term can match. A line counts
                // once however often it holds the term.
                if (line.toLowerCase().indexOf(search) >= 0) {
                    freq++;
                }
                // The first line holding both tags sets the title. For example,
                // "<TITLE>Wheat</TITLE>" gives indexes 0 and 12 when lowercased, and substring(7,
                // 12) of the original line keeps "Wheat".
                if (matched == 0) {
                    int titleStart = line.toLowerCase().indexOf(titleTagStart);
                    int titleEnd = line.toLowerCase().indexOf(titleTagEnd);
                    if (titleStart >= 0 && titleEnd >= 0) {
                        matched = 1;
                        searchResult.setTitle(line.substring(titleStart + titleTagStart.length(), titleEnd));
                    }
                }
            }
            // With no single-line title, the asset path is used instead.
            if (matched == 0) {
                searchResult.setTitle(fileName);
            }
            searchResult.setFrequency(freq);
            searchResult.setUrl(fileName);

        } catch (IOException e) {
            // a read error yields whatever was collected so far
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                }
            }
        }

        return searchResult;
    }
}
