/*
 * Binds the view tree of R.layout.layout_custom_notification to eight typed public fields, using
 * the same ids and types as LayoutCustomNotification1Binding. The inflate overloads inflate the
 * layout and hand its root to bind. bind searches for seven ids in a fixed order and throws a
 * NullPointerException naming the first one absent. The root, which must be a RelativeLayout,
 * doubles as the layout field.
 */
package com.ralvodex.production.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvodex.production.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutCustomNotificationBinding {
  private final RelativeLayout rootView;

  public final ImageView imgLargeImage;

  public final ImageView imgLogo;

  /**
   * Holds the root view itself, not a child, so layout and getRoot() are the same object.
   */
  public final RelativeLayout layout;

  public final LinearLayout llHeader;

  public final TextView textAppname;

  public final TextView textMessage;

  public final TextView textTime;

  public final TextView textTitle;

  private LayoutCustomNotificationBinding(RelativeLayout rootView,
      ImageView imgLargeImage, ImageView imgLogo, RelativeLayout layout,
      LinearLayout llHeader, TextView textAppname, TextView textMessage,
      TextView textTime, TextView textTitle) {
    this.rootView = rootView;
    this.imgLargeImage = imgLargeImage;
    this.imgLogo = imgLogo;
    this.layout = layout;
    this.llHeader = llHeader;
    this.textAppname = textAppname;
    this.textMessage = textMessage;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutCustomNotificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it after
   * inflation.
   */
  public static LayoutCustomNotificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutCustomNotificationBinding bind(View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.img_large_image;
      ImageView imgLargeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLargeImage == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds R.id.img_logo. A non-RelativeLayout root throws
      // ClassCastException at this cast rather than the missing-view error.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.ll_header;
      LinearLayout llHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.text_appname;
      TextView textAppname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAppname == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The same rootView object fills both the root and layout parameters.
      return new LayoutCustomNotificationBinding((RelativeLayout) rootView, imgLargeImage, imgLogo,
          layout, llHeader, textAppname, textMessage, textTime, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break; the message is the fixed prefix joined to the resource name of
    // the id that failed, and no binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
