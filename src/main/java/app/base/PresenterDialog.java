/*
 * Ties a presenter's life to the dialog. show calls createPresenter for a fresh presenter and
 * calls onCreate on it after the window is shown, and dismiss calls onDestroy before closing. With
 * the default createPresenter the field stays null and both steps are skipped.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import mvp.BasePresenter;

public abstract class PresenterDialog<T extends BasePresenter> extends Dialog {

    public T presenter;

    public PresenterDialog(@NonNull Context context) {
        super(context);
    }

    public PresenterDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public T createPresenter() {
        return null;
    }

    public T getPresenter() {
        return presenter;
    }

    /** Runs posted work on the main thread. */
    public Handler getHandler() {
        // Each call creates a new Handler rather than reusing one.
        return new Handler(Looper.getMainLooper());
    }

    @Override
    public void dismiss() {
        if(presenter != null) {
            presenter.onDestroy();
        }
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        this.presenter = createPresenter();
        if(this.presenter != null) {
            this.presenter.onCreate();
        }
    }
}
