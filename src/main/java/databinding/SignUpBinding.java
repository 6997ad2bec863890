/*
 * Binds the sign_up layout, whose root FrameLayout is itself the container, so bind needs no child
 * lookup and rootView and container are the same object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.ralvodex.niveshpob.R;

/**
 * Binds R.layout.sign_up: its root is the container that holds SignUpFragment.
 */
public final class SignUpBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout container;

  private SignUpBinding(FrameLayout rootView, FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SignUpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SignUpBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, then added to parent by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SignUpBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type fails this cast with ClassCastException.
    FrameLayout container = (FrameLayout) rootView;
    return new SignUpBinding(container, container);
  }
}
