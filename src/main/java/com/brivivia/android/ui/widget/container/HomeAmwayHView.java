/*
 * Shows home-screen cards in a horizontal row, each pairing a user's comment with the game it is
 * about. The adapter binds an AmwayInfo into each card and tags the clickable views with the item
 * under R.id.common_item_id. It points them at the shared itemClickListener, which dispatches by
 * view id to the user page, the game page or a praise request. Items are keyed by comment id, so a
 * praise result can find its item again after the background request and update it in place. Taps
 * on the card itself go to onItemClick.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.AmwayInfo;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.brivivia.sdk.ui.widget.recyclerview.divider.LinearDivider;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.Glide;

import app.util2.ActivityNavigator;

import app.api.PraiseRequest;

import app.popup.TaskRunner;

import app.ui.AppHelper;

import stats.Analytics;

import toast.ToastUtils;

import account.UserSession;

/**
 * 首页安利墙容器（横向）
 */
public class HomeAmwayHView extends ItemCollectionView<AmwayInfo, HomeAmwayHView.ViewHolder> {

    public HomeAmwayHView(Context context) {
        super(context);
    }

    public HomeAmwayHView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeAmwayHView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseRecyclerAdapter<AmwayInfo, ViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<AmwayInfo, ViewHolder>() {

            // findItemByKey relies on these keys in the praise flow. Items without a comment all
            // share the empty key, so the key cannot tell them apart.
            @Override
            public String getItemKey(AmwayInfo value) {
                CommentInfo commentInfo = value.getCommentInfo();
                if (commentInfo != null) {
                    return commentInfo.getCommentId();
                }
                return "";
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(HomeAmwayHView.this.getContext()).inflate(R.layout.app_item_home_amway, parent, false));
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The cast requires the card's parent in the item layout to be a LinearLayout. The
                // first card gets a 15dp left margin and every later one 3dp, so the row starts
                // with a wider inset than the gaps between cards.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mCardView.getLayoutParams();
                if (position == 0) {
                    layoutParams.leftMargin = AppHelper.dpToPx(15.0F);
                } else {
                    layoutParams.leftMargin = AppHelper.dpToPx(3.0F);
                }
                // 用户信息
                AmwayInfo itemInfo = getItem(position);
                AppInfo appInfo = itemInfo.getAppInfo();
                UserInfo userInfo = itemInfo.getUserInfo();
                CommentInfo commentInfo = itemInfo.getCommentInfo();
                // When userInfo is null, the head and name are reset and their tags cleared.
                if (userInfo != null) {
                    Glide.with(holder.mIvHead.getContext())
                            .load(userInfo.getUserHeadUrl())
                            .placeholder(R.drawable.app_ic_head_default)
                            .into(holder.mIvHead);
                    holder.mTvUserName.setText(userInfo.getNickName());

                    // The whole item is stored so the listener can reach the user id from either
                    // view.
                    holder.mIvHead.setTag(R.id.common_item_id, itemInfo);
                    holder.mTvUserName.setTag(R.id.common_item_id, itemInfo);
                    holder.mIvHead.setOnClickListener(itemClickListener);
                    holder.mTvUserName.setOnClickListener(itemClickListener);
                } else {
                    Glide.with(holder.mIvHead.getContext())
                            .load((String) null)
                            .placeholder(R.drawable.app_ic_head_default)
                            .into(holder.mIvHead);
                    holder.mTvUserName.setText("");
                    holder.mIvHead.setTag(R.id.common_item_id, null);
                    holder.mTvUserName.setTag(R.id.common_item_id, null);
                }

                // 评论信息
                if (commentInfo != null) {
                    holder.mTvComment.setText(commentInfo.getContent());
                    holder.mTvPraiseNum.setText(AppHelper.formatCount(commentInfo.getPraiseNum()));
                    holder.mTvPraiseNum.setTextColor(HomeAmwayHView.this.getResources().getColor(
                            (commentInfo.getIsPraise() == 1) ? R.color.ppx_text_link : R.color.ppx_text_hint));
                    holder.mIvPraise.setImageResource((commentInfo.getIsPraise() == 1) ? R.drawable.app_ic_praise_pressed : R.drawable.app_selector_praise);
                } else {
                    // Without a comment every comment view is reset, since a reused card would
                    // otherwise keep the previous item's text and praise state.
                    holder.mTvComment.setText("");
                    holder.mTvPraiseNum.setText("");
                    holder.mTvPraiseNum.setTextColor(HomeAmwayHView.this.getResources().getColor(R.color.ppx_text_hint));
                    holder.mIvPraise.setImageResource(R.drawable.app_selector_praise);
                }
                // 点赞按钮
                holder.mIvPraise.setTag(R.id.common_item_id, itemInfo);
                holder.mIvPraise.setOnClickListener(itemClickListener);

                // 评论所属游戏的相关信息
                if (appInfo != null) {
                    // The tags and the button are made visible again here because a reused card
                    // may have hidden them for an item without a game.
                    holder.mTagInfosLayout.setVisibility(View.VISIBLE);
                    holder.mBtnMagic.setVisibility(View.VISIBLE);
                    holder.mLayoutGame.setTag(R.id.common_item_id, itemInfo);
                    holder.mLayoutGame.setOnClickListener(itemClickListener);
                    holder.mTvFrom.setText(appInfo.getAppName());
                    Glide.with(holder.mIvIcon.getContext())
                            .load(appInfo.getIcon())
                            .placeholder(R.drawable.app_img_default_icon)
                            .into(holder.mIvIcon);
                    holder.mTvGameName.setText(appInfo.getAppName());
                    holder.mTagInfosLayout.setTagInfos(appInfo.getTagList());
                    // The info line joins the getMargeName text and the formatted size with four
                    // spaces.
                    holder.mTvGameInfo.setText(appInfo.getMargeName() + "    " + AppHelper.formatMegabytes(appInfo.getSize()));
                    holder.mBtnMagic.setTag(appInfo);
                    holder.mBtnMagic.refreshButtonState();
                } else {
                    // The listener from an earlier bind stays attached, but onClick ignores a view
                    // whose tag is null, so a tap on the game area does nothing.
                    holder.mLayoutGame.setTag(R.id.common_item_id, null);
                    holder.mTvFrom.setText("");
                    Glide.with(holder.mIvIcon.getContext())
                            .load((String) null)
                            .placeholder(R.drawable.app_img_default_icon)
                            .into(holder.mIvIcon);
                    holder.mTvGameName.setText("");
                    holder.mTagInfosLayout.setVisibility(View.GONE);
                    holder.mTvGameInfo.setText("");
                    holder.mBtnMagic.setVisibility(View.GONE);
                }
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Three items are prefetched when this row is nested inside another RecyclerView, so the
        // first cards can be prepared early.
        layoutManager.setInitialPrefetchItemCount(3);
        return layoutManager;
    }

    @Override
    public void onItemClick(int position, AmwayInfo itemInfo) {
        // Only a card with a comment opens the detail and records the click event.
        CommentInfo commentInfo = itemInfo.getCommentInfo();
        if (commentInfo != null) {
            // 打开评论详情
            ActivityNavigator.openCommentDetail(commentInfo.getCommentId());
            // 点击统计
            Analytics.trackEvent("ACTION_CLICK_AMWAY_ITEM");
        }
    }

    public View.OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Returns the item stored at bind time, or null where the tag was cleared, in which
            // case the tap does nothing.
            AmwayInfo itemInfo = (AmwayInfo) v.getTag(R.id.common_item_id);
            if (itemInfo != null) {
                AppInfo appInfo = itemInfo.getAppInfo();
                UserInfo userInfo = itemInfo.getUserInfo();
                CommentInfo commentInfo = itemInfo.getCommentInfo();
                switch (v.getId()) {
                    // 用户信息
                    case R.id.iv_head:
                    case R.id.tv_user_name:
                        // With no user on the item, a tap on the head or name has no effect.
                        if (userInfo != null) {
                            ActivityNavigator.openPersonalCenter(userInfo.getUserId());
                        }
                        break;
                    // 查看所属的游戏
                    case R.id.layout_game:
                        if (appInfo != null) {
                            ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
                        }
                        break;
                    // 点赞
                    case R.id.iv_praise:
                        // A signed-out user goes to login without any request. A comment already
                        // praised gets a toast instead of a second request.
                        if (!UserSession.isLogin()) {
                            ActivityNavigator.openLogin();
                        } else if (commentInfo != null) {
                            if (commentInfo.getIsPraise() == 1) {
                                ToastUtils.showToast("点赞1次就够啦~");
                            } else {
                                TaskRunner.runInBackground(new TaskRunner.BackgroundJob<PraiseRequest.PraiseResult>() {
                                    @Override
                                    public PraiseRequest.PraiseResult call() {
                                        return PraiseRequest.requestPraiseState(1, commentInfo.getCommentId());
                                    }
                                }, new TaskRunner.ResultCallback<PraiseRequest.PraiseResult>() {
                                    @Override
                                    public void onResult(PraiseRequest.PraiseResult result) {
                                        if (result.isPraised()) {
                                            // The item is looked up again by comment id rather
                                            // than reusing the captured one. The update therefore
                                            // reaches the item the adapter holds now, even if the
                                            // list was replaced while the request ran. If no item
                                            // has that id, nothing changes.
                                            AmwayInfo itemInfo = HomeAmwayHView.this.adapter.findItemByKey(commentInfo.getCommentId());
                                            if (itemInfo != null) {
                                                CommentInfo commentInfo = itemInfo.getCommentInfo();
                                                if (commentInfo != null) {
                                                    commentInfo.setIsPraise(1);
                                                    // The count is raised locally by one, for example
                                                    // from 12 to 13. notifyDataChanged then rebinds the
                                                    // cards, so the new colour, icon and count show
                                                    // without another request.
                                                    commentInfo.setPraiseNum(commentInfo.getPraiseNum() + 1);
                                                    HomeAmwayHView.this.notifyDataChanged();
                                                }
                                            }
                                        } else {
                                            ToastUtils.showToast(result.getMessage());
                                        }
                                    }
                                });
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // The divider is built with an 8dp value and a transparent colour, so nothing visible is
        // drawn between the cards.
        return new LinearDivider(0,
                AppHelper.dpToPx(8.0F),
                ContextCompat.getColor(getContext(), R.color.ppx_view_transparent));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_card) public CardView mCardView;
        @BindView(R.id.iv_head) public RoundedImageView mIvHead;
        @BindView(R.id.tv_user_name) public TextView mTvUserName;
        @BindView(R.id.tv_from) public TextView mTvFrom;
        @BindView(R.id.tv_praise_num) public TextView mTvPraiseNum;
        @BindView(R.id.iv_praise) public ImageView mIvPraise;
        @BindView(R.id.tv_comment) public TextView mTvComment;
        @BindView(R.id.layout_game)
        public RelativeLayout mLayoutGame;
        @BindView(R.id.iv_icon) public ImageView mIvIcon;
        @BindView(R.id.tv_game_name) public MarqueeTextView mTvGameName;
        @BindView(R.id.taginfos_layout) public TagInfosLayout mTagInfosLayout;
        @BindView(R.id.tv_game_info) public TextView mTvGameInfo;
        @BindView(R.id.btn_magic) public MagicButton mBtnMagic;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding runs once at creation, so every field is set before the adapter first binds
            // this holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
