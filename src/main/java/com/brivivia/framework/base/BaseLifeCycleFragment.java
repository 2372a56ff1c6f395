package com.brivivia.framework.base;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that knows when it is really on screen: resumed, not hidden and marked visible to the
 * user (pager pages). Each change calls {@link #onVisibilityChanged(boolean, boolean)}, then the
 * visible or invisible hooks, and then the registered listeners (views such as video players that
 * pause with the page).
 */
public class BaseLifeCycleFragment extends Fragment {

    /** Told when the fragment comes on screen and leaves it. */
    public interface LifeCycleListener {
        void onFragmentResume(boolean isFirstVisible, boolean isFirstInvisible);

        void onFragmentPause();
    }

    /**
     * Told of the same changes as the fragment's own hooks (a listener overrides those it needs),
     * and of the fragment's destruction.
     */
    public interface VisibilityListener {
        default void onVisibilityChanged(boolean visible, boolean first) {
        }

        default void onVisible(boolean isFirstVisible, boolean isFirstInvisible) {
        }

        default void onInvisible() {
        }

        default void onDestroy() {
        }
    }

    private final List<LifeCycleListener> lifeCycleListeners = new ArrayList<>();
    private final List<VisibilityListener> visibilityListeners = new ArrayList<>();
    private boolean visible;
    private boolean everVisible;
    private boolean everInvisible;

    public void addLifeCycleListener(LifeCycleListener listener) {
        if (listener != null && !lifeCycleListeners.contains(listener)) {
            lifeCycleListeners.add(listener);
        }
    }

    public void removeLifeCycleListener(LifeCycleListener listener) {
        lifeCycleListeners.remove(listener);
    }

    public void addVisibilityListener(VisibilityListener listener) {
        if (listener != null && !visibilityListeners.contains(listener)) {
            visibilityListeners.add(listener);
        }
    }

    /** Whether the fragment is on screen now. */
    public boolean isFragmentVisible() {
        return visible;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (VisibilityListener l : new ArrayList<>(visibilityListeners)) {
            l.onDestroy();
        }
        lifeCycleListeners.clear();
        visibilityListeners.clear();
    }

    private void updateVisibility() {
        boolean now = isResumed() && !isHidden() && getUserVisibleHint();
        if (now == visible) {
            return;
        }
        visible = now;
        if (now) {
            boolean first = !everVisible;
            everVisible = true;
            onVisibilityChanged(true, first);
            onVisible(first, !everInvisible);
            for (LifeCycleListener l : new ArrayList<>(lifeCycleListeners)) {
                l.onFragmentResume(first, !everInvisible);
            }
            for (VisibilityListener l : new ArrayList<>(visibilityListeners)) {
                l.onVisibilityChanged(true, first);
                l.onVisible(first, !everInvisible);
            }
        } else {
            boolean first = !everInvisible;
            everInvisible = true;
            onVisibilityChanged(false, first);
            onInvisible();
            for (LifeCycleListener l : new ArrayList<>(lifeCycleListeners)) {
                l.onFragmentPause();
            }
            for (VisibilityListener l : new ArrayList<>(visibilityListeners)) {
                l.onVisibilityChanged(false, first);
                l.onInvisible();
            }
        }
    }

    /**
     * Called on each change; visible tells the new state, first whether it is the first time in
     * that state.
     */
    public void onVisibilityChanged(boolean visible, boolean first) {
    }

    /** The fragment came on screen; the hooks below are the same event under other names. */
    public void onVisible(boolean isFirstVisible, boolean isFirstInvisible) {
        onFragmentVisible(isFirstVisible, isFirstInvisible);
    }

    public void onFragmentVisible(boolean isFirstVisible, boolean isFirstInvisible) {
        onPageVisible(isFirstVisible, isFirstInvisible);
    }

    public void onPageVisible(boolean isFirstVisible, boolean isFirstInvisible) {
        onFragmentResume(isFirstVisible, isFirstInvisible);
    }

    public void onFragmentResume(boolean isFirstVisible, boolean isFirstInvisible) {
        onFragmentResume();
    }

    public void onFragmentResume() {
    }

    /** The fragment left the screen; the hooks below are the same event under other names. */
    public void onInvisible() {
        onFragmentInvisible();
    }

    public void onFragmentInvisible() {
        onPageInvisible();
    }

    public void onPageInvisible() {
        onFragmentPause();
    }

    public void onFragmentPause() {
    }
}
