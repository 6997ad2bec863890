/*
 * Binds the dialog_subbroker_commission layout under a RelativeLayout root. It covers two
 * ImageViews, three LinearLayouts, a WebView, a plain TextView and two custom Roboto text views,
 * all found by id. It also holds rlRootDialogCommission, which is the root itself. inflate builds
 * the layout and passes the root to bind. bind checks the ids in a fixed order and throws a
 * NullPointerException naming the first missing one, so a returned binding has no null fields.
 */
package com.ralvodex.production.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvodex.production.R;
import com.ralvodex.production.customview.CustomRobotoBoldTextView;
import com.ralvodex.production.customview.CustomRobotoRegularTextView;

public final class DialogSubbrokerCommissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llContainerCommission;

  @NonNull
  public final LinearLayout llNotFound;

  /**
   * The same object as rootView and getRoot(). bind does not search for it by id but casts it from
   * the root.
   */
  @NonNull
  public final RelativeLayout rlRootDialogCommission;

  @NonNull
  public final CustomRobotoBoldTextView tvCloseDialogCommission;

  @NonNull
  public final CustomRobotoRegularTextView tvCommissionHeader;

  /**
   * Typed as a plain TextView, unlike the custom Roboto text views beside it, so any TextView
   * under tv_upload_tax_softw binds.
   */
  @NonNull
  public final TextView tvUploadTaxSoftw;

  @NonNull
  public final WebView wvCommission;

  private DialogSubbrokerCommissionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDownload, @NonNull ImageView ivShare, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llContainerCommission, @NonNull LinearLayout llNotFound,
      @NonNull RelativeLayout rlRootDialogCommission,
      @NonNull CustomRobotoBoldTextView tvCloseDialogCommission,
      @NonNull CustomRobotoRegularTextView tvCommissionHeader, @NonNull TextView tvUploadTaxSoftw,
      @NonNull WebView wvCommission) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivShare = ivShare;
    this.llButtons = llButtons;
    this.llContainerCommission = llContainerCommission;
    this.llNotFound = llNotFound;
    this.rlRootDialogCommission = rlRootDialogCommission;
    this.tvCloseDialogCommission = tvCloseDialogCommission;
    this.tvCommissionHeader = tvCommissionHeader;
    this.tvUploadTaxSoftw = tvUploadTaxSoftw;
    this.wvCommission = wvCommission;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubbrokerCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubbrokerCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, comes back. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_subbroker_commission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubbrokerCommissionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message below.
    int id;
    // The lookups run in field order, each storing its id before the search. If ivShare is
    // missing, for instance, the block exits at the second check, id holds ivShare's id, and
    // llButtons and all later views are never checked.
    missingId: {
      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_container_commission;
      LinearLayout llContainerCommission = ViewBindings.findChildViewById(rootView, id);
      if (llContainerCommission == null) {
        break missingId;
      }

      id = R.id.ll_not_found;
      LinearLayout llNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llNotFound == null) {
        break missingId;
      }

      // Cast in the middle of the sequence. A root that is not a RelativeLayout throws
      // ClassCastException here, after the five lookups above and before the close, header, upload
      // and web view lookups.
      RelativeLayout rlRootDialogCommission = (RelativeLayout) rootView;

      id = R.id.tv_close_dialog_commission;
      CustomRobotoBoldTextView tvCloseDialogCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseDialogCommission == null) {
        break missingId;
      }

      id = R.id.tv_commission_header;
      CustomRobotoRegularTextView tvCommissionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionHeader == null) {
        break missingId;
      }

      id = R.id.tv_upload_tax_softw;
      TextView tvUploadTaxSoftw = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTaxSoftw == null) {
        break missingId;
      }

      id = R.id.wv_commission;
      WebView wvCommission = ViewBindings.findChildViewById(rootView, id);
      if (wvCommission == null) {
        break missingId;
      }

      // The root is cast again for rootView. It already passed the same cast above, so this one
      // cannot fail.
      return new DialogSubbrokerCommissionBinding((RelativeLayout) rootView, ivDownload, ivShare,
          llButtons, llContainerCommission, llNotFound, rlRootDialogCommission,
          tvCloseDialogCommission, tvCommissionHeader, tvUploadTaxSoftw, wvCommission);
    }
    // Reached only through a break. getResourceName converts the failing id into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
