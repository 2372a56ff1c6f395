package cardstack;

import android.view.View;

import com.brivivia.android.ui2.home.widget.stackview.Direction;

/** What a CardStackLayoutManager tells its owner as cards are dragged, swiped and shown. */
public interface CardStackListener {

    void onCardDragging(Direction direction, float ratio);

    void onCardSwiped(Direction direction);

    void onCardRewound();

    void onCardCanceled();

    void onCardAppeared(View view, int position);

    void onCardDisappeared(View view, int position);
}
