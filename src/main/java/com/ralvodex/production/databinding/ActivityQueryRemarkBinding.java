/*
 * Gives typed access to the views of the activity_query_remark layout, so callers never look up
 * child views by ID themselves. Use one of the inflate methods to build the hierarchy from the
 * layout resource, or call bind on a view that is already inflated. bind looks up each required
 * child in a fixed order and builds the holder only when every lookup succeeds. If a view is
 * missing, it stops at the first gap and throws an exception that names the missing resource. The
 * holder keeps final references and adds no state of its own beyond them.
 */
package com.ralvodex.production.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralvodex.production.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the root layout and every required child, each assigned once in the private constructor,
 * so a field always refers to the same view for the life of the holder.
 */
public final class ActivityQueryRemarkBinding {
  /**
   * Top-level view of the layout, reachable through getRoot; bind casts whatever view it receives
   * to LinearLayout, so a root of another type fails there with ClassCastException instead of
   * reaching this field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field below is non-null by construction: bind returns a holder only after
   * every lookup has found its view, so callers can use the fields without null checks.
   */
  @NonNull
  public final LinearLayout attachment2View;

  @NonNull
  public final TextView attachmentText2;

  @NonNull
  public final LinearLayout attachmentView;

  @NonNull
  public final Button btnAssignedToRalvodex;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final MaterialButton btnUpload1;

  @NonNull
  public final MaterialButton btnUpload2;

  @NonNull
  public final TextInputEditText edtRemark;

  @NonNull
  public final ImageView imgAttachment1;

  @NonNull
  public final ImageView imgAttachment2;

  @NonNull
  public final LinearLayout llAttachment;

  @NonNull
  public final LinearLayout llAttachment2;

  @NonNull
  public final LinearLayout llEmailId;

  @NonNull
  public final LinearLayout llHideLayout;

  @NonNull
  public final LinearLayout llMobileNumber;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlImgAttachment1;

  @NonNull
  public final RecyclerView rvQueriesRemark;

  @NonNull
  public final ImageView shadowAttachment1;

  @NonNull
  public final ImageView shadowAttachment2;

  @NonNull
  public final MaterialAutoCompleteTextView spQueryStatus;

  @NonNull
  public final TextInputLayout tlQueryStatus;

  @NonNull
  public final TextInputLayout tlRemark;

  @NonNull
  public final TextView tvAssignedTo;

  @NonNull
  public final TextView tvAttachment1;

  @NonNull
  public final TextView tvAttachment1Text;

  @NonNull
  public final TextView tvAttachment2;

  @NonNull
  public final TextView tvAttachment2Text;

  @NonNull
  public final TextView tvClientStatus;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvRaisedBy;

  @NonNull
  public final TextView tvToolbar;

  @NonNull
  public final TextView txtAttachment;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtCancel2;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtMobile;

  /**
   * Private so that bind is the only way in; by the time it runs, every argument has already been
   * checked against null, and the annotations restate that precondition.
   */
  private ActivityQueryRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachment2View, @NonNull TextView attachmentText2,
      @NonNull LinearLayout attachmentView, @NonNull Button btnAssignedToRalvodex,
      @NonNull Button btnSubmit, @NonNull MaterialButton btnUpload1,
      @NonNull MaterialButton btnUpload2, @NonNull TextInputEditText edtRemark,
      @NonNull ImageView imgAttachment1, @NonNull ImageView imgAttachment2,
      @NonNull LinearLayout llAttachment, @NonNull LinearLayout llAttachment2,
      @NonNull LinearLayout llEmailId, @NonNull LinearLayout llHideLayout,
      @NonNull LinearLayout llMobileNumber, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlImgAttachment1, @NonNull RecyclerView rvQueriesRemark,
      @NonNull ImageView shadowAttachment1, @NonNull ImageView shadowAttachment2,
      @NonNull MaterialAutoCompleteTextView spQueryStatus, @NonNull TextInputLayout tlQueryStatus,
      @NonNull TextInputLayout tlRemark, @NonNull TextView tvAssignedTo,
      @NonNull TextView tvAttachment1, @NonNull TextView tvAttachment1Text,
      @NonNull TextView tvAttachment2, @NonNull TextView tvAttachment2Text,
      @NonNull TextView tvClientStatus, @NonNull TextView tvCreatedDate, @NonNull TextView tvNoData,
      @NonNull TextView tvQuery, @NonNull TextView tvRaisedBy, @NonNull TextView tvToolbar,
      @NonNull TextView txtAttachment, @NonNull TextView txtCancel, @NonNull TextView txtCancel2,
      @NonNull TextView txtEmail, @NonNull TextView txtMobile) {
    this.rootView = rootView;
    this.attachment2View = attachment2View;
    this.attachmentText2 = attachmentText2;
    this.attachmentView = attachmentView;
    this.btnAssignedToRalvodex = btnAssignedToRalvodex;
    this.btnSubmit = btnSubmit;
    this.btnUpload1 = btnUpload1;
    this.btnUpload2 = btnUpload2;
    this.edtRemark = edtRemark;
    this.imgAttachment1 = imgAttachment1;
    this.imgAttachment2 = imgAttachment2;
    this.llAttachment = llAttachment;
    this.llAttachment2 = llAttachment2;
    this.llEmailId = llEmailId;
    this.llHideLayout = llHideLayout;
    this.llMobileNumber = llMobileNumber;
    this.rlBack = rlBack;
    this.rlImgAttachment1 = rlImgAttachment1;
    this.rvQueriesRemark = rvQueriesRemark;
    this.shadowAttachment1 = shadowAttachment1;
    this.shadowAttachment2 = shadowAttachment2;
    this.spQueryStatus = spQueryStatus;
    this.tlQueryStatus = tlQueryStatus;
    this.tlRemark = tlRemark;
    this.tvAssignedTo = tvAssignedTo;
    this.tvAttachment1 = tvAttachment1;
    this.tvAttachment1Text = tvAttachment1Text;
    this.tvAttachment2 = tvAttachment2;
    this.tvAttachment2Text = tvAttachment2Text;
    this.tvClientStatus = tvClientStatus;
    this.tvCreatedDate = tvCreatedDate;
    this.tvNoData = tvNoData;
    this.tvQuery = tvQuery;
    this.tvRaisedBy = tvRaisedBy;
    this.tvToolbar = tvToolbar;
    this.txtAttachment = txtAttachment;
    this.txtCancel = txtCancel;
    this.txtCancel2 = txtCancel2;
    this.txtEmail = txtEmail;
    this.txtMobile = txtMobile;
  }

  /**
   * Returns the exact LinearLayout that bind received, giving callers the whole hierarchy to
   * display or attach in one piece.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false: the root is neither attached to anything nor
   * given layout parameters from a container.
   */
  @NonNull
  public static ActivityQueryRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it by an
   * explicit addView call.
   */
  @NonNull
  public static ActivityQueryRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when the caller asked to attach. The parent is
    // still passed in so the root gets layout parameters suited to that container. LayoutInflater
    // returns the parent, not the new root, when it attaches the root itself, so the attach step
    // is done by hand below and root stays the layout's own top view for bind.
    View root = inflater.inflate(R.layout.activity_query_remark, parent, false);
    // With attachToParent true and parent null, this line throws NullPointerException before bind
    // runs, so nothing is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated hierarchy gets the same complete check as a view
    // passed straight to bind.
    return bind(root);
  }

  /**
   * Must receive the layout's root view; passing an inner child can leave descendants unfound and
   * end in the missing-view exception, and passing a non-LinearLayout ends in ClassCastException
   * at construction.
   */
  @NonNull
  public static ActivityQueryRemarkBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return, so control reaches
    // the error code with id still holding the ID that failed. For example, if attachment2View and
    // attachmentText2 are found but attachmentView is not, id equals R.id.attachmentView when the
    // break happens and the message names that resource.
    missingId: {
      id = R.id.attachment2View;
      // findChildViewById searches the descendants of rootView for the ID. A view that exists with
      // this ID but has another type fails at the cast with ClassCastException, not through the
      // missing-ID path.
      LinearLayout attachment2View = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (attachment2View == null) {
        break missingId;
      }

      id = R.id.attachmentText2;
      TextView attachmentText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentText2 == null) {
        break missingId;
      }

      id = R.id.attachmentView;
      LinearLayout attachmentView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (attachmentView == null) {
        break missingId;
      }

      id = R.id.btnAssignedToRalvodex;
      Button btnAssignedToRalvodex = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAssignedToRalvodex == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The upload buttons must be MaterialButton instances; a plain Button with this ID would
      // pass the lookup but fail the cast.
      id = R.id.btnUpload1;
      MaterialButton btnUpload1 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnUpload1 == null) {
        break missingId;
      }

      id = R.id.btnUpload2;
      MaterialButton btnUpload2 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnUpload2 == null) {
        break missingId;
      }

      id = R.id.edtRemark;
      TextInputEditText edtRemark = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtRemark == null) {
        break missingId;
      }

      id = R.id.imgAttachment1;
      ImageView imgAttachment1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAttachment1 == null) {
        break missingId;
      }

      id = R.id.imgAttachment2;
      ImageView imgAttachment2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAttachment2 == null) {
        break missingId;
      }

      id = R.id.llAttachment;
      LinearLayout llAttachment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAttachment == null) {
        break missingId;
      }

      id = R.id.llAttachment2;
      LinearLayout llAttachment2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAttachment2 == null) {
        break missingId;
      }

      id = R.id.llEmailId;
      LinearLayout llEmailId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEmailId == null) {
        break missingId;
      }

      id = R.id.llHideLayout;
      LinearLayout llHideLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHideLayout == null) {
        break missingId;
      }

      id = R.id.llMobileNumber;
      LinearLayout llMobileNumber = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMobileNumber == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlImgAttachment1;
      RelativeLayout rlImgAttachment1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlImgAttachment1 == null) {
        break missingId;
      }

      // The remark list must be a RecyclerView in the layout; a view of another type with this ID
      // fails at the cast.
      id = R.id.rvQueriesRemark;
      RecyclerView rvQueriesRemark = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvQueriesRemark == null) {
        break missingId;
      }

      id = R.id.shadowAttachment1;
      ImageView shadowAttachment1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shadowAttachment1 == null) {
        break missingId;
      }

      id = R.id.shadowAttachment2;
      ImageView shadowAttachment2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shadowAttachment2 == null) {
        break missingId;
      }

      id = R.id.spQueryStatus;
      // The status field is cast to MaterialAutoCompleteTextView. A view that is only a plain
      // AutoCompleteTextView fails here, even though its ID matches.
      MaterialAutoCompleteTextView spQueryStatus = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (spQueryStatus == null) {
        break missingId;
      }

      // The two TextInputLayout wrappers are looked up separately from the views they hold, so
      // each must carry its own ID in the layout.
      id = R.id.tlQueryStatus;
      TextInputLayout tlQueryStatus = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlQueryStatus == null) {
        break missingId;
      }

      id = R.id.tlRemark;
      TextInputLayout tlRemark = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlRemark == null) {
        break missingId;
      }

      id = R.id.tvAssignedTo;
      TextView tvAssignedTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAssignedTo == null) {
        break missingId;
      }

      id = R.id.tvAttachment1;
      TextView tvAttachment1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment1 == null) {
        break missingId;
      }

      id = R.id.tvAttachment1Text;
      TextView tvAttachment1Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment1Text == null) {
        break missingId;
      }

      id = R.id.tvAttachment2;
      TextView tvAttachment2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment2 == null) {
        break missingId;
      }

      id = R.id.tvAttachment2Text;
      TextView tvAttachment2Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment2Text == null) {
        break missingId;
      }

      id = R.id.tvClientStatus;
      TextView tvClientStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClientStatus == null) {
        break missingId;
      }

      id = R.id.tvCreatedDate;
      TextView tvCreatedDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvQuery;
      TextView tvQuery = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.tvRaisedBy;
      TextView tvRaisedBy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRaisedBy == null) {
        break missingId;
      }

      id = R.id.tvToolbar;
      TextView tvToolbar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      id = R.id.txtAttachment;
      TextView txtAttachment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAttachment == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtCancel2;
      TextView txtCancel2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCancel2 == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means every earlier check has passed and no local
      // is null.
      id = R.id.txtMobile;
      TextView txtMobile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      // rootView is cast here and only here, after all child lookups, so a root of the wrong type
      // is reported only once every child has been found.
      return new ActivityQueryRemarkBinding((LinearLayout) rootView, attachment2View,
          attachmentText2, attachmentView, btnAssignedToRalvodex, btnSubmit, btnUpload1, btnUpload2,
          edtRemark, imgAttachment1, imgAttachment2, llAttachment, llAttachment2, llEmailId,
          llHideLayout, llMobileNumber, rlBack, rlImgAttachment1, rvQueriesRemark,
          shadowAttachment1, shadowAttachment2, spQueryStatus, tlQueryStatus, tlRemark,
          tvAssignedTo, tvAttachment1, tvAttachment1Text, tvAttachment2, tvAttachment2Text,
          tvClientStatus, tvCreatedDate, tvNoData, tvQuery, tvRaisedBy, tvToolbar, txtAttachment,
          txtCancel, txtCancel2, txtEmail, txtMobile);
    }
    // getResourceName turns the numeric ID into its full resource name, in the package:type/entry
    // form, for a readable message. It throws Resources.NotFoundException if the ID is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull promise on bind, so callers
    // never receive a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
