/*
 * Builds a home-feed card for one game from a CardItem holding an AppInfo, showing its name, icon,
 * labels, score, discount, tags, an action button and either a release time or a strip of player
 * avatars. Player avatars arrive asynchronously: bindData asks TalentPlayerDL for them, then
 * onBusEvent receives the "BUS_GET_TALENT_PLAYER_RETURN_APPID" event, checks that it belongs to
 * the bound game and hands it to showPlayers. The bus registration made in initView is removed in
 * onDetachedFromWindow. Every other method uses the binding created in createContentView, so that
 * method must run before initView or bindData.
 */
package com.brivivia.android.ui2.home.widget.cardview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cardmodel.CardItem;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppCardviewSingleGameBinding;
import com.brivivia.android.ui2.gamedetail.adapter.OnlineCelebrityAdapter;
import com.brivivia.android.ui2.gamedetail.bean.GamePlayUserInfo;
import com.brivivia.android.ui2.gamedetail.loader.TalentPlayerDL;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseCardView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import result.ParseResult;
import result.ResultHelper2;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.util2.ActivityNavigator;
import app.util2.ChannelUtils;

import app.price.SdkUtils;

import app.ui.TextViewUtils;

import util.EventBus;

public class SingleGameCardView extends BaseCardView<AppInfo> implements EventBus.BusListener {

    /**
     * Click path for the action button: it opens the game detail entrance with a fixed source
     * label, and the view argument is not used.
     */
    public static void trackCardClick(AppInfo appInfo, View view) {
        ActivityNavigator.openGameDetailEntrance(appInfo.getAppId(), appInfo.getAppName(), "首页-推荐卡片");
    }

    /**
     * Set by createContentView and null until then.
     */
    public AppCardviewSingleGameBinding binding;
    /**
     * Created in initCelebrityList and refilled by showPlayers for each bus reply that matches the
     * bound game.
     */
    public OnlineCelebrityAdapter celebrityAdapter;

    @Override
    public void setPlaying(boolean isPlaying) {
        if (isPlaying) {
            binding.tvGameName.startMarquee();
        } else {
            binding.tvGameName.stopMarquee();
        }
    }

    @Override
    public View createContentView(Context context) {
        binding = AppCardviewSingleGameBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(CardItem<AppInfo> cardItem) {
        if (cardItem == null) {
            return;
        }

        String title = cardItem.getButtonText();
        // An empty button text leaves whatever text the button already had, including text from an
        // earlier bind.
        if (!TextUtils.isEmpty(title)) {
            binding.homeMagicBtn.setText(title);
        }

        // Stopped on every bind so a newly bound name does not scroll until setPlaying(true) is
        // called.
        binding.tvGameName.stopMarquee();

        AppInfo appInfo = cardItem.getContent();

        if (appInfo != null) {

            // Hidden first so a reused card does not keep a previous game's release time or
            // players. The time is shown again only for state 4 with a set open time.
            binding.layoutOpenTime.setVisibility(View.GONE);
            binding.layoutOnlineCelebrity.setVisibility(View.GONE);

            // State 4 shows the first release time; other states load the players of the game
            if (appInfo.getState() == 4) {
                if (appInfo.getState() == 4 && appInfo.getOpenTime() > 0) {
                    // Open time is in seconds, and multiplying by 1000 in long arithmetic gives
                    // the milliseconds Date expects, e.g. 1,700 seconds becomes 1,700,000 ms; the
                    // pattern uses the default locale and time zone.
                    String timeString = new SimpleDateFormat("MM-dd HH:mm").format(new Date((long) appInfo.getOpenTime() * 1000L));
                    binding.layoutOpenTime.setVisibility(View.VISIBLE);
                    binding.tvOpenTime.setText(timeString + " 首发");
                }
            } else {
                // The result comes back through onBusEvent, and the players strip stays hidden
                // until a reply with avatars arrives.
                TalentPlayerDL.requestPlayers(appInfo.getAppId());
            }

            binding.homeMagicBtn.setTag(appInfo);
            // The lambda captures this bind's appInfo, so each rebind installs a new listener
            // instead of reading the current data at click time.
            binding.homeMagicBtn.setOnClickListener(v -> trackCardClick(appInfo, v));

            binding.tvGameName.setText(appInfo.getAppName());
            RequestBuilder<?> builder = Glide.with(BaseApplication.getInstance()).load(appInfo.getIcon()).diskCacheStrategy(ImageOptions.DEFAULT);
            builder.placeholder(R.drawable.app_img_default_icon).into(binding.ivAppIcon);

            if (!TextUtils.isEmpty(appInfo.getGameSuffixLabel())) {
                binding.tvSuffixTag.setVisibility(View.VISIBLE);
                binding.tvSuffixTag.setText(appInfo.getGameSuffixLabel());
            } else {
                binding.tvSuffixTag.setVisibility(View.GONE);
            }

            // The text is set even when empty, so a class name from an earlier bind does not
            // linger.
            binding.tvClass.setVisibility(TextUtils.isEmpty(appInfo.getClassName()) ? View.GONE : View.VISIBLE);
            binding.tvClass.setText(appInfo.getClassName());

            TextViewUtils.showScore(binding.layoutScore, binding.tvScore, appInfo);

            TextViewUtils.showDiscount(binding.tvDiscount, appInfo.getDiscount());

            binding.tagsLayout.setNeedDealTouchEvent(false);
            binding.tagsLayout.setTagList(appInfo.getTagsList());

            String description = cardItem.getTitle();
            // Falls back to a fixed default heading when the card has no title.
            binding.tvTitle.setText(TextUtils.isEmpty(description) ? "精品推荐" : description);
        }
    }

    @Override
    public void initView() {

        // Replies for other cards' games also reach this listener, which is why onBusEvent
        // compares app ids.
        EventBus.register(this, "BUS_GET_TALENT_PLAYER_RETURN_APPID");
        initCelebrityList();


        // A click on the whole card goes through openDetail, which is separate from the button's
        // trackCardClick.
        binding.cvSingleGame.setOnClickListener(this::openDetail);
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public boolean isDataEmpty(CardItem<AppInfo> data) {
        // Data counts as empty when there is no CardItem or no AppInfo, and an exception from
        // getContent is logged and also counts as empty.
        if (data == null) {
            return true;
        }
        try {
            AppInfo enity = data.getContent();
            if (enity != null) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onDisplayChanged(boolean isDisplayed) {
    }

    public SingleGameCardView(Context context) {
        this(context, null);
    }

    public SingleGameCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleGameCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in initView so the bus subscription does not outlive the
        // attached view.
        EventBus.unregister(this);
    }

    public final void initCelebrityList() {
        celebrityAdapter = new OnlineCelebrityAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvOnlineCelebrityIconList.setLayoutManager(layoutManager);
        binding.rvOnlineCelebrityIconList.setAdapter(celebrityAdapter);

        binding.rvOnlineCelebrityIconList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item after the first is pulled 5 dp to the left so the avatars overlap.
                // Position 0 keeps its normal offset, so three avatars overlap at two places.
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.left = SdkUtils.dpToPx(-5F);
                }
            }
        });
    }

    /**
     * Reads the data at click time, so it follows the last bind, and it does nothing when content
     * is missing.
     */
    private void openDetail(View view) {
        CardItem<AppInfo> data = getData();
        if (data != null && data.getContent() != null) {
            AppInfo appInfo = data.getContent();
            ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
            // The click is always reported at position 0.
            super.reportClick(0, appInfo);
        }
    }

    public final void showPlayers(GamePlayUserInfo.PlayObj playObj) {
        if (playObj == null) {
            return;
        }

        // Cleared before the check so that a reply with no icons also removes earlier avatars.
        celebrityAdapter.clear();

        if (playObj.getIconList() != null && playObj.getIconList().size() > 0) {

            String name = ChannelUtils.isStreamerChannel() ? "位主播在玩" : "位达人玩家在玩";
            // For a playerNum of 12 on a streamer channel this reads "等12位主播在玩"; on other channels
            // it uses the talent-player wording.
            binding.tvOnlineCelebrity.setText("等" + playObj.getPlayerNum() + name);

            celebrityAdapter.addAll(playObj.getIconList());
            binding.layoutOnlineCelebrity.setVisibility(View.VISIBLE);
        } else {
            binding.layoutOnlineCelebrity.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBusEvent(String name, Object... params) {
        if ("BUS_GET_TALENT_PLAYER_RETURN_APPID".equals(name)) {
            ParseResult result = ResultHelper2.parse(params);
            if (result == null) {
                return;
            }
            // The event value carries the app id and user info for one players request.
            TalentPlayerDL.GamePlayUserBusInfo model = (TalentPlayerDL.GamePlayUserBusInfo) result.getValue();

            if (model == null) {
                return;
            }

            String appId = model.getAppId();

            if (TextUtils.isEmpty(appId)) {
                return;
            }

            CardItem<AppInfo> data = getData();
            if (data == null || data.getContent() == null) {
                return;
            }

            AppInfo appInfo = data.getContent();
            // Drops replies for any game other than the one currently bound, such as a reply to a
            // request made before this card was rebound.
            if (!appId.equals(appInfo.getAppId())) {
                return;
            }

            GamePlayUserInfo playUserInfo = model.getUserInfo();
            if (playUserInfo == null || playUserInfo.getPlayobj() == null) {
                return;
            }

            showPlayers(playUserInfo.getPlayobj());
        }
    }
}
