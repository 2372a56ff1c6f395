package com.brivivia.android.ui2.home.widget.stackview;

import java.util.Arrays;
import java.util.List;

/**
 * Direction a card of the card stack is swiped or dragged to.
 */
public enum Direction {
    Left,
    Right;

    /** Both sideways directions, the set the home card stacks allow. */
    public static final List<Direction> HORIZONTAL = Arrays.asList(Left, Right);
}
