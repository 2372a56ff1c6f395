/*
 * Joins the title, content and link, skipping empty parts, into one plain-text message and opens
 * the system chooser with it.
 */
package share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.entity.ShareInfo;

/** Shares a page through the system share sheet: title, text and link as plain text. */
public class ShareUtil {

    public static void share(Activity activity, ShareInfo info) {
        // A non-empty share URL wins; when it is empty the page URL is shared instead.
        String url = TextUtils.isEmpty(info.getShareUrl()) ? info.getUrl() : info.getShareUrl();
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{info.getTitle(), info.getContent(), url}) {
            if (!TextUtils.isEmpty(part)) {
                // A line break goes only between parts, so a title and link alone give two lines
                // with no blank line for the empty content.
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, info.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
