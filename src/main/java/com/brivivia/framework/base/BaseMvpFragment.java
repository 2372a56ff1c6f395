package com.brivivia.framework.base;

import mvp.BasePresenter;

/**
 * Fragment with a presenter; the presenter handling is in {@link BaseFragment}.
 */
public class BaseMvpFragment<P extends BasePresenter> extends BaseFragment<P> {
}
