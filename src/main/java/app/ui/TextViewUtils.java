package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ScoreInfo;
import com.brivivia.sdk.common.entity.TagInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * Fills the small labels of game rows: discount ("0.1折"), score, suffix label, tags and status
 * tag. Each label is hidden when it has nothing to show, so a recycled row drops an old value.
 */
public class TextViewUtils {

    /** "N折" for a discount between 0 and 10 (exclusive), without trailing zeros; hidden otherwise. */
    public static void showDiscount(TextView view, float discount) {
        if (discount > 0 && discount < 10) {
            view.setText(new BigDecimal(String.valueOf(discount)).stripTrailingZeros().toPlainString() + "折");
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void setDiscount(TextView view, float discount) {
        showDiscount(view, discount);
    }

    public static void setDiscountText(TextView view, float discount) {
        showDiscount(view, discount);
    }

    /** The game's score in the text, with its layout shown only when there is a non-zero score. */
    public static void showScore(View layout, TextView scoreText, AppInfo info) {
        ScoreInfo score = info != null ? info.getScoreInfo() : null;
        String text = score != null ? score.getScore() : null;
        boolean has = !TextUtils.isEmpty(text) && !isZero(text);
        scoreText.setText(has ? text : "");
        scoreText.setVisibility(has ? View.VISIBLE : View.GONE);
        layout.setVisibility(has ? View.VISIBLE : View.GONE);
    }

    public static void bindScore(View layout, TextView scoreText, AppInfo info) {
        showScore(layout, scoreText, info);
    }

    public static void bindScoreViews(View layout, TextView scoreText, AppInfo info) {
        showScore(layout, scoreText, info);
    }

    public static void setScore(View layout, TextView scoreText, AppInfo info) {
        showScore(layout, scoreText, info);
    }

    public static void bindGameType(View layout, TextView scoreText, AppInfo info) {
        showScore(layout, scoreText, info);
    }

    private static boolean isZero(String number) {
        try {
            return Float.parseFloat(number) == 0f;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The label's text, or the view hidden when there is none. */
    public static void setSuffixTag(TextView view, String label) {
        view.setText(label);
        view.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }

    public static void setSuffixLabel(TextView view, String label) {
        setSuffixTag(view, label);
    }

    public static void setSuffixText(TextView view, String label) {
        setSuffixTag(view, label);
    }

    public static void bindSuffixTag(TextView view, String label) {
        setSuffixTag(view, label);
    }

    public static void setLabel(TextView view, String label) {
        setSuffixTag(view, label);
    }

    public static void setText(TextView view, String label) {
        setSuffixTag(view, label);
    }

    /** The first two of the game's tags, one per view. */
    public static void setAppTags(TextView first, TextView second, AppInfo info) {
        List<TagInfo> tags = info != null ? info.getTagList() : null;
        setSuffixTag(first, tags != null && tags.size() > 0 ? tags.get(0).getName() : null);
        setSuffixTag(second, tags != null && tags.size() > 1 ? tags.get(1).getName() : null);
    }

    /** The game's open-server tag in the status view; the container hides without one. */
    public static void bindStatusTag(View container, TextView statusView, AppInfo info) {
        String tag = info != null ? info.getOpenServerTag() : null;
        statusView.setText(tag);
        container.setVisibility(TextUtils.isEmpty(tag) ? View.GONE : View.VISIBLE);
    }
}
