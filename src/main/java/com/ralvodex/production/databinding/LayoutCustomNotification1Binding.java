/*
 * Binds the view tree of R.layout.layout_custom_notification1, whose root must be a
 * RelativeLayout, to eight typed public fields. The inflate overloads inflate the layout and pass
 * its root to bind. bind looks up seven ids under the root and throws a NullPointerException
 * naming the first one not found. The layout field needs no lookup because it is the root itself.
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

public final class LayoutCustomNotification1Binding {
  private final RelativeLayout rootView;

  public final ImageView imgLargeImage;

  public final ImageView imgLogo;

  /**
   * Refers to the same object as rootView, so layout and getRoot() return one view.
   */
  public final RelativeLayout layout;

  public final LinearLayout llHeader;

  public final TextView textAppname;

  public final TextView textMessage;

  public final TextView textTime;

  public final TextView textTitle;

  private LayoutCustomNotification1Binding(RelativeLayout rootView,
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

  public static LayoutCustomNotification1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; the root is added with addView before bind
   * runs.
   */
  public static LayoutCustomNotification1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_notification1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutCustomNotification1Binding bind(View rootView) {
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

      // The root itself is taken for layout with no search, and id is left unchanged. A root that
      // is not a RelativeLayout throws ClassCastException here, before the remaining lookups.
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

      // rootView is passed twice, once as the root and once as layout.
      return new LayoutCustomNotification1Binding((RelativeLayout) rootView, imgLargeImage, imgLogo,
          layout, llHeader, textAppname, textMessage, textTime, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing text_time leaves id at R.id.text_time and skips the text_title
    // lookup, and that id's resource name goes into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
