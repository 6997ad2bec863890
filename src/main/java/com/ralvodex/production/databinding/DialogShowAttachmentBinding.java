/*
 * Binds the dialog_show_attachment layout under a LinearLayout root. It covers a RelativeLayout,
 * an ImageView, a ProgressBar, a VideoView, a WebView and two custom text views, all found by id.
 * inflate creates the layout and passes its root to bind. bind finds the seven ids in order and
 * constructs the binding only when all of them exist, so every public field of a returned binding
 * is non-null. The first id that is not found aborts with a NullPointerException carrying that
 * id's resource name.
 */
package com.ralvodex.production.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvodex.production.R;
import com.ralvodex.production.customview.CustomRobotoBoldTextView;
import com.ralvodex.production.customview.CustomRobotoRegularTextView;

public final class DialogShowAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAttachment;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final CustomRobotoBoldTextView tvClose;

  @NonNull
  public final CustomRobotoRegularTextView tvHeader;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final WebView wvPDF;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has returned a
   * view.
   */
  private DialogShowAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAttachment, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlImage, @NonNull CustomRobotoBoldTextView tvClose,
      @NonNull CustomRobotoRegularTextView tvHeader, @NonNull VideoView videoView,
      @NonNull WebView wvPDF) {
    this.rootView = rootView;
    this.imgAttachment = imgAttachment;
    this.progressBar = progressBar;
    this.rlImage = rlImage;
    this.tvClose = tvClose;
    this.tvHeader = tvHeader;
    this.videoView = videoView;
    this.wvPDF = wvPDF;
  }

  /**
   * Returns the LinearLayout root typed as such, the same object given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root. With attachToParent true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_show_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowAttachmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message below.
    int id;
    // Lookups follow the field order above. For example, if videoView is absent, id holds the
    // videoView id at the break, and wvPDF is never checked.
    missingId: {
      id = R.id.imgAttachment;
      // The variable's type drives findChildViewById's cast, so a view of another class under this
      // id throws ClassCastException rather than breaking out.
      ImageView imgAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imgAttachment == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlImage;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv_close;
      CustomRobotoBoldTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_header;
      CustomRobotoRegularTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.wvPDF;
      WebView wvPDF = ViewBindings.findChildViewById(rootView, id);
      if (wvPDF == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven children are found. Any other root
      // class fails here with ClassCastException.
      return new DialogShowAttachmentBinding((LinearLayout) rootView, imgAttachment, progressBar,
          rlImage, tvClose, tvHeader, videoView, wvPDF);
    }
    // Only a break reaches this line. The numeric id is turned into its resource name so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
