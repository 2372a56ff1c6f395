package cardview;

import android.view.View;

import cardmodel.CardItem;

/**
 * A card of the card-built home pages: made for one card item, which it shows, and tagged with
 * the page it sits on.
 *
 * @param <M> the type of the item's data
 */
public interface CardView2<M> {

    /** The page the card sits on, passed on in its click reports. */
    void setPageTag(String tag);

    /** Shows the card item. */
    void setData(CardItem<M> data);

    CardItem<M> getData();

    /** The view to add to the page. */
    View getThisView();
}
