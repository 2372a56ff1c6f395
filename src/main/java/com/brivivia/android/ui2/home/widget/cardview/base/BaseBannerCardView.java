/*
 * Shows a card's banner list in a ViewPager that turns pages by itself, with a page indicator and
 * click handling. bindData copies the banners into bannerInfos, sets up the adapter and start
 * page, then starts the auto-play loop. The loop is a Handler message that handleMessage moves
 * forward one page and posts again every 4000 ms. Touches, parent scrolling and bus events from
 * the page stop or resume the loop through startAutoPlay and stopAutoPlay. A reflected
 * BannerScroller makes each page change last 1000 ms.
 */
package com.brivivia.android.ui2.home.widget.cardview.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cache.CardDataCache;

import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.ui2.home.adapter.HomeBannerAdapter;
import com.brivivia.android.ui2.home.widget.banner.BaseHomeBannerItemView;
import com.brivivia.android.ui2.home.widget.banner.HomeBannerPageIndicatorView;
import com.brivivia.android.ui2.home.widget.banner.HomeBigBannerItemItemView;
import com.brivivia.android.ui2.home.widget.banner.HomeNormalBannerItemItemView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import cardmodel.CardItem;

import app.util2.ActivityNavigator;

import result.ResultHelper2;

import app.context.SdkCallbacks;

import app.ui.AppHelper;

import java.util.Objects;
import util.EventBus;

/**
 * 首页Banner基类控件
 */
public abstract class BaseBannerCardView
        extends BaseCardView<List<BannerInfo>>
        implements Handler.Callback, HomeBannerAdapter.BannerClickListener, EventBus.BusListener {

    /**
     * Message id for the auto-play loop; removing it by this id cancels the pending page turn.
     */
    private static final int SDK_HANDLER_WHAT_AUTO_PLAY = 1; // 自动播放Handler消息

    /**
     * These four fields have no initializer on purpose: initView runs inside the BaseCardView
     * constructor, before this class's field initializers, so an initializer here would overwrite
     * the values set there.
     */
    public HomeBannerAdapter bannerAdapter;

    public Handler handler;

    public ViewPager viewPager;

    public HomeBannerPageIndicatorView indicatorView;

    /**
     * Set by bindData; when true, startAutoPlay returns at once, so one banner never auto-scrolls.
     */
    public boolean singleBanner = false; // 单Banner：小于等于1张图
    /**
     * Copy of the last bound list; isSameList compares new data against it, so setData skips
     * rebinding when the banners are unchanged.
     */
    public List<BannerInfo> bannerInfos = new ArrayList<>(); // 缓存Banner数据列表
    public final int cardType = 1;

    public BaseBannerCardView(Context context) {
        this(context, null);
    }

    public BaseBannerCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBannerCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The base constructor calls hasTitleBar, createContentView and initView here, so handler,
        // viewPager and indicatorView exist before this constructor body runs.
        super(context, attrs, defStyleAttr);

        // 通知Fragment修改Banner播放状态
        EventBus.register(this, "BUS_CHANGE_FRAGMENT_BANNER_PLAY");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again on each attach, because detaching unregisters; a view that is detached
        // and then reattached still gets play/pause events.
        EventBus.register(this, "BUS_CHANGE_FRAGMENT_BANNER_PLAY");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public void onItemClick(int position, BannerInfo itemData) {
        // Reports analytics first, then navigates only when the banner carries jump data.
        super.reportClick(position, itemData);
        if (itemData != null && itemData.getJumpData() != null) {
            ActivityNavigator.handleJump(itemData.getJumpData());
        }
    }

    @Override
    public void setTextScrolling(boolean scrolling) {
        if (bannerAdapter != null) {
            if (scrolling) {
                bannerAdapter.startTextScroll();
            } else {
                bannerAdapter.stopTextScroll();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A press stops the loop so the pager does not turn under the finger; lifting or a
        // cancelled gesture starts a fresh 4000 ms wait.
        int action = ev.getAction();

        switch (action) {
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_DOWN:
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                startAutoPlay();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void bindData(CardItem<List<BannerInfo>> cardViewBean) {
        if (cardViewBean == null) {
            return;
        }

        // Null or empty data returns before the cached list is touched, so the old banners and the
        // pager stay as they were.
        final List<BannerInfo> bannerInfoList = cardViewBean.getData();
        if (bannerInfoList == null || bannerInfoList.size() <= 0) {
            return;
        }

        if (this.bannerInfos == null) {
            this.bannerInfos = new ArrayList<>();
        } else {
            this.bannerInfos.clear();
        }
        this.bannerInfos.addAll(bannerInfoList);

        // Cancels any pending turn before the adapter and position change, so the old loop cannot
        // move the new pages.
        stopAutoPlay();

        if (bannerAdapter == null) {
            // The adapter is built only once, and its createBannerView reads the style of the bean
            // captured at that moment; later binds reuse it. Style 1 gives a normal item view,
            // 1111 a big one, any other style null.
            bannerAdapter = new HomeBannerAdapter() {
                @Override
                public BaseHomeBannerItemView createBannerView() {
                    if (cardViewBean.getStyle() == 1) { // 普通Banner
                        BaseHomeBannerItemView mBannerView = new HomeNormalBannerItemItemView(getContext());
                        mBannerView.setPageTag(pageTag);
                        return mBannerView;

                    } else if (cardViewBean.getStyle() == 1111) { // 大Banner
                        BaseHomeBannerItemView mBannerView = new HomeBigBannerItemItemView(getContext());
                        mBannerView.setPageTag(pageTag);
                        return mBannerView;
                    }
                    return null;
                }
            };
        }

        bannerAdapter.setOnItemClickListener(this);
        viewPager.setAdapter(bannerAdapter);
        // Posted so the height is computed after the pager is attached and laid out, not in the
        // middle of binding.
        viewPager.post(() -> applyBannerHeight(cardViewBean));

        if (indicatorView != null) {
            indicatorView.setTotalCount(bannerInfoList.size());
        }

        bannerAdapter.setBannerInfoList(bannerInfoList);
        bannerAdapter.notifyDataSetChanged();

        // More than one banner starts at count × 100, e.g. 3 banners → page 300, a multiple of the
        // count with room to swipe either way; one banner stays at page 1.
        int position = 1;
        if (bannerInfoList.size() > 1) {
            position = bannerInfoList.size() * 100;
            singleBanner = false;
        } else {
            singleBanner = true;
        }
        viewPager.setCurrentItem(position);
        if (indicatorView != null) {
            indicatorView.setCurrentItem(position);
        }

        // 开始自动轮播
        startAutoPlay();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Moves one page forward with smooth scrolling and posts the next turn 4000 ms later. The
        // loop runs until stopAutoPlay removes the message; a null pager ends it because nothing
        // is posted again.
        if (msg.what == SDK_HANDLER_WHAT_AUTO_PLAY) {
            if (viewPager != null) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                handler.sendEmptyMessageDelayed(SDK_HANDLER_WHAT_AUTO_PLAY, 4000L);
            }
        }
        return false;
    }

    @Override
    public void initView() {
        // The Handler binds to the looper of the thread that builds the view and uses this class
        // as its callback; initPager needs it to exist first.
        handler = new Handler(this);
        initPager();
    }

    @Override
    public boolean isDataEmpty(CardItem<List<BannerInfo>> cardItem) {
        if (cardItem == null) {
            return true;
        }
        try {
            List<BannerInfo> itemBeanList = cardItem.getData();
            if (itemBeanList != null && itemBeanList.size() > 0) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean isDataChanged(CardItem<List<BannerInfo>> cardItem) {
        // Null or empty data counts as unchanged, so BaseCardView.setData returns early and never
        // hides the card for it.
        if (cardItem == null) {
            return false;
        }
        final List<BannerInfo> bannerInfoList = cardItem.getData();
        if (bannerInfoList == null || bannerInfoList.size() <= 0) {
            return false;
        }
        return !isSameList(bannerInfoList);
    }

    public abstract ViewPager getViewPager();

    public abstract HomeBannerPageIndicatorView getViewIndicator();

    @Override
    public void setParentScrollState(boolean state) {
        super.setParentScrollState(state);
        // While the parent scrolls the loop is held. When it stops, the loop resumes only if
        // CardDataCache reports that this card's page may play.
        if (state) {
            stopAutoPlay();
        } else {
            if (!CardDataCache.getPageCanPlayState(this)) {
                stopAutoPlay();
            } else {
                startAutoPlay();
            }
        }
    }

    /**
     * 应用Banner高度
     */
    private void applyBannerHeight(CardItem cardViewBean) {
        // 更新Banner高度
        updateBannerHeight(cardViewBean);
    }

    /**
     * 更新Banner高度
     */
    public final void updateBannerHeight(CardItem<List<BannerInfo>> cardViewBean) {
        if (cardViewBean == null) {
            return;
        }
        // Height = (screen width − 32 dp) / ratio. E.g. 1080 px at density 3: 1080 − 96 = 984;
        // ratio 2.0 → 492 px; minimum card height 492 + 48 = 540 px. A ratio of 0 gives infinity,
        // which the int cast turns into Integer.MAX_VALUE.
        double cardScale = cardViewBean.getRatio();

        View view = viewPager;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int parentWidth = AppHelper.getScreenSize()[0] - AppHelper.dpToPx(32.0F);
        params.height = (int) (parentWidth / cardScale);
        view.setLayoutParams(params);

        // 设置此卡片控件最小高度
        setMinimumHeight(params.height + AppHelper.dpToPx(16.0F));
    }

    /**
     * 初始化ViewPager
     */
    public final void initPager() {
        // Runs from initView inside the base constructor, so subclass getViewIndicator and
        // getViewPager must work before the subclass's own fields are initialized.
        indicatorView = getViewIndicator();
        viewPager = getViewPager();
        try {
            Field mScroller; //ViewPager中含有mScroller这个字段，原本是Scroller类型
            // Swaps the private mScroller of ViewPager by reflection. If the field cannot be found
            // or set, the error is printed and the default scroll speed stays.
            mScroller = ViewPager.class.getDeclaredField("mScroller");

            mScroller.setAccessible(true);//将这个字段的访问权限打开
            // 传递一个自定义的Scroller，代替原来的Scroller，控制滑动快慢
            BannerScroller mBannerScroller = new BannerScroller(viewPager.getContext());

            mScroller.set(viewPager, mBannerScroller);//设置 mScroller字段为我们自定义的对象mBannerScroller
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The indicator gets the raw pager position, which can be far larger than the
                // banner count, e.g. 301.
                if (indicatorView != null) {
                    indicatorView.setCurrentItem(position);
                }

                if (bannerAdapter != null) {
                    // Starts playback on the item view the adapter returns, after each page
                    // change; errors from it are printed and ignored.
                    BaseHomeBannerItemView mBannerView = bannerAdapter.getBaseHomeBannerItemView();
                    if (mBannerView != null) {
                        try {
                            mBannerView.startPlayback();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onBusEvent(String busName, Object... params) {
        if ("BUS_CHANGE_FRAGMENT_BANNER_PLAY".equals(busName)) { // 如果是标识
            // The first bus parameter is expected to be a BannerPlayInfo; only events whose tag
            // equals this card's pageTag are acted on.
            ResultHelper2 resultHelper = ResultHelper2.from(params);
            BaseHomeBannerItemView.BannerPlayInfo bannerPlayInfo =
                    (BaseHomeBannerItemView.BannerPlayInfo) resultHelper.first();

            // 只处理页面标识相同的Banner卡片
            if (bannerPlayInfo.getTag().equals(pageTag)) {

                if (bannerPlayInfo.isPlay()) { // 开始播放Banner
                    // 延迟播放
                    SdkCallbacks.postDelayed(this::updateAutoPlay, 500L);

                } else { // 暂停播放Banner
                    stopAutoPlay();

                }
            }
        }
    }

    /**
     * Same gate as setParentScrollState: the loop resumes only when CardDataCache allows this
     * card's page to play.
     */
    private void updateAutoPlay() {
        if (!CardDataCache.getPageCanPlayState(this)) {
            stopAutoPlay();
        } else {
            startAutoPlay();
        }
    }

    /**
     * 检测输入数据和缓存数据是否相同
     */
    public final boolean isSameList(List<BannerInfo> list) {
        try {
            // Order-sensitive, element-by-element comparison with Objects.equals. An empty or null
            // input, a size difference or any exception counts as different.
            if (list == null || list.size() == 0) {
                return false;
            }
            if (list.size() != bannerInfos.size()) {
                return false;
            }
            for (int i = 0, size = list.size(); i < size; i++) {
                BannerInfo bannerInfo = list.get(i);
                BannerInfo info = bannerInfos.get(i);
                if (!Objects.equals(bannerInfo, info)) {
                    return false;
                }
            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 开始自动播放
     */
    public void startAutoPlay() {
        if (singleBanner) {
            return;
        }
        // Removes any pending turn first, so repeated calls keep at most one message queued and
        // restart the 4000 ms wait.
        stopAutoPlay();
        handler.sendEmptyMessageDelayed(SDK_HANDLER_WHAT_AUTO_PLAY,
                4000L);
    }

    /**
     * 停止自动播放
     */
    public void stopAutoPlay() {
        handler.removeMessages(SDK_HANDLER_WHAT_AUTO_PLAY);
    }

    /**
     * 修改Banner滚动条时间逻辑，设置为1秒滚动完成
     * <p>
     * 新建Scroller继承Scroller，
     * 重写其中的startScroll()方法，把1秒作为duration（单位ms）传给父类的方法即可
     */
    public static class BannerScroller extends Scroller {
        /**
         * Every scroll uses this value; the duration a caller passes is ignored.
         */
        public final int duration = 1000;

        public BannerScroller(Context context) {
            super(context);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            //1秒滚动完成
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // Sends the four-argument form to the same fixed 1000 ms, so both ways ViewPager
            // starts a scroll run at one speed.
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
