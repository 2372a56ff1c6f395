/*
 * Hosts up to three child list fragments for comments, questions and answers in one container,
 * shows one at a time and styles three text tabs to match. The factory methods store tabType and
 * userId as arguments, and onCreate reads them back: tabType 1 leaves out the question child and
 * hides its tab, while 0 keeps all three. onViewCreated adds the children, or finds them again by
 * tag, shows the comment child by default and wires each tab click to updateTabStyles and then
 * showTabFragment with the same tag. The presenter gets this view and userId and reports counts
 * through onCountLoaded, which changes a label only when the reported usertype equals tabType.
 */
package com.brivivia.android.ui2.personal;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppFragmentPersonalPublishPraiseBinding;
import com.brivivia.android.ui2.personal.presenter.PublishPraiseCountPresenter;
import com.brivivia.framework.base.BaseMvpFragment;

/**
 * 我的-发布-赞过
 */
public class PersonalPublishPraiseFragment extends BaseMvpFragment<PublishPraiseCountPresenter>
        implements PublishPraiseCountPresenter.PublishPraiseCountView {

    /**
     * Set in onCreateView; every styling, label and visibility method reads it, so none of them
     * may run before the view is inflated.
     */
    public AppFragmentPersonalPublishPraiseBinding binding;
    /**
     * These tags name the children in the child FragmentManager and are also the selection keys
     * passed to updateTabStyles and showTabFragment.
     */
    public final String tagComment = "comment";
    public final String tagQuestion = "question";
    public final String tagAnswer = "answer";
    /**
     * Each field points to a child list; after recreation setupChildFragments fills an empty field
     * from the FragmentManager by tag instead of creating a new child.
     */
    public PersonalPublishPraiseListFragment commentListFragment;
    public PersonalPublishPraiseListFragment questionListFragment;
    public PersonalPublishPraiseListFragment answerListFragment;
    /**
     * 0 means all three tabs and 1 means comment and answer only; it is passed to every child and
     * compared with usertype in onCountLoaded.
     */
    public int tabType = 0;
    public String userId = "";

    /**
     * 只有评论，回答
     */
    public static PersonalPublishPraiseFragment newCommentAnswerInstance(String userId) {
        PersonalPublishPraiseFragment fragment = new PersonalPublishPraiseFragment();
        Bundle bundle = new Bundle();
        // Tab type 1 makes setupChildFragments skip the question child and hide the question tab.
        bundle.putInt("key_tab_type", 1);
        bundle.putString("key_userid", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 评论，问题，回答
     */
    public static PersonalPublishPraiseFragment newAllTabsInstance(String userId) {
        PersonalPublishPraiseFragment fragment = new PersonalPublishPraiseFragment();
        Bundle bundle = new Bundle();
        // Tab type 0 keeps the question child and its tab.
        bundle.putInt("key_tab_type", 0);
        bundle.putString("key_userid", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Resets all three tabs to hint colour, normal weight and no background, then gives the tab
     * matching seleteTag the title colour, bold weight and rounded grey background; an unknown or
     * null tag leaves every tab unselected.
     */
    public final void updateTabStyles(String seleteTag) {
        binding.commentText.setTextColor(getResources().getColor(R.color.ppx_text_hint));
        binding.commentText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.commentText.setBackground(null);

        binding.questionText.setTextColor(getResources().getColor(R.color.ppx_text_hint));
        binding.questionText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.questionText.setBackground(null);

        binding.answerText.setTextColor(getResources().getColor(R.color.ppx_text_hint));
        binding.answerText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.answerText.setBackground(null);

        // The constant's equals is called on the argument, so a null seleteTag falls through every
        // branch without throwing.
        if (tagComment.equals(seleteTag)) {
            binding.commentText.setTextColor(getResources().getColor(R.color.ppx_text_title));
            binding.commentText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.commentText.setBackgroundResource(R.drawable.ppx_bg_gray_round_22);
        } else if (tagAnswer.equals(seleteTag)) {
            binding.answerText.setTextColor(getResources().getColor(R.color.ppx_text_title));
            binding.answerText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.answerText.setBackgroundResource(R.drawable.ppx_bg_gray_round_22);
        } else if (tagQuestion.equals(seleteTag)) {
            binding.questionText.setTextColor(getResources().getColor(R.color.ppx_text_title));
            binding.questionText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.questionText.setBackgroundResource(R.drawable.ppx_bg_gray_round_22);
        }
    }

    /**
     * Hides every added child and then shows the selected one in a single transaction, so only the
     * chosen list stays visible.
     */
    public final void showTabFragment(String seleteTag) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.hide(manager.findFragmentByTag(tagComment));
        transaction.hide(manager.findFragmentByTag(tagAnswer));
        // With tabType 1 no question child was added, so the lookup by that tag finds nothing to
        // hide.
        if (tabType != 1) {
            transaction.hide(manager.findFragmentByTag(tagQuestion));
        }
        transaction.show(manager.findFragmentByTag(seleteTag));
        // Commits even after the host state is saved; the change may then be lost if that state is
        // restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public PublishPraiseCountPresenter createPresenter() {
        // The presenter receives userId as it stands when this runs.
        return new PublishPraiseCountPresenter(this, userId);
    }

    @Override
    public void onCountLoaded(int usertype, int type, int num) {
        // Counts for another tab type are ignored; for example, usertype 1 while tabType is 0
        // leaves every label unchanged.
        if (usertype != tabType) {
            return;
        }
        // Type uses the same numbering as the children's second type: 0 comment, 1 question, 2
        // answer. For example, type 2 with num 7 sets the answer label to its prefix plus " 7",
        // and any other type changes nothing.
        if (type == 0) {
            binding.commentText.setText("点评 " + num);
        } else if (type == 1) {
            binding.questionText.setText("提问 " + num);
        } else if (type == 2) {
            binding.answerText.setText("回答 " + num);
        }
    }

    @Override
    public View onCreateView() {
        binding = AppFragmentPersonalPublishPraiseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assumes arguments exist, which holds only for instances built by the two factory
        // methods.
        tabType = getArguments().getInt("key_tab_type");
        userId = getArguments().getString("key_userid");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, including after recreation, and always resets the selection
        // to the comment tab.
        setupChildFragments();

        // Each tab click restyles the tabs first and then swaps the visible child, passing the
        // same tag to both.
        binding.commentText.setOnClickListener(v -> {
            highlightTab(this, tagComment);
            switchTab(this, tagComment);
        });
        binding.questionText.setOnClickListener(v -> {
            highlightTab(this, tagQuestion);
            switchTab(this, tagQuestion);
        });
        binding.answerText.setOnClickListener(v -> {
            highlightTab(this, tagAnswer);
            switchTab(this, tagAnswer);
        });
    }

    /**
     * For each tag, creates a child with userId, tabType and second type 0, 1 or 2 and adds it to
     * the container, or reuses the existing child by tag when the field is empty. All adds go into
     * one transaction, which also sets the default visibility.
     */
    public final void setupChildFragments() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (fragmentManager.findFragmentByTag(tagComment) == null) {
            commentListFragment = PersonalPublishPraiseListFragment.newInstance(userId, tabType, 0);
            fragmentTransaction.add(R.id.ppx_layout_container, commentListFragment, tagComment);
        } else {
            if (commentListFragment == null) {
                if (fragmentManager.findFragmentByTag(tagComment) instanceof PersonalPublishPraiseListFragment) {
                    commentListFragment = (PersonalPublishPraiseListFragment) fragmentManager.findFragmentByTag(tagComment);
                }
            }
        }
        // The question child and its tab exist only when tabType is not 1.
        if (tabType != 1) {
            if (fragmentManager.findFragmentByTag(tagQuestion) == null) {
                questionListFragment = PersonalPublishPraiseListFragment.newInstance(userId, tabType, 1);
                fragmentTransaction.add(R.id.ppx_layout_container, questionListFragment, tagQuestion);
            } else {
                if (questionListFragment == null) {
                    if (fragmentManager.findFragmentByTag(tagQuestion) instanceof PersonalPublishPraiseListFragment) {
                        questionListFragment = (PersonalPublishPraiseListFragment) fragmentManager.findFragmentByTag(tagQuestion);
                    }
                }
            }
            binding.questionText.setVisibility(View.VISIBLE);
        } else {
            binding.questionText.setVisibility(View.GONE);
        }
        if (fragmentManager.findFragmentByTag(tagAnswer) == null) {
            answerListFragment = PersonalPublishPraiseListFragment.newInstance(userId, tabType, 2);
            fragmentTransaction.add(R.id.ppx_layout_container, answerListFragment, tagAnswer);
        } else {
            if (answerListFragment == null) {
                if (fragmentManager.findFragmentByTag(tagAnswer) instanceof PersonalPublishPraiseListFragment) {
                    answerListFragment = (PersonalPublishPraiseListFragment) fragmentManager.findFragmentByTag(tagAnswer);
                }
            }
        }

        //默认显示评论
        fragmentTransaction.show(commentListFragment);
        // The comment child has just been shown; the question child, which exists only when
        // tabType is not 1, and the answer child are hidden.
        if (tabType != 1) {
            fragmentTransaction.hide(questionListFragment);
        }
        fragmentTransaction.hide(answerListFragment);
        fragmentTransaction.commitAllowingStateLoss();
        // Styles the tabs to match the comment child shown by default.
        updateTabStyles(tagComment);
    }

    /**
     * highlightTab and switchTab are static forwards to the instance methods, which the click
     * lambdas call with this.
     */
    public static void highlightTab(PersonalPublishPraiseFragment fragment, String tag) {
        fragment.updateTabStyles(tag);
    }

    public static void switchTab(PersonalPublishPraiseFragment fragment, String tag) {
        fragment.showTabFragment(tag);
    }
}
