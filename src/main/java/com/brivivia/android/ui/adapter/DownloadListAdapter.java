/*
 * Binds download tasks to rows that show an icon, name, size, progress, speed and an action
 * button, plus a delete button that asks for confirmation. For each row the adapter looks up the
 * live task by id and passes it to the MagicButton through the button's tag. It then reads the
 * button's resulting state to decide what the speed label shows and whether progress is forced to
 * full. Deletion goes through a dialog whose confirm action hands the bound task to
 * DownloadHelper.resetTask.
 */
package com.brivivia.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import app.download.DownloadTask;

import app.ui.dialog.TipDialog;

import app.presenter.LocalAppListPresenter;

import lifecycle.ActivityStack;

import app.download.DownloadManager;

import image.ImageOptions;

import app.download.DownloadHelper;

/**
 * Rows are keyed by task id. Each bind reads the live task from DownloadManager rather than
 * the list item, so progress and state reflect the current download.
 */
public class DownloadListAdapter extends BaseRecyclerAdapter<DownloadTask, DownloadListAdapter.AppViewHolder> {

    /**
     * Set from the parent on every onCreateViewHolder call, so it is null until the first row is
     * created and afterwards holds the context of the latest parent.
     */
    public Context context;
    public LocalAppListPresenter  listener;

    public DownloadListAdapter(LocalAppListPresenter listener) {
        this.listener = listener;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new AppViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.app_item_download, parent, false));
    }

    @Override
    public String getItemKey(DownloadTask item){
       // Returns the task id as the row key, the same id onBindViewHolder uses to look up the live
       // task.
       return item.getId();
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final DownloadTask task = getItem(position);
        // When no task matches the id, the list item itself is bound instead.
        final DownloadTask found = DownloadManager.findTask(task.getId());
        final DownloadTask curTask = found != null ? found : task;
        if (curTask != null) {
            // Tagging the row with the task id lets code holding only the view identify the bound
            // task.
            holder.itemView.setTag(curTask.getId());

            String iconUrl = curTask.getIconUrl();

            // The placeholder shows while the icon loads. Because the request targets this row's
            // ImageView, a recycled row's earlier request for that view is replaced.
            Glide.with(holder.itemView.getContext())
                    .load(iconUrl)
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .centerCrop()
                    .into(holder.mIvIcon);

            // 游戏名称
            holder.mTvGameName.setText(curTask.getName());
            // 文件大小
            holder.mTvFileSize.setText(DownloadHelper.getSizeText(curTask));

            // refreshButtonState runs after the tag is set, and the state switch below reads the state it
            // produces, so these two lines must stay in this order and before the switch.
            holder.mBtnMagic.setTag(curTask);
            holder.mBtnMagic.refreshButtonState();

            // 点击删除
            holder.mIbDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is built on the activity currently on top of ActivityStack, not
                    // on the adapter's stored context.
                    TipDialog dlg = new TipDialog(ActivityStack.getInstance().getCurrentActivity(), "是否删除该游戏？");
                    dlg.setNegativeText("取消");
                    dlg.setPositiveButton("确认", new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            // Only the confirm button acts, and it always passes true as the
                            // second argument.
                            DownloadHelper.resetTask(curTask, true);
                        }
                    });
                    dlg.show();
                }
            });

            // 状态处理
            int progress = DownloadHelper.getProgressPercent(curTask);
            // Every branch sets the speed label's visibility explicitly, so a recycled row never
            // keeps the visibility left by its previous task.
            switch (holder.mBtnMagic.getState()) {
                case 4: {
                    holder.mTvSpeed.setVisibility(View.VISIBLE);
                    holder.mTvSpeed.setText(DownloadHelper.getSpeedText(curTask));
                }
                break;
                case 5: {
                    holder.mTvSpeed.setVisibility(View.GONE);
                }
                break;
                // This branch shows a fixed completion label and pins the bar to 100 whatever the
                // computed percentage was; a task reporting 97, for example, still shows a full
                // bar.
                case 8: {
                    holder.mTvSpeed.setVisibility(View.VISIBLE);
                    holder.mTvSpeed.setText("下载完成");
                    progress = 100;
                }
                break;
                default: {
                    holder.mTvSpeed.setVisibility(View.GONE);
                }
                break;
            }
            // 进度条
            holder.mPbProgress.setProgress(progress);

            String select = DownloadHelper.getProgressText(curTask);
            holder.mTvProgress.setText(select + "%");
            holder.mTvProgress.setVisibility(View.GONE);   //屏蔽显示。
        }
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.app_iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.app_tv_name)
        public TextView mTvGameName;
        @BindView(R.id.app_downloading_progressbar)
        public ProgressBar mPbProgress;
        @BindView(R.id.app_tv_progress)
        public TextView mTvProgress;
        @BindView(R.id.app_tv_file_size)
        public TextView mTvFileSize;
        @BindView(R.id.app_tv_speed)
        public TextView mTvSpeed;
        @BindView(R.id.app_btn_magic)
        public MagicButton mBtnMagic;
        @BindView(R.id.app_ib_delete)
        public ImageButton mIbDelete;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
