/*
 * Binds the views of a game order item whose root is a RelativeLayout to typed final fields.
 * inflate creates the layout from R.layout.app_item_home_new_game_order_act and passes the new
 * root to bind. bind looks up thirty required children by id in a fixed order, then calls the
 * constructor or throws, naming the first id it could not find. Several pairs of fields share a
 * type and a similar name, such as ivAppIcon and appIcon or tvGameName and gameNameText. They are
 * bound to separate ids, so the layout must contain a view for each one.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.android.ui.widget.player.VideoPlayerView;

/**
 * All thirty-one fields are final and non-null once bind succeeds, and each one stays tied to the
 * single view tree it was built from.
 */
public final class AppItemHomeNewGameOrderActBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BigMagicButton bigMagicBtn;

  /**
   * Shares R.id.cl_second with a LinearLayout field in AppItemHomeNewGameOderGameinfoBinding, but
   * this layout declares it as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clSecond;

  /**
   * Shares R.id.fl_tags_layout with a FrameLayout field in AppItemHomeNewGameOderGameinfoBinding,
   * but here it is a LinearLayout, so code moving between the two bindings cannot assume one type
   * for it.
   */
  @NonNull
  public final LinearLayout flTagsLayout;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivAppRank;

  @NonNull
  public final ImageView ivAppRankLeft;

  @NonNull
  public final ImageView ivScore;

  @NonNull
  public final LinearLayout layoutAppRankLeft;

  @NonNull
  public final LinearLayout layoutGameName;

  /**
   * A CardView, so card properties such as corner radius and elevation can be set on it directly.
   */
  @NonNull
  public final CardView layoutRecGame;

  @NonNull
  public final LinearLayout layoutScore;

  @NonNull
  public final TextView tvAppRankLeft;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvDiscount;

  /**
   * tvGameName and gameNameText are both MarqueeTextView, bound to tv_game_name and game_name_text
   * respectively.
   */
  @NonNull
  public final MarqueeTextView tvGameName;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSuffixTag;

  /**
   * viewVideo and videoView are two VideoPlayerView fields, found under view_video and video_view;
   * each must be driven on its own.
   */
  @NonNull
  public final VideoPlayerView viewVideo;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final BigMagicButton bigMagicButton;

  @NonNull
  public final TextView classText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final MarqueeTextView gameNameText;

  @NonNull
  public final TextView openTimeText;

  @NonNull
  public final TextView orderNumText;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final TextView suffixTagText;

  @NonNull
  public final VideoPlayerView videoView;

  /**
   * Parameters follow the same order as the fields and as the lookups in bind: first the twenty
   * from big_magic_btn through view_video, then the ten from app_icon through video_view. Swapping
   * two arguments of the same type would still compile but would bind the wrong views.
   */
  public AppItemHomeNewGameOrderActBinding(@NonNull RelativeLayout rootView,
      @NonNull BigMagicButton bigMagicBtn, @NonNull ConstraintLayout clSecond,
      @NonNull LinearLayout flTagsLayout, @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivAppRank, @NonNull ImageView ivAppRankLeft,
      @NonNull ImageView ivScore, @NonNull LinearLayout layoutAppRankLeft,
      @NonNull LinearLayout layoutGameName, @NonNull CardView layoutRecGame,
      @NonNull LinearLayout layoutScore, @NonNull TextView tvAppRankLeft, @NonNull TextView tvClass,
      @NonNull TextView tvDiscount, @NonNull MarqueeTextView tvGameName,
      @NonNull TextView tvOpenTime, @NonNull TextView tvOrderNum, @NonNull TextView tvScore,
      @NonNull TextView tvSuffixTag, @NonNull VideoPlayerView viewVideo,
      @NonNull ImageView appIcon, @NonNull BigMagicButton bigMagicButton,
      @NonNull TextView classText, @NonNull TextView discountText,
      @NonNull MarqueeTextView gameNameText, @NonNull TextView openTimeText,
      @NonNull TextView orderNumText, @NonNull LinearLayout scoreLayout,
      @NonNull TextView suffixTagText, @NonNull VideoPlayerView videoView) {
    this.rootView = rootView;
    this.bigMagicBtn = bigMagicBtn;
    this.clSecond = clSecond;
    this.flTagsLayout = flTagsLayout;
    this.ivAppIcon = ivAppIcon;
    this.ivAppRank = ivAppRank;
    this.ivAppRankLeft = ivAppRankLeft;
    this.ivScore = ivScore;
    this.layoutAppRankLeft = layoutAppRankLeft;
    this.layoutGameName = layoutGameName;
    this.layoutRecGame = layoutRecGame;
    this.layoutScore = layoutScore;
    this.tvAppRankLeft = tvAppRankLeft;
    this.tvClass = tvClass;
    this.tvDiscount = tvDiscount;
    this.tvGameName = tvGameName;
    this.tvOpenTime = tvOpenTime;
    this.tvOrderNum = tvOrderNum;
    this.tvScore = tvScore;
    this.tvSuffixTag = tvSuffixTag;
    this.viewVideo = viewVideo;
    this.appIcon = appIcon;
    this.bigMagicButton = bigMagicButton;
    this.classText = classText;
    this.discountText = discountText;
    this.gameNameText = gameNameText;
    this.openTimeText = openTimeText;
    this.orderNumText = orderNumText;
    this.scoreLayout = scoreLayout;
    this.suffixTagText = suffixTagText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot forced to false, so the parent only supplies layout parameters,
   * then adds the root itself when asked. parent must be non-null whenever attachToParent is true,
   * otherwise addView throws NullPointerException.
   */
  @NonNull
  public static AppItemHomeNewGameOrderActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_home_new_game_order_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was attached, so any required id absent from
    // the layout file surfaces here as an exception.
    return bind(root);
  }

  /**
   * Expects rootView to be a RelativeLayout containing all thirty ids. A different root class
   * passes every lookup and then fails at the final cast with ClassCastException.
   */
  @NonNull
  public static AppItemHomeNewGameOrderActBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is overwritten before each lookup, so after a break it names the failing view. For
    // instance, if every view up to tv_score exists but tv_suffix_tag does not, id is
    // R.id.tv_suffix_tag and the eleven later lookups never run.
    missingId: {
      id = R.id.big_magic_btn;
      // findChildViewById is generic and the target type comes from the variable, so a view of
      // another class under this id fails with ClassCastException rather than producing null.
      BigMagicButton bigMagicBtn = ViewBindings.findChildViewById(rootView, id);
      if (bigMagicBtn == null) {
        break missingId;
      }

      id = R.id.cl_second;
      ConstraintLayout clSecond = ViewBindings.findChildViewById(rootView, id);
      if (clSecond == null) {
        break missingId;
      }

      id = R.id.fl_tags_layout;
      LinearLayout flTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (flTagsLayout == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_app_rank;
      ImageView ivAppRank = ViewBindings.findChildViewById(rootView, id);
      if (ivAppRank == null) {
        break missingId;
      }

      id = R.id.iv_app_rank_left;
      ImageView ivAppRankLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAppRankLeft == null) {
        break missingId;
      }

      id = R.id.iv_score;
      ImageView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.layout_app_rank_left;
      LinearLayout layoutAppRankLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppRankLeft == null) {
        break missingId;
      }

      id = R.id.layout_game_name;
      LinearLayout layoutGameName = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameName == null) {
        break missingId;
      }

      id = R.id.layout_rec_game;
      CardView layoutRecGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecGame == null) {
        break missingId;
      }

      id = R.id.layout_score;
      LinearLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.tv_app_rank_left;
      TextView tvAppRankLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvAppRankLeft == null) {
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

      id = R.id.tv_open_time;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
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

      id = R.id.view_video;
      VideoPlayerView viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // The remaining ten lookups each match a field above that has the same type and a similar
      // name.
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.big_magic_button;
      BigMagicButton bigMagicButton = ViewBindings.findChildViewById(rootView, id);
      if (bigMagicButton == null) {
        break missingId;
      }

      id = R.id.class_text;
      TextView classText = ViewBindings.findChildViewById(rootView, id);
      if (classText == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.game_name_text;
      MarqueeTextView gameNameText = ViewBindings.findChildViewById(rootView, id);
      if (gameNameText == null) {
        break missingId;
      }

      id = R.id.open_time_text;
      TextView openTimeText = ViewBindings.findChildViewById(rootView, id);
      if (openTimeText == null) {
        break missingId;
      }

      id = R.id.order_num_text;
      TextView orderNumText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumText == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.suffix_tag_text;
      TextView suffixTagText = ViewBindings.findChildViewById(rootView, id);
      if (suffixTagText == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned views; the cast to RelativeLayout is the
      // last check.
      return new AppItemHomeNewGameOrderActBinding((RelativeLayout) rootView, bigMagicBtn,
          clSecond, flTagsLayout, ivAppIcon, ivAppRank, ivAppRankLeft, ivScore, layoutAppRankLeft,
          layoutGameName, layoutRecGame, layoutScore, tvAppRankLeft, tvClass, tvDiscount, tvGameName,
          tvOpenTime, tvOrderNum, tvScore, tvSuffixTag, viewVideo,
          appIcon, bigMagicButton, classText, discountText, gameNameText, openTimeText,
          orderNumText, scoreLayout, suffixTagText, videoView);
    }
    // getResourceName yields the package:type/entry form of the id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also propagates out of inflate, so a layout lacking any of the thirty ids
    // fails the first time an item is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
