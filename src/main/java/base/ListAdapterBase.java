package base;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * Name under which some adapters extend {@link BaseRecyclerAdapter}; it adds nothing.
 */
public abstract class ListAdapterBase<M, VH extends RecyclerView.ViewHolder> extends BaseRecyclerAdapter<M, VH> {
}
