package widget;

import android.view.View;

/**
 * Controls one view, which the subclass makes in {@link #createView()} while the controller is
 * constructed; {@link #show()} makes it visible.
 */
public abstract class BaseViewController {

    public final View view;

    public BaseViewController() {
        view = createView();
    }

    public abstract View createView();

    public View getView() {
        return view;
    }

    public void show() {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
