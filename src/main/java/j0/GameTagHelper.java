package j0;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.entity.TagInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a game's tags as one line of text; the view hides when the game has none.
 */
public class GameTagHelper {

    public static void showTags(TextView view, List<TagInfo> tags) {
        List<String> names = new ArrayList<>();
        if (tags != null) {
            for (TagInfo tag : tags) {
                if (tag != null && !TextUtils.isEmpty(tag.getName())) {
                    names.add(tag.getName());
                }
            }
        }
        view.setText(TextUtils.join(" ", names));
        view.setVisibility(names.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
