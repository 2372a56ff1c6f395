/*
 * Binds the app_cardview_single_game layout to a RelativeLayout root and 21 required child views,
 * including a CardView, a RecyclerView, the project widgets NewTagsLayout and MarqueeTextView, and
 * several ImageViews, TextViews and LinearLayouts. Construction goes through bind, reached
 * directly or from either inflate overload. bind resolves every child by ID in a fixed order and
 * calls the constructor only once all 21 lookups succeed. The first lookup that returns null stops
 * the chain and becomes a NullPointerException naming that ID, so no partly filled binding is ever
 * created.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.NewTagsLayout;

public final class AppCardviewSingleGameBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout clSecond;

    @NonNull
    public final CardView cvSingleGame;

    @NonNull
    public final FrameLayout flTagsLayout;

    @NonNull
    public final Button homeMagicBtn;

    @NonNull
    public final ImageView ivAppIcon;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivScore;

    @NonNull
    public final LinearLayout layoutGameName;

    @NonNull
    public final LinearLayout layoutOnlineCelebrity;

    @NonNull
    public final LinearLayout layoutOpenTime;

    @NonNull
    public final LinearLayout layoutScore;

    @NonNull
    public final RecyclerView rvOnlineCelebrityIconList;

    @NonNull
    public final NewTagsLayout tagsLayout;

    @NonNull
    public final TextView tvClass;

    @NonNull
    public final TextView tvDiscount;

    /**
     * Declared as MarqueeTextView, so the view under tv_game_name must be that class or a
     * subclass. A plain TextView there makes bind fail with a ClassCastException, not the
     * missing-view error.
     */
    @NonNull
    public final MarqueeTextView tvGameName;

    @NonNull
    public final TextView tvOnlineCelebrity;

    @NonNull
    public final TextView tvOpenTime;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvSuffixTag;

    @NonNull
    public final TextView tvTitle;

    /**
     * Takes the views in the same alphabetical order as the lookups in bind. It only stores
     * references and does no lookup or validation of its own.
     */
    public AppCardviewSingleGameBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout clSecond, @NonNull CardView cvSingleGame,
            @NonNull FrameLayout flTagsLayout, @NonNull Button homeMagicBtn,
            @NonNull ImageView ivAppIcon, @NonNull ImageView ivLeft, @NonNull ImageView ivScore,
            @NonNull LinearLayout layoutGameName, @NonNull LinearLayout layoutOnlineCelebrity,
            @NonNull LinearLayout layoutOpenTime, @NonNull LinearLayout layoutScore,
            @NonNull RecyclerView rvOnlineCelebrityIconList, @NonNull NewTagsLayout tagsLayout,
            @NonNull TextView tvClass, @NonNull TextView tvDiscount,
            @NonNull MarqueeTextView tvGameName, @NonNull TextView tvOnlineCelebrity,
            @NonNull TextView tvOpenTime, @NonNull TextView tvScore,
            @NonNull TextView tvSuffixTag, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clSecond = clSecond;
        this.cvSingleGame = cvSingleGame;
        this.flTagsLayout = flTagsLayout;
        this.homeMagicBtn = homeMagicBtn;
        this.ivAppIcon = ivAppIcon;
        this.ivLeft = ivLeft;
        this.ivScore = ivScore;
        this.layoutGameName = layoutGameName;
        this.layoutOnlineCelebrity = layoutOnlineCelebrity;
        this.layoutOpenTime = layoutOpenTime;
        this.layoutScore = layoutScore;
        this.rvOnlineCelebrityIconList = rvOnlineCelebrityIconList;
        this.tagsLayout = tagsLayout;
        this.tvClass = tvClass;
        this.tvDiscount = tvDiscount;
        this.tvGameName = tvGameName;
        this.tvOnlineCelebrity = tvOnlineCelebrity;
        this.tvOpenTime = tvOpenTime;
        this.tvScore = tvScore;
        this.tvSuffixTag = tvSuffixTag;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout stored at construction, which is the view callers add to
        // a parent or set as content.
        return rootView;
    }

    @NonNull
    public static AppCardviewSingleGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so LayoutInflater ignores the root's layout_ attributes and
        // the caller must supply layout params when it adds the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppCardviewSingleGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when a parent is given, so the parent is used only to
        // create the root's layout params. addView then attaches the root when asked. A true
        // attachToParent with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.app_cardview_single_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppCardviewSingleGameBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup being tried, so after a break it names the view
        // that was missing.
        int id;
        missingId: {
            // The lookups run in alphabetical order of ID name, from cl_second to tv_title, and
            // the first null one is reported. For example, if both tv_class and cl_second are
            // absent, the message names cl_second and tv_class is never looked up.
            id = R.id.cl_second;
            // findChildViewById searches the descendants of rootView and returns null when none
            // has this ID. Its generic return type means the cast to the declared class happens at
            // this assignment.
            ConstraintLayout clSecond = ViewBindings.findChildViewById(rootView, id);
            if (clSecond == null) {
                break missingId;
            }

            id = R.id.cv_single_game;
            CardView cvSingleGame = ViewBindings.findChildViewById(rootView, id);
            if (cvSingleGame == null) {
                break missingId;
            }

            id = R.id.fl_tags_layout;
            FrameLayout flTagsLayout = ViewBindings.findChildViewById(rootView, id);
            if (flTagsLayout == null) {
                break missingId;
            }

            id = R.id.home_magic_btn;
            Button homeMagicBtn = ViewBindings.findChildViewById(rootView, id);
            if (homeMagicBtn == null) {
                break missingId;
            }

            id = R.id.iv_app_icon;
            ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAppIcon == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_score;
            ImageView ivScore = ViewBindings.findChildViewById(rootView, id);
            if (ivScore == null) {
                break missingId;
            }

            id = R.id.layout_game_name;
            LinearLayout layoutGameName = ViewBindings.findChildViewById(rootView, id);
            if (layoutGameName == null) {
                break missingId;
            }

            id = R.id.layout_online_celebrity;
            LinearLayout layoutOnlineCelebrity = ViewBindings.findChildViewById(rootView, id);
            if (layoutOnlineCelebrity == null) {
                break missingId;
            }

            id = R.id.layout_open_time;
            LinearLayout layoutOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutOpenTime == null) {
                break missingId;
            }

            id = R.id.layout_score;
            LinearLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
            if (layoutScore == null) {
                break missingId;
            }

            id = R.id.rv_online_celebrity_icon_list;
            RecyclerView rvOnlineCelebrityIconList = ViewBindings.findChildViewById(rootView, id);
            if (rvOnlineCelebrityIconList == null) {
                break missingId;
            }

            id = R.id.tags_layout;
            NewTagsLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagsLayout == null) {
                break missingId;
            }

            id = R.id.tv_class;
            TextView tvClass = ViewBindings.findChildViewById(rootView, id);
            if (tvClass == null) {
                break missingId;
            }

            id = R.id.tv_discount;
            TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tv_game_name;
            MarqueeTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvGameName == null) {
                break missingId;
            }

            id = R.id.tv_online_celebrity;
            TextView tvOnlineCelebrity = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlineCelebrity == null) {
                break missingId;
            }

            id = R.id.tv_open_time;
            TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenTime == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_suffix_tag;
            TextView tvSuffixTag = ViewBindings.findChildViewById(rootView, id);
            if (tvSuffixTag == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casts rootView to RelativeLayout, so bind also requires the root to be a
            // RelativeLayout. Any other root type ends in a ClassCastException even when all 21
            // children are found.
            return new AppCardviewSingleGameBinding((RelativeLayout) rootView, clSecond,
                    cvSingleGame, flTagsLayout, homeMagicBtn, ivAppIcon, ivLeft, ivScore,
                    layoutGameName, layoutOnlineCelebrity, layoutOpenTime, layoutScore,
                    rvOnlineCelebrityIconList, tagsLayout, tvClass, tvDiscount, tvGameName,
                    tvOnlineCelebrity, tvOpenTime, tvScore, tvSuffixTag, tvTitle);
        }
        // getResourceName gives the full name in package:type/entry form, so a missing tv_title
        // produces a message ending in package:id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so every caller of bind and inflate either gets a
        // complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
