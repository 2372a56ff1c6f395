package util;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import image.ImageOptions;

/** Shows a user's avatar and nickname the same way on every screen. */
public class UserViewUtil {

    /**
     * Loads the avatar, cropped to a circle. The avatar frame needs a second image over the
     * avatar, which a single ImageView does not have, so it is not drawn here.
     */
    public static void showAvatar(ImageView view, String avatarUrl, String frameUrl) {
        Glide.with(view.getContext()).load(avatarUrl).circleCrop().diskCacheStrategy(ImageOptions.DEFAULT).into(view);
    }

    /**
     * Shows the nickname in the given colour. The VIP level and the three flags (VIP colour, VIP
     * badge, monthly VIP) are for VIP decoration, which has no drawable here, so they change
     * nothing.
     */
    public static void showNickName(TextView view, String nickName, int vipLevel, int color, boolean vipColor,
                                    boolean vipBadge, boolean monthVip) {
        view.setText(nickName);
        view.setTextColor(color);
    }
}
