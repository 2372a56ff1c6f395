package ralnorio;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.ui2.ralnorio.model.RalnoRioItemInfo;

import java.util.List;

/** The super card's looks: the holder's name colour and the chosen card's summary in the pay dialog. */
public class RalnoRioHelper {

    /** Holders' names are drawn in gold. */
    private static final int HOLDER_NAME_COLOR = Color.parseColor("#F5A623");

    /** Gold for a super card holder (type above 0), the given colour otherwise. */
    public static int getNameColor(int ralnoRioType, int defaultColor) {
        return ralnoRioType > 0 ? HOLDER_NAME_COLOR : defaultColor;
    }

    public static int getNickNameColor(int ralnoRioStatus, int defaultColor) {
        return getNameColor(ralnoRioStatus, defaultColor);
    }

    /**
     * Shows the chosen card in the container: its title and price, and the coins it gives. The
     * chosen card is the one marked selected, else the one with itemId, else (with autoSelect)
     * the first; with none the container stays empty.
     */
    public static void bindCardInfo(LinearLayout container, List<RalnoRioItemInfo> items, long itemId, boolean autoSelect) {
        container.removeAllViews();
        RalnoRioItemInfo chosen = null;
        for (RalnoRioItemInfo item : items) {
            if (item.isSelected()) {
                chosen = item;
                break;
            }
            if (chosen == null && item.getId() == itemId) {
                chosen = item;
            }
        }
        if (chosen == null && autoSelect && !items.isEmpty()) {
            chosen = items.get(0);
        }
        if (chosen == null) {
            return;
        }
        addLine(container, chosen.getTitle() + "  " + chosen.getRealPriceText());
        if (!TextUtils.isEmpty(chosen.getGiveCoinText())) {
            addLine(container, chosen.getGiveCoinText());
        }
    }

    private static void addLine(LinearLayout container, String text) {
        TextView view = new TextView(container.getContext());
        view.setText(text);
        container.addView(view);
    }
}
