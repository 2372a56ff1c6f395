package com.brivivia.android.common.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The layer of a step-by-step guide. Its children are the steps; showStep shows the child whose
 * id is the step's and hides the other steps. A tap on the shown step is told to the
 * OnNextClickListener with the number of the next step.
 */
public class GuideLayout extends FrameLayout {

    /** Told the tapped step view and the number of the step after it. */
    public interface OnNextClickListener {
        void onNextClick(View v, int nextStep);
    }

    private OnNextClickListener nextClickListener;

    public GuideLayout(Context context) {
        super(context);
    }

    public GuideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnNextClickListener(OnNextClickListener listener) {
        this.nextClickListener = listener;
    }

    /**
     * @param stepIndex the step to show, an index into stepIds
     * @param stepIds   the ids of the step views, in step order
     */
    public void showStep(int stepIndex, int[] stepIds) {
        for (int i = 0; i < stepIds.length; i++) {
            View step = findViewById(stepIds[i]);
            if (step == null) {
                continue;
            }
            step.setVisibility(i == stepIndex ? VISIBLE : GONE);
            final int nextStep = i + 1;
            step.setOnClickListener(v -> {
                if (nextClickListener != null) {
                    nextClickListener.onNextClick(v, nextStep);
                }
            });
        }
    }
}
