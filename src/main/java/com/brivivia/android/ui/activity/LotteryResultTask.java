package com.brivivia.android.ui.activity;

/**
 * Ends a draw on the lottery panel: stops the roll on the winning slot, after which
 * LotteryDrawCallback shows the new score and the prize text.
 */
public class LotteryResultTask implements Runnable {

    public final LotteryActivity activity;

    /** The slot the roll stops on. */
    public final int index;

    /** The user's score after the draw. */
    public final int score;

    /** The prize text; empty for none. */
    public final String tipText;

    public LotteryResultTask(LotteryActivity activity, int index, int score, String tipText) {
        this.activity = activity;
        this.index = index;
        this.score = score;
        this.tipText = tipText;
    }

    @Override
    public void run() {
        activity.mLotteryPanel.stopRoll(index, new LotteryDrawCallback(this));
    }
}
