/*
 * Searches one group's messages by keyword or by start date, and jumps into the chat at a chosen
 * message. A keyword goes through startSearch to presenter.searchMessages, and the answer returns
 * via onSearchResult or onSearchError. A picked date goes to presenter.setSearchDate and returns
 * via onDateSearchResult or onNoResult. The screen switches between a default panel shown before
 * any search and a result panel whose loading, content, error and empty views are driven by
 * StateViewHelper. Opening a result starts the group chat located at that message and finishes
 * this activity.
 */
package com.brivivia.android.ui2.im_group;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import presenter.GroupSearchPresenter;

import com.brivivia.android.databinding.AppActivityGroupMsgSearchBinding;
import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.android.ui2.im_group.adapter.GroupKeySearchMsgListAdapter;
import com.brivivia.android.ui.dialog.DateSelectDialog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.util.SoftKeyBoardUtil;

import chat.GroupChatParams;

import toast.ToastUtils;

import app.util2.ActivityNavigator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import widget.StateViewHelper;

import support.EmptyViewFactory;

public class GroupMsgSearchActivity extends BaseGroupActivity<GroupSearchPresenter> implements GroupSearchPresenter.Callback {
    private AppActivityGroupMsgSearchBinding binding;
    private GroupKeySearchMsgListAdapter searchAdapter;
    /**
     * Taken from the intent; used for the presenter, the chat jump, and the group settings and
     * members buttons.
     */
    private String groupId;
    private String groupName;
    private DateSelectDialog dateSelectDialog;
    private StateViewHelper statusLayout;
    private EmptyViewFactory emptyDataProvider;

    @Override
    public View createContentView() {
        binding = AppActivityGroupMsgSearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData() {
        groupId = getIntent().getStringExtra("INTENT_GROUP_ID");
        groupName = getIntent().getStringExtra("INTENT_GROUP_NAME");
    }

    @Override
    public GroupSearchPresenter createPresenter() {
        // groupId is whatever getIntentData has stored by the time this runs.
        return new GroupSearchPresenter(this, groupId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setTitleBarVisible(false);
        // Wraps the result panel so that loading, error and empty views replace its content.
        statusLayout = new StateViewHelper(binding.layoutResult);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        searchAdapter = new GroupKeySearchMsgListAdapter();
        searchAdapter.setItemClickListener((position, data) -> {
            jumpToMessage(position, data);
        });
        binding.recyclerView.setAdapter(searchAdapter);
        binding.etSearch.setOnKeyListener((v, keyCode, event) -> {
            // The search and enter keys are consumed on both down and up so they never reach the
            // text field, but the search runs only on ACTION_DOWN, so once per press.
            if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) performSearch();
                return true;
            }
            return false;
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.btnClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                // Clearing the text returns to the default panel rather than leaving old results
                // visible.
                if (TextUtils.isEmpty(s)) showEmptyState();//清空关键词显示未搜索状态
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Setting empty text triggers onTextChanged, which hides this button and shows the default
        // panel.
        binding.btnClear.setOnClickListener(v -> binding.etSearch.setText(""));//清空关键词

        binding.btnSearch.setOnClickListener(v -> performSearch());//搜索
        binding.btnBack.setOnClickListener(v -> onBackClicked(v));//返回
        binding.btnCalendar.setOnClickListener(v -> showDateSelectDialog());//日历
        binding.btnGroupDetail.setOnClickListener(v -> {//群聊详情
            ActivityNavigator.openGroupSetting(groupId, groupName);
        });
        binding.btnGroupMembers.setOnClickListener(v -> {//打开群成员
            ActivityNavigator.openGroupMembers(groupId);
        });
    }

    private void showDateSelectDialog() {
        // One pattern formats the dialog bounds and the preselected time, and onDateSelected
        // reuses it to parse the picked day.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String endDate = simpleDateFormat.format(new Date());
        // Any earlier dialog is dismissed first, so only one instance is held.
        if (dateSelectDialog != null) {
            dateSelectDialog.dismiss();
            dateSelectDialog = null;
        }
        // The selectable range runs from the fixed lower bound to the current minute, and the
        // current time is preselected.
        dateSelectDialog = new DateSelectDialog(
                this,
                date -> {
                    onDateSelected(simpleDateFormat, date);
                },
                "2000-01-01 00:00",
                endDate);

        String currDate = simpleDateFormat.format(new Date());
        dateSelectDialog.setSelectedDate(currDate);
    }

    //隐藏键盘并返回
    private void onBackClicked(View v) {
        SoftKeyBoardUtil.hideKeyBoard(getWindow());
        finish();
    }

    /**
     * Used as the error retry; unlike performSearch, it returns silently on an empty keyword.
     */
    private void onSearchClicked(View v) {
        String keyWord = binding.etSearch.getText().toString();
        if (TextUtils.isEmpty(keyWord)) return;
        startSearch(keyWord);
    }

    private void onDateSelected(SimpleDateFormat dateSdf, String date) {
        try {
            // The picked value is a day without a time, so " 00:00" is appended to parse it as
            // local midnight; an unparseable string is rethrown unchecked.
            Date startDate = dateSdf.parse(date + " 00:00");
            applyStartTime(startDate.getTime());
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    private void applyStartTime(long time) {
        // The presenter runs the date lookup, and its answer arrives in onDateSearchResult or
        // onNoResult.
        this.presenter.setSearchDate(time);
    }

    //关键字搜索结果
    @Override
    public void onSearchResult(List<IMMessageInfo<V2TIMMessage>> list) {
        // Results arriving after the activity started closing are ignored.
        if (isFinishing() || isDestroyed()) return;
        showContentState();
        // If the field was cleared while the search ran, the results are dropped and the default
        // panel is shown.
        if (TextUtils.isEmpty(binding.etSearch.getText().toString())) {
            if (searchAdapter != null) {
                searchAdapter.clear();
                searchAdapter.notifyDataSetChanged();
            }
            showEmptyState();
            return;
        }
        // An empty result shows the empty view, while the adapter keeps its previous items
        // underneath.
        if (list == null || list.size() == 0) {
            showNoDataState();
            return;
        }
        if (searchAdapter != null) {
            searchAdapter.clear();
            searchAdapter.addAll(list);
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSearchError(String message, int code) {
        if (isFinishing() || isDestroyed()) return;
        showErrorState();
    }

    private void showContentState() {
        binding.layoutResult.setVisibility(View.VISIBLE);
        binding.layoutDefault.setVisibility(View.GONE);
        if (statusLayout != null) {
            statusLayout.showContent();
        }
    }

    //显示加载状态
    private void showLoadingState() {
        if (statusLayout != null) {
            statusLayout.showLoading("查询中");
        }
    }

    private void showErrorState() {
        if (statusLayout != null) {
            // Retry re-reads whatever keyword is in the field at that moment.
            statusLayout.showError(v -> {
                onSearchClicked(v);
            });
        }
    }

    //显示无数据状态
    private void showNoDataState() {
        if (statusLayout != null) {
            // The empty view factory is created on first need and reused afterwards.
            if (emptyDataProvider == null) {
                emptyDataProvider = new EmptyViewFactory();
            }
            statusLayout.showEmpty(emptyDataProvider.create(this));
        }
    }

    /**
     * This is the pre-search state: results hidden, default panel shown, and the state helper
     * reset to content so the next search starts clean.
     */
    private void showEmptyState() {
        binding.layoutResult.setVisibility(View.GONE);
        binding.layoutDefault.setVisibility(View.VISIBLE);
        if (statusLayout != null) {
            statusLayout.showContent();
        }
    }

    //点击跳转到选中消息
    private void jumpToMessage(int index, IMMessageInfo messageInfo) {
        if (messageInfo == null) return;
        // Search results carry V2TIMMessage payloads, matching what onSearchResult receives; a
        // result without a message is ignored.
        V2TIMMessage message = (V2TIMMessage) messageInfo.getMessage();
        if (message == null) return;
        if (isFinishing() || isDestroyed()) return;

        // The keyboard is hidden before leaving; the chat then opens located at the message, and
        // this screen finishes so back does not return here.
        SoftKeyBoardUtil.hideKeyBoard(getWindow());
        GroupChatParams params = new GroupChatParams();
        params.setGroupId(groupId);
        params.setGroupName(groupName);
        params.setLocateMessage(message);
        ActivityNavigator.openGroupChat(params);
        finish();
    }

    //按日期查到消息时跳转到该消息，否则提示该日期无消息
    @Override
    public void onDateSearchResult(IMMessageInfo<V2TIMMessage> messageInfo) {
        // Same jump as a tapped result; a null message means the day has nothing, and a toast is
        // shown instead.
        if (messageInfo != null && messageInfo.getMessage() != null) {
            SoftKeyBoardUtil.hideKeyBoard(getWindow());
            GroupChatParams params = new GroupChatParams();
            params.setGroupId(groupId);
            params.setGroupName(groupName);
            params.setLocateMessage(messageInfo.getMessage());
            ActivityNavigator.openGroupChat(params);
            finish();
            return;
        }
        ToastUtils.show("该日期无消息");
    }

    @Override
    public void onNoResult(String message, int code) {
        // The presenter reports no match for the date, and the same toast is shown.
        ToastUtils.show("该日期无消息");
    }

    //调用presenter类查询消息列表
    private void performSearch() {
        // Guards against calls after closing and before a presenter exists.
        if (isFinishing() || isDestroyed()) return;
        if (this.presenter == null) return;
        String keyWord = binding.etSearch.getText().toString();
        // An empty keyword prompts the user instead of searching.
        if (TextUtils.isEmpty(keyWord)) {
            ToastUtils.show("请输入关键字");
            return;
        }
        startSearch(keyWord);
    }

    private void startSearch(String keyWord) {
        if (searchAdapter != null) {
            // The adapter gets the keyword before any results arrive; the loading view then stays
            // until a result or error callback replaces it.
            searchAdapter.setKeyword(keyWord);
        }
        showLoadingState();

        this.presenter.searchMessages(keyWord);
    }
}
