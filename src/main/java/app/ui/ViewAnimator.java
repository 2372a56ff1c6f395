/*
 * Starts an animation resource on a view, with an optional listener, or clears the view's
 * animation; a null view is ignored. Animations are loaded with the application context from
 * AppContext.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.AnimRes;

import core.AppContext;

public class ViewAnimator {

    public static void startAnimation(View view, @AnimRes int animRes, Animation.AnimationListener listener) {
        if (view == null) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(AppContext.getContext(), animRes);
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        view.startAnimation(animation);
    }

    public static void startAnimation(View view, @AnimRes int animRes) {
        startAnimation(view, animRes, null);
    }

    public static void clearAnimation(View view) {
        if (view == null) {
            return;
        }
        view.clearAnimation();
    }
}
