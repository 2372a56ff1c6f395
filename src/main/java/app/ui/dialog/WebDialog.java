/*
 * Shows a web page in a dialog with a header title and close button. onCreate sizes the window,
 * then initViews binds the views, configures the WebView and loads the start URL. In-page http and
 * https navigations are routed back through loadUrl, so pages on the own server get the common
 * request parameters appended each time. The header shows the caller's title, or the page's own
 * title when none was given.
 */
package app.ui.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.ApiRequest;
import app.base.PresenterDialog;
import app.price.R;
import app.price.SdkUtils;
import common.NetworkUtil;

public class WebDialog extends PresenterDialog {
    public ImageView closeButton;
    public String title;
    public TextView titleView;
    public String url;
    public WebView webView;

    public WebDialog(Context context, String url, String title) {
        super(context, R.style.SDKBusinessFullScreenDialog);
        this.url = url;
        this.title = title;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.sdk_app_dialog_web);
        Window window = getWindow();
        // 280 dp wide.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = SdkUtils.dpToPx(280.0f);
        // Height follows the content and the window is centred on screen.
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        initViews();
        updateTitle(this.title);
    }

    public void updateTitle(String title) {
        this.title = title;
        this.titleView.setText(title);
    }

    public final void initViews() {
        this.titleView = findViewById(R.id.header_title);
        this.closeButton = findViewById(R.id.header_back);
        this.webView = findViewById(R.id.web_view);
        this.webView.setLayerType(View.LAYER_TYPE_NONE, null);
        this.titleView.setText(this.title);
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebDialog.this.dismiss();
            }
        });
        setupWebView();
        // loadUrl ignores an empty URL, so a dialog built without one stays blank.
        loadUrl(this.url);
    }

    public final void setupWebView() {
        this.webView.setWebChromeClient(new TitleChromeClient());
        this.webView.setWebViewClient(new UrlWebViewClient());
        this.webView.setHorizontalScrollBarEnabled(false);
        WebSettings settings = this.webView.getSettings();
        // Text is drawn at 80% of normal size; wide viewport with overview mode fits the page to
        // the window's width.
        settings.setTextZoom(80);
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // When offline, cached copies are used even if expired, and the network is tried only if
        // there is no cached copy.
        if (NetworkUtil.isConnected()) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // Safe Browsing can only be switched from API 26 on; the try keeps any failure there from
        // aborting the rest of the setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                settings.setSafeBrowsingEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empty URLs and calls made before the WebView is bound are ignored. The flag tells buildQuery
     * whether the URL has no '?' yet; URLs on other hosts load unchanged.
     */
    public final void loadUrl(String newUrl) {
        if (!TextUtils.isEmpty(newUrl) && this.webView != null) {
            this.url = newUrl;
            // Own server pages get the common request parameters appended
            String finalUrl = isOwnServerUrl(newUrl)
                    ? this.url + ApiRequest.buildQuery(!this.url.contains("?"), ApiRequest.commonParams())
                    : newUrl;
            this.webView.loadUrl(finalUrl);
        }
    }

    /**
     * Host matching ignores case: the listed domain or any of its subdomains matches, and the
     * listed IP host matches only with that exact explicit port. With no port, Uri.getPort returns
     * -1, so the IP alone fails; URLs without a host return false.
     */
    private static boolean isOwnServerUrl(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase();
        return host.equals("portal.example") || host.endsWith(".portal.example")
                || (host.equals("203.0.113.7") && uri.getPort() == 7601);
    }

    public class TitleChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView webView, String receivedTitle) {
            super.onReceivedTitle(webView, receivedTitle);
            // The page title fills in only when the caller gave none, so a non-empty constructor
            // title is never replaced; the header is still refreshed on every title event.
            if (!TextUtils.isEmpty(receivedTitle) && TextUtils.isEmpty(WebDialog.this.title)) {
                WebDialog.this.title = receivedTitle;
            }
            WebDialog.this.updateTitle(WebDialog.this.title);
        }
    }

    public class UrlWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // The prefix test passes both http and https; other schemes return false and are left
            // to the WebView. Handled URLs go through loadUrl so in-page links also get the
            // parameter rule.
            if (TextUtils.isEmpty(url) || (!url.toLowerCase().startsWith("http") && !url.toLowerCase().startsWith("https"))) {
                return false;
            }
            WebDialog.this.loadUrl(url);
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never dismisses the dialog: with no history it does
        // nothing, and the header close button is the way out.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        }
    }
}
