/*
 * Binds the chat history message item: inflate builds R.layout.app_item_group_chat_history_msg and
 * hands its root to bind, which looks up the avatar and content views by id and builds the binding
 * only if both exist, otherwise throwing with the missing id's name.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui2.individuation.widget.IndividuationUserImageView;

public final class AppItemGroupChatHistoryMsgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IndividuationUserImageView avatarView;

  @NonNull
  public final TextView contentView;

  public AppItemGroupChatHistoryMsgBinding(@NonNull LinearLayout rootView,
      @NonNull IndividuationUserImageView avatarView, @NonNull TextView contentView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemGroupChatHistoryMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_group_chat_history_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemGroupChatHistoryMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      // R.id.iv_icon must resolve to an IndividuationUserImageView here, since the found view is
      // cast to that type on assignment.
      IndividuationUserImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AppItemGroupChatHistoryMsgBinding((LinearLayout) rootView, avatarView,
          contentView);
    }
    // id still holds the failed lookup, either R.id.iv_icon or R.id.tv_content, because it is set
    // just before each search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
