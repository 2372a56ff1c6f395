/*
 * Tells the three home banner fragments which one may autoplay by posting one BannerPlayInfo event
 * per fragment on the event bus under the key BUS_CHANGE_FRAGMENT_BANNER_PLAY. Each play method
 * turns on play and replay for exactly one fragment and turns off the other two, while
 * clearBannerPlay turns off all three. A fragment is identified by its class's simple name, so
 * renaming a fragment class changes the tag posted for it.
 */
package ui.home.card;

import com.brivivia.android.ui2.home.HomeDiscountFragment;
import com.brivivia.android.ui2.home.HomeNewGameFragment;
import com.brivivia.android.ui2.home.HomeRecommendFragment;
import com.brivivia.android.ui2.home.widget.banner.BaseHomeBannerItemView;

import util.EventBus;

public class BannerPlayHelper {
    public static void playRecommendBanner() {
        postBannerPlay(HomeRecommendFragment.class.getSimpleName(), true, true);
        postBannerPlay(HomeNewGameFragment.class.getSimpleName(), false, false);
        postBannerPlay(HomeDiscountFragment.class.getSimpleName(), false, false);
    }

    public static void playNewGameBanner() {
        postBannerPlay(HomeRecommendFragment.class.getSimpleName(), false, false);
        postBannerPlay(HomeNewGameFragment.class.getSimpleName(), true, true);
        postBannerPlay(HomeDiscountFragment.class.getSimpleName(), false, false);
    }

    public static void playDiscountBanner() {
        postBannerPlay(HomeRecommendFragment.class.getSimpleName(), false, false);
        postBannerPlay(HomeNewGameFragment.class.getSimpleName(), false, false);
        postBannerPlay(HomeDiscountFragment.class.getSimpleName(), true, true);
    }

    public static void clearBannerPlay() {
        postBannerPlay(HomeRecommendFragment.class.getSimpleName(), false, false);
        postBannerPlay(HomeNewGameFragment.class.getSimpleName(), false, false);
        postBannerPlay(HomeDiscountFragment.class.getSimpleName(), false, false);
    }

    /**
     * Builds a fresh info object on each call and stores isMainTab as the replay flag; every
     * helper above passes the same value for both flags.
     */
    public static void postBannerPlay(String tag, boolean canBannerPlay, boolean isMainTab) {
        BaseHomeBannerItemView.BannerPlayInfo playInfo = new BaseHomeBannerItemView.BannerPlayInfo();
        playInfo.setTag(tag);
        playInfo.setPlay(canBannerPlay);
        playInfo.setReplayBanner(isMainTab);
        EventBus.post("BUS_CHANGE_FRAGMENT_BANNER_PLAY", playInfo);
    }
}
