package b0;

import com.brivivia.android.ui2.play_without_worry.bean.PlayWithoutWorryGlobalConfigInfo;

/**
 * Parts of the server's global config held in memory for the pages that read them; null until
 * the config is loaded.
 */
public final class GlobalConfigCache {

    /** Global settings of the play-without-worry pages. */
    public static PlayWithoutWorryGlobalConfigInfo playWithoutWorryConfig;

    private GlobalConfigCache() {
    }
}
