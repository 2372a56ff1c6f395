/*
 * Shows the details of one medal from a user's medal wall and lets the owner wear it or stop
 * wearing it. The medal id from the intent goes to the presenter's loadMedals. onMedalListLoaded
 * then either shows a single large icon or fills the horizontal picker and chooses which medal to
 * show first. showMedal fills in the icon, name, description, status and wear button for one
 * medal, and tapping a picker item calls it again. The wear button sends the position and medal to
 * the presenter after a one-second click throttle, and onWearResult redraws the medal and updates
 * the picker's adapter at selectedPos.
 */
package com.brivivia.android.ui2.medal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityMedalDetailBinding;
import com.brivivia.android.ui2.medal.widget.MedalDetailHView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.MedalInfo;
import com.brivivia.sdk.common.utils.DisplayUtil;
import com.bumptech.glide.Glide;

import account.UserSession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;

import log.Logger;

import model.MedalListData;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import presenter.MedalDetailPresenter;

import toast.ToastUtils;

import util.StatusBarUtil;

/**
 * 勋章墙 勋章详情
 */
public class MedalDetailActivity extends BaseTitleActivity<MedalDetailPresenter> implements MedalDetailPresenter.ViewCallback {

    public static final String TAG = "MedalDetailActivity";

    public String userId;
    /**
     * Stays 0 when the intent carries no medal info, and that 0 is still passed to loadMedals.
     */
    public int medalId;
    public MedalInfo medalInfo;
    /**
     * Changed only through onSelectPosition; onWearResult writes the returned medal into the
     * adapter at this index.
     */
    public int selectedPos;      // 当前选中勋章的位置

    public AppActivityMedalDetailBinding binding;
    @SuppressLint("SimpleDateFormat")
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Time of the last accepted wear click in epoch milliseconds; it starts at 0, so the first
     * click always passes.
     */
    public long lastClickTime;

    @Override
    public View createContentView() {
        binding = AppActivityMedalDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData() {
        userId = getIntent().getStringExtra("KEY_USER_ID");
        medalInfo = getIntent().getParcelableExtra("KEY_MEDAL_INFO");
        if(medalInfo!=null){
            medalId = medalInfo.getId();
        }
    }

    public final void initView() {
        StatusBarUtil.setDarkMode(this, false);
        setTitleBarShadow(false);
        // Sizes the spacer to the status bar height, since the title bar below is made
        // transparent.
        binding.viewStatusBar.getLayoutParams().height = DisplayUtil.getStatusBarHeight(this);
        getTitleBar().setBackgroundResource(android.R.color.transparent);
        leftIcon.setImageResource(R.drawable.app_ic_title_white);
        setTitleText("勋章详情");
        titleView.setTextColor(getResources().getColor(R.color.ppx_text_white));

        // Item taps in the picker reuse showMedal with the tapped position.
        binding.medalHView.setMedalItemClickListener(this::showMedalAt);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        // Results come back through onMedalListLoaded; userId is null if the extra is missing.
        presenter.loadMedals(userId, medalId);
    }

    @SuppressLint("SetTextI18n")
    public final void showMedal(int position, final MedalInfo medal){
        // A null medal is ignored, leaving whatever the previous call drew.
        if(medal==null){
            return;
        }
        //佩戴按钮仅本人可见
        if (!UserSession.isCurrentUser(userId)) {
            binding.layoutWear.setVisibility(View.GONE);
        } else {
            binding.layoutWear.setVisibility(View.VISIBLE);
        }
        // Integer.MIN_VALUE on both sides is Glide's original-size marker, so the icon is decoded
        // at its own size rather than the view's.
        Glide.with(BaseApplication.getAppContext())
                .load(medal.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.app_img_default_icon)
                .override(Integer.MIN_VALUE,Integer.MIN_VALUE)
                .into(binding.ivMedalIcon);

        //勋章名
        binding.tvMedalName.setText(medal.getTitle());

        //描述
        if(medal.getType()==2){
            binding.tvMedalDesc.setText(medal.getDesc());
        }else{
            binding.tvMedalDesc.setText(medal.getDesc() + " Lv." + medal.getLevel());
        }

        //状态
        if(medal.getWearStatus()>0 && medal.getObtainTime()>0L){
            binding.tvMedalStatus.setVisibility(View.VISIBLE);
            binding.tvMedalStatus.setText(dateFormat.format(Long.valueOf(medal.getObtainTime()*1000L))+" 获得");
        }else if(medal.getType()==2){
            binding.tvMedalStatus.setVisibility(View.GONE);
        }else{
            binding.tvMedalStatus.setVisibility(View.VISIBLE);
            binding.tvMedalStatus.setText("当前进度：" + medal.getProgress());
        }
        // Runs after the branches above, so for other users it overrides any visibility they set.
        if (!UserSession.isCurrentUser(userId)) {
            binding.tvMedalStatus.setVisibility(View.GONE);
        }

        //Btn
        if(medal.getWearStatus()==1){
            binding.tvWear.setText("立即佩戴");
            binding.tvWear.setTextColor(getResources().getColor(R.color.ppx_text_white));
            binding.layoutWear.setBackground(getResources().getDrawable(R.drawable.app_bg_medal_wear_button_unwear));
        }else if(medal.getWearStatus()==2){
            binding.tvWear.setText("取消佩戴");
            binding.tvWear.setTextColor(getResources().getColor(R.color.ppx_text_hint));
            binding.layoutWear.setBackground(getResources().getDrawable(R.drawable.app_bg_medal_wear_button_hadwear));
        }else{
            binding.tvWear.setText("暂未获得");
            binding.tvWear.setTextColor(getResources().getColor(R.color.ppx_text_white_36));
            binding.layoutWear.setBackground(getResources().getDrawable(R.drawable.app_bg_medal_wear_button_unget));
        }

        // The listener is replaced on every showMedal call, so it always targets the medal now
        // shown, with the position it was shown at.
        binding.layoutWear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isClickAllowed()){
                    return;
                }
                if(presenter!=null){
                    Logger.debug(TAG, "item 点击 更新佩戴");
                    presenter.wearMedal(position, medal);
                }
            }
        });

    }

    private void showMedalAt(int position, MedalInfo medal){
        showMedal(position, medal);
    }

    @Override
    public void onSelectPosition(int position) {
        selectedPos = position;
    }

    // 防止重复点击，间隔1s
    public final boolean isClickAllowed(){
        // A click is accepted only if more than 1000 ms have passed since the last accepted one.
        // With the last at 5000, a click at 5800 is rejected without moving lastClickTime, and one
        // at 6001 is accepted.
        long curTime = System.currentTimeMillis();
        boolean result = false;
        if (curTime - lastClickTime > 1000) {          //1s
            lastClickTime = curTime;
            result = true;
        }
        return result;
    }

    @Override
    public MedalDetailPresenter createPresenter() {
        return new MedalDetailPresenter(this);
    }

    /**
     * 佩戴/取消佩戴回调
     */
    @Override
    public void onWearResult(boolean success, MedalInfo info, String msg) {
        if (success) {
            if (info != null) {
                Logger.debug(TAG, "onWearSuccess，mSelectPos=" + selectedPos + ",info=" + info.toString());
                // Redraws with the returned medal at selectedPos, then replaces the adapter's item
                // there and refreshes only that row.
                showMedal(selectedPos, info);
                BaseRecyclerAdapter<MedalInfo, MedalDetailHView.ViewHolder> adapter = binding.medalHView.getMedalAdapter();
                if(adapter!=null){
                    adapter.setItem(selectedPos, info);
                    adapter.notifyItemChanged(selectedPos);
                    // After a success, status 2 means the medal is now worn and 1 that it was
                    // taken off; no toast shows when the adapter is null.
                    if(info.getWearStatus()==2){
                        ToastUtils.show("佩戴成功");
                    }else if(info.getWearStatus()==1){
                        ToastUtils.show("取消佩戴");
                    }
                }
            } else {
                Logger.debug(TAG, "onWearSuccess失败，info为空");
                // A success with no medal is still reported to the user as a failure.
                ToastUtils.show("稍后重试..");
            }
        } else {
            Logger.debug(TAG, "onWearSuccess失败，msg=" + msg);
            // A failure with an empty message shows no toast.
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.show(msg);
            }
        }
    }

    /**
     * 获取当前页所有勋章信息回调
     */
    @Override
    public void onMedalListLoaded(boolean success, MedalListData data) {
        // A failed, null or empty result leaves the page unchanged.
        if(success && data!=null && data.getMedals()!=null && data.getMedals().size()>0){
            if(data.getMedals().size()==1){
                //只有一个勋章, 纯展示
                MedalInfo medal = data.getMedals().get(0);
                // With one medal the picker is hidden, the icon is shown large, and the details
                // for index 0 are drawn.
                binding.medalHView.setVisibility(View.GONE);
                binding.ivSingleMedal.setVisibility(View.VISIBLE);
                Glide.with(BaseApplication.getAppContext())
                        .load(medal.getIcon())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.app_img_default_icon)
                        .override(Integer.MIN_VALUE,Integer.MIN_VALUE)
                        .into(binding.ivSingleMedal);

                showMedal(0, data.getMedals().get(0));
            }else{
                //多个勋章, 进行列表展示
                binding.medalHView.setVisibility(View.VISIBLE);
                binding.medalHView.setDatas(data.getMedals());
                // Reverses a copy so the scan finds the last medal in list order with status 1;
                // the list given to the picker keeps its order.
                ArrayList<MedalInfo> medals = new ArrayList<>(data.getMedals());
                Collections.reverse(medals);
                boolean fetched = false;
                for(int i=0; i<medals.size(); i++){
                    MedalInfo medal = medals.get(i);
                    if(medal.getWearStatus()==1){
                        // Maps back to the original index: with 5 medals, reversed index 1 is
                        // original index 5-1-1 = 3.
                        showMedal(medals.size()-1-i, medal);
                        fetched = true;
                        break;
                    }
                }
                // If no medal has status 1, the first medal is shown.
                if(!fetched){
                    showMedal(0, data.getMedals().get(0));
                }
            }
        }
    }
}
