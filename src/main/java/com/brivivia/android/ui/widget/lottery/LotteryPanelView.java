package com.brivivia.android.ui.widget.lottery;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The lottery board: eight prize pictures around a "抽奖" button, three by three. A tap on the
 * button (while drawing is enabled) is told to the StartCallback, which asks the server for the
 * draw; startRoll then runs a light round the prizes, and stopRoll(index, callback) lets it run
 * on until it rests on the prize won and then tells the DrawFinishCallback.
 */
public class LotteryPanelView extends LinearLayout {

    /** Told that the user pressed the draw button. */
    public interface StartCallback {
        void onStart();
    }

    /** Told the prize the light stopped on. */
    public interface DrawFinishCallback {
        void onDrawFinished(int tag);
    }

    /** Prize cells clockwise from the top left, as {row, column}. */
    private static final int[][] RING = {{0, 0}, {0, 1}, {0, 2}, {1, 2}, {2, 2}, {2, 1}, {2, 0}, {1, 0}};
    private static final long STEP_DELAY = 100;
    private static final int COLOR_LIT = Color.parseColor("#FFFFD54F");

    private final List<ImageView> prizeViews = new ArrayList<>();
    private final TextView drawButton;
    private final TextView tipsText;
    private boolean drawEnable;
    private boolean rolling;
    private int litIndex;
    private int stopIndex = -1;
    private DrawFinishCallback finishCallback;
    private StartCallback startCallback;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            light((litIndex + 1) % RING.length);
            if (stopIndex == litIndex) {
                rolling = false;
                stopIndex = -1;
                if (finishCallback != null) {
                    finishCallback.onDrawFinished(litIndex);
                }
            } else {
                postDelayed(this, STEP_DELAY);
            }
        }
    };

    public LotteryPanelView(Context context) {
        this(context, null);
    }

    public LotteryPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View[][] cells = new View[3][3];
        for (int[] position : RING) {
            ImageView prize = new ImageView(context);
            prize.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            prizeViews.add(prize);
            cells[position[0]][position[1]] = prize;
        }
        LinearLayout center = new LinearLayout(context);
        center.setOrientation(VERTICAL);
        center.setGravity(Gravity.CENTER);
        drawButton = new TextView(context);
        drawButton.setText("抽奖");
        drawButton.setTextSize(18);
        center.addView(drawButton);
        tipsText = new TextView(context);
        tipsText.setTextSize(11);
        center.addView(tipsText);
        center.setOnClickListener(v -> {
            if (drawEnable && !rolling && startCallback != null) {
                startCallback.onStart();
            }
        });
        cells[1][1] = center;
        for (int row = 0; row < 3; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int column = 0; column < 3; column++) {
                FrameLayout cell = new FrameLayout(context);
                cell.addView(cells[row][column], new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                line.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    /** The eight prize pictures, clockwise from the top left. */
    public void setImgUrlList(List<String> urls) {
        for (int i = 0; i < prizeViews.size() && i < urls.size(); i++) {
            Glide.with(getContext()).load(urls.get(i)).into(prizeViews.get(i));
        }
    }

    /** The line under the button, e.g. the points a draw costs. */
    public void setTips(String tips) {
        tipsText.setText(tips);
    }

    public void setDrawEnable(boolean enable) {
        this.drawEnable = enable;
        drawButton.setEnabled(enable);
    }

    public void setStartCallback(StartCallback callback) {
        this.startCallback = callback;
    }

    public void startRoll() {
        if (rolling) {
            return;
        }
        rolling = true;
        stopIndex = -1;
        postDelayed(step, STEP_DELAY);
    }

    /** Lets the light run on to the prize at index (clockwise from the top left) and rest there. */
    public void stopRoll(int index, DrawFinishCallback callback) {
        this.finishCallback = callback;
        this.stopIndex = ((index % RING.length) + RING.length) % RING.length;
        if (!rolling) {
            startRoll();
            this.stopIndex = ((index % RING.length) + RING.length) % RING.length;
        }
    }

    private void light(int index) {
        prizeViews.get(litIndex).setBackgroundColor(Color.TRANSPARENT);
        litIndex = index;
        prizeViews.get(litIndex).setBackgroundColor(COLOR_LIT);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(step);
        rolling = false;
    }
}
