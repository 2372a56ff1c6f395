package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.common.entity.QaInfo;
import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.android.ui.adapter.PreferentialActivitiesListAdapter;
import com.brivivia.android.ui.fragment.ActivityListFragment;
import com.brivivia.android.ui.widget.container.CollectStrategyRecGameVView;
import com.brivivia.android.ui2.complaint.ComplaintMenuDialog;
import com.brivivia.android.ui2.personal.NewPersonalCenterActivity;
import com.brivivia.android.ui2.personal.PersonalPublishPraiseFragment;
import com.brivivia.android.welfare.DemoLoggedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.request.MultiRequestBuilder;
import net.ApiResult;
import paging.PageResult;

/**
 * Comments and reviews, questions, strategies and reports on their screens, opened with the extras ActivityNavigator puts in, against the
 * stand-in server: each missing field gives the screen's message; a complete game review and a
 * complete report and a question are sent, and the server's lists then hold them; a strategy is
 * liked once (a second like is refused on the screen) and favoured; a comment's page lists its replies
 * and takes one like; an answered question opens its page; a sent report shows under my reports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CommunityJobsTest extends DemoLoggedIn {

    /** Lets the request threads answer and their results reach the screen. */
    private static void waitUntilFinished(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static java.util.List<CommentInfo> gameComments() {
        ApiResult result = new MultiRequestBuilder().addRequest(10906, PageResult.typeOf(CommentInfo.class))
                .setPage(10906, 1, 20, "").param(10906, "id", "101").executeAll();
        PageResult<CommentInfo> page = result.getData(10906);
        return page.list;
    }

    @Test
    public void gameReviewNeedsTextAndStarsThenIsPosted() throws Exception {
        int before = gameComments().size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitCommentActivity.class);
        intent.putExtra(SubmitCommentActivity.commentTypeKey, 1);
        intent.putExtra(SubmitCommentActivity.contentIdKey, "101");
        intent.putExtra(SubmitCommentActivity.toCommentIdKey, "");
        intent.putExtra(SubmitCommentActivity.replyHintKey, "");
        SubmitCommentActivity activity = Robolectric.buildActivity(SubmitCommentActivity.class, intent).setup().get();

        activity.onViewClicked(activity.findViewById(R.id.tv_title_text_submit));
        assertEquals("内容不可为空", ShadowToast.getTextOfLatestToast());
        activity.mEtContent.setText("星图很大，任务不重复。");
        activity.onViewClicked(activity.findViewById(R.id.tv_title_text_submit));
        assertEquals("请填上评分~", ShadowToast.getTextOfLatestToast());

        activity.score = 8;
        activity.onViewClicked(activity.findViewById(R.id.tv_title_text_submit));
        waitUntilFinished(activity);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, gameComments().size());
        // its row's stars read the 4 given (star_level counts half stars)
        assertEquals(8, gameComments().stream().filter(cm -> "星图很大，任务不重复。".equals(cm.getContent())).findFirst().get().getStarLevel());
    }

    /** A review by template: a tap on the seed's 还可以，有待改进。 (3 stars) and 确认 posts it to the game's reviews. */
    @Test
    public void templateReviewIsPostedWithTheTemplatesWordsAndStars() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitCommentActivity.class).putExtra(SubmitCommentActivity.commentTypeKey, 1)
                .putExtra(SubmitCommentActivity.contentIdKey, "101").putExtra(SubmitCommentActivity.toCommentIdKey, "").putExtra(SubmitCommentActivity.replyHintKey, "");
        SubmitCommentActivity activity = Robolectric.buildActivity(SubmitCommentActivity.class, intent).setup().get();
        ShellJobsTest.waitFor(() -> activity.mCollectionTemplate.getChildCount() > 1);
        MineJobsTest.click(activity.mCollectionTemplate.getChildAt(1));
        ((app.ui.dialog.TipDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        waitUntilFinished(activity);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        // its row's stars read the template's 3 (star_level counts half stars)
        assertEquals(6, gameComments().stream().filter(cm -> "还可以，有待改进。".equals(cm.getContent())).findFirst().get().getStarLevel());
    }

    /** A report, with pictures decoded as on a device (native graphics): each field is checked in turn, then three screenshots go up with the report. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void discountReportChecksEachFieldThenIsSent() throws Exception {
        ReportDiscountActivity activity = Robolectric.buildActivity(ReportDiscountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReportDiscountActivity.class)).setup().get();
        String[][] steps = {{"请填写折扣平台名称", null}, {"请输入折扣平台下载链接", "platform"},
                {"请提供您的手机/QQ/微信", "url"}, {"至少上传3张截图", "contact"}};
        for (String[] step : steps) {
            if ("platform".equals(step[1])) activity.mEtPlatform.setText("某折扣平台");
            if ("url".equals(step[1])) activity.mEtUrl.setText("https://example.com/app.apk");
            if ("contact".equals(step[1])) activity.mEtContact.setText("13800000000");
            activity.onViewClicked(activity.findViewById(R.id.btn_submit));
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
        }
        for (int i = 0; i < 3; i++) {
            File shot = File.createTempFile("shot", ".png");
            try (java.io.OutputStream out = Files.newOutputStream(shot.toPath())) {
                android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            activity.imagePaths.add(shot.getPath());
        }
        activity.onViewClicked(activity.findViewById(R.id.btn_submit));
        waitUntilFinished(activity);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // "My reports" (ActivityNavigator.openMyReport) then lists it.
        MyReportActivity mine = Robolectric.buildActivity(MyReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyReportActivity.class)).setup().get();
        for (int i = 0; i < 100 && mine.adapter.getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("某折扣平台", mine.adapter.getItem(0).getPlatformName());
    }

    @Test
    public void questionNeedsTextThenJoinsTheGamesQuestions() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitQAActivity.class);
        intent.putExtra(SubmitQAActivity.appIdKey, "101");
        intent.putExtra(SubmitQAActivity.qaIdKey, "");
        SubmitQAActivity activity = Robolectric.buildActivity(SubmitQAActivity.class, intent).setup().get();
        activity.onViewClicked(activity.findViewById(R.id.tv_title_text_submit));
        assertEquals("内容不可为空", ShadowToast.getTextOfLatestToast());

        activity.mEtContent.setText("远征队最多能带几个伙伴？");
        activity.onViewClicked(activity.findViewById(R.id.tv_title_text_submit));
        waitUntilFinished(activity);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        ApiResult result = new MultiRequestBuilder().addRequest(15101, PageResult.typeOf(QaInfo.class))
                .setPage(15101, 1, 20, "").param(15101, "id", "101").executeAll();
        PageResult<QaInfo> questions = result.getData(15101);
        assertEquals(2, questions.list.size());
    }

    /** A comment's page shows it, its game and its two replies (each reportable); a like counts once, then the button is off. */
    @Test
    public void commentDetailShowsRepliesAndTakesOneLike() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentDetailActivity.class);
        intent.putExtra(CommentDetailActivity.commentIdKey, "601");
        CommentDetailActivity activity = Robolectric.buildActivity(CommentDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && (activity.commentInfo == null || activity.adapter.getItemCount() < 2); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("画面很好，组队有意思。", activity.commentInfo.getContent());
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("101", activity.appInfo.getAppId()); // the game it is on, which 请教楼主 replies under
        // a reply's ⋮ offers its report
        ShellJobsTest.waitFor(() -> activity.recyclerView.findViewById(R.id.iv_more_menu) != null);
        PopupJobsTest.touch(MineJobsTest.onScreen(activity.recyclerView.findViewById(R.id.iv_more_menu)));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ComplaintMenuDialog);

        activity.findViewById(R.id.btn_praise).performClick();
        for (int i = 0; i < 100 && activity.commentInfo.getIsPraise() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("4", activity.mTvPraiseNum.getText().toString());
        assertEquals(false, activity.mBtnPraise.isEnabled());
    }

    /** The personal centre's 点赞 lists the comment the user liked (another user's reply), not the user's own comments. */
    @Test
    public void likedCommentShowsUnderTheUsersLikes() throws Exception {
        CommentDetailActivity reply = Robolectric.buildActivity(CommentDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CommentDetailActivity.class).putExtra(CommentDetailActivity.commentIdKey, "603")).setup().get();
        ShellJobsTest.waitFor(() -> reply.commentInfo != null);
        MineJobsTest.click(MineJobsTest.onScreen(reply.mBtnPraise));
        ShellJobsTest.waitFor(() -> reply.commentInfo.getIsPraise() == 1);
        NewPersonalCenterActivity centre = Robolectric.buildActivity(NewPersonalCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                NewPersonalCenterActivity.class).putExtra("INTENT_KEY_USER_ID", "1")).setup().get();
        ShellJobsTest.waitFor(() -> centre.getSupportFragmentManager().getFragments().size() == 3);
        MineJobsTest.click(MineJobsTest.onScreen(((ViewGroup) centre.findViewById(R.id.id_stickynavlayout_indicator)).getChildAt(2)));
        PersonalPublishPraiseFragment liked = (PersonalPublishPraiseFragment) centre.getSupportFragmentManager().getFragments().get(2);
        ShellJobsTest.waitFor(() -> liked.commentListFragment.recyclerView.findViewById(R.id.tv_content) != null);
        centre.findViewById(R.id.stickynavlayout).scrollTo(0, Integer.MAX_VALUE); // a drag up slides the header away
        TextView shown = MineJobsTest.onScreen(liked.commentListFragment.recyclerView.findViewById(R.id.tv_content));
        assertEquals("评论：同感，一起组队吧！", shown.getText().toString());
        assertEquals("点评 1", liked.binding.commentText.getText().toString());
    }

    /** The personal centre turned on its side while 回答 was picked under 点赞 shows the comment list again under the highlighted 点评, not no list at all. */
    @Test
    public void likesShowTheirCommentListAgainAfterTheCentreIsRecreated() throws Exception {
        org.robolectric.android.controller.ActivityController<NewPersonalCenterActivity> centre = Robolectric.buildActivity(NewPersonalCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewPersonalCenterActivity.class).putExtra("INTENT_KEY_USER_ID", "1")).setup();
        ShellJobsTest.waitFor(() -> centre.get().getSupportFragmentManager().getFragments().size() == 3);
        PersonalPublishPraiseFragment liked = (PersonalPublishPraiseFragment) centre.get().getSupportFragmentManager().getFragments().get(2);
        liked.binding.answerText.performClick();
        String tag = liked.getTag();
        centre.recreate();
        PersonalPublishPraiseFragment again = (PersonalPublishPraiseFragment) centre.get().getSupportFragmentManager().findFragmentByTag(tag);
        ShellJobsTest.waitFor(() -> again.isAdded() && again.commentListFragment != null);
        assertFalse(again.commentListFragment.isHidden());
        assertTrue(again.answerListFragment.isHidden());
    }

    /** A comment without replies and a strategy without comments keep their header (the comment, the article) above the empty view. */
    @Test
    public void commentAndStrategyWithoutRepliesKeepTheirHeader() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentDetailActivity.class);
        CommentDetailActivity comment = Robolectric.buildActivity(CommentDetailActivity.class, intent.putExtra(CommentDetailActivity.commentIdKey, "602")).setup().get();
        StrategyDetailActivity strategy = Robolectric.buildActivity(StrategyDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                StrategyDetailActivity.class).putExtra(StrategyDetailActivity.EXTRA_STRATEGY_ID, "702")).setup().get();
        ShellJobsTest.waitFor(() -> comment.commentInfo != null && strategy.strategyInfo != null
                && comment.listHelper.loadMoreAdapter.footers.size() == 1 && strategy.listHelper.loadMoreAdapter.footers.size() == 1);
        for (androidx.recyclerview.widget.RecyclerView list : new androidx.recyclerview.widget.RecyclerView[]{comment.recyclerView, strategy.recyclerView}) {
            assertTrue(list.isAttachedToWindow()); // the list, header first, is still on the page
            assertEquals(2, list.getAdapter().getItemCount()); // header, then the empty view
        }
    }

    /** The comment's 请教楼主, like, reply, avatar and ⋮, the answers' avatars and ⋮, the review's templates and 评价规则说明？, 我要提问, 关于问答, a question's ⋮, 我来回答, 联系客服, and the report's 我的举报 and picture cell take a finger. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void commentQuestionAndReportEntriesTakeAFinger() throws Exception {
        CommentDetailActivity comment = Robolectric.buildActivity(CommentDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CommentDetailActivity.class).putExtra(CommentDetailActivity.commentIdKey, "601")).setup().get();
        ShellJobsTest.waitFor(() -> comment.recyclerView.findViewById(R.id.layout_praise_num) != null);
        for (int id : new int[]{R.id.tv_comment, R.id.layout_praise_num, R.id.layout_comment_num, R.id.iv_more_menu}) {
            assertTrue(MineJobsTest.onScreen(comment.findViewById(id)).getHeight() >= 40);
        }
        assertTrue(comment.findViewById(R.id.iv_praise).getWidth() >= 16); // the like picture, not an 8 px dot
        java.util.function.Consumer<android.view.View> finger = v -> assertTrue(v.getWidth() + "x" + v.getHeight(),
                MineJobsTest.onScreen(v).getWidth() >= 44 && v.getHeight() >= 44);
        finger.accept(comment.recyclerView.findViewById(R.id.iv_user_head)); // the avatar, which opens the personal centre
        finger.accept(comment.recyclerView.findViewById(R.id.iv_more_menu));
        QAListActivity list = Robolectric.buildActivity(QAListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                QAListActivity.class).putExtra(QAListActivity.appIdKey, "101")).setup().get();
        ShellJobsTest.waitFor(() -> list.recyclerView.findViewById(R.id.iv_question_more_menu) != null);
        assertTrue(MineJobsTest.onScreen(list.findViewById(R.id.layout_question)).getHeight() >= 40
                && MineJobsTest.onScreen(list.recyclerView.findViewById(R.id.iv_question_more_menu)).getHeight() >= 40);
        for (int id : new int[]{R.id.iv_question_more_menu, R.id.iv_answer_more_menu}) {
            finger.accept(list.recyclerView.findViewById(id));
        }
        finger.accept(list.findViewById(R.id.iv_title_question)); // 关于问答
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), QaDetailActivity.class).putExtra(QaDetailActivity.appIdKey, "101").putExtra(QaDetailActivity.qaIdKey, "801");
        QaDetailActivity detail = Robolectric.buildActivity(QaDetailActivity.class, answer).setup().get();
        assertTrue(MineJobsTest.onScreen(detail.findViewById(R.id.layout_answer)).getHeight() >= 40);
        ShellJobsTest.waitFor(() -> detail.recyclerView.findViewById(R.id.layout_answer) != null);
        // the question's and the answer's avatar and ⋮, and 关于问答
        for (android.view.View v : new android.view.View[]{detail.ivUserHead, detail.layoutUserInfo.findViewById(R.id.iv_more_menu),
                detail.recyclerView.findViewById(R.id.layout_answer).findViewById(R.id.iv_user_head),
                detail.recyclerView.findViewById(R.id.layout_answer).findViewById(R.id.iv_more_menu), detail.findViewById(R.id.iv_title_question)}) {
            finger.accept(v);
        }
        android.widget.TextView answerWords = detail.recyclerView.findViewById(R.id.layout_answer).findViewById(R.id.tv_content);
        assertTrue(MineJobsTest.readable(answerWords, MineJobsTest.behind(answerWords))); // the last answer reads on its rounded foot
        ReportDiscountActivity report = Robolectric.buildActivity(ReportDiscountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReportDiscountActivity.class)).setup().get();
        assertTrue(MineJobsTest.onScreen(report.findViewById(R.id.tv_title_text)).getHeight() >= 40);
        assertTrue(MineJobsTest.onScreen(report.mRecyclerView.getChildAt(0)).getWidth() >= 80); // the add-picture cell, a third of the row
        Intent review = new Intent(RuntimeEnvironment.getApplication(), SubmitCommentActivity.class).putExtra(SubmitCommentActivity.commentTypeKey, 1)
                .putExtra(SubmitCommentActivity.contentIdKey, "101").putExtra(SubmitCommentActivity.toCommentIdKey, "").putExtra(SubmitCommentActivity.replyHintKey, "");
        SubmitCommentActivity write = Robolectric.buildActivity(SubmitCommentActivity.class, review).setup().get();
        // a template row (the list may be laid out again while the page settles)
        ShellJobsTest.waitFor(() -> write.mCollectionTemplate.getChildCount() > 0 && write.mCollectionTemplate.getChildAt(0).isShown()
                && write.mCollectionTemplate.getChildAt(0).getHeight() >= 40);
        assertTrue(write.mCollectionTemplate.getChildAt(0).getHeight() >= 40);
        SubmitQAActivity ask = Robolectric.buildActivity(SubmitQAActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubmitQAActivity.class)
                .putExtra(SubmitQAActivity.appIdKey, "101").putExtra(SubmitQAActivity.qaIdKey, "")).setup().get();
        // 评价规则说明？, 关于问答 and 联系客服
        for (android.view.View link : new android.view.View[]{write.findViewById(R.id.tv_comment_rule),
                list.findViewById(R.id.tv_about_qa), ask.findViewById(R.id.tv_service)}) {
            assertTrue(MineJobsTest.onScreen(link).getHeight() >= 40);
        }
        assertTrue(MineJobsTest.readable(write.mTvTitleTextSubmit, MineJobsTest.behind(write.mTvTitleTextSubmit))); // 提交, off until there are words, reads
        assertTrue(MineJobsTest.readable(ask.mTvTitleTextSubmit, MineJobsTest.behind(ask.mTvTitleTextSubmit))); // and the question's, off while its box is empty
    }

    /** The game's questions are listed; a question with an answer opens its page, which lists the answer. */
    @Test
    public void questionListOpensAnAnsweredQuestionsPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QAListActivity.class);
        intent.putExtra(QAListActivity.appIdKey, "101");
        QAListActivity list = Robolectric.buildActivity(QAListActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && list.adapter.getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        QaInfo question = list.adapter.getItem(0);
        assertEquals("礼包码在哪里兑换？", question.getContent());
        assertEquals("共 1 条问题，收到 1 个回答", MineJobsTest.onScreen(list.tvAskCount).getText().toString());
        // a question's ⋮ opens the complaint menu
        ShellJobsTest.waitFor(() -> list.recyclerView.findViewById(R.id.iv_question_more_menu) != null);
        MineJobsTest.onScreen(list.recyclerView.findViewById(R.id.iv_question_more_menu)).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ComplaintMenuDialog);
        list.onItemClick(0, question);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(QaDetailActivity.class.getName(), next.getComponent().getClassName());
        QaDetailActivity detail = Robolectric.buildActivity(QaDetailActivity.class, next).setup().get();
        for (int i = 0; i < 100 && detail.adapter.getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("设置里有兑换码入口。", detail.adapter.getItem(0).getContent());
    }

    /** On a question's page an answer shows its writer, its ⋮ opens the report menu and its like is counted. */
    @Test
    public void anAnswerShowsItsWriterAndTakesAReportAndALike() throws Exception {
        QAListActivity list = Robolectric.buildActivity(QAListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                QAListActivity.class).putExtra(QAListActivity.appIdKey, "101")).setup().get();
        ShellJobsTest.waitFor(() -> list.adapter.getItemCount() == 1);
        list.onItemClick(0, list.adapter.getItem(0));
        Intent next = shadowOf(list).getNextStartedActivity();
        QaDetailActivity detail = Robolectric.buildActivity(QaDetailActivity.class, next).setup().get();
        ShellJobsTest.waitFor(() -> detail.recyclerView.findViewById(R.id.layout_answer) != null);
        android.view.View row = detail.recyclerView.findViewById(R.id.layout_answer);
        assertEquals("试玩小号", ((TextView) row.findViewById(R.id.tv_user_name)).getText().toString());
        MineJobsTest.onScreen(row.findViewById(R.id.iv_more_menu)).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ComplaintMenuDialog);
        ShadowDialog.getLatestDialog().dismiss();
        MineJobsTest.onScreen(row.findViewById(R.id.layout_praise_num)).performClick();
        ShellJobsTest.waitFor(() -> "1".contentEquals(((TextView) detail.recyclerView.findViewById(R.id.layout_answer)
                .findViewById(R.id.tv_praise_num)).getText()));
        // the server counted it: the page opened again shows the answer liked by the user
        QaDetailActivity again = Robolectric.buildActivity(QaDetailActivity.class, next).setup().get();
        ShellJobsTest.waitFor(() -> again.adapter.getItemCount() == 1);
        assertEquals(1, again.adapter.getItem(0).getPraiseNum());
        assertEquals(1, again.adapter.getItem(0).getPraiseState());
    }

    /** A like tapped twice before the server answers is sent and counted once. */
    @Test
    public void anAnswerLikedTwiceQuicklyCountsOnce() throws Exception {
        QaDetailActivity detail = Robolectric.buildActivity(QaDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), QaDetailActivity.class)
                .putExtra(QaDetailActivity.appIdKey, "101").putExtra(QaDetailActivity.qaIdKey, "801")).setup().get();
        ShellJobsTest.waitFor(() -> detail.recyclerView.findViewById(R.id.layout_answer) != null);
        android.view.View like = MineJobsTest.onScreen(detail.recyclerView.findViewById(R.id.layout_answer).findViewById(R.id.layout_praise_num));
        like.performClick();
        like.performClick();
        ShellJobsTest.waitFor(() -> detail.adapter.getItem(0).getPraiseState() == 1);
        for (int i = 0; i < 20; i++) { // a second request's answer, had one been sent
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, detail.adapter.getItem(0).getPraiseNum());
    }

    /** The question list and the charge page show their title in the title bar, whose arrow closes them. */
    @Test
    public void titleBarShowsTheTitleAndItsArrowCloses() throws Exception {
        Activity[] pages = {Robolectric.buildActivity(QAListActivity.class, new Intent(RuntimeEnvironment.getApplication(), QAListActivity.class)
                .putExtra(QAListActivity.appIdKey, "101")).setup().get(),
                Robolectric.buildActivity(ChargeActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChargeActivity.class)).setup().get()};
        String[] titles = {"玩家问答区", "充值"};
        for (int i = 0; i < pages.length; i++) {
            assertEquals(titles[i], MineJobsTest.onScreen((TextView) pages[i].findViewById(R.id.title_text)).getText().toString());
            PopupJobsTest.touch(MineJobsTest.onScreen(pages[i].findViewById(R.id.back_icon)));
            assertTrue(pages[i].isFinishing());
        }
    }

    /** The activity tab shows each activity's date (its time is in seconds). */
    @Test
    public void activityTabShowsTheActivitiesDates() throws Exception {
        ActivityAndStrategyActivity page = Robolectric.buildActivity(ActivityAndStrategyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityAndStrategyActivity.class)).setup().get();
        ActivityListFragment activities = (ActivityListFragment) page.fragments.get(0);
        ShellJobsTest.waitFor(() -> activities.adapter != null && activities.adapter.getItemCount() == 2);
        androidx.recyclerview.widget.RecyclerView.Adapter rows = activities.adapter;
        PreferentialActivitiesListAdapter.ChildViewHolder row = (PreferentialActivitiesListAdapter.ChildViewHolder) rows.createViewHolder(activities.recyclerView, 0);
        rows.bindViewHolder(row, 0);
        assertTrue(row.mTvTitle.getText().toString().matches("2026-12-0[12]"));
        // the row's picture, which takes its tap, shows at a finger's size
        ShellJobsTest.waitFor(() -> activities.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertTrue(MineJobsTest.onScreen(((PreferentialActivitiesListAdapter.ChildViewHolder) activities.recyclerView.findViewHolderForAdapterPosition(0)).mIvBanner).getHeight() >= 48);
    }

    /** 攻略征集 names each game; the game the user plays offers 写攻略, which opens the form for it; a row opens its game. */
    @Test
    public void collectStrategyRowsNameTheGameAndOfferWriting() throws Exception {
        app.common.RemoteConfig.parseConfig(new MultiRequestBuilder().addCmd(10608).execute().getResponseOf(10608).getData(), false); // as at start
        CollectStrategyActivity page = Robolectric.buildActivity(CollectStrategyActivity.class).setup().get();
        ShellJobsTest.waitFor(() -> page.mCollectionRecGame.findViewHolderForAdapterPosition(1) != null);
        CollectStrategyRecGameVView.ViewHolder row = (CollectStrategyRecGameVView.ViewHolder) page.mCollectionRecGame.findViewHolderForAdapterPosition(0);
        assertEquals("星海远征", row.mTvGameName.getText().toString());
        assertTrue(MineJobsTest.onScreen(page.mTvAwardTips).getText().toString().contains("积分")); // 征集说明 tells what a collected strategy earns
        PopupJobsTest.touch(MineJobsTest.onScreen(page.findViewById(R.id.layout_show_tips))); // and opens the stand-in's notes page
        try (java.io.InputStream in = new java.net.URL(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("web_url")).openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("<h1>征集说明</h1>"));
        }
        // the rows' and the user's games' icons show at the game lists' size, not as 8 px dots
        assertTrue(MineJobsTest.onScreen(row.mIvAppIcon).getWidth() >= 48);
        ShellJobsTest.waitFor(() -> page.mCollectionMyGame.findViewHolderForAdapterPosition(0) != null);
        assertTrue(page.mCollectionRecGame.getWidth() == page.mViewScroll.getWidth() && page.mCollectionMyGame.getWidth() == page.mViewScroll.getWidth()); // both lists span the page
        assertTrue(MineJobsTest.onScreen(((com.brivivia.android.ui.widget.container.CollectStrategyMyGameHView.ViewHolder) page.mCollectionMyGame.findViewHolderForAdapterPosition(0)).mIvIcon).getWidth() >= 48);
        PopupJobsTest.touch(MineJobsTest.onScreen(row.mBtnGo)); // demo has an alt account in 星海远征
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubmitStrategyActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(((CollectStrategyRecGameVView.ViewHolder) page.mCollectionRecGame.findViewHolderForAdapterPosition(1)).mBtnGo.isShown());
        PopupJobsTest.touch(MineJobsTest.onScreen(row.itemView));
        assertEquals("101", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("key_app_id"));
    }

    /** 攻略征集 of a user who has played no game says so where the user's games stand. */
    @Test
    public void collectStrategyOfAUserWithoutPlayedGamesSaysSo() throws Exception {
        account.UserSession.saveUser(new api.remote.LoginByPassword().loginWithPassword("player3", "123456").getUser());
        CollectStrategyActivity page = Robolectric.buildActivity(CollectStrategyActivity.class).setup().get();
        ShellJobsTest.waitFor(() -> page.mCollectionRecGame.findViewHolderForAdapterPosition(1) != null);
        assertEquals("还没有玩过的游戏\n", MineJobsTest.texts(MineJobsTest.onScreen(page.mLayoutMyGameEmpty)));
    }

    /** 攻略征集's back arrow (white at zero scroll, dark from 1 px) reads on the header picture behind the bar, its whole word at each scroll, at rest and pressed. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void collectStrategyBackArrowReadsAtEachScroll() throws Exception {
        app.common.RemoteConfig.parseConfig(new MultiRequestBuilder().addCmd(10608).execute().getResponseOf(10608).getData(), false); // as at start
        CollectStrategyActivity page = Robolectric.buildActivity(CollectStrategyActivity.class).setup().get();
        ShellJobsTest.waitFor(() -> page.mCollectionRecGame.findViewHolderForAdapterPosition(1) != null);
        MineJobsTest.onScreen(page.leftIcon);
        for (int y = 0; y <= 80; y++) {
            page.mViewScroll.scrollTo(0, y);
            com.brivivia.android.welfare.WelfareJobsTest.assertArrowsRead(y, page.leftIcon);
        }
    }

    /** 攻略征集 that failed to load reads 加载中... while a retry loads it. */
    @Test
    public void collectStrategyReadsLoadingWhileARetryLoadsIt() throws Exception {
        app.common.RemoteConfig.parseConfig(new MultiRequestBuilder().addCmd(10608).execute().getResponseOf(10608).getData(), false); // as at start
        String url = System.getProperty("server.url");
        System.setProperty("server.url", "http://127.0.0.1:1/?");
        CollectStrategyActivity page = Robolectric.buildActivity(CollectStrategyActivity.class).setup().get();
        ui.view.ViewReplacer status = (ui.view.ViewReplacer) page.scrollHelper.provider;
        ShellJobsTest.waitFor(() -> status.currentView != page.mViewScroll && status.currentView.hasOnClickListeners());
        System.setProperty("server.url", url);
        status.currentView.performClick();
        assertEquals("加载中...", ((TextView) status.currentView.findViewById(R.id.status_text)).getText().toString());
        ShellJobsTest.waitFor(() -> page.mCollectionRecGame.findViewHolderForAdapterPosition(1) != null);
    }

    /** 点赞 and 收藏 on 游戏攻略 do nothing before the strategy has come (here the server is away). */
    @Test
    public void strategyLikeAndFavourWaitForTheStrategy() throws Exception {
        System.setProperty("server.url", "http://127.0.0.1:1/?");
        StrategyDetailActivity activity = Robolectric.buildActivity(StrategyDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                StrategyDetailActivity.class).putExtra(StrategyDetailActivity.EXTRA_STRATEGY_ID, "701")).setup().get();
        MineJobsTest.click(MineJobsTest.onScreen(activity.mBtnPraise));
        MineJobsTest.click(MineJobsTest.onScreen(activity.mBtnFavor));
        assertEquals(null, activity.strategyInfo);
    }

    /** A strategy needs a title, then content, before it is sent. */
    @Test
    public void strategyNeedsTitleThenContent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitStrategyActivity.class);
        intent.putExtra(SubmitCommentActivity.contentIdKey, "101");
        SubmitStrategyActivity activity = Robolectric.buildActivity(SubmitStrategyActivity.class, intent).setup().get();
        activity.findViewById(R.id.tv_title_text_submit).performClick();
        assertEquals("标题不可为空", ShadowToast.getTextOfLatestToast());
        activity.mEtTitle.setText("星海远征速通");
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_title_text_submit).performClick();
        assertEquals("内容不可为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void strategyIsLikedOnceAndFavoured() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StrategyDetailActivity.class);
        intent.putExtra(StrategyDetailActivity.EXTRA_STRATEGY_ID, "701");
        StrategyDetailActivity activity = Robolectric.buildActivity(StrategyDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && activity.strategyInfo == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("星海远征新手攻略", activity.strategyInfo.getTitle());

        activity.onClick(activity.findViewById(R.id.btn_praise));
        for (int i = 0; i < 100 && activity.strategyInfo.getIsPraise() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(6, activity.strategyInfo.getPraiseNum());
        activity.onClick(activity.findViewById(R.id.btn_praise));
        assertEquals("点赞1次就够啦~", ShadowToast.getTextOfLatestToast());

        activity.onClick(activity.findViewById(R.id.btn_favor));
        for (int i = 0; i < 100 && activity.strategyInfo.getIsFavor() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ApiResult favoured = new MultiRequestBuilder().addRequest(13106, PageResult.typeOf(StrategyInfo.class))
                .setPage(13106, 1, 20, "").executeAll();
        PageResult<StrategyInfo> page = favoured.getData(13106);
        assertEquals("701", page.list.get(0).getId());
    }

    /** The article's favourite, report and share rows show and take taps at a finger's size: the strategy is favoured, the report opens the issue list. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void strategyHeaderRowsFavourAndReport() throws Exception {
        StrategyDetailActivity activity = Robolectric.buildActivity(StrategyDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                StrategyDetailActivity.class).putExtra(StrategyDetailActivity.EXTRA_STRATEGY_ID, "701")).setup().get();
        ShellJobsTest.waitFor(() -> activity.strategyInfo != null && activity.layoutFavor != null);
        assertEquals(activity.recyclerView.getWidth(), activity.webView.getMeasuredWidth()); // the article takes the page's width
        MineJobsTest.onScreen(activity.layoutFavor).performClick();
        ShellJobsTest.waitFor(() -> activity.strategyInfo.getIsFavor() == 1);
        assertEquals("已收藏", activity.tvFavorNum.getText().toString());
        assertTrue(activity.ivFavor.getWidth() >= 16); // the favoured picture, not an 8 px dot
        assertTrue(activity.layoutComplaint.getHeight() >= 44 && MineJobsTest.onScreen(activity.layoutShare).getHeight() >= 44);
        MineJobsTest.onScreen(activity.layoutComplaint).performClick();
        assertEquals(ServiceIssueListActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
