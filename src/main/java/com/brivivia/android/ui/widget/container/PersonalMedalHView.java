package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.brivivia.android.ui2.medal.MedalDetailActivity;
import com.brivivia.android.ui2.medal.widget.MedalDetailHView;
import com.brivivia.sdk.common.entity.MedalInfo;

/**
 * The medals of a user (personal page, medal wall): a sideways row of medal icons. Once the
 * user is known (setUserId), a tap on a medal opens its detail page for that user.
 */
public class PersonalMedalHView extends MedalDetailHView {

    private String userId;

    public PersonalMedalHView(Context context) {
        super(context);
    }

    public PersonalMedalHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void onItemClick(int position, MedalInfo medal) {
        super.onItemClick(position, medal);
        if (userId != null) {
            Intent intent = new Intent(getContext(), MedalDetailActivity.class);
            intent.putExtra("KEY_USER_ID", userId);
            intent.putExtra("KEY_MEDAL_INFO", medal);
            getContext().startActivity(intent);
        }
    }
}
