/*
 * Shows one ranking list: the rank type from the launching intent picks the page title and the
 * list type passed to the hosted list fragment. Types 1, 2 and 3 map to list types 1, 4 and 2, and
 * the title for type 1 also depends on the channel. Any other value sets no title and keeps list
 * type 1.
 */
package com.brivivia.android.ui2.gamehub;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.GameRankListFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.util2.ChannelUtils;

import mvp.BasePresenter;

public class GameRankActivity extends BaseTitleActivity {

    public int rankType = 1;
    public int listRankType = 1;

    public final void loadRankType() {
        rankType = getIntent().getIntExtra("key_rank_type", 1);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.app_activity_game_rank;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadRankType();
        if (rankType == 1) {
            if(ChannelUtils.isAnchorChannel()) {
                setTitle2("主播热播榜");
            }else {
                setTitle2("畅销榜");
            }
            listRankType = 1;
        } else if (rankType == 2) {
            setTitle2("新游榜");
            listRankType = 4;
        } else if (rankType == 3) {
            setTitle2("下载榜");
            listRankType = 2;
        }

        // On recreation the fragment manager restores the fragment added earlier, so adding it
        // only on a fresh start keeps a second copy out of the container.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_game_list, GameRankListFragment.newInstance(listRankType));
            transaction.commitAllowingStateLoss();
        }
    }

}
