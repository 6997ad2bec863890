/*
 * Binds the register layout's four buttons to typed fields for the screen that uses it. inflate
 * always inflates without attaching, then adds the root to the parent itself when asked. Both
 * paths end in bind, which looks up each button by id and stops at the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvodex.niveshpob.R;

/**
 * Binds R.layout.register, the partner landing screen.
 */
public final class RegisterBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button advisoryButton;

  public final Button associateButton;

  public final Button feedButton;

  public final Button referButton;

  private RegisterBinding(LinearLayout rootView, Button advisoryButton, Button associateButton,
      Button feedButton, Button referButton) {
    this.rootView = rootView;
    this.advisoryButton = advisoryButton;
    this.associateButton = associateButton;
    this.feedButton = feedButton;
    this.referButton = referButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RegisterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  public static RegisterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegisterBinding bind(View rootView) {
    int id;
    // The labelled block sends every failed lookup to one error path. id is set before each
    // search, so after the break it still names the view that was missing.
    missingId: {
      id = R.id.advisoryButton;
      Button advisoryButton = ViewBindings.findChildViewById(rootView, id);
      if (advisoryButton == null) {
        break missingId;
      }
      id = R.id.associateButton;
      Button associateButton = ViewBindings.findChildViewById(rootView, id);
      if (associateButton == null) {
        break missingId;
      }
      id = R.id.feedButton;
      Button feedButton = ViewBindings.findChildViewById(rootView, id);
      if (feedButton == null) {
        break missingId;
      }
      id = R.id.referButton;
      Button referButton = ViewBindings.findChildViewById(rootView, id);
      if (referButton == null) {
        break missingId;
      }
      // The root is cast to LinearLayout; a layout with another root type throws
      // ClassCastException here.
      return new RegisterBinding((LinearLayout) rootView, advisoryButton, associateButton,
          feedButton, referButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
