/*
 * Binds a certification layout with a LinearLayout root to two ImageViews and two TextViews. bind
 * searches the root for each by id in a fixed order. It throws a NullPointerException naming the
 * first id with no matching view; otherwise it passes the four views to the constructor, which
 * keeps them in final fields.
 */
package com.brivivia.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppViewOfficialCertificationBigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * ivOfficialCertification and certificationIcon are separate required ImageViews with their own
   * ids. bind fails if either is absent.
   */
  @NonNull
  public final ImageView ivOfficialCertification;

  @NonNull
  public final TextView tvOfficialCertification;

  /**
   * Like tvOfficialCertification, this view must be a TextView or its assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final TextView certificationContentText;

  @NonNull
  public final ImageView certificationIcon;

  public AppViewOfficialCertificationBigBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOfficialCertification, @NonNull TextView tvOfficialCertification,
      @NonNull TextView certificationContentText, @NonNull ImageView certificationIcon) {
    this.rootView = rootView;
    this.ivOfficialCertification = ivOfficialCertification;
    this.tvOfficialCertification = tvOfficialCertification;
    this.certificationContentText = certificationContentText;
    this.certificationIcon = certificationIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewOfficialCertificationBigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // Labelled block whose break keeps the last id tried. For example, if only certification_icon
    // is missing, three lookups succeed and id ends as R.id.certification_icon.
    missingId: {
      id = R.id.iv_official_certification;
      ImageView ivOfficialCertification = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialCertification == null) {
        break missingId;
      }

      id = R.id.tv_official_certification;
      TextView tvOfficialCertification = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialCertification == null) {
        break missingId;
      }

      id = R.id.certification_content_text;
      TextView certificationContentText = ViewBindings.findChildViewById(rootView, id);
      if (certificationContentText == null) {
        break missingId;
      }

      id = R.id.certification_icon;
      ImageView certificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (certificationIcon == null) {
        break missingId;
      }

      // The four children are passed in lookup order. The root must be a LinearLayout or the cast
      // throws.
      return new AppViewOfficialCertificationBigBinding((LinearLayout) rootView,
          ivOfficialCertification, tvOfficialCertification,
          certificationContentText, certificationIcon);
    }
    // Resolves the id left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
