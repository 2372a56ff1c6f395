/*
 * Binds each message into a card with a header icon, a title, a subtitle and HTML content,
 * followed by either a nested list of entries or a single jump button. onCreateViewHolder stores
 * the hosting Activity from the first parent, and onBindViewHolder later reuses it for the nested
 * layout managers. The click listener passed to the constructor goes to every nested adapter and
 * to the jump button, so every tap from a card reaches one handler, which tells views apart by
 * their tags. A button list takes precedence over app entries, and the jump button shows only when
 * neither list is shown.
 */
package com.brivivia.sdk.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.ChlConfInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.MessageInfo;
import com.brivivia.sdk.common.entity.MsgAppInfo;
import com.brivivia.sdk.common.entity.MsgButtonInfo;
import com.brivivia.sdk.ui.widget.LinkTextView;

import java.util.List;

import app.price.AppResources;
import app.price.ImageLoader;

/**
 * 个人消息
 */
public class PersonalMsgAdapter extends BaseRecyclerAdapter<MessageInfo, PersonalMsgAdapter.AppViewHolder> {

    /**
     * Set from the first parent's context. The cast assumes the list is hosted directly by an
     * Activity and throws ClassCastException otherwise.
     */
    public Activity mActivity;
    public ImageLoader mImageLoader;

    /**
     * Shared by the nested adapters and the jump button; the handler has to inspect the clicked
     * view's tag, such as the JumpInfo set on the jump button, to know what was tapped.
     */
    public View.OnClickListener mClickListener;

    public PersonalMsgAdapter(View.OnClickListener clickListener) {
        mClickListener = clickListener;
        mImageLoader = new ImageLoader();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first call assigns it, so every later holder inflates and lays out with that
        // same Activity.
        if (mActivity == null) {
            mActivity = (Activity) parent.getContext();
        }
        return new AppViewHolder(LayoutInflater.from(mActivity).inflate(getLayoutId(), parent, false));
    }

    /**
     * Kept separate from onCreateViewHolder so a subclass can supply another layout, which must
     * still provide all the ids the holder looks up.
     */
    public int getLayoutId() {
        return AppResources.LayoutRes.personalMsgItem;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The header icon comes from global channel config rather than from the message, so every
        // row shows the same icon. Without a URL the default drawable is set directly, which also
        // replaces any image a recycled holder still shows.
        ChlConfInfo chlConfInfo = SdkGlobalConfig.getInstance().getChlConfInfo();
        if (chlConfInfo != null && !TextUtils.isEmpty(chlConfInfo.getMsgHeaderIcon())) {
            mImageLoader.loadImage(AppViewHolder.getIcon(holder), AppResources.DrawableIds.defaultIcon, AppResources.DrawableIds.defaultIcon,
                    chlConfInfo.getMsgHeaderIcon());
        } else {
            AppViewHolder.getIcon(holder).setImageResource(AppResources.DrawableIds.defaultIcon);
        }
        MessageInfo item = getItem(position);
        AppViewHolder.getTitleView(holder).setText(item.getTitle());
        AppViewHolder.getSubtitleView(holder).setText(item.getSubtitle());
        // Empty or null content is set to "" explicitly so a recycled row does not keep the
        // previous message's text.
        if (!TextUtils.isEmpty(item.getContent())) {
            AppViewHolder.getContentView(holder).setText(Html.fromHtml(item.getContent()));
        } else {
            AppViewHolder.getContentView(holder).setText("");
        }
        // Buttons win: when the button list has entries, the app list is ignored. For example, a
        // message with 2 buttons and 3 apps shows only the 2 buttons.
        List<MsgButtonInfo> buttonList = item.getButtonList();
        if (buttonList != null && buttonList.size() > 0) {
            AppViewHolder.getAppList(holder).setVisibility(View.VISIBLE);
            // A new nested adapter and layout manager are built on every bind, so a recycled row
            // never shows the previous message's entries.
            MsgButtonAdapter adapter = new MsgButtonAdapter(mClickListener);
            adapter.setDataList(buttonList);
            AppViewHolder.getAppList(holder).setLayoutManager(new LinearLayoutManager(mActivity));
            AppViewHolder.getAppList(holder).setHasFixedSize(false);
            // With nested scrolling off, the inner list does not take scroll gestures, so the card
            // moves with the outer list.
            AppViewHolder.getAppList(holder).setNestedScrollingEnabled(false);
            AppViewHolder.getAppList(holder).setAdapter(adapter);
        } else {
            List<MsgAppInfo> msgAppList = item.getMsgAppList();
            if (msgAppList != null && msgAppList.size() > 0) {
                AppViewHolder.getAppList(holder).setVisibility(View.VISIBLE);
                MsgAppInfoAdapter adapter = new MsgAppInfoAdapter(mClickListener);
                adapter.setDataList(msgAppList);
                AppViewHolder.getAppList(holder).setLayoutManager(new LinearLayoutManager(mActivity));
                AppViewHolder.getAppList(holder).setHasFixedSize(true);
                AppViewHolder.getAppList(holder).setNestedScrollingEnabled(false);
                AppViewHolder.getAppList(holder).setAdapter(adapter);
            } else {
                // GONE here is the only state that lets the jump check below show the jump button.
                AppViewHolder.getAppList(holder).setVisibility(View.GONE);
            }
        }

        JumpInfo jumpInfo = item.getJumpInfo();
        // This reads back the visibility set just above, so it must run after the list handling.
        // The jump views show only when no list is visible and the message has a JumpInfo.
        if (AppViewHolder.getAppList(holder).getVisibility() != View.GONE || jumpInfo == null) {
            AppViewHolder.getJumpLayout(holder).setVisibility(View.GONE);
            AppViewHolder.getJumpButton(holder).setVisibility(View.GONE);
        } else {
            AppViewHolder.getJumpLayout(holder).setVisibility(View.VISIBLE);
            AppViewHolder.getJumpButton(holder).setVisibility(View.VISIBLE);
            // The JumpInfo tag is what the shared listener reads to decide where to go.
            AppViewHolder.getJumpButton(holder).setTag(jumpInfo);
            AppViewHolder.getJumpButton(holder).setOnClickListener(mClickListener);
            if (!TextUtils.isEmpty(item.getJumpText())) {
                AppViewHolder.getJumpButton(holder).setText(Html.fromHtml(item.getJumpText()));
            } else {
                // Fixed default label, used when the message has no jump text of its own.
                AppViewHolder.getJumpButton(holder).setText("点击查看");
            }


        }

    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView titleView;
        public TextView subtitleView;
        public LinkTextView contentView;
        public RecyclerView appList;
        public TextView jumpButton;
        public View jumpLayout;


        public AppViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(AppResources.IdRes.iconImage);
            titleView = itemView.findViewById(AppResources.IdRes.titleText);
            subtitleView = itemView.findViewById(AppResources.IdRes.subtitleText);
            contentView = itemView.findViewById(AppResources.IdRes.contentText);
            // The jump layout is looked up by the divider id and is hidden and shown together with
            // the jump button.
            jumpLayout = itemView.findViewById(AppResources.IdRes.dividerView);
            jumpButton = itemView.findViewById(AppResources.IdRes.jumpButton);
            appList = itemView.findViewById(AppResources.IdRes.appList);
        }

        public static ImageView getIcon(AppViewHolder holder) {
            return holder.icon;
        }

        public static TextView getTitleView(AppViewHolder holder) {
            return holder.titleView;
        }

        public static TextView getSubtitleView(AppViewHolder holder) {
            return holder.subtitleView;
        }

        public static LinkTextView getContentView(AppViewHolder holder) {
            return holder.contentView;
        }

        public static RecyclerView getAppList(AppViewHolder holder) {
            return holder.appList;
        }

        public static View getJumpLayout(AppViewHolder holder) {
            return holder.jumpLayout;
        }

        public static TextView getJumpButton(AppViewHolder holder) {
            return holder.jumpButton;
        }
    }
}
