/*
 * Posts one notification per question in RemoteConfig.askQuestionList on a background task, at
 * most once per logged-in user while the process lives. The volatile isRunning flag keeps a second
 * run from starting while one is under way, and answeredQuestions records the users who have
 * already been sent pushes. scheduleQaPush checks both and then hands off to sendQaPushes through
 * TaskRunner. sendQaPushes clears isRunning when it finishes.
 */
package app.ui;

import com.brivivia.android.common.entity.AskQuestionPushInfo;
import com.brivivia.android.service.QAPushReceiver;

import account.UserSession;
import app.common.RemoteConfig;
import app.popup.TaskRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Qa推送辅助类
 */
public class QaPushHelper {
    public static volatile boolean isRunning;
    /**
     * In-memory only and keyed by user id; every access is synchronized on the map because the
     * background task writes it.
     */
    public static HashMap<String, Boolean> answeredQuestions = new HashMap<>();

    public static void scheduleQaPush(final boolean delay) {
        if (isRunning) {
            return;
        }
        if (!UserSession.isLogin()) {
            return;
        }
        Boolean state;
        synchronized (answeredQuestions) {
            state = answeredQuestions.get(UserSession.getUserId());
        }
        // A user already marked in the map gets no further pushes.
        if (state != null && state) {
            return;
        }
        isRunning = true;
        TaskRunner.postTask(() -> {
            // Runs off the calling thread, since sendQaPushes sleeps between posts.
            sendQaPushes(delay);
        });
    }

    public static void sendQaPushes(final boolean delay) {
        if (delay) {
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Works on a copy, so changes to the shared config list during the loop do not affect this
        // run.
        List<AskQuestionPushInfo> qaQuestions = new ArrayList<>();
        if (RemoteConfig.askQuestionList != null) {
            qaQuestions.addAll(RemoteConfig.askQuestionList);
        }

        // With no questions the user is not marked, so a later call can try again.
        if (qaQuestions.size() <= 0) {
            isRunning = false;
            return;
        }
        // The user is marked before posting, so a later schedule call skips them even if some
        // posts fail.
        synchronized (answeredQuestions) {
            answeredQuestions.put(UserSession.getUserId(), true);
        }
        for (int i = 0; i < qaQuestions.size(); i++) {
            try {
                AskQuestionPushInfo info = qaQuestions.get(i);
                if (info == null) {
                    continue;
                }
                String content = info.getContent();
                // The tag doubles as the notification channel id, so each comment gets its own
                // channel.
                String tag = "qa_push_" + info.getCommentId();

                HashMap<String, Object> extras = new HashMap<>();
                extras.put("appId", "" + info.getAppId());
                extras.put("qaId", "" + info.getCommentId());
                NotificationHelper.showNotification("有玩家向您提问，点击查看 >", content,
                        info.getIcon(), extras, tag, QAPushReceiver.class);
                // Waits one second between posts, which also keeps the seconds-based notification
                // ids from colliding for notifications posted right away.
                Thread.sleep(1000L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        isRunning = false;
    }
}
