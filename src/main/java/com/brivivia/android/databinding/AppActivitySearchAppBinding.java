/*
 * Gives typed access to the views of the app search screen: the back button, keyword field, delete
 * icons, the history area with its flow layout of keys, the hot list with its RecyclerView, and
 * the result list. Both inflate variants build the tree from R.layout.app_activity_search_app and
 * pass it to bind. bind resolves seventeen child ids in a fixed order before constructing the
 * object. A missing id stops the lookup at that point and is reported by name through a
 * NullPointerException, so an instance bind returns has every field filled.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui2.search.widget.TagInfosAppSearchHistoryFlowLayout;

public final class AppActivitySearchAppBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting its argument, so the top element of the layout
   * must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final ImageButton backButton;

  /**
   * Declared as ImageView though it holds the view under id btn_show_more_history_keys, so only
   * ImageView methods are available on it without a cast.
   */
  @NonNull
  public final ImageView showMoreHistoryButton;

  @NonNull
  public final EditText keywordEditText;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView historyDeleteIcon;

  @NonNull
  public final LinearLayout defaultContentLayout;

  @NonNull
  public final FrameLayout mainContentLayout;

  @NonNull
  public final ConstraintLayout historyLayout;

  /**
   * Typed as TagInfosAppSearchHistoryFlowLayout, so the lookup in bind fails with
   * ClassCastException if the layout places a different view class under layout_history_keys.
   */
  @NonNull
  public final TagInfosAppSearchHistoryFlowLayout historyKeysLayout;

  @NonNull
  public final LinearLayout hotListLayout;

  /**
   * Both this field and searchResultList are RecyclerViews, taken from layout_hot_list_data and
   * search_result_list respectively; exchanging them would still compile.
   */
  @NonNull
  public final RecyclerView hotListRecycler;

  @NonNull
  public final LinearLayout hotListTitleLayout;

  @NonNull
  public final NestedScrollView nestedScroller;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final TextView historyTitleText;

  @NonNull
  public final TextView searchText;

  /**
   * Stores the references unchecked; bind is the path that ensures every argument was found in the
   * tree.
   */
  public AppActivitySearchAppBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bottomImage, @NonNull ImageButton backButton,
      @NonNull ImageView showMoreHistoryButton, @NonNull EditText keywordEditText,
      @NonNull ImageView deleteIcon, @NonNull ImageView historyDeleteIcon,
      @NonNull LinearLayout defaultContentLayout, @NonNull FrameLayout mainContentLayout,
      @NonNull ConstraintLayout historyLayout,
      @NonNull TagInfosAppSearchHistoryFlowLayout historyKeysLayout,
      @NonNull LinearLayout hotListLayout, @NonNull RecyclerView hotListRecycler,
      @NonNull LinearLayout hotListTitleLayout, @NonNull NestedScrollView nestedScroller,
      @NonNull RecyclerView searchResultList, @NonNull TextView historyTitleText,
      @NonNull TextView searchText) {
    this.rootView = rootView;
    this.bottomImage = bottomImage;
    this.backButton = backButton;
    this.showMoreHistoryButton = showMoreHistoryButton;
    this.keywordEditText = keywordEditText;
    this.deleteIcon = deleteIcon;
    this.historyDeleteIcon = historyDeleteIcon;
    this.defaultContentLayout = defaultContentLayout;
    this.mainContentLayout = mainContentLayout;
    this.historyLayout = historyLayout;
    this.historyKeysLayout = historyKeysLayout;
    this.hotListLayout = hotListLayout;
    this.hotListRecycler = hotListRecycler;
    this.hotListTitleLayout = hotListTitleLayout;
    this.nestedScroller = nestedScroller;
    this.searchResultList = searchResultList;
    this.historyTitleText = historyTitleText;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes from the XML are not turned into
    // LayoutParams at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the layout root; attaching through inflate
    // would return parent instead.
    View root = inflater.inflate(R.layout.app_activity_search_app, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the view is added before bind
      // runs, so it stays in parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivitySearchAppBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path below can name the id that failed.
    int id;
    // Any break jumps past the return to the code after the block; the return is reached only when
    // all seventeen lookups succeed.
    missingId: {
      id = R.id.bottom_img;
      // findChildViewById looks under rootView and yields null when the id is absent; its generic
      // result is cast to the declared type on assignment.
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_show_more_history_keys;
      ImageView showMoreHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (showMoreHistoryButton == null) {
        break missingId;
      }

      id = R.id.et_keyword;
      EditText keywordEditText = ViewBindings.findChildViewById(rootView, id);
      if (keywordEditText == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_history_del;
      ImageView historyDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyDeleteIcon == null) {
        break missingId;
      }

      id = R.id.layout_content_def;
      LinearLayout defaultContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultContentLayout == null) {
        break missingId;
      }

      id = R.id.layout_content_main;
      FrameLayout mainContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainContentLayout == null) {
        break missingId;
      }

      id = R.id.layout_history;
      ConstraintLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.layout_history_keys;
      TagInfosAppSearchHistoryFlowLayout historyKeysLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyKeysLayout == null) {
        break missingId;
      }

      id = R.id.layout_hot_list;
      LinearLayout hotListLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotListLayout == null) {
        break missingId;
      }

      id = R.id.layout_hot_list_data;
      RecyclerView hotListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hotListRecycler == null) {
        break missingId;
      }

      id = R.id.layout_hot_list_title;
      LinearLayout hotListTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotListTitleLayout == null) {
        break missingId;
      }

      id = R.id.layout_nested_scroller;
      NestedScrollView nestedScroller = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroller == null) {
        break missingId;
      }

      id = R.id.search_result_list;
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView historyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleText == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; several neighbours share a type
      // (ImageView, LinearLayout, RecyclerView), so a reordering would compile but bind the wrong
      // views.
      return new AppActivitySearchAppBinding((LinearLayout) rootView, bottomImage, backButton,
          showMoreHistoryButton, keywordEditText, deleteIcon, historyDeleteIcon,
          defaultContentLayout, mainContentLayout, historyLayout, historyKeysLayout,
          hotListLayout, hotListRecycler, hotListTitleLayout, nestedScroller, searchResultList,
          historyTitleText, searchText);
    }
    // For example, if layout_hot_list were missing, the first ten lookups succeed, id still holds
    // R.id.layout_hot_list, and its resource name, of the form package:id/layout_hot_list, is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
