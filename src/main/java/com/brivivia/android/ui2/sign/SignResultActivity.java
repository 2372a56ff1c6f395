/*
 * Runs a three-card sign-in reward screen. On open, the card body scales and fades in. Tapping a
 * card locks all three cards, records the picked card and the two left over, and asks the
 * presenter to sign in. A successful result sorts the rewards into one primary (flag 1) and up to
 * two others. The picked card then flips to show the primary reward highlighted, and 100 ms after
 * that flip ends, the other two cards flip to show the others. selectCard must run before
 * onSignResult, because the flip reads the selection fields it sets.
 */
package com.brivivia.android.ui2.sign;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivitySignResultBinding;
import com.brivivia.framework.base.BaseMvpActivity;

import java.util.List;

import app.analytics.EventTracker;
import app.price.ActivityUtils;
import presenter.SignPresenter;
import signin.SignInResponse;
import signin.SignInReward;
import toast.ToastUtils;
import com.brivivia.sdk.ui.widget.LoadingDialog;

/**
 * 翻卡动画页面
 * */
public class SignResultActivity extends BaseMvpActivity<SignPresenter> implements View.OnClickListener, SignPresenter.SignView {
    /**
     * Holds every card, reward and text view; all methods below reach the views through it.
     */
    public AppActivitySignResultBinding binding;
    /**
     * Created in showLoading and dismissed by both result callbacks; it stays null if showLoading
     * never ran, hence the null checks.
     */
    public LoadingDialog loadingDialog;
    /**
     * The picked card's layout, its image and its number (1 to 3), set together in selectCard and
     * read when the picked card flips.
     */
    public View selectedView;
    public ImageView selectedImage;
    public int selectedIndex;

    /**
     * The reward with flag 1 goes on the picked card with highlight; the second and third fill the
     * other two cards in list order.
     */
    public SignInReward primaryReward = null;
    public SignInReward secondReward = null;
    public SignInReward thirdReward = null;

    /**
     * The two card numbers not picked; for example, picking 2 gives A = 1 and B = 3, and these two
     * flip after the picked card.
     */
    public int otherIndexA;
    public int otherIndexB;

    @Override
    public SignPresenter createPresenter() {
        return new SignPresenter(this);
    }

    @Override
    public View createView() {
        binding = AppActivitySignResultBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same enter and exit animations are applied when opening and, in finish, when
        // closing.
        overridePendingTransition(R.anim.app_sign_result_activity_in, R.anim.app_sign_result_activity_out);
        ActivityUtils.setWindowStyle(true, this);
        initView();
    }

    @Override
    public void finish() {
        super.finish();
        // This is set after super.finish so closing also uses the screen's own transition.
        overridePendingTransition(R.anim.app_sign_result_activity_in, R.anim.app_sign_result_activity_out);
    }

    public final void initView() {
        // The tip from DaySignFragment replaces the layout's text only when it is non-empty.
        if (!TextUtils.isEmpty(DaySignFragment.getSignTip())) {
            binding.tvDesc.setText(DaySignFragment.getSignTip());
        }

        playScaleIntro(binding.layoutBody);

        binding.rootLayoutAlt.setClickable(false);
        binding.layoutCard1.setOnClickListener(this);
        binding.layoutCard2.setOnClickListener(this);
        binding.layoutCard3.setOnClickListener(this);

        binding.ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each card id maps to the number 1, 2 or 3 that every index-based method below uses.
        switch (view.getId()) {
            case R.id.layout_card_1:
                selectCard(binding.layoutCard1, binding.ivCard1, 1);
                break;
            case R.id.layout_card_2:
                selectCard(binding.layoutCard2, binding.ivCard2, 2);
                break;
            case R.id.layout_card_3:
                selectCard(binding.layoutCard3, binding.ivCard3, 3);
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    /**
     * 选中卡片，执行动画
     * @param view 父布局
     * @param img 子布局
     * */
    public final void selectCard(View view, ImageView img, int index) {
        selectedView = view;
        selectedImage = img;
        selectedIndex = index;

        // Fixes which cards flip second; any index other than 1 or 2 is treated as card 3, giving
        // A = 2 and B = 1.
        if (selectedIndex == 1) {
            otherIndexA = 2;
            otherIndexB = 3;
        } else if (selectedIndex == 2) {
            otherIndexA = 1;
            otherIndexB = 3;
        } else {
            otherIndexA = 2;
            otherIndexB = 1;
        }

        // Locks all cards so a second tap cannot start another sign-in; nothing in this class
        // makes them clickable again.
        binding.layoutCard1.setClickable(false);
        binding.layoutCard2.setClickable(false);
        binding.layoutCard3.setClickable(false);

        // The answer arrives later through onSignResult or onSignFailed.
        if (basePresenter != null) {
            ((SignPresenter) basePresenter).signIn();
        }
    }

    @Override
    public void showLoading() {
        // A new dialog is built on each call; only the latest one is kept for dismissal.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void onSignResult(SignInResponse result) {
        // The response can arrive after the screen has closed; in that case the views are left
        // alone.
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // A null response is shown as a network error, and no card flips.
        if (result == null) {
            ToastUtils.show("网络异常");
            return;
        }

        // The rewards are bound before the flip, so primaryReward is already set when the flip's
        // end callback reads it.
        bindSignResult(result);
        flipSelectedCard();

        ToastUtils.show("奖品已发放，可在获取记录查看");
    }

    @Override
    public void onSignFailed(String errMsg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // Falls back to a fixed message when the server gives none; the failure is also tracked
        // with that message.
        if (TextUtils.isEmpty(errMsg)) {
            errMsg = "签到失败，稍后再试";
        }

        ToastUtils.show(errMsg);
        EventTracker.trackSignIn(false, errMsg, null);
    }

    public final void bindSignResult(SignInResponse result) {
        if (result == null) {
            return;
        }

        // Example: the list [A flag 0, B flag 1, C flag 0, D flag 0] gives primary B, second A and
        // third C, while D is ignored; a later flag 1 entry would replace the primary.
        List<SignInReward> rewards = result.getResult();
        if (rewards != null) {
            for (SignInReward reward : rewards) {
                if (reward.getFlag() == 1) {
                    primaryReward = reward;
                    // Each flag 1 reward is tracked as a success, labelled with its coin and name
                    // joined together.
                    EventTracker.trackSignIn(true, null, reward.getCoin() + reward.getName());
                } else {
                    if (this.secondReward == null) {
                        secondReward = reward;
                    } else {
                        if (this.thirdReward == null) {
                            this.thirdReward = reward;
                        }
                    }
                }
            }
        }
    }


    /**
     * 进入时的动画效果，缩放渐变
     * @param view 根布局
     * */
    public final void playScaleIntro(View view) {
        if (view == null) {
            return;
        }

        // The scale goes 0 → 1.1 → 1.0, overshooting slightly over 700 ms, while the alpha
        // animator runs alongside from half to full opacity for the same time.
        AnimatorSet scaleAnimatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.0f, 1.1f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.0f, 1.1f, 1.0f);
        scaleAnimatorSet.setDuration(700);
        scaleAnimatorSet.setInterpolator(new DecelerateInterpolator());
        scaleAnimatorSet.play(scaleX).with(scaleY);
        scaleAnimatorSet.start();

        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1.0f);
        alpha.setDuration(700);
        alpha.setInterpolator(new DecelerateInterpolator());
        alpha.start();
    }

    /**
     * Flips one of the unpicked cards to show a plain, unhighlighted reward; a null reward leaves
     * the card face down, and any index other than 1 or 2 means card 3.
     */
    public final void flipCard(final int index, final SignInReward reward) {
        if (reward == null) {
            return;
        }

        final RelativeLayout layoutCard;
        final RelativeLayout layoutReward;
        final ImageView ivCard;
        if (index == 1) {
            layoutCard  = binding.layoutCard1;
            ivCard      = binding.ivCard1;
            layoutReward= binding.layoutReward1;
        } else if (index ==  2){
            layoutCard  = binding.layoutCard2;
            ivCard      = binding.ivCard2;
            layoutReward= binding.layoutReward2;
        } else {
            layoutCard  = binding.layoutCard3;
            ivCard      = binding.ivCard3;
            layoutReward= binding.layoutReward3;
        }

        // Turning to 90 degrees puts the card edge-on, so the image and text swap at the end of
        // this animation is never seen.
        ObjectAnimator flipOutAnim = ObjectAnimator.ofFloat(layoutCard, "rotationY", 0.0f, 90.0f);
        flipOutAnim.setDuration(500);
        flipOutAnim.setInterpolator(new AccelerateInterpolator());

        final ObjectAnimator flipInAnim = ObjectAnimator.ofFloat(layoutCard, "rotationY", -90.0f, 0.0f);
        flipInAnim.setDuration(500);
        flipInAnim.setInterpolator(new DecelerateInterpolator());

        final ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(layoutReward, "alpha", 0.0f, 1.0f);
        fadeAnim.setDuration(500);
        fadeAnim.setInterpolator(new DecelerateInterpolator());

        // When the card is edge-on, it turns in from -90 degrees while the reward layout fades in,
        // and the card art and reward text change together.
        flipOutAnim.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!ActivityUtils.isActivityAlive(SignResultActivity.this)) {
                    return;
                }

                flipInAnim.start();
                fadeAnim.start();
                ivCard.setImageResource(R.drawable.app_ic_day_sign_result_card_fliped);
                bindCardReward(index, reward, false);
            }

        });

        flipOutAnim.start();
    }

    /***
     * 翻转卡片动画
     * */
    public final void flipSelectedCard() {
        // Without a picked card there is nothing to flip, so the other two cards stay face down as
        // well.
        if (selectedView == null) {
            return;
        }

        // This uses the same edge-on swap as flipCard, but without the reward-layout fade.
        ObjectAnimator flipOutAnim = ObjectAnimator.ofFloat(selectedView, "rotationY", 0.0f, 90.0f);
        flipOutAnim.setDuration(500);
        flipOutAnim.setInterpolator(new AccelerateInterpolator());

        final ObjectAnimator flipInAnim = ObjectAnimator.ofFloat(selectedView, "rotationY", -90.0f, 0.0f);
        flipInAnim.setDuration(500);
        flipInAnim.setInterpolator(new DecelerateInterpolator());

        flipOutAnim.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!ActivityUtils.isActivityAlive(SignResultActivity.this)) {
                    return;
                }

                flipInAnim.start();
                if (selectedImage != null) {
                    selectedImage.setImageResource(R.drawable.app_ic_day_sign_result_card_fliped);
                }
                // Shows the primary reward highlighted; if no reward had flag 1, the card art
                // still changes but bindCardReward leaves the text untouched.
                bindCardReward(selectedIndex, primaryReward, true);

            }

        });

        flipOutAnim.start();

        // Adding this after start() still works, because flipInAnim only starts in
        // flipOutAnim's end callback.
        flipInAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The other two cards start 100 ms after the picked card finishes turning (500 +
                // 500 ms), and both flip at the same time.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!ActivityUtils.isActivityAlive(SignResultActivity.this)) {
                            return;
                        }
                        flipCard(otherIndexA, secondReward);
                        flipCard(otherIndexB, thirdReward);

                    }
                }, 100);
            }
        });

    }

    /**
     * isFlag true colours the name and coin text and shows the congratulation and coin icon; false
     * hides those two. An index outside 1 to 3 changes nothing.
     */
    public final void bindCardReward(int index, SignInReward reward, boolean isFlag) {
        if (reward == null) {
            return;
        }

        if (index == 1) {
            binding.tvCoinName1.setText(reward.getName());
            binding.tvCoinNum1.setText(reward.getCoin());
            if (isFlag) {
                binding.tvCoinName1.setTextColor(Color.parseColor("#FF343A"));
                binding.tvCoinNum1.setTextColor(Color.parseColor("#FF343A"));
                binding.tvCongratulation1.setVisibility(View.VISIBLE);
                binding.ivResultGetCoin1.setVisibility(View.VISIBLE);
            } else {
                binding.tvCongratulation1.setVisibility(View.GONE);
                binding.ivResultGetCoin1.setVisibility(View.GONE);
            }
            binding.tvCoinName1.setVisibility(View.VISIBLE);
            binding.tvCoinNum1.setVisibility(View.VISIBLE);
        } else if (index == 2) {
            binding.tvCoinName2.setText(reward.getName());
            binding.tvCoinNum2.setText(reward.getCoin());
            if (isFlag) {
                binding.tvCoinName2.setTextColor(Color.parseColor("#FF343A"));
                binding.tvCoinNum2.setTextColor(Color.parseColor("#FF343A"));
                binding.tvCongratulation2.setVisibility(View.VISIBLE);
                binding.ivResultGetCoin2.setVisibility(View.VISIBLE);
            } else {
                binding.tvCongratulation2.setVisibility(View.GONE);
                binding.ivResultGetCoin2.setVisibility(View.GONE);
            }
            binding.tvCoinName2.setVisibility(View.VISIBLE);
            binding.tvCoinNum2.setVisibility(View.VISIBLE);
        } else if (index == 3) {
            binding.tvCoinName3.setText(reward.getName());
            binding.tvCoinNum3.setText(reward.getCoin());
            if (isFlag) {
                binding.tvCoinName3.setTextColor(Color.parseColor("#FF343A"));
                binding.tvCoinNum3.setTextColor(Color.parseColor("#FF343A"));
                binding.tvCongratulation3.setVisibility(View.VISIBLE);
                binding.ivResultGetCoin3.setVisibility(View.VISIBLE);
            } else {
                binding.tvCongratulation3.setVisibility(View.GONE);
                binding.ivResultGetCoin3.setVisibility(View.GONE);
            }
            binding.tvCoinName3.setVisibility(View.VISIBLE);
            binding.tvCoinNum3.setVisibility(View.VISIBLE);
        }
    }
}
