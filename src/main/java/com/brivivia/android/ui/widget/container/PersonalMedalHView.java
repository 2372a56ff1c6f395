package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import com.brivivia.android.ui2.medal.widget.MedalDetailHView;

/**
 * The medals on the personal page: a sideways row of medal icons.
 */
public class PersonalMedalHView extends MedalDetailHView {

    public PersonalMedalHView(Context context) {
        super(context);
    }

    public PersonalMedalHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
