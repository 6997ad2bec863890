/*
 * Inflates or wraps the step-four layout and exposes its amount, tenure, payout and rate text, the
 * terms list, the checkbox, two more text views and the back and next buttons as typed final
 * fields. Both inflate overloads hand the inflated root to bind. bind finds each of the ten views
 * by id in a fixed order and calls the private constructor only when all were found, so no field
 * of an instance is ever null. The root must be a ScrollView, and getRoot returns that same
 * object.
 */
package com.ralvodex.production.niveshfd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvodex.production.niveshfd.R;

/**
 * Binds R.layout.fragment_niveshfd_step_four, the FD preview and declarations step.
 */
public final class FragmentNiveshfdStepFourBinding implements ViewBinding {
  /**
   * Private, and returned as is by getRoot; it is the very view passed to bind, cast to
   * ScrollView.
   */
  private final ScrollView rootView;

  public final TextView tvInvestedAmount;

  public final TextView tvTenure;

  public final TextView tvInterestPayout;

  public final TextView tvRateOfInterest;

  /**
   * bind sets no adapter on this RecyclerView, so it shows no items until other code gives it one.
   */
  public final RecyclerView rvTerms;

  public final CheckBox checkBox;

  public final TextView tvTermsAndCondition1;

  public final TextView tvOnceClick;

  public final Button btnBack;

  /**
   * Unlike btnBack, typed MaterialButton, so the layout view under this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  public final MaterialButton btnNext;

  /**
   * Private so that bind is the only way to build an instance; several arguments share the
   * TextView type, so a reordered call in bind would still compile but put views in the wrong
   * fields.
   */
  private FragmentNiveshfdStepFourBinding(ScrollView rootView, TextView tvInvestedAmount, TextView tvTenure, TextView tvInterestPayout, TextView tvRateOfInterest, RecyclerView rvTerms, CheckBox checkBox, TextView tvTermsAndCondition1, TextView tvOnceClick, Button btnBack, MaterialButton btnNext) {
    this.rootView = rootView;
    this.tvInvestedAmount = tvInvestedAmount;
    this.tvTenure = tvTenure;
    this.tvInterestPayout = tvInterestPayout;
    this.tvRateOfInterest = tvRateOfInterest;
    this.rvTerms = rvTerms;
    this.checkBox = checkBox;
    this.tvTermsAndCondition1 = tvTermsAndCondition1;
    this.tvOnceClick = tvOnceClick;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is built without layout params from any parent.
   */
  public static FragmentNiveshfdStepFourBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNiveshfdStepFourBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always passes false to the inflater, so the result is the layout root itself and not parent,
    // and bind gets the right view; attaching then happens by hand. A true attachToParent needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_niveshfd_step_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so when a null result breaks out of the labelled block it still
   * holds the id that failed; the lookups after it are skipped, so only the first missing view is
   * reported.
   */
  public static FragmentNiveshfdStepFourBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvInvestedAmount;
      TextView tvInvestedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestedAmount == null) {
        break missingId;
      }
      id = R.id.tvTenure;
      TextView tvTenure = ViewBindings.findChildViewById(rootView, id);
      if (tvTenure == null) {
        break missingId;
      }
      id = R.id.tvInterestPayout;
      TextView tvInterestPayout = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestPayout == null) {
        break missingId;
      }
      id = R.id.tvRateOfInterest;
      TextView tvRateOfInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvRateOfInterest == null) {
        break missingId;
      }
      id = R.id.rvTerms;
      RecyclerView rvTerms = ViewBindings.findChildViewById(rootView, id);
      if (rvTerms == null) {
        break missingId;
      }
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.tvTermsAndCondition1;
      TextView tvTermsAndCondition1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndCondition1 == null) {
        break missingId;
      }
      id = R.id.tvOnceClick;
      TextView tvOnceClick = ViewBindings.findChildViewById(rootView, id);
      if (tvOnceClick == null) {
        break missingId;
      }
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }
      // Reached only after all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a ScrollView.
      return new FragmentNiveshfdStepFourBinding((ScrollView) rootView, tvInvestedAmount, tvTenure, tvInterestPayout, tvRateOfInterest, rvTerms, checkBox, tvTermsAndCondition1, tvOnceClick, btnBack, btnNext);
    }
    // Example: a layout without tvTenure stops at the second lookup, and the message ends in a
    // resource name of the form package:id/tvTenure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
