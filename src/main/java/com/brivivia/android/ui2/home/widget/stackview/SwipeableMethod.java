package com.brivivia.android.ui2.home.widget.stackview;

/**
 * How cards of the card stack may be swiped away: by the user's finger only, or not at all.
 */
public enum SwipeableMethod {
    Manual,
    None
}
