/*
 * Adapter for a pop-up sort menu: each option is shown as a plain TextView, and the option at the
 * selected position is drawn in bold. Setting the selection does not notify the list, so it shows
 * on the next redraw.
 */
package adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** The sort choices of a pop-up menu, the chosen one in bold. */
public class SortOptionAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> options;
    /**
     * Starts at 0, so the first option is bold until this is set; a value outside the list leaves
     * every option normal.
     */
    private int selectedPosition;

    public SortOptionAdapter(Context context, List<String> options) {
        this.context = context;
        this.options = options;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public String getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view only when it is a TextView; otherwise it builds a new one.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Converts 12 dp to pixels, so a density of 2.0 gives 24 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(options.get(position));
        view.setTypeface(null, position == selectedPosition ? Typeface.BOLD : Typeface.NORMAL);
        return view;
    }
}
