/*
 * Binds SearchResult items to rows of a list layout. The constructor copies the given results into
 * the adapter's own list, and getView reads from that copy. Each row is inflated once, and its two
 * text views are cached in a holder stored as the view tag, so recycled rows skip the lookups.
 */
package tj.agroinform.manualszr.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import tj.agroinform.manualszr.R;

public class SearchResultAdapter extends ArrayAdapter<SearchResult> {

    /**
     * Filled only in the constructor. Later changes made through ArrayAdapter methods do not reach
     * this list, yet getView reads positions from it.
     */
    public ArrayList<SearchResult> searchResults = new ArrayList<>();

    public SearchResultAdapter(Context context, int textViewResourceId,
                               ArrayList<SearchResult> objects) {
        super(context, textViewResourceId, objects);
        searchResults.addAll(objects);
    }

    private class ViewHolder {
        TextView title;
        TextView frequency;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        SearchResult result;

        if (convertView == null) {
            LayoutInflater vi = LayoutInflater.from(parent.getContext());
            convertView = vi.inflate(R.layout.list, parent, false);

            holder = new ViewHolder();
            holder.title = convertView.findViewById(R.id.title);
            holder.frequency = convertView.findViewById(R.id.frequency);

            convertView.setTag(holder);
        } else {
            // A recycled row carries the holder set when it was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        result = searchResults.get(position);
        holder.title.setText(result.getTitle());
        holder.frequency.setText(String.valueOf(result.getFrequency()) + " раз");

        return convertView;

    }

}
