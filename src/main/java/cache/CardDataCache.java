package cache;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cardmodel.CardItem;
import cardview.CardView2;
import ui.home.card.CardViewFactory;

/**
 * The cards a home page shows: builds a view for each card into the page's container and keeps
 * the cards, so a page rebuilt while the cache lives (keep-alive) shows them again without
 * loading. Cards are "fresh" when they came from the server in this run, not from the disk.
 */
public class CardDataCache {

    private final boolean keepAlive;

    private List<CardItem> cards;

    private boolean fresh;

    private boolean released;

    /** Whether the cards held are a whole list (a refresh), not a first page that further pages follow. */
    private boolean whole;

    public CardDataCache(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    /** Whether the cache should outlive the page's view. */
    public boolean isKeepAlive() {
        return keepAlive;
    }

    public boolean hasCache() {
        return cards != null && !cards.isEmpty();
    }

    public boolean hasFreshCache() {
        return fresh && hasCache();
    }

    public List<CardItem> getCards() {
        return cards;
    }

    /**
     * Replaces the cards and the container's views with views of these cards. Cards shown again
     * from the cache (fromCache) leave freshness, and whether they are a whole list, as it was.
     */
    public void putCards(Context context, List<CardItem> list, LinearLayout container, String pageTag, boolean fromCache) {
        cards = new ArrayList<>();
        if (!fromCache) {
            fresh = true;
            whole = true;
        }
        container.removeAllViews();
        addCards(context, list, container, pageTag);
    }

    /** The first page of a paged list from the server: replaces what was shown. */
    public void cacheFirstPage(Context context, List<CardItem> list, LinearLayout container, String pageTag) {
        putCards(context, list, container, pageTag, false);
        whole = false;
    }

    /**
     * Adds the cards of a further page after those of the first page; null when there are no more.
     * A page that answers after a whole list replaced the first page is in that list already.
     */
    public void appendCache(Context context, List<CardItem> list, LinearLayout container, String pageTag) {
        if (!whole) {
            addCards(context, list, container, pageTag);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void addCards(Context context, List<CardItem> list, LinearLayout container, String pageTag) {
        if (list == null) {
            return;
        }
        for (CardItem item : list) {
            CardView2 view = CardViewFactory.createCardView(context, item, pageTag);
            if (view != null) {
                view.setData(item);
                container.addView(view.getThisView());
                cards.add(item);
            }
        }
    }

    public void clear() {
        cards = null;
        fresh = false;
        released = true;
    }

    public boolean isReleased() {
        return released;
    }

    /** Whether the card is at least partly inside the visible area of the scrolling view. */
    public static boolean shouldIntercept(View card, ViewGroup scrollView) {
        Rect bounds = new Rect();
        scrollView.getHitRect(bounds);
        return card.getLocalVisibleRect(bounds);
    }

    /** A banner may play only while it shows on screen. */
    public static boolean getPageCanPlayState(View banner) {
        return banner.isShown() && banner.getLocalVisibleRect(new Rect());
    }
}
