/*
 * Inflates the payment screen and binds its four required views: the back image, two texts and the
 * order button. Both inflate overloads go through bind, which resolves the ids in a fixed order.
 * bind builds the binding only when all four are found, and otherwise throws on the first one
 * absent.
 */
package com.ralvodex.production.niveshfd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvodex.production.niveshfd.R;

/**
 * Binds R.layout.fragment_niveshfd_payment, the FD payment screen.
 */
public final class FragmentNiveshfdPaymentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imgBack;

  public final TextView tvCongrats1;

  public final TextView tvSuccessMessage1;

  public final Button btnViewOrder1;

  private FragmentNiveshfdPaymentBinding(LinearLayout rootView, ImageView imgBack, TextView tvCongrats1, TextView tvSuccessMessage1, Button btnViewOrder1) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tvCongrats1 = tvCongrats1;
    this.tvSuccessMessage1 = tvSuccessMessage1;
    this.btnViewOrder1 = btnViewOrder1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentNiveshfdPaymentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach, and the root is added by hand only when attachToParent
   * is true, so a null parent is allowed only with false.
   */
  public static FragmentNiveshfdPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_niveshfd_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNiveshfdPaymentBinding bind(View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, so the exception names only that id.
    // For example, if tvCongrats1 and btnViewOrder1 are both absent, the message names
    // tvCongrats1.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }
      id = R.id.tvCongrats1;
      TextView tvCongrats1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCongrats1 == null) {
        break missingId;
      }
      id = R.id.tvSuccessMessage1;
      TextView tvSuccessMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessMessage1 == null) {
        break missingId;
      }
      id = R.id.btnViewOrder1;
      Button btnViewOrder1 = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOrder1 == null) {
        break missingId;
      }
      // Reached only when all four views were found; the root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new FragmentNiveshfdPaymentBinding((LinearLayout) rootView, imgBack, tvCongrats1, tvSuccessMessage1, btnViewOrder1);
    }
    // getResourceName gives the id's full package:type/name form, which is appended to the fixed
    // text of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
