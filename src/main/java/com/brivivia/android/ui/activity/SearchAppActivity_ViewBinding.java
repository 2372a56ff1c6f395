/*
 * Wires SearchAppActivity's fields to the views in its layout and routes clicks on five of those
 * views to the activity's onClick. The constructor looks up each view by id, and Utils fails there
 * if a view is missing or has the wrong type. It keeps the clickable views so unbind can detach
 * their listeners later. unbind nulls the activity's view fields and these references; a second
 * call throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.AutoFitLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchAppActivity_ViewBinding implements Unbinder {
   /**
    * Cleared by unbind; a null value here means the bindings were already released.
    */
   public SearchAppActivity target;
   /**
    * These view references are held only so unbind can remove the click listeners set in the
    * constructor.
    */
   public View viewBtnBack;
   public View viewTvSearch;
   public View viewIvDelete;
   public View viewTvNoRecommendDataTips;
   public View viewIvMsgBanner;

   public SearchAppActivity_ViewBinding(final SearchAppActivity target, View source) {
      this.target = target;
      // The description string goes into the exception message if the id is not found under
      // source; castView likewise fails if the view is not an ImageButton.
      View view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
      target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
      this.viewBtnBack = view;
      // DebouncingOnClickListener drops rapid repeat clicks, then forwards through doClick; all
      // five listeners call the same onClick, which switches on the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
      target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
      this.viewTvSearch = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
      target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
      this.viewIvDelete = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      // The keyword box only needs its field set here; the activity adds its text and editor
      // listeners in initView.
      target.mEtKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
      view = Utils.findRequiredView(source, R.id.tv_no_recommend_data_tips, "field 'mTvNoRecommendDataTips' and method 'onClick'");
      target.mTvNoRecommendDataTips = Utils.castView(view, R.id.tv_no_recommend_data_tips, "field 'mTvNoRecommendDataTips'", TextView.class);
      this.viewTvNoRecommendDataTips = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      target.mTvNoDataTips = Utils.findRequiredViewAsType(source, R.id.tv_no_data_tips, "field 'mTvNoDataTips'", TextView.class);
      target.mRecyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_view_recommend, "field 'mRecyclerViewRecommend'", RecyclerView.class);
      // Fields typed as plain View need no cast, so findRequiredView is enough.
      target.mLayoutRecommend = Utils.findRequiredView(source, R.id.layout_recommend, "field 'mLayoutRecommend'");
      target.mLayoutHotGames = Utils.findRequiredView(source, R.id.layout_hot_games, "field 'mLayoutHotGames'");
      target.mRecyclerViewHotClasses = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot_classes, "field 'mRecyclerViewHotClasses'", RecyclerView.class);
      target.mLayoutHotClasses = Utils.findRequiredView(source, R.id.layout_hot_classes, "field 'mLayoutHotClasses'");
      target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
      target.mLayoutMsgBanner = Utils.findRequiredViewAsType(source, R.id.layout_msg_banner, "field 'mLayoutMsgBanner'", AutoFitLayout.class);
      view = Utils.findRequiredView(source, R.id.iv_msg_banner, "field 'mIvMsgBanner' and method 'onClick'");
      target.mIvMsgBanner = Utils.castView(view, R.id.iv_msg_banner, "field 'mIvMsgBanner'", ImageView.class);
      this.viewIvMsgBanner = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
   }

   @Override
   public void unbind() {
      // A local copy keeps the activity reachable after the field is nulled below.
      SearchAppActivity target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Nulling target first makes any later unbind fail the check above.
         this.target = null;
         target.mBtnBack = null;
         target.mTvSearch = null;
         target.mIvDelete = null;
         target.mEtKeyword = null;
         target.mTvNoRecommendDataTips = null;
         target.mTvNoDataTips = null;
         target.mRecyclerViewRecommend = null;
         target.mLayoutRecommend = null;
         target.mLayoutHotGames = null;
         target.mRecyclerViewHotClasses = null;
         target.mLayoutHotClasses = null;
         target.mRecyclerView = null;
         target.mLayoutMsgBanner = null;
         target.mIvMsgBanner = null;
         // Removing the listeners releases each anonymous listener's reference to the activity,
         // which it holds through the captured target.
         this.viewBtnBack.setOnClickListener(null);
         this.viewBtnBack = null;
         this.viewTvSearch.setOnClickListener(null);
         this.viewTvSearch = null;
         this.viewIvDelete.setOnClickListener(null);
         this.viewIvDelete = null;
         this.viewTvNoRecommendDataTips.setOnClickListener(null);
         this.viewTvNoRecommendDataTips = null;
         this.viewIvMsgBanner.setOnClickListener(null);
         this.viewIvMsgBanner = null;
      }
   }
}
