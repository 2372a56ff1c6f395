/*
 * Serves an issue list supplied by the caller as if it were a server page. loadData posts the
 * whole list as one PageResult on the requested bus event. The normal list callback path then
 * displays it, so no network request is made.
 */
package app.presenter;

import paging.PageResult;
import util.EventBus;

import com.brivivia.android.common.entity.IssueSelectInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;

import java.util.List;

/**
 * 返回选择的期数，假装从服务器读取的数据而已
 */
public class IssueSelectPresenter extends ListPresenter<IssueSelectPresenter.IssueSelectView, IssueSelectInfo>
{
    public interface IssueSelectView extends ListView<IssueSelectInfo>
    {
    }

    public List<IssueSelectInfo> issueList;

    public IssueSelectPresenter(IssueSelectView view, List<IssueSelectInfo> issueList)
    {
        super(view);
        this.issueList = issueList;
    }

    @Override
    public void loadData(String busEvent, int pageIndex, String extra)
    {
        PageResult pageResult = new PageResult();
        pageResult.setPage(0);
        pageResult.setTotal(1);
        pageResult.setList(issueList);
        // The list is posted on the same event the base class is waiting on for this load, which
        // is why it is treated like a real reply.
        EventBus.post(busEvent, pageResult);
    }
}
