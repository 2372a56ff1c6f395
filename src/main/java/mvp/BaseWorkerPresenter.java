package mvp;

/**
 * Presenter base whose work runs as background messages ({@link #handleMessage}) and whose results
 * come back as UI messages ({@link #dispatchMessage}); all of it is in {@link BasePresenter}.
 */
public class BaseWorkerPresenter<V> extends BasePresenter<V> {

    public BaseWorkerPresenter() {
        super();
    }

    public BaseWorkerPresenter(V view) {
        super(view);
    }
}
