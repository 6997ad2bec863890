/*
 * Binds the activity_product_details layout to eight typed child views under a LinearLayout root.
 * inflate builds the tree from the resource and passes its root to bind. bind finds each child by
 * id in declaration order and calls the private constructor only when all of them are present. The
 * first id that is not found is reported by name in a NullPointerException, so a returned binding
 * never holds a null view.
 */
package com.ralvodex.production.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvodex.production.R;
import com.ralvodex.production.customview.CustomRobotoRegularTextView;

public final class ActivityProductDetailsBinding implements ViewBinding {
  /**
   * The inflated root, handed back by getRoot; bind takes it from its argument instead of
   * searching for it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRobotoRegularTextView btnOk;

  @NonNull
  public final Toolbar buildWealthToolbar;

  @NonNull
  public final ImageView imgBackArrow;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutOk;

  @NonNull
  public final CustomRobotoRegularTextView tvProductDescription;

  @NonNull
  public final CustomRobotoRegularTextView tvProductTitle;

  @NonNull
  public final CustomRobotoRegularTextView txtModuleName;

  /**
   * Only bind calls this, after confirming that each view is non-null; the constructor itself does
   * no checking.
   */
  private ActivityProductDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRobotoRegularTextView btnOk, @NonNull Toolbar buildWealthToolbar,
      @NonNull ImageView imgBackArrow, @NonNull LinearLayout layoutBack,
      @NonNull LinearLayout layoutOk, @NonNull CustomRobotoRegularTextView tvProductDescription,
      @NonNull CustomRobotoRegularTextView tvProductTitle,
      @NonNull CustomRobotoRegularTextView txtModuleName) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.buildWealthToolbar = buildWealthToolbar;
    this.imgBackArrow = imgBackArrow;
    this.layoutBack = layoutBack;
    this.layoutOk = layoutOk;
    this.tvProductDescription = tvProductDescription;
    this.tvProductTitle = tvProductTitle;
    this.txtModuleName = txtModuleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): no parent layout params and no attachment.
   */
  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent;
    // attaching is done separately below, so bind always receives that root.
    View root = inflater.inflate(R.layout.activity_product_details, parent, false);
    // Needs a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the throw after it can read the id whose lookup
    // just failed.
    int id;
    missingId: {
      id = R.id.btn_ok;
      CustomRobotoRegularTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.build_wealth_toolbar;
      Toolbar buildWealthToolbar = ViewBindings.findChildViewById(rootView, id);
      if (buildWealthToolbar == null) {
        break missingId;
      }

      id = R.id.img_back_arrow;
      ImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow == null) {
        break missingId;
      }

      id = R.id.layout_back;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_ok;
      LinearLayout layoutOk = ViewBindings.findChildViewById(rootView, id);
      if (layoutOk == null) {
        break missingId;
      }

      id = R.id.tv_product_description;
      CustomRobotoRegularTextView tvProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDescription == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      CustomRobotoRegularTextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.txt_module_name;
      CustomRobotoRegularTextView txtModuleName = ViewBindings.findChildViewById(rootView, id);
      if (txtModuleName == null) {
        break missingId;
      }

      // All eight lookups succeeded; rootView is cast to LinearLayout, which assumes the layout's
      // top element is one.
      return new ActivityProductDetailsBinding((LinearLayout) rootView, btnOk, buildWealthToolbar,
          imgBackArrow, layoutBack, layoutOk, tvProductDescription, tvProductTitle, txtModuleName);
    }
    // The message uses the resource name rather than the number; for example, a tree that has
    // btn_ok through layout_back but lacks layout_ok reports the layout_ok id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
