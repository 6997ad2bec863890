/*
 * Inflates the FD host layout and binds its one required child, the viewPager, typed as
 * DisableAdapter, into a final field. Both inflate overloads end in bind. bind looks the child up
 * under the root and either builds the binding or throws an exception naming the missing id.
 */
package com.ralvodex.production.niveshfd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ralvodex.production.niveshfd.adapter.DisableAdapter;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvodex.production.niveshfd.R;

/**
 * Binds R.layout.activity_ralvodex_fd_main, the FD host with its pager of steps.
 */
public final class ActivityRalvodexFdMainBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final DisableAdapter viewPager;

  private ActivityRalvodexFdMainBinding(LinearLayout rootView, DisableAdapter viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityRalvodexFdMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach, so when attachToParent is true the root is added here,
   * and parent must then be non-null. The one-argument overload passes a null parent, so the
   * root's XML layout attributes have no parent to apply to.
   */
  public static ActivityRalvodexFdMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ralvodex_fd_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRalvodexFdMainBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.viewPager;
      DisableAdapter viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a layout with another type of top view throws
      // ClassCastException here.
      return new ActivityRalvodexFdMainBinding((LinearLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
