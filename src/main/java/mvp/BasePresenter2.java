package mvp;

/**
 * Presenter base of the screens that message between a worker thread and the UI thread; all of
 * it is in {@link BasePresenter}.
 */
public class BasePresenter2<V> extends BasePresenter<V> {

    public BasePresenter2() {
        super();
    }

    public BasePresenter2(V view) {
        super(view);
    }
}
