package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.brivivia.sdk.common.entity.JumpInfo;

import app.util2.ActivityNavigator;

/**
 * A text whose links (e.g. &lt;a href&gt; from Html.fromHtml) can be tapped. applyLinks makes the
 * links of the current text tappable; a tap follows the link as a jump (its address is a
 * JumpInfo's URL-encoded JSON), or, once a LinkOnClickCallBack is set, hands the address to it
 * instead.
 */
public class LinkTextView extends AppCompatTextView {

    /** Told the address of the tapped link. */
    public interface LinkOnClickCallBack {
        void onLinkClick(String action);
    }

    private LinkOnClickCallBack linkOnClickCallBack;

    public LinkTextView(Context context) {
        super(context);
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLinkOnClickCallBack(LinkOnClickCallBack callBack) {
        this.linkOnClickCallBack = callBack;
        applyLinks();
    }

    /** Makes the links of the text shown now tappable. */
    public void applyLinks() {
        Spannable text = new SpannableString(getText());
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new URLSpan(span.getURL()) {
                @Override
                public void onClick(View widget) {
                    if (linkOnClickCallBack != null) {
                        linkOnClickCallBack.onLinkClick(getURL());
                    } else {
                        // The link is a jump's URL-encoded JSON (JumpInfo): followed as that jump.
                        ActivityNavigator.handleJump(JumpInfo.fromJson(Uri.decode(getURL())));
                    }
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
