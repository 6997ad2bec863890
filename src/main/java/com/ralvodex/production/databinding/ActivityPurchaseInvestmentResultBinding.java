/*
 * Binds the activity_purchase_investment_result layout, whose root is a RelativeLayout, to typed
 * fields. The inflate methods create the tree and pass its root to bind. bind checks four children
 * by id, wraps the included toolbar in its own binding and throws with the name of the first
 * missing id. activityFilterInvestments is the root itself, not a looked-up child.
 */
package com.ralvodex.production.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvodex.production.R;
import com.ralvodex.production.customview.CustomRobotoRegularTextView;

public final class ActivityPurchaseInvestmentResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView and getRoot(); bind sets it by casting the root instead of
   * searching for it.
   */
  @NonNull
  public final RelativeLayout activityFilterInvestments;

  /**
   * A nested binding built from the view found under R.id.include, not the raw view itself.
   */
  @NonNull
  public final AccountCreationToolbarBinding include;

  @NonNull
  public final LinearLayout lytPayment;

  @NonNull
  public final LinearLayout lytRecyler;

  @NonNull
  public final RecyclerView recyclerViewPurchaseInvestment;

  @NonNull
  public final CustomRobotoRegularTextView sipPayment;

  private ActivityPurchaseInvestmentResultBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityFilterInvestments,
      @NonNull AccountCreationToolbarBinding include, @NonNull LinearLayout lytPayment,
      @NonNull LinearLayout lytRecyler, @NonNull RecyclerView recyclerViewPurchaseInvestment,
      @NonNull CustomRobotoRegularTextView sipPayment) {
    this.rootView = rootView;
    this.activityFilterInvestments = activityFilterInvestments;
    this.include = include;
    this.lytPayment = lytPayment;
    this.lytRecyler = lytRecyler;
    this.recyclerViewPurchaseInvestment = recyclerViewPurchaseInvestment;
    this.sipPayment = sipPayment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseInvestmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseInvestmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root; attaching, when asked for, needs
    // a non-null parent and is done by addView.
    View root = inflater.inflate(R.layout.activity_purchase_investment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseInvestmentResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken directly because findChildViewById searches only the root's descendants.
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException at once.
      RelativeLayout activityFilterInvestments = (RelativeLayout) rootView;

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Built only after the include view is confirmed non-null.
      AccountCreationToolbarBinding binding_include = AccountCreationToolbarBinding.bind(include);

      id = R.id.lyt_payment;
      LinearLayout lytPayment = ViewBindings.findChildViewById(rootView, id);
      if (lytPayment == null) {
        break missingId;
      }

      id = R.id.lyt_recyler;
      LinearLayout lytRecyler = ViewBindings.findChildViewById(rootView, id);
      if (lytRecyler == null) {
        break missingId;
      }

      id = R.id.recycler_view_purchase_investment;
      RecyclerView recyclerViewPurchaseInvestment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPurchaseInvestment == null) {
        break missingId;
      }

      id = R.id.sip_payment;
      CustomRobotoRegularTextView sipPayment = ViewBindings.findChildViewById(rootView, id);
      if (sipPayment == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root is passed twice, once as rootView
      // and once as activityFilterInvestments.
      return new ActivityPurchaseInvestmentResultBinding((RelativeLayout) rootView,
          activityFilterInvestments, binding_include, lytPayment, lytRecyler,
          recyclerViewPurchaseInvestment, sipPayment);
    }
    // A missing view is reported by its full resource name; for example, a tree lacking
    // lyt_recyler but having include and lyt_payment names lyt_recyler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
