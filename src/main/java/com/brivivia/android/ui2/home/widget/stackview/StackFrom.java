package com.brivivia.android.ui2.home.widget.stackview;

/**
 * Side the cards under the top card of the card stack peek out from.
 */
public enum StackFrom {
    None,
    Right
}
