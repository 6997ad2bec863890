/*
 * Inflates the terms page and binds its single WebView under a FrameLayout root, going through
 * bind from either inflate overload.
 */
package com.ralvodex.production.niveshfd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvodex.production.niveshfd.R;

/**
 * Binds R.layout.activity_tc, the terms and conditions page.
 */
public final class ActivityTcBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final WebView wvTermsCondition;

  private ActivityTcBinding(FrameLayout rootView, WebView wvTermsCondition) {
    this.rootView = rootView;
    this.wvTermsCondition = wvTermsCondition;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityTcBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTcBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_tc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTcBinding bind(View rootView) {
    int id;
    // Inside the labelled block, any failed lookup breaks to one shared error path. id still holds
    // the id being sought, so the message names it through getResourceName.
    missingId: {
      id = R.id.wvTermsCondition;
      WebView wvTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (wvTermsCondition == null) {
        break missingId;
      }
      // The FrameLayout cast throws ClassCastException if the layout's root is another type.
      return new ActivityTcBinding((FrameLayout) rootView, wvTermsCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
