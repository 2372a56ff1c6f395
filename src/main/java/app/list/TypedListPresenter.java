package app.list;

import com.brivivia.sdk.common.base.PagedPresenter;

/**
 * Paged list of one list type: {@link #getListType()} is the command the pages are asked with and
 * {@link #getItemClass()} the class of their items.
 */
public abstract class TypedListPresenter<V extends PagedPresenter.PagedView, M> extends ListPresenter<V, M> {

    public TypedListPresenter(V view) {
        super(view);
    }

    public abstract Class getItemClass();

    public abstract int getListType();

    @Override
    public Class getModelClass() {
        return getItemClass();
    }

    /** The paged request takes the command in this slot. */
    @Override
    public int getStartPage() {
        return getListType();
    }
}
