/*
 * Binds the game hub ranking list, where the first three positions use a larger top layout with
 * medal badges, colored backgrounds and white tags, and later positions use a plain row with a
 * numeric rank. BaseViewHolder hides the two bindings behind getters, each returning null for a
 * widget its layout lacks, so the static bind helpers check for null where needed and share one
 * code path. Titles are marquee views: a scroll listener starts the visible marquees one second
 * after scrolling stops and stops them when a drag begins, both through a main-thread Handler so
 * that a drag cancels a start still waiting.
 */
package com.brivivia.android.ui2.gamehub.adapter;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemGameHubListBinding;
import com.brivivia.android.databinding.AppItemGameHubTopListBinding;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.NewTagsLayout;
import com.brivivia.android.ui2.gamehub.widget.GameHubTopTagsLayout;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import app.ui.TextViewUtils;

public class GameHubListAdapter extends BaseRecyclerAdapter<AppInfo, GameHubListAdapter.BaseViewHolder> {

    /**
     * May be null, in which case no scroll listener is added and the marquee start and stop
     * methods return at once.
     */
    public RecyclerView recyclerView;

    public GameHubListAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (this.recyclerView != null) {
            this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Idle schedules a delayed start and a drag sends an immediate stop; settling
                    // changes nothing, so marquees stay as they were during a fling until it comes
                    // to rest.
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            scheduleStartMarquee();
                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            scheduleStopMarquee();
                            break;
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            break;
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 comes from getItemViewType for positions 0 to 2; every other type gets the
        // plain row.
        if (viewType == 1) {
            AppItemGameHubTopListBinding binding = AppItemGameHubTopListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TopViewHolder(binding);
        }
        AppItemGameHubListBinding binding = AppItemGameHubListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo appInfo = getItem(position);
        if (appInfo != null) {

            bindTopDivider(holder, position);

            // A recycled row's marquee is stopped before the new name is set; it runs again only
            // when startVisibleMarquees reaches it after scrolling stops.
            holder.getTitleMarquee().stopMarquee();
            holder.getTitleMarquee().setText(appInfo.getAppName());
            // Uses the application context; the placeholder shows until the icon loads.
            Glide.with(BaseApplication.getAppContext()).load(appInfo.getIcon()).diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.getIcon());
            bindSubtitle(holder, appInfo);
            bindDescription(holder, appInfo);
            TextViewUtils.setDiscount(holder.getInfoText(), appInfo.getDiscount());
            bindRebateTags(holder, appInfo);
            // The rank shown comes from the adapter position, not from a field of the item, so it
            // follows the list order.
            bindRankNumber(holder, position);
            bindTopBackground(holder, position);
        }
    }

    /**
     * Only top rows get a background: positions 0, 1 and 2 each get their own drawable, and later
     * positions return before touching the holder.
     */
    public static void bindTopBackground(@NonNull BaseViewHolder holder, int position) {
        if (!isTopPosition(position)) {
            return;
        }

        if (holder.getRankContainer() != null) {
            if (position == 0) {
                holder.getRankContainer().setBackgroundResource(R.drawable.app_bg_game_hub_item1);
            } else if (position == 1) {
                holder.getRankContainer().setBackgroundResource(R.drawable.app_bg_game_hub_item2);
            } else if (position == 2) {
                holder.getRankContainer().setBackgroundResource(R.drawable.app_bg_game_hub_item3);
            }
        }

    }

    /**
     * Plain rows fill the normal tag layout; top rows fill their own tag layout with white text on
     * a tag background. Only the layout present in the holder is set.
     */
    public static void bindRebateTags(@NonNull BaseViewHolder holder, AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }

        if (holder.getTagsLayout() != null) {
            holder.getTagsLayout().setNeedDealTouchEvent(false);
            holder.getTagsLayout().setTagList(appInfo.getTagList());
        }

        if (holder.getTopTagsLayout() != null) {
            holder.getTopTagsLayout().setNeedDealTouchEvent(false);
            holder.getTopTagsLayout().setTextColor(Color.WHITE);
            holder.getTopTagsLayout().setNormalBgRes(R.drawable.app_bg_game_hub_rebate_tag_new);
            holder.getTopTagsLayout().setTagList(appInfo.getTagList());
        }
    }

    public static void bindSubtitle(@NonNull BaseViewHolder holder, AppInfo appInfo) {
        // A null item or an empty suffix label hides the subtitle, so a recycled row drops an old
        // label.
        if (appInfo == null || TextUtils.isEmpty(appInfo.getGameSuffixLabel())) {
            holder.getSubtitle().setVisibility(View.GONE);
        } else {
            holder.getSubtitle().setVisibility(View.VISIBLE);
            holder.getSubtitle().setText(appInfo.getGameSuffixLabel());
        }
    }

    public static void bindDescription(@NonNull BaseViewHolder holder, AppInfo appInfo) {
        final boolean isInvisible = appInfo == null || TextUtils.isEmpty(appInfo.getClassName());
        // An empty class name hides the description.
        holder.getDescription().setVisibility(isInvisible ? View.GONE : View.VISIBLE);
        holder.getDescription().setText(appInfo.getClassName());
    }

    /**
     * Top positions show a medal image and hide the number; others hide the image and show the
     * rank as text, position plus one. For example, position 3 shows "4" and position 0 shows the
     * first medal; the null checks skip whichever widget the holder lacks.
     */
    public static void bindRankNumber(@NonNull BaseViewHolder holder, int position) {
        if (isTopPosition(position)) {
            if (holder.getRankNumber() != null) {
                holder.getRankNumber().setVisibility(View.GONE);
            }

            if (holder.getRankBadge() != null) {
                holder.getRankBadge().setVisibility(View.VISIBLE);
                if (position == 0) {
                    holder.getRankBadge().setImageResource(R.drawable.app_ic_game_hub_rank_one);
                } else if (position == 1) {
                    holder.getRankBadge().setImageResource(R.drawable.app_ic_game_hub_rank_two);
                } else if (position == 2) {
                    holder.getRankBadge().setImageResource(R.drawable.app_ic_game_hub_rank_three);
                }
            }
        } else {
            if (holder.getRankNumber() != null) {
                holder.getRankNumber().setVisibility(View.VISIBLE);
                holder.getRankNumber().setText(position + 1 + "");
            }

            if (holder.getRankBadge() != null) {
                holder.getRankBadge().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the top layout has this view, and it is shown for position 0 alone, so just the first
     * row of the list gets it.
     */
    public static void bindTopDivider(@NonNull BaseViewHolder holder, int position) {
        if (holder.getDivider() == null) {
            return;
        }

        if (position == 0) {
            holder.getDivider().setVisibility(View.VISIBLE);
        } else {
            holder.getDivider().setVisibility(View.GONE);
        }
    }

    /**
     * Lets the static bind helpers work on either row layout without knowing which binding backs
     * it.
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract MarqueeTextView getTitleMarquee();

        public abstract ImageView getIcon();

        public abstract TextView getSubtitle();

        public abstract TextView getDescription();

        public abstract TextView getInfoText();

        public abstract NewTagsLayout getTagsLayout();

        public abstract TextView getRankNumber();

        public abstract ImageView getRankBadge();
        
        public abstract ViewGroup getRankContainer();

        public abstract View getDivider();

        public abstract GameHubTopTagsLayout getTopTagsLayout();
    }

    /**
     * Plain row for positions 3 and up: it has a rank number and normal tags, and returns null for
     * the badge, background container, divider and top tags.
     */
    public class AppViewHolder extends BaseViewHolder {
        public AppItemGameHubListBinding binding;

        public AppViewHolder(AppItemGameHubListBinding viewBinding) {
            super(viewBinding.getRoot());
            binding = viewBinding;
        }

        @Override
        public MarqueeTextView getTitleMarquee() {
            return binding.tvGameName;
        }

        @Override
        public ImageView getIcon() {
            return binding.ivAppIcon;
        }

        @Override
        public TextView getSubtitle() {
            return binding.tvSuffixTag;
        }

        @Override
        public TextView getDescription() {
            return binding.tvClass;
        }

        @Override
        public TextView getInfoText() {
            return binding.tvDiscount;
        }

        @Override
        public NewTagsLayout getTagsLayout() {
            return binding.tagsLayout;
        }

        @Override
        public TextView getRankNumber() {
            return binding.tvAppRankLeft;
        }

        @Override
        public ImageView getRankBadge() {
            return null;
        }
        
        @Override
        public ViewGroup getRankContainer() {
            return null;
        }

        @Override
        public View getDivider() {
            return null;
        }

        @Override
        public GameHubTopTagsLayout getTopTagsLayout() {
            return null;
        }
    }

    /**
     * Top row for positions 0 to 2: it has a badge, background container, divider and white-text
     * tags, and returns null for the rank number and normal tags.
     */
    public class TopViewHolder extends BaseViewHolder {
        public AppItemGameHubTopListBinding binding;

        public TopViewHolder(AppItemGameHubTopListBinding viewBinding) {
            super(viewBinding.getRoot());
            binding = viewBinding;
        }

        @Override
        public MarqueeTextView getTitleMarquee() {
            return binding.tvGameName;
        }

        @Override
        public ImageView getIcon() {
            return binding.ivAppIcon;
        }

        @Override
        public TextView getSubtitle() {
            return binding.tvSuffixTag;
        }

        @Override
        public TextView getDescription() {
            return binding.tvClass;
        }

        @Override
        public TextView getInfoText() {
            return binding.tvDiscount;
        }

        @Override
        public NewTagsLayout getTagsLayout() {
            return null;
        }

        @Override
        public TextView getRankNumber() {
            return null;
        }

        @Override
        public ImageView getRankBadge() {
            return binding.ivAppRank;
        }
        
        @Override
        public ViewGroup getRankContainer() {
            return binding.rlBackground;
        }

        @Override
        public View getDivider() {
            return binding.topWhiteView;
        }

        @Override
        public GameHubTopTagsLayout getTopTagsLayout() {
            return binding.tagsLayout;
        }
    }

    /**
     * Starts the marquee of each bound row from two rows above the first visible one to one row
     * past the last visible one. For example, with rows 5 to 9 visible the loop covers 3 to 10;
     * with rows 0 to 4 visible it covers 0 to 5 once the start is clamped.
     */
    public final void startVisibleMarquees() {
        if (recyclerView == null) {
            return;
        }

        try {
            // On an empty list both finders give NO_POSITION (-1), so the start clamps to 0 and
            // the end is 1; the single lookup finds no holder and nothing starts.
            int firstItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() - 2;
            int endItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() + 2;
            if (firstItem < 0) {
                firstItem = 0;
            }
            for (int i = firstItem; i < endItem; i++) {
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
                // Positions past the end or not currently bound give no holder, and the list's own
                // rows (load more) have no marquee: both are skipped.
                if (holder instanceof BaseViewHolder) {
                    ((BaseViewHolder) holder).getTitleMarquee().startMarquee();
                }
            }
        } catch (Exception e) {
            // A missing layout manager or one that is not a LinearLayoutManager throws before the
            // loop; the exception is printed and no marquee changes.
            e.printStackTrace();
        }

    }

    /**
     * Mirror of startVisibleMarquees over the same range of rows, stopping each marquee instead.
     */
    public final void stopVisibleMarquees() {
        if (recyclerView == null) {
            return;
        }

        try {
            int firstItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() - 2;
            int endItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() + 2;
            if (firstItem < 0) {
                firstItem = 0;
            }
            for (int i = firstItem; i < endItem; i++) {
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
                if (holder instanceof BaseViewHolder) {
                    ((BaseViewHolder) holder).getTitleMarquee().stopMarquee();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Positions 0, 1 and 2 are the top rows; this check drives the view type, the badge and the
     * background.
     */
    public static boolean isTopPosition(int position) {
        return position < 3;
    }

    /**
     * Runs on the main looper, so marquee changes happen on the main thread whichever thread
     * schedules them. The start code arrives one second after it is sent; the stop code first
     * removes any start still waiting, so a drag within that second cancels it.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x1111:
                    onStartMarqueeMessage(GameHubListAdapter.this);
                    break;
                case 0x1112:
                    this.removeMessages(0x1111);
                    onStopMarqueeMessage(GameHubListAdapter.this);
                    break;
            }
        }
    };

    public static void onStartMarqueeMessage(GameHubListAdapter adapter) {
        adapter.startVisibleMarquees();
    }

    public static void onStopMarqueeMessage(GameHubListAdapter adapter) {
        adapter.stopVisibleMarquees();
    }

    public void scheduleStartMarquee() {
        // Each idle state queues another delayed start; several may be pending at once, and the
        // next stop drops all of them.
        uiHandler.sendEmptyMessageDelayed(0x1111, 1000);
    }

    public void scheduleStopMarquee() {
        // Sent without delay, so marquees stop as soon as a drag begins.
        uiHandler.sendEmptyMessage(0x1112);
    }

    @Override
    public int getItemViewType(int position) {
        if (isTopPosition(position)) {
            return 1;
        }
        return 0;
    }
}
