package api;

import api.remote.PagedList;

/**
 * One page of a list command (layer B, as {@link PagedList}): {@code request(cmd, page, lastid,
 * pagesize, itemClass)} sends it and blocks; {@link #isSuccess()} and {@link #getCallback()} give
 * the page.
 */
public class PageRequest<M> extends PagedList<M> {

    @Override
    public PageRequest<M> request(int cmd, int page, String lastId, int pageSize, Class itemClass) {
        super.request(cmd, page, lastId, pageSize, itemClass);
        return this;
    }
}
