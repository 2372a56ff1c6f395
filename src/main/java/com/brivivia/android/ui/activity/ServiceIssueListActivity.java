/*
 * Lists the questions of one service category. getIntentData reads the category id and title from
 * the intent, and createPresenter hands the id to IssueListPresenter, which fills the list. Each
 * row shows a question's title and description, and a tap passes that question's jump info to
 * ActivityNavigator.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.entity.IssueInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import app.presenter.IssueListPresenter;
import app.util2.ActivityNavigator;

/**
 * Questions of one service category (extras KEY_TYPE_ID: 1 account appeal, 2 rebate,
 * 3 payment, 7 box, 8 complaint; KEY_TITLE), cmd 16101. Tapping one follows its jump, usually
 * to the issue form.
 */
public class ServiceIssueListActivity extends BaseListActivity<IssueListPresenter, IssueInfo>
        implements IssueListPresenter.IssueListView {

    /**
     * Category id from KEY_TYPE_ID, or 0 when the extra is absent; it is the only input the
     * presenter receives.
     */
    public int typeId;
    public String title;

    @Override
    public void getIntentData() {
        typeId = getIntent().getIntExtra("KEY_TYPE_ID", 0);
        // Taken straight from KEY_TITLE, so it is null when the caller leaves the extra out.
        title = getIntent().getStringExtra("KEY_TITLE");
    }

    @Override
    public IssueListPresenter createPresenter() {
        // Reads typeId, so it depends on getIntentData having filled it first.
        return new IssueListPresenter(this, typeId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2(title);
    }

    @Override
    public BaseRecyclerAdapter<IssueInfo, ?> createAdapter() {
        return new BaseRecyclerAdapter<IssueInfo, RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Uses the platform two-line row, whose text1 and text2 take the question's title
                // and description below.
                View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The base adapter's binding runs first, and the row's texts are then set over it.
                super.onBindViewHolder(holder, position);
                IssueInfo info = getItem(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(info.getTitle());
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(info.getDescription());
            }
        };
    }

    @Override
    public void onItemClick2(int position, IssueInfo item) {
        // The question's own jump info decides where the tap leads; the list itself opens nothing.
        ActivityNavigator.handleJump(item.getJumpInfo());
    }
}
