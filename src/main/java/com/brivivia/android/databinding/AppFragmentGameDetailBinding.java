/*
 * Binds the views of the R.layout.app_fragment_game_detail layout to typed final fields, so
 * callers reach them without their own lookups. Callers get an instance from an inflate overload,
 * which inflates the layout and hands its root to bind, or they call bind on a root they already
 * have. bind looks up each required view by resource id in a fixed order and wraps each included
 * sub-layout in its own binding class. It then passes all of them to the constructor. The first id
 * that cannot be found stops the lookups and is reported by name. Several fields share one object:
 * the root scroll view fills rootView, nestedScrollView, scrollLayout and scrollView, and four
 * include bindings are each stored under two names.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.ExpandTextView;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui2.gamedetail.widget.LinearShapeIndicator;
import com.brivivia.android.ui2.gamedetail.widget.OutSideAvoidScrollRecycleView;
import com.brivivia.android.ui2.gamedetail.widget.TouchNestedScrollView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * Holds one final reference per view and sets nothing after construction. The references stay tied
 * to the tree that was passed to bind, so a new view tree needs a new bind or inflate call.
 */
public final class AppFragmentGameDetailBinding implements ViewBinding {
  /**
   * Root of the hierarchy, returned by getRoot. When bind builds the instance, this is the very
   * view passed to it, cast to TouchNestedScrollView.
   */
  @NonNull
  public final TouchNestedScrollView rootView;

  /**
   * Found under id etv_game_exclusive_benefits. Like every view field that bind fills, it is never
   * null, because bind throws before construction when a lookup fails.
   */
  @NonNull
  public final ExpandTextView etvGameExclusiveBenefits;

  @NonNull
  public final ExpandTextView etvGameIntro;

  /**
   * Binding of the included layout whose root has the id inclue_module_game_dujia_fuli. bind finds
   * that root view and passes it to AppModuleGameDujiaFuliBinding.bind, so the include's own child
   * views are reached through this object, not through fields of this class.
   */
  @NonNull
  public final AppModuleGameDujiaFuliBinding incluModuleGameDujiaFuli;

  /**
   * Built from the include with id inclue_module_game_info. bind passes this same object for
   * includeGameInfo, so both fields refer to one binding.
   */
  @NonNull
  public final AppModuleGameInfoBinding incluModuleGameInfo;

  /**
   * Shared with includeGameInfoDetail when bind builds the instance; both refer to the binding
   * made from the inclue_module_game_info_detail view.
   */
  @NonNull
  public final AppModuleGameInfoDetailBinding incluModuleGameInfoDetail;

  /**
   * Shared with includeWelfare when bind builds the instance; both refer to the binding made from
   * the inclue_module_game_welfare view.
   */
  @NonNull
  public final AppModuleGameWelfareBinding incluModuleGameWelfare;

  @NonNull
  public final ImageView ivBossBill;

  @NonNull
  public final LinearLayout layoutAllComment;

  @NonNull
  public final LinearLayout layoutAllQuestion;

  @NonNull
  public final CardView layoutCardviewWarmupView;

  @NonNull
  public final CardView layoutComment;

  /**
   * Built from the layout_comment_header view; bind hands this same object to includeScore as
   * well.
   */
  @NonNull
  public final AppViewCommentListHeaderBinding layoutCommentHeader;

  @NonNull
  public final LinearLayout layoutContentRoot;

  @NonNull
  public final CardView layoutDujiaFuli;

  @NonNull
  public final CardView layoutEntranceBossBill;

  @NonNull
  public final CardView layoutExclusiveBenefits;

  @NonNull
  public final CardView layoutGameIntro;

  @NonNull
  public final CardView layoutGameWelfareInformation;

  @NonNull
  public final LinearLayout layoutIndicator;

  @NonNull
  public final CardView layoutManufacturerInformation;

  @NonNull
  public final CardView layoutQuestion;

  @NonNull
  public final LinearLayout layoutShowExclusiveBenefits;

  @NonNull
  public final LinearLayout layoutShowIntro;

  @NonNull
  public final LinearLayout layoutVideoPhotos;

  @NonNull
  public final CardView layoutVip;

  @NonNull
  public final RelativeLayout layoutWarmup;

  @NonNull
  public final LinearLayout llGameInformation;

  @NonNull
  public final LinearLayout llManufacturerInfo;

  @NonNull
  public final LinearLayout llPrivacyInfo;

  @NonNull
  public final LinearLayout llScreenInfo;

  /**
   * Unlike the other view fields, bind does not search for this one. It is the root itself, so it
   * is the same object as rootView, scrollLayout and scrollView.
   */
  @NonNull
  public final TouchNestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerViewComment;

  @NonNull
  public final RecyclerView recyclerViewQuestion;

  /**
   * Declared with the custom type OutSideAvoidScrollRecycleView, so the view under
   * recycler_view_video_photos must be of that class for bind to succeed.
   */
  @NonNull
  public final OutSideAvoidScrollRecycleView recyclerViewVideoPhotos;

  @NonNull
  public final RecyclerView recyclerViewVip;

  @NonNull
  public final MarqueeTextView tvBossBillTips;

  @NonNull
  public final TextView tvCommentEmptyTips;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCpPermission;

  @NonNull
  public final TextView tvCpPrivacy;

  @NonNull
  public final TextView tvLookPermission;

  @NonNull
  public final TextView tvLookPrivacy;

  @NonNull
  public final TextView tvOpentimeDesc;

  @NonNull
  public final TextView tvQuestionEmptyTips;

  @NonNull
  public final TextView tvReservedDesc;

  @NonNull
  public final TextView tvScreenName;

  @NonNull
  public final AlphaButton tvShowAllCommentDesc;

  @NonNull
  public final AlphaButton tvShowAllQuestionDesc;

  @NonNull
  public final TextView tvTitleComment;

  @NonNull
  public final LinearShapeIndicator viewBannerIndicator;

  @NonNull
  public final LinearLayout bannerContainer;

  /**
   * A separate view from viewBannerIndicator, found under its own id banner_indicator. The layout
   * must contain both, or bind throws.
   */
  @NonNull
  public final LinearShapeIndicator bannerIndicator;

  /**
   * Has no lookup of its own. bind fills it with the binding already built for
   * incluModuleGameInfo, so bind never searches for an id include_game_info.
   */
  @NonNull
  public final AppModuleGameInfoBinding includeGameInfo;

  /**
   * Same object as incluModuleGameInfoDetail when bind builds the instance; bind makes no separate
   * lookup for it.
   */
  @NonNull
  public final AppModuleGameInfoDetailBinding includeGameInfoDetail;

  /**
   * Of the five include fields in this later group, only this one is built from a view that bind
   * looks up for it, under id include_gift_vip.
   */
  @NonNull
  public final AppModuleGameGiftVipBinding includeGiftVip;

  /**
   * Filled with the layoutCommentHeader binding, not with a binding of a separate include.
   */
  @NonNull
  public final AppViewCommentListHeaderBinding includeScore;

  /**
   * bind fills it with the incluModuleGameWelfare binding.
   */
  @NonNull
  public final AppModuleGameWelfareBinding includeWelfare;

  @NonNull
  public final LinearLayout layoutBossBill;

  @NonNull
  public final LinearLayout layoutDeveloper;

  @NonNull
  public final LinearLayout layoutGiftVip;

  /**
   * Despite its layout prefix, this is typed and looked up as a TextView under id
   * layout_open_time. Any other view class under that id makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final TextView layoutOpenTime;

  @NonNull
  public final LinearLayout layoutOrientation;

  @NonNull
  public final LinearLayout layoutPermission;

  @NonNull
  public final LinearLayout layoutQa;

  @NonNull
  public final LinearLayout layoutQaMore;

  @NonNull
  public final LinearLayout layoutSummary;

  @NonNull
  public final LinearLayout layoutWelfareIntro;

  /**
   * A second OutSideAvoidScrollRecycleView field, found under recycler_banner. It is separate from
   * recyclerViewVideoPhotos and rvBanner, which use their own ids.
   */
  @NonNull
  public final OutSideAvoidScrollRecycleView recyclerBanner;

  @NonNull
  public final RecyclerView recyclerComment;

  @NonNull
  public final RecyclerView recyclerQa;

  @NonNull
  public final RecyclerView recyclerVip;

  @NonNull
  public final RecyclerView rvBanner;

  /**
   * Another name for the root: bind passes nestedScrollView here and never looks up an id
   * scroll_layout.
   */
  @NonNull
  public final TouchNestedScrollView scrollLayout;

  /**
   * Also given the same nestedScrollView by bind. A listener or scroll call on it acts on the
   * object that rootView, nestedScrollView and scrollLayout also point to.
   */
  @NonNull
  public final TouchNestedScrollView scrollView;

  @NonNull
  public final TextView tvBossBill;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommentEmpty;

  @NonNull
  public final TextView tvCommentMore;

  @NonNull
  public final TextView tvDeveloper;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvOrientation;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvPermissionLabel;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvPrivacyLabel;

  @NonNull
  public final TextView tvQaEmpty;

  @NonNull
  public final TextView tvQaMore;

  /**
   * ExpandTextView found under tv_summary. tvSummaryExpand is a plain TextView looked up on its
   * own, and this class does not link the two.
   */
  @NonNull
  public final ExpandTextView tvSummary;

  @NonNull
  public final TextView tvSummaryExpand;

  @NonNull
  public final TextView tvWarmUpCount;

  @NonNull
  public final ExpandTextView tvWelfareIntro;

  @NonNull
  public final TextView tvWelfareIntroExpand;

  public AppFragmentGameDetailBinding(@NonNull TouchNestedScrollView rootView,
      @NonNull ExpandTextView etvGameExclusiveBenefits, @NonNull ExpandTextView etvGameIntro,
      @NonNull AppModuleGameDujiaFuliBinding incluModuleGameDujiaFuli,
      @NonNull AppModuleGameInfoBinding incluModuleGameInfo,
      @NonNull AppModuleGameInfoDetailBinding incluModuleGameInfoDetail,
      @NonNull AppModuleGameWelfareBinding incluModuleGameWelfare, @NonNull ImageView ivBossBill,
      @NonNull LinearLayout layoutAllComment, @NonNull LinearLayout layoutAllQuestion,
      @NonNull CardView layoutCardviewWarmupView, @NonNull CardView layoutComment,
      @NonNull AppViewCommentListHeaderBinding layoutCommentHeader,
      @NonNull LinearLayout layoutContentRoot, @NonNull CardView layoutDujiaFuli,
      @NonNull CardView layoutEntranceBossBill, @NonNull CardView layoutExclusiveBenefits,
      @NonNull CardView layoutGameIntro, @NonNull CardView layoutGameWelfareInformation,
      @NonNull LinearLayout layoutIndicator,
      @NonNull CardView layoutManufacturerInformation, @NonNull CardView layoutQuestion,
      @NonNull LinearLayout layoutShowExclusiveBenefits, @NonNull LinearLayout layoutShowIntro,
      @NonNull LinearLayout layoutVideoPhotos, @NonNull CardView layoutVip,
      @NonNull RelativeLayout layoutWarmup, @NonNull LinearLayout llGameInformation,
      @NonNull LinearLayout llManufacturerInfo, @NonNull LinearLayout llPrivacyInfo,
      @NonNull LinearLayout llScreenInfo, @NonNull TouchNestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerViewComment, @NonNull RecyclerView recyclerViewQuestion,
      @NonNull OutSideAvoidScrollRecycleView recyclerViewVideoPhotos,
      @NonNull RecyclerView recyclerViewVip, @NonNull MarqueeTextView tvBossBillTips,
      @NonNull TextView tvCommentEmptyTips, @NonNull TextView tvCommentNum,
      @NonNull TextView tvCompanyName, @NonNull TextView tvCpPermission,
      @NonNull TextView tvCpPrivacy, @NonNull TextView tvLookPermission,
      @NonNull TextView tvLookPrivacy, @NonNull TextView tvOpentimeDesc,
      @NonNull TextView tvQuestionEmptyTips, @NonNull TextView tvReservedDesc,
      @NonNull TextView tvScreenName, @NonNull AlphaButton tvShowAllCommentDesc,
      @NonNull AlphaButton tvShowAllQuestionDesc, @NonNull TextView tvTitleComment,
      @NonNull LinearShapeIndicator viewBannerIndicator,
      @NonNull LinearLayout bannerContainer, @NonNull LinearShapeIndicator bannerIndicator,
      @NonNull AppModuleGameInfoBinding includeGameInfo,
      @NonNull AppModuleGameInfoDetailBinding includeGameInfoDetail,
      @NonNull AppModuleGameGiftVipBinding includeGiftVip,
      @NonNull AppViewCommentListHeaderBinding includeScore,
      @NonNull AppModuleGameWelfareBinding includeWelfare, @NonNull LinearLayout layoutBossBill,
      @NonNull LinearLayout layoutDeveloper, @NonNull LinearLayout layoutGiftVip,
      @NonNull TextView layoutOpenTime, @NonNull LinearLayout layoutOrientation,
      @NonNull LinearLayout layoutPermission, @NonNull LinearLayout layoutQa,
      @NonNull LinearLayout layoutQaMore, @NonNull LinearLayout layoutSummary,
      @NonNull LinearLayout layoutWelfareIntro,
      @NonNull OutSideAvoidScrollRecycleView recyclerBanner, @NonNull RecyclerView recyclerComment,
      @NonNull RecyclerView recyclerQa, @NonNull RecyclerView recyclerVip,
      @NonNull RecyclerView rvBanner, @NonNull TouchNestedScrollView scrollLayout,
      @NonNull TouchNestedScrollView scrollView, @NonNull TextView tvBossBill,
      @NonNull TextView tvCommentCount, @NonNull TextView tvCommentEmpty,
      @NonNull TextView tvCommentMore, @NonNull TextView tvDeveloper, @NonNull TextView tvOpenTime,
      @NonNull TextView tvOrientation, @NonNull TextView tvPermission,
      @NonNull TextView tvPermissionLabel, @NonNull TextView tvPrivacy,
      @NonNull TextView tvPrivacyLabel, @NonNull TextView tvQaEmpty, @NonNull TextView tvQaMore,
      @NonNull ExpandTextView tvSummary, @NonNull TextView tvSummaryExpand,
      @NonNull TextView tvWarmUpCount, @NonNull ExpandTextView tvWelfareIntro,
      @NonNull TextView tvWelfareIntroExpand) {
    // Only assignments: building a binding reads and changes nothing in the view tree.
    this.rootView = rootView;
    this.etvGameExclusiveBenefits = etvGameExclusiveBenefits;
    this.etvGameIntro = etvGameIntro;
    this.incluModuleGameDujiaFuli = incluModuleGameDujiaFuli;
    this.incluModuleGameInfo = incluModuleGameInfo;
    this.incluModuleGameInfoDetail = incluModuleGameInfoDetail;
    this.incluModuleGameWelfare = incluModuleGameWelfare;
    this.ivBossBill = ivBossBill;
    this.layoutAllComment = layoutAllComment;
    this.layoutAllQuestion = layoutAllQuestion;
    this.layoutCardviewWarmupView = layoutCardviewWarmupView;
    this.layoutComment = layoutComment;
    this.layoutCommentHeader = layoutCommentHeader;
    this.layoutContentRoot = layoutContentRoot;
    this.layoutDujiaFuli = layoutDujiaFuli;
    this.layoutEntranceBossBill = layoutEntranceBossBill;
    this.layoutExclusiveBenefits = layoutExclusiveBenefits;
    this.layoutGameIntro = layoutGameIntro;
    this.layoutGameWelfareInformation = layoutGameWelfareInformation;
    this.layoutIndicator = layoutIndicator;
    this.layoutManufacturerInformation = layoutManufacturerInformation;
    this.layoutQuestion = layoutQuestion;
    this.layoutShowExclusiveBenefits = layoutShowExclusiveBenefits;
    this.layoutShowIntro = layoutShowIntro;
    this.layoutVideoPhotos = layoutVideoPhotos;
    this.layoutVip = layoutVip;
    this.layoutWarmup = layoutWarmup;
    this.llGameInformation = llGameInformation;
    this.llManufacturerInfo = llManufacturerInfo;
    this.llPrivacyInfo = llPrivacyInfo;
    this.llScreenInfo = llScreenInfo;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewComment = recyclerViewComment;
    this.recyclerViewQuestion = recyclerViewQuestion;
    this.recyclerViewVideoPhotos = recyclerViewVideoPhotos;
    this.recyclerViewVip = recyclerViewVip;
    this.tvBossBillTips = tvBossBillTips;
    this.tvCommentEmptyTips = tvCommentEmptyTips;
    this.tvCommentNum = tvCommentNum;
    this.tvCompanyName = tvCompanyName;
    this.tvCpPermission = tvCpPermission;
    this.tvCpPrivacy = tvCpPrivacy;
    this.tvLookPermission = tvLookPermission;
    this.tvLookPrivacy = tvLookPrivacy;
    this.tvOpentimeDesc = tvOpentimeDesc;
    this.tvQuestionEmptyTips = tvQuestionEmptyTips;
    this.tvReservedDesc = tvReservedDesc;
    this.tvScreenName = tvScreenName;
    this.tvShowAllCommentDesc = tvShowAllCommentDesc;
    this.tvShowAllQuestionDesc = tvShowAllQuestionDesc;
    this.tvTitleComment = tvTitleComment;
    this.viewBannerIndicator = viewBannerIndicator;
    this.bannerContainer = bannerContainer;
    this.bannerIndicator = bannerIndicator;
    this.includeGameInfo = includeGameInfo;
    this.includeGameInfoDetail = includeGameInfoDetail;
    this.includeGiftVip = includeGiftVip;
    this.includeScore = includeScore;
    this.includeWelfare = includeWelfare;
    this.layoutBossBill = layoutBossBill;
    this.layoutDeveloper = layoutDeveloper;
    this.layoutGiftVip = layoutGiftVip;
    this.layoutOpenTime = layoutOpenTime;
    this.layoutOrientation = layoutOrientation;
    this.layoutPermission = layoutPermission;
    this.layoutQa = layoutQa;
    this.layoutQaMore = layoutQaMore;
    this.layoutSummary = layoutSummary;
    this.layoutWelfareIntro = layoutWelfareIntro;
    this.recyclerBanner = recyclerBanner;
    this.recyclerComment = recyclerComment;
    this.recyclerQa = recyclerQa;
    this.recyclerVip = recyclerVip;
    this.rvBanner = rvBanner;
    this.scrollLayout = scrollLayout;
    this.scrollView = scrollView;
    this.tvBossBill = tvBossBill;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentEmpty = tvCommentEmpty;
    this.tvCommentMore = tvCommentMore;
    this.tvDeveloper = tvDeveloper;
    this.tvOpenTime = tvOpenTime;
    this.tvOrientation = tvOrientation;
    this.tvPermission = tvPermission;
    this.tvPermissionLabel = tvPermissionLabel;
    this.tvPrivacy = tvPrivacy;
    this.tvPrivacyLabel = tvPrivacyLabel;
    this.tvQaEmpty = tvQaEmpty;
    this.tvQaMore = tvQaMore;
    this.tvSummary = tvSummary;
    this.tvSummaryExpand = tvSummaryExpand;
    this.tvWarmUpCount = tvWarmUpCount;
    this.tvWelfareIntro = tvWelfareIntro;
    this.tvWelfareIntroExpand = tvWelfareIntroExpand;
  }

  /**
   * Fulfils ViewBinding by returning the stored root. The narrower return type lets callers use
   * the TouchNestedScrollView API without a cast.
   */
  @Override
  @NonNull
  public TouchNestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no LayoutParams from a parent until it is added
   * to one.
   */
  @NonNull
  public static AppFragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false. Passing true with a null parent would
    // reach parent.addView and throw.
    return inflate(inflater, null, false);
  }

  /**
   * Three steps: inflate the layout, add it to parent if asked, then bind. attachToParent true
   * needs a non-null parent, because parent.addView is called directly and a null parent throws
   * NullPointerException there.
   */
  @NonNull
  public static AppFragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. The inflater then uses parent only to build
    // LayoutParams and returns the layout's own root rather than parent. bind needs that root,
    // because it casts it to TouchNestedScrollView.
    View root = inflater.inflate(R.layout.app_fragment_game_detail, parent, false);
    if (attachToParent) {
      // Added with the LayoutParams made from parent, and before bind runs, so if bind throws, the
      // view is still attached to parent.
      parent.addView(root);
    }
    // Binds the inflated root, not parent, so the lookups search only the inflated layout.
    return bind(root);
  }

  /**
   * Builds the binding from a tree that is already inflated. Each required view is searched for
   * below rootView by id, in a fixed order. The first search that returns null ends the lookups,
   * and the method throws instead of returning a half-filled binding. Example: if every view but
   * tv_qa_more is present, the lookups succeed up to tv_qa_empty, then id is set to
   * R.id.tv_qa_more, the search returns null, and the exception names that id.
   */
  @NonNull
  public static AppFragmentGameDetailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A labelled block used as a forward jump. Each break missingId skips the rest of the block,
    // including the return at its end, and lands on the error code after it with id still set to
    // the failing lookup.
    missingId: {
      // Only the first missing view is reported, not all of them, so a layout with several absent
      // ids takes one run per id to reveal them all.
      id = R.id.etv_game_exclusive_benefits;
      // The type of the result comes from the variable it is assigned to. A view of another class
      // under the id throws ClassCastException on this assignment, which skips the labelled error
      // path and its named message.
      ExpandTextView etvGameExclusiveBenefits = ViewBindings.findChildViewById(rootView, id);
      if (etvGameExclusiveBenefits == null) {
        break missingId;
      }

      id = R.id.etv_game_intro;
      ExpandTextView etvGameIntro = ViewBindings.findChildViewById(rootView, id);
      if (etvGameIntro == null) {
        break missingId;
      }

      // Includes are looked up as plain View, because only their root id is used here. The typed
      // sub-binding is built right after the null check.
      id = R.id.inclue_module_game_dujia_fuli;
      View incluModuleGameDujiaFuli = ViewBindings.findChildViewById(rootView, id);
      if (incluModuleGameDujiaFuli == null) {
        break missingId;
      }
      // Runs only after the null check above, so this method never passes null to the nested bind.
      AppModuleGameDujiaFuliBinding binding_incluModuleGameDujiaFuli = AppModuleGameDujiaFuliBinding.bind(incluModuleGameDujiaFuli);

      id = R.id.inclue_module_game_info;
      View incluModuleGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (incluModuleGameInfo == null) {
        break missingId;
      }
      AppModuleGameInfoBinding binding_incluModuleGameInfo = AppModuleGameInfoBinding.bind(incluModuleGameInfo);

      id = R.id.inclue_module_game_info_detail;
      View incluModuleGameInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (incluModuleGameInfoDetail == null) {
        break missingId;
      }
      AppModuleGameInfoDetailBinding binding_incluModuleGameInfoDetail = AppModuleGameInfoDetailBinding.bind(incluModuleGameInfoDetail);

      id = R.id.inclue_module_game_welfare;
      View incluModuleGameWelfare = ViewBindings.findChildViewById(rootView, id);
      if (incluModuleGameWelfare == null) {
        break missingId;
      }
      AppModuleGameWelfareBinding binding_incluModuleGameWelfare = AppModuleGameWelfareBinding.bind(incluModuleGameWelfare);

      id = R.id.iv_boss_bill;
      ImageView ivBossBill = ViewBindings.findChildViewById(rootView, id);
      if (ivBossBill == null) {
        break missingId;
      }

      id = R.id.layout_all_comment;
      LinearLayout layoutAllComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllComment == null) {
        break missingId;
      }

      id = R.id.layout_all_question;
      LinearLayout layoutAllQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllQuestion == null) {
        break missingId;
      }

      id = R.id.layout_cardview_warmup_view;
      CardView layoutCardviewWarmupView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardviewWarmupView == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      CardView layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      // layout_comment_header is an include: it is found as a View and wrapped below, and the
      // binding that results later fills both layoutCommentHeader and includeScore.
      id = R.id.layout_comment_header;
      View layoutCommentHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentHeader == null) {
        break missingId;
      }
      AppViewCommentListHeaderBinding binding_layoutCommentHeader = AppViewCommentListHeaderBinding.bind(layoutCommentHeader);

      id = R.id.layout_content_root;
      LinearLayout layoutContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentRoot == null) {
        break missingId;
      }

      id = R.id.layout_dujia_fuli;
      CardView layoutDujiaFuli = ViewBindings.findChildViewById(rootView, id);
      if (layoutDujiaFuli == null) {
        break missingId;
      }

      id = R.id.layout_entrance_boss_bill;
      CardView layoutEntranceBossBill = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntranceBossBill == null) {
        break missingId;
      }

      id = R.id.layout_exclusive_benefits;
      CardView layoutExclusiveBenefits = ViewBindings.findChildViewById(rootView, id);
      if (layoutExclusiveBenefits == null) {
        break missingId;
      }

      id = R.id.layout_game_intro;
      CardView layoutGameIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameIntro == null) {
        break missingId;
      }

      id = R.id.layout_game_welfare_information;
      CardView layoutGameWelfareInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameWelfareInformation == null) {
        break missingId;
      }

      id = R.id.layout_indicator;
      LinearLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.layout_manufacturer_information;
      CardView layoutManufacturerInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutManufacturerInformation == null) {
        break missingId;
      }

      id = R.id.layout_question;
      CardView layoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion == null) {
        break missingId;
      }

      id = R.id.layout_show_exclusive_benefits;
      LinearLayout layoutShowExclusiveBenefits = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowExclusiveBenefits == null) {
        break missingId;
      }

      id = R.id.layout_show_intro;
      LinearLayout layoutShowIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowIntro == null) {
        break missingId;
      }

      id = R.id.layout_video_photos;
      LinearLayout layoutVideoPhotos = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoPhotos == null) {
        break missingId;
      }

      id = R.id.layout_vip;
      CardView layoutVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutVip == null) {
        break missingId;
      }

      id = R.id.layout_warmup;
      RelativeLayout layoutWarmup = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarmup == null) {
        break missingId;
      }

      id = R.id.ll_game_information;
      LinearLayout llGameInformation = ViewBindings.findChildViewById(rootView, id);
      if (llGameInformation == null) {
        break missingId;
      }

      id = R.id.ll_manufacturer_info;
      LinearLayout llManufacturerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llManufacturerInfo == null) {
        break missingId;
      }

      id = R.id.ll_privacy_info;
      LinearLayout llPrivacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyInfo == null) {
        break missingId;
      }

      id = R.id.ll_screen_info;
      LinearLayout llScreenInfo = ViewBindings.findChildViewById(rootView, id);
      if (llScreenInfo == null) {
        break missingId;
      }

      // The root is not searched for but cast directly. This cast comes after the 30 lookups
      // above, so a missing view among those ids is reported before a wrong root type shows up as
      // ClassCastException.
      TouchNestedScrollView nestedScrollView = (TouchNestedScrollView) rootView;

      id = R.id.recycler_view_comment;
      RecyclerView recyclerViewComment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewComment == null) {
        break missingId;
      }

      id = R.id.recycler_view_question;
      RecyclerView recyclerViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewQuestion == null) {
        break missingId;
      }

      id = R.id.recycler_view_video_photos;
      OutSideAvoidScrollRecycleView recyclerViewVideoPhotos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVideoPhotos == null) {
        break missingId;
      }

      id = R.id.recycler_view_vip;
      RecyclerView recyclerViewVip = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVip == null) {
        break missingId;
      }

      id = R.id.tv_boss_bill_tips;
      MarqueeTextView tvBossBillTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBossBillTips == null) {
        break missingId;
      }

      id = R.id.tv_comment_empty_tips;
      TextView tvCommentEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentEmptyTips == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_cp_permission;
      TextView tvCpPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvCpPermission == null) {
        break missingId;
      }

      id = R.id.tv_cp_privacy;
      TextView tvCpPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvCpPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_look_permission;
      TextView tvLookPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvLookPermission == null) {
        break missingId;
      }

      id = R.id.tv_look_privacy;
      TextView tvLookPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvLookPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_opentime_desc;
      TextView tvOpentimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOpentimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_question_empty_tips;
      TextView tvQuestionEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionEmptyTips == null) {
        break missingId;
      }

      id = R.id.tv_reserved_desc;
      TextView tvReservedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReservedDesc == null) {
        break missingId;
      }

      id = R.id.tv_screen_name;
      TextView tvScreenName = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenName == null) {
        break missingId;
      }

      // Both show-all entries are AlphaButton views, unlike most tv_ ids here, which are plain
      // TextView, so the layout must declare that class for these two ids.
      id = R.id.tv_show_all_comment_desc;
      AlphaButton tvShowAllCommentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllCommentDesc == null) {
        break missingId;
      }

      id = R.id.tv_show_all_question_desc;
      AlphaButton tvShowAllQuestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllQuestionDesc == null) {
        break missingId;
      }

      id = R.id.tv_title_comment;
      TextView tvTitleComment = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleComment == null) {
        break missingId;
      }

      id = R.id.view_banner_indicator;
      LinearShapeIndicator viewBannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerIndicator == null) {
        break missingId;
      }

      // The lookups that follow cover ids such as banner_container and rv_banner. Each is required
      // like those above, since this method treats no view as optional.
      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.banner_indicator;
      LinearShapeIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      // Built from its own include view, while the other include fields of this later group reuse
      // bindings made above, as the constructor call shows.
      id = R.id.include_gift_vip;
      View includeGiftVip = ViewBindings.findChildViewById(rootView, id);
      if (includeGiftVip == null) {
        break missingId;
      }
      AppModuleGameGiftVipBinding binding_includeGiftVip = AppModuleGameGiftVipBinding.bind(includeGiftVip);

      id = R.id.layout_boss_bill;
      LinearLayout layoutBossBill = ViewBindings.findChildViewById(rootView, id);
      if (layoutBossBill == null) {
        break missingId;
      }

      id = R.id.layout_developer;
      LinearLayout layoutDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeveloper == null) {
        break missingId;
      }

      id = R.id.layout_gift_vip;
      LinearLayout layoutGiftVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftVip == null) {
        break missingId;
      }

      id = R.id.layout_open_time;
      TextView layoutOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenTime == null) {
        break missingId;
      }

      id = R.id.layout_orientation;
      LinearLayout layoutOrientation = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrientation == null) {
        break missingId;
      }

      id = R.id.layout_permission;
      LinearLayout layoutPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermission == null) {
        break missingId;
      }

      id = R.id.layout_qa;
      LinearLayout layoutQa = ViewBindings.findChildViewById(rootView, id);
      if (layoutQa == null) {
        break missingId;
      }

      id = R.id.layout_qa_more;
      LinearLayout layoutQaMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutQaMore == null) {
        break missingId;
      }

      id = R.id.layout_summary;
      LinearLayout layoutSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummary == null) {
        break missingId;
      }

      id = R.id.layout_welfare_intro;
      LinearLayout layoutWelfareIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutWelfareIntro == null) {
        break missingId;
      }

      id = R.id.recycler_banner;
      OutSideAvoidScrollRecycleView recyclerBanner = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBanner == null) {
        break missingId;
      }

      id = R.id.recycler_comment;
      RecyclerView recyclerComment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerComment == null) {
        break missingId;
      }

      id = R.id.recycler_qa;
      RecyclerView recyclerQa = ViewBindings.findChildViewById(rootView, id);
      if (recyclerQa == null) {
        break missingId;
      }

      id = R.id.recycler_vip;
      RecyclerView recyclerVip = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVip == null) {
        break missingId;
      }

      // recycler_banner and rv_banner are separate ids, so the layout needs both an
      // OutSideAvoidScrollRecycleView and a RecyclerView for them.
      id = R.id.rv_banner;
      RecyclerView rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.tv_boss_bill;
      TextView tvBossBill = ViewBindings.findChildViewById(rootView, id);
      if (tvBossBill == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_comment_empty;
      TextView tvCommentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentEmpty == null) {
        break missingId;
      }

      id = R.id.tv_comment_more;
      TextView tvCommentMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentMore == null) {
        break missingId;
      }

      id = R.id.tv_developer;
      TextView tvDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloper == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_orientation;
      TextView tvOrientation = ViewBindings.findChildViewById(rootView, id);
      if (tvOrientation == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_permission_label;
      TextView tvPermissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionLabel == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_privacy_label;
      TextView tvPrivacyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyLabel == null) {
        break missingId;
      }

      id = R.id.tv_qa_empty;
      TextView tvQaEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvQaEmpty == null) {
        break missingId;
      }

      id = R.id.tv_qa_more;
      TextView tvQaMore = ViewBindings.findChildViewById(rootView, id);
      if (tvQaMore == null) {
        break missingId;
      }

      // tv_summary and tv_welfare_intro are ExpandTextView. Their companions tv_summary_expand and
      // tv_welfare_intro_expand are looked up as plain TextView.
      id = R.id.tv_summary;
      ExpandTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_summary_expand;
      TextView tvSummaryExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryExpand == null) {
        break missingId;
      }

      id = R.id.tv_warm_up_count;
      TextView tvWarmUpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWarmUpCount == null) {
        break missingId;
      }

      id = R.id.tv_welfare_intro;
      ExpandTextView tvWelfareIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareIntro == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every id from etv_game_exclusive_benefits
      // down to this one was found.
      id = R.id.tv_welfare_intro_expand;
      TextView tvWelfareIntroExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareIntroExpand == null) {
        break missingId;
      }

      // Arguments follow the constructor order, and some slots reuse earlier objects.
      // binding_incluModuleGameInfo, binding_incluModuleGameInfoDetail,
      // binding_layoutCommentHeader and binding_incluModuleGameWelfare each appear twice.
      // nestedScrollView appears three times, filling nestedScrollView, scrollLayout and
      // scrollView, and the first argument casts the same root again.
      return new AppFragmentGameDetailBinding((TouchNestedScrollView) rootView,
          etvGameExclusiveBenefits, etvGameIntro, binding_incluModuleGameDujiaFuli,
          binding_incluModuleGameInfo, binding_incluModuleGameInfoDetail,
          binding_incluModuleGameWelfare, ivBossBill, layoutAllComment, layoutAllQuestion,
          layoutCardviewWarmupView, layoutComment, binding_layoutCommentHeader, layoutContentRoot,
          layoutDujiaFuli, layoutEntranceBossBill, layoutExclusiveBenefits, layoutGameIntro,
          layoutGameWelfareInformation, layoutIndicator, layoutManufacturerInformation,
          layoutQuestion, layoutShowExclusiveBenefits, layoutShowIntro, layoutVideoPhotos,
          layoutVip, layoutWarmup, llGameInformation, llManufacturerInfo, llPrivacyInfo,
          llScreenInfo, nestedScrollView, recyclerViewComment, recyclerViewQuestion,
          recyclerViewVideoPhotos, recyclerViewVip, tvBossBillTips, tvCommentEmptyTips,
          tvCommentNum, tvCompanyName, tvCpPermission, tvCpPrivacy, tvLookPermission,
          tvLookPrivacy, tvOpentimeDesc, tvQuestionEmptyTips, tvReservedDesc, tvScreenName,
          tvShowAllCommentDesc, tvShowAllQuestionDesc, tvTitleComment, viewBannerIndicator,
          bannerContainer, bannerIndicator, binding_incluModuleGameInfo,
          binding_incluModuleGameInfoDetail, binding_includeGiftVip, binding_layoutCommentHeader,
          binding_incluModuleGameWelfare, layoutBossBill, layoutDeveloper, layoutGiftVip,
          layoutOpenTime, layoutOrientation, layoutPermission, layoutQa, layoutQaMore,
          layoutSummary, layoutWelfareIntro, recyclerBanner, recyclerComment, recyclerQa,
          recyclerVip, rvBanner, nestedScrollView, nestedScrollView, tvBossBill, tvCommentCount,
          tvCommentEmpty, tvCommentMore, tvDeveloper, tvOpenTime, tvOrientation, tvPermission,
          tvPermissionLabel, tvPrivacy, tvPrivacyLabel, tvQaEmpty, tvQaMore, tvSummary,
          tvSummaryExpand, tvWarmUpCount, tvWelfareIntro, tvWelfareIntroExpand);
    }
    // Reached only by a break, with id naming the failed lookup. getResourceName turns the integer
    // into the full resource name in package:type/entry form, ending in id/ and the entry name, so
    // the message points at the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException thrown here makes a missing view fail at bind time rather than at the
    // first use of a null field. The caller gets no binding object at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
