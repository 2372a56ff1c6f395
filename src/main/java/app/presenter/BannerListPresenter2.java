/*
 * Lists BannerInfo items through TypedListPresenter, which is given only the item class and the
 * list code 17103; nothing else is added.
 */
package app.presenter;

import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.sdk.common.base.PagedPresenter;
import app.list.TypedListPresenter;

/**
 * Banner 列表 presenter
 */
public class BannerListPresenter2 extends TypedListPresenter<BannerListPresenter2.BannerListView, BannerInfo> {

    public interface BannerListView extends PagedPresenter.PagedView<BannerInfo> {

    }

    public BannerListPresenter2(BannerListView view) {
        super(view);
    }

    @Override
    public Class getItemClass() {
        return BannerInfo.class;
    }

    @Override
    public int getListType() {
        return 17103;
    }
}
