/*
 * Holder for one page's search outcome: its title, match count and url, filled by
 * Utils.searchFile.
 */
package tj.agroinform.manualszr.lib;

public class SearchResult {

    private String title;
    /**
     * Zero means no match, and SearchActivity drops such results.
     */
    private int frequency;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
