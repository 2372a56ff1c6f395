package com.brivivia.framework.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import binding.ViewBinderHelper;

/**
 * Base of every screen. In onCreate it reads the intent ({@link #getIntentData()}) and sets the
 * content: the view from {@link #createContentView()} (or {@link #getContentView()},
 * {@link #createView()}), else the layout from {@link #getLayoutId()} (or
 * {@link #getLayoutResId()}). It also measures how long the page stays shown and hands that to
 * {@link #reportPageDuration()} when the page is left.
 */
public class BaseActivity extends AppCompatActivity {

    /** Seconds the page was last shown; the same value under each name the subclasses read. */
    public long pageDuration;
    public long stayDuration;
    public long duration;
    public long mDuration;

    private long resumedAt;

    private ActivityCompat.OnRequestPermissionsResultCallback permissionsResultCallback;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentData();
        View content = createContentView();
        if (content == null) {
            content = getContentView();
        }
        if (content == null) {
            content = createView();
        }
        if (content != null) {
            setContentView(wrapContent(content));
        } else {
            int layoutId = getLayoutId();
            if (layoutId == 0) {
                layoutId = getLayoutResId();
            }
            if (layoutId != 0) {
                setContentView(wrapContent(getLayoutInflater().inflate(layoutId, null)));
            }
        }
        // The annotated views are bound through the binder AppManager installs at start-up. They
        // stay bound when the screen goes, as ButterKnife leaves an activity's: a page's own
        // presenters (an SMS countdown) may still tick once it is destroyed.
        ViewBinderHelper.bindActivity(this);
    }

    /** Lets a subclass put the content into a container of its own; the content as is here. */
    public View wrapContent(View content) {
        return content;
    }

    /** Reads the launching intent into fields; runs before the content is set. */
    public void getIntentData() {
    }

    public int getLayoutId() {
        return 0;
    }

    public int getLayoutResId() {
        return 0;
    }

    public View createContentView() {
        return null;
    }

    public View getContentView() {
        return null;
    }

    public View createView() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumedAt = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (resumedAt > 0) {
            long seconds = (SystemClock.elapsedRealtime() - resumedAt) / 1000;
            pageDuration = stayDuration = duration = mDuration = seconds;
            resumedAt = 0;
            reportPageDuration();
        }
    }

    /**
     * Called when the page is left, after the duration fields are set. Subclasses report under
     * one of these names and call super first.
     */
    public void reportPageDuration() {
        reportEntranceDuration();
    }

    public void reportEntranceDuration() {
        reportStayDuration();
    }

    public void reportStayDuration() {
        reportDuration();
    }

    public void reportDuration() {
        reportHomeNavigateDuration();
    }

    public void reportHomeNavigateDuration() {
    }

    public void setPermissionsResultCallback(ActivityCompat.OnRequestPermissionsResultCallback callback) {
        this.permissionsResultCallback = callback;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionsResultCallback != null) {
            permissionsResultCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** Set by pages that report under a name of their own. */
    private String pageName;

    /** The name statistics report this page under: the one set, else the class name. */
    public String getPageName() {
        return pageName != null ? pageName : getClass().getSimpleName();
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /** The page this one was opened from, when the opener put it in the intent. */
    public String getParentPageName() {
        return getIntent().getStringExtra("KEY_PARENT_PAGE_NAME");
    }

    public void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void toastMessage(String message) {
        showToast(message);
    }

    /** Hides the soft keyboard of the given activity's focused view. */
    public void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public void hideSoftInput() {
        hideKeyboard(this);
    }

    /** Opens the soft keyboard for this activity's focused view. */
    public void showSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getCurrentFocus() != null) {
            imm.showSoftInput(getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
