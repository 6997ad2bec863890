/*
 * Maps the view tree of R.layout.layout_add_query onto 41 typed public fields, so callers can
 * reach the form's inputs, buttons and labels without their own findViewById calls. Both inflate
 * overloads build the tree and hand its root to bind. bind is the only method that looks up each
 * id beneath the root and calls the private constructor. The first lookup that comes back null
 * stops bind and throws a NullPointerException naming that id, so a binding either holds every
 * view or is never created. The instance keeps no other state and does no work after construction.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralvodex.production.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutAddQueryBinding {
  /**
   * Private and exposed only through getRoot; it is the same view object that was passed to bind,
   * cast to LinearLayout, not a child of it.
   */
  private final LinearLayout rootView;

  /**
   * Every public field below is final and holds the view found under the root by the R.id of the
   * same name; bind checks each one against null before construction, so none is null in a built
   * instance.
   */
  public final TextView attachmentText2;

  public final Button btnSubmit;

  /**
   * btnUpload1 and btnUpload2 are typed as MaterialButton while btnSubmit is a plain Button, so
   * only these two expose MaterialButton methods without a cast.
   */
  public final MaterialButton btnUpload1;

  public final MaterialButton btnUpload2;

  public final TextInputEditText edtEmail;

  public final TextInputEditText edtMobile;

  public final TextInputEditText edtQuery;

  public final ImageView imgAttachment1;

  public final ImageView imgAttachment2;

  public final LinearLayout llAttachment2;

  public final LinearLayout llEmailDeclaration;

  public final LinearLayout llMobileDeclaration;

  public final RelativeLayout rlBack;

  public final RelativeLayout rlImgAttachment1;

  public final ImageView shadowAttachment1;

  public final ImageView shadowAttachment2;

  /**
   * The six sp fields are MaterialAutoCompleteTextView views; bind casts the found view to that
   * type, so a layout that put a different widget under one of these ids fails with
   * ClassCastException rather than the missing-view error.
   */
  public final MaterialAutoCompleteTextView spClient;

  public final MaterialAutoCompleteTextView spEmailDeclaration;

  public final MaterialAutoCompleteTextView spMobileDeclaration;

  public final MaterialAutoCompleteTextView spSubBroker;

  public final MaterialAutoCompleteTextView spSubTypeOfQuery;

  public final MaterialAutoCompleteTextView spTypeOfQuery;

  /**
   * The tl fields are the TextInputLayout wrappers; the edit and auto-complete views inside them
   * are bound separately through their own ids.
   */
  public final TextInputLayout tlClient;

  public final TextInputLayout tlEmail;

  public final TextInputLayout tlEmailDeclaration;

  public final TextInputLayout tlMobile;

  public final TextInputLayout tlMobileDeclaration;

  public final TextInputLayout tlQuery;

  public final TextInputLayout tlSubBroker;

  public final TextInputLayout tlSubTypeOfQuery;

  public final TextInputLayout tlTypeOfQuery;

  public final TextView tvClient;

  public final TextView tvEmailDeclaration;

  public final TextView tvMobileDeclaration;

  public final TextView tvSubBroker;

  public final TextView tvToolbar;

  public final TextView txtAttachment;

  public final TextView txtCancel;

  public final TextView txtCancel2;

  public final TextView txtFileName1;

  public final TextView txtFileName2;

  /**
   * Private, so bind is the only way to build an instance; it stores each reference as given, with
   * no checks. Many parameters share a type, so swapping two arguments in bind would still compile
   * and silently bind the wrong view.
   */
  private LayoutAddQueryBinding(LinearLayout rootView, TextView attachmentText2,
      Button btnSubmit, MaterialButton btnUpload1,
      MaterialButton btnUpload2, TextInputEditText edtEmail,
      TextInputEditText edtMobile, TextInputEditText edtQuery,
      ImageView imgAttachment1, ImageView imgAttachment2,
      LinearLayout llAttachment2, LinearLayout llEmailDeclaration,
      LinearLayout llMobileDeclaration, RelativeLayout rlBack,
      RelativeLayout rlImgAttachment1, ImageView shadowAttachment1,
      ImageView shadowAttachment2, MaterialAutoCompleteTextView spClient,
      MaterialAutoCompleteTextView spEmailDeclaration,
      MaterialAutoCompleteTextView spMobileDeclaration,
      MaterialAutoCompleteTextView spSubBroker,
      MaterialAutoCompleteTextView spSubTypeOfQuery,
      MaterialAutoCompleteTextView spTypeOfQuery, TextInputLayout tlClient,
      TextInputLayout tlEmail, TextInputLayout tlEmailDeclaration,
      TextInputLayout tlMobile, TextInputLayout tlMobileDeclaration,
      TextInputLayout tlQuery, TextInputLayout tlSubBroker,
      TextInputLayout tlSubTypeOfQuery, TextInputLayout tlTypeOfQuery,
      TextView tvClient, TextView tvEmailDeclaration,
      TextView tvMobileDeclaration, TextView tvSubBroker,
      TextView tvToolbar, TextView txtAttachment, TextView txtCancel,
      TextView txtCancel2, TextView txtFileName1, TextView txtFileName2) {
    this.rootView = rootView;
    this.attachmentText2 = attachmentText2;
    this.btnSubmit = btnSubmit;
    this.btnUpload1 = btnUpload1;
    this.btnUpload2 = btnUpload2;
    this.edtEmail = edtEmail;
    this.edtMobile = edtMobile;
    this.edtQuery = edtQuery;
    this.imgAttachment1 = imgAttachment1;
    this.imgAttachment2 = imgAttachment2;
    this.llAttachment2 = llAttachment2;
    this.llEmailDeclaration = llEmailDeclaration;
    this.llMobileDeclaration = llMobileDeclaration;
    this.rlBack = rlBack;
    this.rlImgAttachment1 = rlImgAttachment1;
    this.shadowAttachment1 = shadowAttachment1;
    this.shadowAttachment2 = shadowAttachment2;
    this.spClient = spClient;
    this.spEmailDeclaration = spEmailDeclaration;
    this.spMobileDeclaration = spMobileDeclaration;
    this.spSubBroker = spSubBroker;
    this.spSubTypeOfQuery = spSubTypeOfQuery;
    this.spTypeOfQuery = spTypeOfQuery;
    this.tlClient = tlClient;
    this.tlEmail = tlEmail;
    this.tlEmailDeclaration = tlEmailDeclaration;
    this.tlMobile = tlMobile;
    this.tlMobileDeclaration = tlMobileDeclaration;
    this.tlQuery = tlQuery;
    this.tlSubBroker = tlSubBroker;
    this.tlSubTypeOfQuery = tlSubTypeOfQuery;
    this.tlTypeOfQuery = tlTypeOfQuery;
    this.tvClient = tvClient;
    this.tvEmailDeclaration = tvEmailDeclaration;
    this.tvMobileDeclaration = tvMobileDeclaration;
    this.tvSubBroker = tvSubBroker;
    this.tvToolbar = tvToolbar;
    this.txtAttachment = txtAttachment;
    this.txtCancel = txtCancel;
    this.txtCancel2 = txtCancel2;
    this.txtFileName1 = txtFileName1;
    this.txtFileName2 = txtFileName2;
  }

  /**
   * Returns the root held since construction; repeated calls give the same object.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, the root gets no layout params
   * from a container and stays detached.
   */
  public static LayoutAddQueryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws NullPointerException
   * after the tree has already been inflated.
   */
  public static LayoutAddQueryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while leaving attachment to the step below. The inflater then returns the layout's
    // own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_add_query, parent, false);
    if (attachToParent) {
      // addView appends root as the last child of parent; bind runs afterwards but does not depend
      // on it, since it searches only beneath root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as it has these ids with these view types.
   * Lookups run in the fixed order below, so when several ids are missing the message names the
   * first one in this order.
   */
  public static LayoutAddQueryBinding bind(View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // The String local after the block is also called missingId; Java keeps labels and variables
    // in separate namespaces, so the two do not clash.
    missingId: {
      id = R.id.attachmentText2;
      // findChildViewById searches rootView's descendants; a view with this id that is not a
      // TextView fails the cast with ClassCastException instead of reaching the null check.
      TextView attachmentText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentText2 == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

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

      id = R.id.edtEmail;
      TextInputEditText edtEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      // Example: if the layout lacks edtMobile, id becomes R.id.edtMobile and the check below
      // breaks out. edtQuery and every later id are never searched, and the thrown message ends
      // with id/edtMobile.
      id = R.id.edtMobile;
      TextInputEditText edtMobile = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edtQuery;
      TextInputEditText edtQuery = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtQuery == null) {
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

      id = R.id.llAttachment2;
      LinearLayout llAttachment2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAttachment2 == null) {
        break missingId;
      }

      id = R.id.llEmailDeclaration;
      LinearLayout llEmailDeclaration = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEmailDeclaration == null) {
        break missingId;
      }

      id = R.id.llMobileDeclaration;
      LinearLayout llMobileDeclaration = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMobileDeclaration == null) {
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

      id = R.id.spClient;
      MaterialAutoCompleteTextView spClient = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (spClient == null) {
        break missingId;
      }

      id = R.id.spEmailDeclaration;
      MaterialAutoCompleteTextView spEmailDeclaration = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (spEmailDeclaration == null) {
        break missingId;
      }

      id = R.id.spMobileDeclaration;
      MaterialAutoCompleteTextView spMobileDeclaration = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (spMobileDeclaration == null) {
        break missingId;
      }

      id = R.id.spSubBroker;
      MaterialAutoCompleteTextView spSubBroker = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (spSubBroker == null) {
        break missingId;
      }

      id = R.id.spSubTypeOfQuery;
      MaterialAutoCompleteTextView spSubTypeOfQuery = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (spSubTypeOfQuery == null) {
        break missingId;
      }

      id = R.id.spTypeOfQuery;
      MaterialAutoCompleteTextView spTypeOfQuery = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (spTypeOfQuery == null) {
        break missingId;
      }

      id = R.id.tlClient;
      TextInputLayout tlClient = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlClient == null) {
        break missingId;
      }

      id = R.id.tlEmail;
      TextInputLayout tlEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlEmail == null) {
        break missingId;
      }

      id = R.id.tlEmailDeclaration;
      TextInputLayout tlEmailDeclaration = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlEmailDeclaration == null) {
        break missingId;
      }

      id = R.id.tlMobile;
      TextInputLayout tlMobile = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlMobile == null) {
        break missingId;
      }

      id = R.id.tlMobileDeclaration;
      TextInputLayout tlMobileDeclaration = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlMobileDeclaration == null) {
        break missingId;
      }

      id = R.id.tlQuery;
      TextInputLayout tlQuery = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlQuery == null) {
        break missingId;
      }

      id = R.id.tlSubBroker;
      TextInputLayout tlSubBroker = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlSubBroker == null) {
        break missingId;
      }

      id = R.id.tlSubTypeOfQuery;
      TextInputLayout tlSubTypeOfQuery = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlSubTypeOfQuery == null) {
        break missingId;
      }

      id = R.id.tlTypeOfQuery;
      TextInputLayout tlTypeOfQuery = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlTypeOfQuery == null) {
        break missingId;
      }

      // The tv and txt views are cast to plain TextView, so any TextView subclass under these ids
      // passes the cast.
      id = R.id.tvClient;
      TextView tvClient = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClient == null) {
        break missingId;
      }

      id = R.id.tvEmailDeclaration;
      TextView tvEmailDeclaration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmailDeclaration == null) {
        break missingId;
      }

      id = R.id.tvMobileDeclaration;
      TextView tvMobileDeclaration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMobileDeclaration == null) {
        break missingId;
      }

      id = R.id.tvSubBroker;
      TextView tvSubBroker = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubBroker == null) {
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

      id = R.id.txtFileName1;
      TextView txtFileName1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFileName1 == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 41 views were found.
      id = R.id.txtFileName2;
      TextView txtFileName2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFileName2 == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every lookup has passed, so a root of
      // another type throws ClassCastException instead of the missing-view NullPointerException.
      // The arguments must follow the constructor's parameter order exactly.
      return new LayoutAddQueryBinding((LinearLayout) rootView, attachmentText2, btnSubmit,
          btnUpload1, btnUpload2, edtEmail, edtMobile, edtQuery, imgAttachment1, imgAttachment2,
          llAttachment2, llEmailDeclaration, llMobileDeclaration, rlBack, rlImgAttachment1,
          shadowAttachment1, shadowAttachment2, spClient, spEmailDeclaration, spMobileDeclaration,
          spSubBroker, spSubTypeOfQuery, spTypeOfQuery, tlClient, tlEmail, tlEmailDeclaration,
          tlMobile, tlMobileDeclaration, tlQuery, tlSubBroker, tlSubTypeOfQuery, tlTypeOfQuery,
          tvClient, tvEmailDeclaration, tvMobileDeclaration, tvSubBroker, tvToolbar, txtAttachment,
          txtCancel, txtCancel2, txtFileName1, txtFileName2);
    }
    // getResourceName gives the package:type/entry form, e.g. com.ralvodex.production:id/btnSubmit
    // when btnSubmit is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. concat joins the fixed prefix and the resource name into the
    // message, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
