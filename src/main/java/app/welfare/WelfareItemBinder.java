/*
 * Binds one welfare-centre row from its item model in a single `bind` call; the other two entry
 * points call it and add nothing else, except that `bindTimeItem` also colours the countdown
 * caption. The icon loads through Glide with the application context. Text colours and the
 * gradient come from the item's colour object, and each one is applied only if its string parses.
 * A missing or bad value leaves the view as it already was.
 */
package app.welfare;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivia.android.ui2.welfare.model.WelfareCenterColor;
import com.brivivia.android.ui2.welfare.model.WelfareCenterItem;
import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.Glide;

import app.util2.ActivityNavigator;

/**
 * Fills one welfare-centre entry: title and subtitle, icon, the server's colours (title, subtitle
 * and a two-colour background) and its jump on tap.
 */
public class WelfareItemBinder {

    public static void bind(WelfareCenterItem item, View container, TextView title, TextView subTitle, ImageView icon) {
        title.setText(item.getTitle());
        subTitle.setText(item.getSubTitle());
        Glide.with(BaseApplication.getAppContext()).load(item.getIcon()).into(icon);
        WelfareCenterColor color = item.getColor();
        // Without a colour object, both texts keep their current colours and the container keeps
        // its current background.
        if (color != null) {
            setColor(title, color.getTitle());
            setColor(subTitle, color.getSub());
            Integer bg1 = parse(color.getBg1());
            Integer bg2 = parse(color.getBg2());
            // The gradient is built only when both ends parse. If either is missing or bad, the
            // container's background is left untouched rather than drawn in a single colour.
            if (bg1 != null && bg2 != null) {
                GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{bg1, bg2});
                // The radius is 8 dp converted to pixels by the screen density; at density 3.0
                // that is 24 px.
                bg.setCornerRadius(8 * container.getResources().getDisplayMetrics().density);
                container.setBackground(bg);
            }
        }
        // The jump is read when the row is tapped, not when it is bound, so a tap on an item
        // without one does nothing. Each bind replaces the view's previous listener.
        container.setOnClickListener(v -> {
            if (item.getJumpInfo() != null) {
                ActivityNavigator.handleJump(item.getJumpInfo());
            }
        });
    }

    public static void bindItem(WelfareCenterItem item, View container, TextView title, TextView subTitle, ImageView icon) {
        bind(item, container, title, subTitle, icon);
    }

    /** As {@link #bind}, with the countdown's caption in the subtitle's colour. */
    public static void bindTimeItem(WelfareCenterItem item, View container, TextView title, TextView subTitle,
                                    ImageView icon, TextView countDownTitle) {
        // `bind` runs first, so the countdown caption gets the same subtitle colour the subtitle
        // itself received.
        bind(item, container, title, subTitle, icon);
        if (item.getColor() != null) {
            setColor(countDownTitle, item.getColor().getSub());
        }
    }

    private static void setColor(TextView view, String color) {
        Integer c = parse(color);
        if (c != null) {
            view.setTextColor(c);
        }
    }

    /** A "#RRGGBB" colour, or null when empty or malformed. */
    private static Integer parse(String color) {
        try {
            // An empty or null string returns null before `Color.parseColor` runs. That call
            // throws `IllegalArgumentException` for strings it cannot read, and the catch turns
            // that into null too.
            return TextUtils.isEmpty(color) ? null : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
