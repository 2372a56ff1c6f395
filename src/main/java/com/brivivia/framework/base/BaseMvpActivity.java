package com.brivivia.framework.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import mvp.BasePresenter;

/**
 * Screen with a presenter: {@link #createPresenter()} runs once the content is set, and the
 * screen's lifecycle is forwarded to it.
 */
public class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {

    public P presenter;

    /** The same presenter as {@link #presenter}. */
    public P mPresenter;

    public P basePresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = mPresenter = basePresenter = createPresenter();
    }

    /** The screen's presenter; null (the default) for screens without one. */
    public P createPresenter() {
        return null;
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
