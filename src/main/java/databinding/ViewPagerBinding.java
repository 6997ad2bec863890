/*
 * Binds the view_pager layout: a continue button, a TabLayout and the pager view, whose class is
 * DisableAdapter. inflate creates the root unattached and hands it to bind. bind looks up the
 * three children in turn and stops at the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.ralvodex.niveshpob.R;
import com.ralvodex.production.niveshfd.adapter.DisableAdapter;

/**
 * Binds R.layout.view_pager, the intro pager.
 */
public final class ViewPagerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button continueButton;

  public final TabLayout tabLayout;

  /**
   * Typed as DisableAdapter to match the view class used for viewPager1; a different class in the
   * layout fails the assignment in bind with ClassCastException.
   */
  public final DisableAdapter viewPager1;

  private ViewPagerBinding(LinearLayout rootView, Button continueButton, TabLayout tabLayout,
      DisableAdapter viewPager1) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.tabLayout = tabLayout;
    this.viewPager1 = viewPager1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewPagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewPagerBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup, so the error after the block names the exact view that
    // was not found.
    missingId: {
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.viewPager1;
      DisableAdapter viewPager1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager1 == null) {
        break missingId;
      }
      return new ViewPagerBinding((LinearLayout) rootView, continueButton, tabLayout, viewPager1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
