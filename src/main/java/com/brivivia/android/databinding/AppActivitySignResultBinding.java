/*
 * Holds typed references to the views of the sign result layout, which repeats a card, coin image,
 * coin name, coin number, reward layout and congratulation text three times. Inflation and binding
 * follow one path: the inflate overloads build the tree from the layout and pass its root to bind.
 * Bind looks up twenty-eight descendants by id in a fixed order, takes the root itself by cast,
 * and either returns a binding over all of them or throws, naming the first id it could not find.
 * The same root object is exposed through two fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

public final class AppActivitySignResultBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, returned by getRoot; bind fills both this field and
   * rootLayout with the same object, so a change made through one is seen through the other.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivCard1;

  @NonNull
  public final ImageView ivCard2;

  @NonNull
  public final ImageView ivCard3;

  /**
   * Typed as the SDK's AlphaImageView rather than a plain ImageView, so the view with id iv_close
   * in the layout must be of that class, or assigning the lookup result throws a
   * ClassCastException.
   */
  @NonNull
  public final AlphaImageView ivClose;

  @NonNull
  public final ImageView ivResultGetCoin1;

  @NonNull
  public final ImageView ivResultGetCoin2;

  @NonNull
  public final ImageView ivResultGetCoin3;

  @NonNull
  public final RelativeLayout layoutBody;

  @NonNull
  public final RelativeLayout layoutCard1;

  @NonNull
  public final RelativeLayout layoutCard2;

  @NonNull
  public final RelativeLayout layoutCard3;

  @NonNull
  public final LinearLayout layoutCards;

  @NonNull
  public final RelativeLayout layoutReward1;

  @NonNull
  public final RelativeLayout layoutReward2;

  @NonNull
  public final RelativeLayout layoutReward3;

  /**
   * Not found by id: bind sets it to the root view cast to RelativeLayout, so it is identical to
   * rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvCoinName1;

  @NonNull
  public final TextView tvCoinName2;

  @NonNull
  public final TextView tvCoinName3;

  @NonNull
  public final TextView tvCoinNum1;

  @NonNull
  public final TextView tvCoinNum2;

  @NonNull
  public final TextView tvCoinNum3;

  @NonNull
  public final TextView tvCongratulation1;

  @NonNull
  public final TextView tvCongratulation2;

  @NonNull
  public final TextView tvCongratulation3;

  @NonNull
  public final TextView tvDesc;

  /**
   * Found by the id root_layout_alt among the root's descendants; it is a separate view from
   * rootLayout and is typed only as View, so callers needing more must cast it themselves.
   */
  @NonNull
  public final View rootLayoutAlt;

  /**
   * Stores every reference as given, with no checks; the parameter order must match the argument
   * order in bind, because several neighbouring parameters share a type and a swap would still
   * compile.
   */
  public AppActivitySignResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg1,
      @NonNull ImageView ivBg2, @NonNull ImageView ivCard1, @NonNull ImageView ivCard2,
      @NonNull ImageView ivCard3, @NonNull AlphaImageView ivClose,
      @NonNull ImageView ivResultGetCoin1, @NonNull ImageView ivResultGetCoin2,
      @NonNull ImageView ivResultGetCoin3, @NonNull RelativeLayout layoutBody,
      @NonNull RelativeLayout layoutCard1, @NonNull RelativeLayout layoutCard2,
      @NonNull RelativeLayout layoutCard3, @NonNull LinearLayout layoutCards,
      @NonNull RelativeLayout layoutReward1, @NonNull RelativeLayout layoutReward2,
      @NonNull RelativeLayout layoutReward3, @NonNull RelativeLayout rootLayout,
      @NonNull TextView tvCoinName1, @NonNull TextView tvCoinName2, @NonNull TextView tvCoinName3,
      @NonNull TextView tvCoinNum1, @NonNull TextView tvCoinNum2, @NonNull TextView tvCoinNum3,
      @NonNull TextView tvCongratulation1, @NonNull TextView tvCongratulation2,
      @NonNull TextView tvCongratulation3, @NonNull TextView tvDesc,
      @NonNull View rootLayoutAlt) {
    this.rootView = rootView;
    this.ivBg1 = ivBg1;
    this.ivBg2 = ivBg2;
    this.ivCard1 = ivCard1;
    this.ivCard2 = ivCard2;
    this.ivCard3 = ivCard3;
    this.ivClose = ivClose;
    this.ivResultGetCoin1 = ivResultGetCoin1;
    this.ivResultGetCoin2 = ivResultGetCoin2;
    this.ivResultGetCoin3 = ivResultGetCoin3;
    this.layoutBody = layoutBody;
    this.layoutCard1 = layoutCard1;
    this.layoutCard2 = layoutCard2;
    this.layoutCard3 = layoutCard3;
    this.layoutCards = layoutCards;
    this.layoutReward1 = layoutReward1;
    this.layoutReward2 = layoutReward2;
    this.layoutReward3 = layoutReward3;
    this.rootLayout = rootLayout;
    this.tvCoinName1 = tvCoinName1;
    this.tvCoinName2 = tvCoinName2;
    this.tvCoinName3 = tvCoinName3;
    this.tvCoinNum1 = tvCoinNum1;
    this.tvCoinNum2 = tvCoinNum2;
    this.tvCoinNum3 = tvCoinNum3;
    this.tvCongratulation1 = tvCongratulation1;
    this.tvCongratulation2 = tvCongratulation2;
    this.tvCongratulation3 = tvCongratulation3;
    this.tvDesc = tvDesc;
    this.rootLayoutAlt = rootLayoutAlt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivitySignResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and the
    // tree is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivitySignResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for that container type, while
    // false stops the inflater from attaching; with true, inflate would return the parent instead
    // of the layout root that bind needs.
    View root = inflater.inflate(R.layout.app_activity_sign_result, parent, false);
    // Asking to attach with a null parent throws a NullPointerException at addView, so callers
    // must supply a parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivitySignResultBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Each step sets id before searching, so a break leaves id holding the lookup that failed, and
    // the first missing view in this order is the one reported. The search covers the children of
    // rootView and their subtrees, never rootView itself.
    missingId: {
      // Both background images are required, even though callers might show only one at a time.
      id = R.id.iv_bg_1;
      ImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.iv_bg_2;
      ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      // The three cards are checked one by one, so a layout with only two cards fails at iv_card_3
      // rather than binding a partial set.
      id = R.id.iv_card_1;
      ImageView ivCard1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard1 == null) {
        break missingId;
      }

      id = R.id.iv_card_2;
      ImageView ivCard2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard2 == null) {
        break missingId;
      }

      id = R.id.iv_card_3;
      ImageView ivCard3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard3 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AlphaImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Checked as a 1, 2, 3 set, like the cards; each index in one group lines up with the same
      // index in the name, number, reward and congratulation groups below.
      id = R.id.iv_result_get_coin_1;
      ImageView ivResultGetCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (ivResultGetCoin1 == null) {
        break missingId;
      }

      id = R.id.iv_result_get_coin_2;
      ImageView ivResultGetCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (ivResultGetCoin2 == null) {
        break missingId;
      }

      id = R.id.iv_result_get_coin_3;
      ImageView ivResultGetCoin3 = ViewBindings.findChildViewById(rootView, id);
      if (ivResultGetCoin3 == null) {
        break missingId;
      }

      // The body container is required alongside its children; the lookup does not check that the
      // later views are nested inside it.
      id = R.id.layout_body;
      RelativeLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layout_card_1;
      RelativeLayout layoutCard1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard1 == null) {
        break missingId;
      }

      id = R.id.layout_card_2;
      RelativeLayout layoutCard2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard2 == null) {
        break missingId;
      }

      id = R.id.layout_card_3;
      RelativeLayout layoutCard3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard3 == null) {
        break missingId;
      }

      // The row holding the three cards is required in addition to each card, so removing the row
      // from the layout fails even if the cards remain.
      id = R.id.layout_cards;
      LinearLayout layoutCards = ViewBindings.findChildViewById(rootView, id);
      if (layoutCards == null) {
        break missingId;
      }

      // The reward layouts form a second three-part set, separate from the card layouts above;
      // both sets must be present.
      id = R.id.layout_reward_1;
      RelativeLayout layoutReward1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutReward1 == null) {
        break missingId;
      }

      id = R.id.layout_reward_2;
      RelativeLayout layoutReward2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutReward2 == null) {
        break missingId;
      }

      id = R.id.layout_reward_3;
      RelativeLayout layoutReward3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutReward3 == null) {
        break missingId;
      }

      // Taken by cast rather than by id, because the child search skips the root; if the root is
      // not a RelativeLayout, this throws a ClassCastException before any further lookup runs.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // From here on, each text view set follows the same 1, 2, 3 order, so a layout missing
      // tv_coin_name_2 reports that id even when later sets are also missing.
      id = R.id.tv_coin_name_1;
      TextView tvCoinName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName1 == null) {
        break missingId;
      }

      id = R.id.tv_coin_name_2;
      TextView tvCoinName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName2 == null) {
        break missingId;
      }

      id = R.id.tv_coin_name_3;
      TextView tvCoinName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName3 == null) {
        break missingId;
      }

      id = R.id.tv_coin_num_1;
      TextView tvCoinNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum1 == null) {
        break missingId;
      }

      id = R.id.tv_coin_num_2;
      TextView tvCoinNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum2 == null) {
        break missingId;
      }

      id = R.id.tv_coin_num_3;
      TextView tvCoinNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum3 == null) {
        break missingId;
      }

      id = R.id.tv_congratulation_1;
      TextView tvCongratulation1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulation1 == null) {
        break missingId;
      }

      id = R.id.tv_congratulation_2;
      TextView tvCongratulation2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulation2 == null) {
        break missingId;
      }

      id = R.id.tv_congratulation_3;
      TextView tvCongratulation3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulation3 == null) {
        break missingId;
      }

      // The single description text has no numbered siblings; it is required like the others.
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Looked up last, so when this view is missing, every earlier lookup has already succeeded.
      id = R.id.root_layout_alt;
      View rootLayoutAlt = ViewBindings.findChildViewById(rootView, id);
      if (rootLayoutAlt == null) {
        break missingId;
      }

      // The cast here repeats the one that produced rootLayout, so both arguments are the same
      // object.
      return new AppActivitySignResultBinding((RelativeLayout) rootView, ivBg1, ivBg2, ivCard1,
          ivCard2, ivCard3, ivClose, ivResultGetCoin1, ivResultGetCoin2, ivResultGetCoin3,
          layoutBody, layoutCard1, layoutCard2, layoutCard3, layoutCards, layoutReward1,
          layoutReward2, layoutReward3, rootLayout, tvCoinName1, tvCoinName2, tvCoinName3,
          tvCoinNum1, tvCoinNum2, tvCoinNum3, tvCongratulation1, tvCongratulation2,
          tvCongratulation3, tvDesc,
          rootLayoutAlt);
    }
    // Reached only through a break; converts the numeric id into its full resource name for the
    // message, so a missing tv_desc reports a name ending in id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
