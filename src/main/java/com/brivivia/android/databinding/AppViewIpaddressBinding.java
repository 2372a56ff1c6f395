/*
 * Binds a layout with a LinearLayout root to TextViews used for IP-address text. bind resolves
 * three TextViews by id in order and throws a NullPointerException naming the first absent one.
 * The constructor takes four TextView arguments and stores each in its matching final field.
 */
package com.brivivia.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppViewIpaddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvIpaddress;

  @NonNull
  public final TextView tvIpaddressTips;

  @NonNull
  public final TextView ipAddressText;

  @NonNull
  public final TextView tvIpAddress;

  /**
   * Assigns each argument to the field of the same name without checking it.
   */
  public AppViewIpaddressBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIpaddress,
      @NonNull TextView tvIpaddressTips,
      @NonNull TextView ipAddressText, @NonNull TextView tvIpAddress) {
    this.rootView = rootView;
    this.tvIpaddress = tvIpaddress;
    this.tvIpaddressTips = tvIpaddressTips;
    this.ipAddressText = ipAddressText;
    this.tvIpAddress = tvIpAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewIpaddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // Each lookup sets id before searching. For example, if ip_address_text is absent, the first
    // two lookups succeed and id still holds R.id.ip_address_text when the block is left.
    missingId: {
      id = R.id.tv_ipaddress;
      TextView tvIpaddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIpaddress == null) {
        break missingId;
      }

      id = R.id.tv_ipaddress_tips;
      TextView tvIpaddressTips = ViewBindings.findChildViewById(rootView, id);
      if (tvIpaddressTips == null) {
        break missingId;
      }

      id = R.id.ip_address_text;
      TextView ipAddressText = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a LinearLayout or the cast
      // throws a ClassCastException.
      return new AppViewIpaddressBinding((LinearLayout) rootView, tvIpaddress, tvIpaddressTips,
          ipAddressText, tvIpaddress);
    }
    // Uses the id left by the failed lookup to build a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
