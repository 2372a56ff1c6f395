package widget;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Footer rows of lists. */
public class FooterUtils {

    /** Inflates the layout as a row of the list (laid out for it, not attached). */
    public static View inflateFooter(RecyclerView recyclerView, int layoutRes) {
        return LayoutInflater.from(recyclerView.getContext()).inflate(layoutRes, recyclerView, false);
    }
}
