/*
 * Screen for writing a comment or a reply on a content item. getIntentData reads the comment type,
 * the target id, the replied-to comment id and the reply hint from the launching Intent. initView
 * uses them to choose the title, hint and rule link, and for type 1 also the star rating and a
 * presenter request for quick templates. The submit button is enabled once text exists; it checks
 * the content and, for a type 1 top-level comment, a positive score, then hands text, picked
 * images and score to the presenter. Presenter callbacks drive a shared progress dialog, and
 * success broadcasts refresh intents and closes the screen.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.CommentTemplateInfo;
import com.brivivia.android.common.helper.PhotoPickHelper;
import com.brivivia.android.ui.adapter.GridImageAdapter;
import com.brivivia.android.ui.widget.StarBar;
import com.brivivia.android.ui.widget.container.CommentTemplateVView;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.recyclerview.divider.GridDivider;

import app.common.RemoteConfig;

import app.ui.AppHelper;
import app.ui.dialog.TipDialog;
import app.presenter.CommentEditPresenter;
import app.context.SdkContext;
import app.util2.ProgressDialogManager;

import stats.Analytics;

import model.CommentTemplateResult;

import util.LocalBroadcaster;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 发表评论
 */

public class SubmitCommentActivity extends BaseTitleActivity<CommentEditPresenter>
        implements CommentEditPresenter.CommentEditView {
    /**
     * Intent extra keys read by getIntentData. The type extra defaults to -1 when absent, and -1
     * matches neither type branch in initView.
     */
    public static String commentTypeKey = "KEY_COMMENT_TYPE";//评论类型
    public static String contentIdKey = "KEY_CONTENT_ID";//评论对应的id
    public static String toCommentIdKey = "KEY_TO_COMMENT_ID";//回复的评论id
    public static String replyHintKey = "KEY_REPLY_HINT";//回复时的提示语

    public GridImageAdapter imageAdapter;
    public PhotoPickHelper mediaPicker;
    /**
     * Paths of picked images. The picker callback appends to this list, and the same list is
     * passed to the adapter and to sendComment.
     */
    public List<String> selectedImages = new ArrayList<>();
    /**
     * Ten-point score derived from the star bar, where -1 means no rating yet. onViewClicked
     * rejects any value at or below 0 for a type 1 top-level comment.
     */
    public float score = -1;

    public int commentType;
    public String contentId;
    public String toCommentId;
    public String replyHint;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_comment_rule)
    public TextView mTvCommentRule;
    @BindView(R.id.et_content)
    public EditText mEtContent;
    @BindView(R.id.starbar_score)
    public StarBar mStarbarScore;
    @BindView(R.id.tv_score)
    public TextView mTvScore;
    @BindView(R.id.tv_score_result)
    public TextView mTvScoreResult;
    @BindView(R.id.layout_score)
    public LinearLayout mLayoutScore;
    @BindView(R.id.tv_title_text_submit)
    public Button mTvTitleTextSubmit;
    @BindView(R.id.collection_comment_template)
    public CommentTemplateVView mCollectionTemplate;
    @BindView(R.id.layout_template)
    public LinearLayout mLayoutTemplate;

    /**
     * Dismisses the progress dialog opened in onCommentStart and logs an analytics event keyed by
     * contentId. It then broadcasts the two refresh actions and finishes. Types other than 1 or 2
     * log no event.
     */
    @Override
    public void onCommentSuccess() {
        ProgressDialogManager.getInstance().dismiss();
        showToast("发表成功");
        //文章评论
        if (commentType == 2) {
            Analytics.trackEvent("ACTION_CLICK_STRATEGY_DETAIL_PUBLISH_COMMENT_SUCCESS", contentId);
        } else if (commentType == 1) {//游戏评论
            Analytics.trackEvent("ACTION_CLICK_GAME_DETAIL_PUBLISH_COMMENT_SUCCESS", contentId);
        }
        //通知刷新评论列表
        LocalBroadcaster.sendBroadcast(new Intent(Actions.SEND_COMMENT_SUCCESS));
        //通知刷新个人信息
        LocalBroadcaster.sendBroadcast(new Intent(Actions.GET_MINE_INFO));
        finish();
    }


    @Override
    public void onCommentFailed() {
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public CommentEditPresenter createPresenter() {
        return new CommentEditPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_submit_comment;
    }

    /**
     * Asks for confirmation only when the edit box holds text. An empty box closes the screen
     * directly, even if images were picked. The return after show leaves the dialog's positive
     * button as the only way to finish in that case.
     */
    @Override
    public void onBackClick() {
        if (mEtContent != null) {
            String content = mEtContent.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                TipDialog dialog = new TipDialog(this, "你有未提交的内容，确认放弃吗？");
                dialog.setNegativeText("再想想");
                dialog.setPositiveButton("放弃吧", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                dialog.show();
                return;
            }
        }
        finish();
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing type extra yields -1, and missing string extras stay null. A null or empty
            // toCommentId is what initView and onViewClicked treat as a top-level comment.
            commentType = intent.getIntExtra(commentTypeKey, -1);
            contentId = intent.getStringExtra(contentIdKey);
            toCommentId = intent.getStringExtra(toCommentIdKey);
            replyHint = intent.getStringExtra(replyHintKey);
        }
    }

    /**
     * Needs the bound views and the values from getIntentData, since every branch below reads
     * commentType and toCommentId.
     */
    public final void initView() {
        setRightAction(true, "取消");
        GridLayoutManager layoutManager = new GridLayoutManager(SdkContext.getAppContext(), 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new GridDivider(AppHelper.dpToPx(5.0f), AppHelper.dpToPx(5.0f)));
        // Tapping the adapter's add slot opens the picker dialog through openImagePicker.
        // setMaxCount limits the grid to 9 images.
        imageAdapter = new GridImageAdapter(this, () -> SubmitCommentActivity.this.openImagePicker());
        imageAdapter.setData(selectedImages);
        imageAdapter.setMaxCount(9);
        mRecyclerView.setAdapter(imageAdapter);
        // Each picked path is appended to selectedImages and the grid is redrawn. The picker must
        // exist before onActivityResult forwards results to it.
        mediaPicker = new PhotoPickHelper(false, new PhotoPickHelper.PhotoPickCallback() {
            @Override
            public void onPhotoPicked(String imagePath) {
                selectedImages.add(imagePath);
                imageAdapter.notifyDataSetChanged();
            }
        });
        //设置评论框提示语
        String hint = "";
        if (commentType == 2) {//文章评论
            mTvCommentRule.setVisibility(View.GONE);
            setTitle2("评论");
            hint = "说说你的想法";
        } else if (commentType == 1) {//游戏评论
            mTvCommentRule.setVisibility(View.VISIBLE);
            AppHelper.setUnderlinedHtml(mTvCommentRule, "评价规则说明？");
            setTitle2("写评价");
            // Requests the quick templates for this content id; onTemplateLoaded shows or hides
            // them.
            presenter.loadTemplate(contentId);
            hint = "请写下你对游戏的评价（可围绕游戏画面、操作、游戏性等方面发表对游戏的真实看法和想法。）";
        }
        //如果回复的id是空 说明是主评论 否则是回复评论
        if (TextUtils.isEmpty(toCommentId)) {
            mEtContent.setHint(hint);
            //如果是游戏评论 显示评分组件
            if (commentType == 1) {
                mLayoutScore.setVisibility(View.VISIBLE);
                mStarbarScore.setIntegerMark(true);
                mStarbarScore.setJustShow(false);
                mStarbarScore.setOnStarChangeListener(new StarBar.StarChangeListener() {
                    @Override
                    public void onStarChanged(float mark) {
                        // Example: a mark of 4 gives score 8.0, shown as "8.0" with the label for
                        // case 8. A mark of 0 gives 0, which clears the label. A score whose
                        // integer part matches no case leaves the previous label in place.
                        score = 2 * mark;//星级分数乘2 换算成10分制
                        mTvScore.setText(new DecimalFormat("#0.0").format(score));
                        //2很差 4一般 6还行 8推荐 10力荐
                        switch ((int) score) {
                            case 2:
                                mTvScoreResult.setText("很差");
                                break;
                            case 4:
                                mTvScoreResult.setText("一般");
                                break;
                            case 6:
                                mTvScoreResult.setText("还行");
                                break;
                            case 8:
                                mTvScoreResult.setText("推荐");
                                break;
                            case 10:
                                mTvScoreResult.setText("力荐");
                                break;
                            case 0:
                                mTvScoreResult.setText("");
                                break;
                        }
                    }
                });
            }
        } else {
            //显示回复标题
            setTitle2("回复");
            //隐藏游戏评论规则链接
            mTvCommentRule.setVisibility(View.GONE);
            //修改评论编辑框提示
            mEtContent.setHint(replyHint != null ? replyHint : "");
        }
        //修改右上角提交按钮
        mTvTitleTextSubmit.setVisibility(View.VISIBLE);
        // Starts disabled. The watcher below enables the button whenever the text length is above
        // zero and disables it again when the box is emptied.
        mTvTitleTextSubmit.setEnabled(false);
        //监听内容改变 有内容时启用右上角的提交按钮
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int len = s.length();
                mTvTitleTextSubmit.setEnabled(len > 0);
            }
        });
        setTitleBarShadow(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the picker, which initView creates, so initView must have
        // run before any result arrives.
        mediaPicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs straight after the base onCreate and depends on the views being bound and
        // the Intent data being read by then.
        initView();
    }

    @OnClick({R.id.tv_comment_rule, R.id.tv_title_text_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_comment_rule:
                if (commentType == 1) {//游戏评价
                    TipDialog dialog = new TipDialog(this, RemoteConfig.commentGameRuleTip);
                    dialog.setHtml(true);
                    dialog.setTitle("评价规则");
                    dialog.setNegativeText("确定");
                    dialog.show();
                }
                break;
            case R.id.tv_title_text_submit:
                // The empty check repeats the watcher's guard for any click that still reaches
                // here. The score check covers only type 1 top-level comments, so replies and type
                // 2 comments pass with score still -1.
                String content = mEtContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    showToast("内容不可为空");
                    return;
                }
                if (commentType == 1 && TextUtils.isEmpty(toCommentId) && score <= 0) {
                    showToast("请填上评分~");
                    return;
                }
                // Sends the type, content id, replied-to id, text, the live image list and the
                // score, with an empty string in the fourth slot.
                presenter.sendComment(commentType, contentId, toCommentId, "", content, selectedImages, score);
                break;
        }
    }

    @Override
    public void onCommentStart() {
        ProgressDialogManager.getInstance().show("正在提交中...");
    }

    @Override
    public void onTemplateLoaded(CommentTemplateResult result) {
        // Hides the template section when the result, its list or the list's contents are missing.
        // Otherwise it shows the templates and sets a selection callback.
        if (result == null || result.getTemplates() == null || result.getTemplates().size() <= 0) {
            mLayoutTemplate.setVisibility(View.GONE);
        } else {
            mLayoutTemplate.setVisibility(View.VISIBLE);
            mCollectionTemplate.setDatas(result.getTemplates());
            mCollectionTemplate.setCallback(new CommentTemplateVView.OnTemplateSelectListener() {
                @Override
                public void onTemplateSelected(CommentTemplateInfo info) {
                    // Choosing a template asks for confirmation first. On confirm,
                    // sendSimpleComment receives only the template's content, and the typed text,
                    // images and score are not sent.
                    TipDialog dialog = new TipDialog(SubmitCommentActivity.this, "评价内容将会根据评价模板的内容进行发布，是否提交？");
                    dialog.setNegativeText("取消");
                    dialog.setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.sendSimpleComment(commentType, contentId, info.getContent());
                        }
                    });
                    dialog.show();
                }
            });
        }

    }

    private void openImagePicker() {
        mediaPicker.showPickerDialog();
    }
}
