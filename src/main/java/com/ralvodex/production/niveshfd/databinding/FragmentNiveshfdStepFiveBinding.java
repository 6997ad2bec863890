/*
 * Inflates the FD payment-result step and binds four required views: two texts, the order button
 * and the retry text. Either inflate overload ends in bind, which resolves the ids in a fixed
 * order. bind returns the binding only if all four exist, and otherwise throws on the first one
 * missing.
 */
package com.ralvodex.production.niveshfd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvodex.production.niveshfd.R;

/**
 * Binds R.layout.fragment_niveshfd_step_five, the FD payment result step.
 */
public final class FragmentNiveshfdStepFiveBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvCongrats;

  public final TextView tvSuccessMessage;

  public final Button btnViewOrder;

  public final TextView tvRetry;

  private FragmentNiveshfdStepFiveBinding(LinearLayout rootView, TextView tvCongrats, TextView tvSuccessMessage, Button btnViewOrder, TextView tvRetry) {
    this.rootView = rootView;
    this.tvCongrats = tvCongrats;
    this.tvSuccessMessage = tvSuccessMessage;
    this.btnViewOrder = btnViewOrder;
    this.tvRetry = tvRetry;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentNiveshfdStepFiveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added to parent only when attachToParent is true, so
   * parent must be non-null in that case.
   */
  public static FragmentNiveshfdStepFiveBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_niveshfd_step_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNiveshfdStepFiveBinding bind(View rootView) {
    int id;
    // Lookups stop at the first miss, so only one id is reported. For example, with
    // tvSuccessMessage and tvRetry both absent, the message names tvSuccessMessage, because it is
    // checked first.
    missingId: {
      id = R.id.tvCongrats;
      TextView tvCongrats = ViewBindings.findChildViewById(rootView, id);
      if (tvCongrats == null) {
        break missingId;
      }
      id = R.id.tvSuccessMessage;
      TextView tvSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessMessage == null) {
        break missingId;
      }
      id = R.id.btnViewOrder;
      Button btnViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOrder == null) {
        break missingId;
      }
      // tvRetry is required like the others, so a layout without it fails to bind even when the
      // other three views are present.
      id = R.id.tvRetry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a layout with a different top view type throws
      // ClassCastException here.
      return new FragmentNiveshfdStepFiveBinding((LinearLayout) rootView, tvCongrats, tvSuccessMessage, btnViewOrder, tvRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
