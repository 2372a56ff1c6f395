package com.brivivia.framework.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.ViewBinderHelper;
import mvp.BasePresenter;

/**
 * Base of the app's fragments. onCreate reads the arguments ({@link #readArguments()}) and makes
 * the presenter; onCreateView takes the view from {@link #createView()} (or one of the other
 * create hooks), else inflates {@link #getLayoutId()}. The fragment's lifecycle is forwarded to
 * the presenter.
 */
public class BaseFragment<P extends BasePresenter> extends BaseLifeCycleFragment {

    public P presenter;

    /** The same presenter as {@link #presenter}. */
    public P mPresenter;

    /** What binding the annotated views returned; unbound with the view. */
    private Object viewBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        onCreate();
        presenter = mPresenter = createPresenter();
    }

    /** Runs in onCreate once the arguments are read, before the presenter is made. */
    public void onCreate() {
    }

    /** Reads {@link #getArguments()} into fields; runs before the presenter is made. */
    public void readArguments() {
        initArguments();
    }

    public void initArguments() {
    }

    /** The fragment's presenter; null (the default) for fragments without one. */
    public P createPresenter() {
        return null;
    }

    public P getPresenter() {
        return presenter;
    }

    public int getLayoutId() {
        return 0;
    }

    public View createView() {
        return null;
    }

    public View createContentView() {
        return null;
    }

    public View onCreateView() {
        return null;
    }

    public View onCreateContentView() {
        return null;
    }

    public View inflateContentView() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createView();
        if (view == null) {
            view = createContentView();
        }
        if (view == null) {
            view = onCreateView();
        }
        if (view == null) {
            view = onCreateContentView();
        }
        if (view == null) {
            view = inflateContentView();
        }
        if (view == null && getLayoutId() != 0) {
            view = inflater.inflate(getLayoutId(), container, false);
        }
        // The annotated views are bound through the binder AppManager installs at start-up.
        if (view != null) {
            viewBinding = ViewBinderHelper.bindView(this, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ViewBinderHelper.unbind(viewBinding);
        viewBinding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    public void showToast(String message) {
        Context context = getContext();
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Hides the soft keyboard of the given activity's focused view. */
    /**
     * Arguments carrying the fragment's names for statistics: the page it is shown in and its own.
     */
    public Bundle createArguments(String parentPageName, String pageName) {
        Bundle args = new Bundle();
        args.putString("KEY_PARENT_PAGE_NAME", parentPageName);
        args.putString("KEY_PAGE_NAME", pageName);
        return args;
    }

    /** The name statistics report this page under: the one in its arguments, else the class name. */
    public String getPageName() {
        String name = getArguments() != null ? getArguments().getString("KEY_PAGE_NAME") : null;
        return name != null ? name : getClass().getSimpleName();
    }

    public String getParentPageName() {
        return getArguments() != null ? getArguments().getString("KEY_PARENT_PAGE_NAME") : null;
    }

    public void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
