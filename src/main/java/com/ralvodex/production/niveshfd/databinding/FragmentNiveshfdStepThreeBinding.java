/*
 * Inflates or wraps the step-three layout and exposes its PAN, photo and Aadhaar upload buttons,
 * the image views beside them, a document type picker, two text labels and the back and next
 * buttons as typed final fields. Both inflate overloads hand the inflated root to bind. bind
 * searches for the thirteen views by id in a fixed order and calls the private constructor only
 * when all are present, so every field of an instance is non-null. A missing id ends binding with
 * a NullPointerException naming it, and the root must be a ScrollView.
 */
package com.ralvodex.production.niveshfd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvodex.production.niveshfd.R;

/**
 * Binds R.layout.fragment_niveshfd_step_three, the FD documents step.
 */
public final class FragmentNiveshfdStepThreeBinding implements ViewBinding {
  /**
   * Private and returned unchanged by getRoot; it is the same view bind was given.
   */
  private final ScrollView rootView;

  public final Button btnPANUpload;

  /**
   * bind puts no image on ivPan or on the other ImageView fields, so they show only what the
   * layout sets.
   */
  public final ImageView ivPan;

  public final Button btnPhotoUpload;

  public final ImageView ivPhotograph;

  /**
   * MaterialAutoCompleteTextView with no adapter set by bind; its entries are whatever the layout
   * supplies until other code sets them.
   */
  public final MaterialAutoCompleteTextView spDocType;

  public final TextView tvAadhaarFront;

  /**
   * The upload buttons are plain Button fields, and bind attaches no click handling to any of
   * them.
   */
  public final Button btnAadhaarFrontUpload;

  public final ImageView ivAadharFront;

  public final TextView tvAadhaarBack;

  public final Button btnAadhaarBackUpload;

  /**
   * Field names keep the spelling of their ids, which is why ivAadharFront and ivAadharBack differ
   * from tvAadhaarFront and tvAadhaarBack; the lookup uses the R.id name, not the field name.
   */
  public final ImageView ivAadharBack;

  public final Button btnBack;

  public final Button btnNext;

  /**
   * Private so bind is the only path to an instance; five Button and four ImageView parameters sit
   * close together, so the call in bind must keep this exact order or views land in the wrong
   * fields.
   */
  private FragmentNiveshfdStepThreeBinding(ScrollView rootView, Button btnPANUpload, ImageView ivPan, Button btnPhotoUpload, ImageView ivPhotograph, MaterialAutoCompleteTextView spDocType, TextView tvAadhaarFront, Button btnAadhaarFrontUpload, ImageView ivAadharFront, TextView tvAadhaarBack, Button btnAadhaarBackUpload, ImageView ivAadharBack, Button btnBack, Button btnNext) {
    this.rootView = rootView;
    this.btnPANUpload = btnPANUpload;
    this.ivPan = ivPan;
    this.btnPhotoUpload = btnPhotoUpload;
    this.ivPhotograph = ivPhotograph;
    this.spDocType = spDocType;
    this.tvAadhaarFront = tvAadhaarFront;
    this.btnAadhaarFrontUpload = btnAadhaarFrontUpload;
    this.ivAadharFront = ivAadharFront;
    this.tvAadhaarBack = tvAadhaarBack;
    this.btnAadhaarBackUpload = btnAadhaarBackUpload;
    this.ivAadharBack = ivAadharBack;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root gets no layout params from a parent.
   */
  public static FragmentNiveshfdStepThreeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNiveshfdStepThreeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes false so the inflater returns the layout root rather than parent; attaching happens
    // by hand after that, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_niveshfd_step_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before every lookup, so after a null result breaks out of the labelled block it
   * still holds the missing id; only the first gap in this order is reported.
   */
  public static FragmentNiveshfdStepThreeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnPANUpload;
      Button btnPANUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnPANUpload == null) {
        break missingId;
      }
      id = R.id.ivPan;
      ImageView ivPan = ViewBindings.findChildViewById(rootView, id);
      if (ivPan == null) {
        break missingId;
      }
      id = R.id.btnPhotoUpload;
      Button btnPhotoUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotoUpload == null) {
        break missingId;
      }
      id = R.id.ivPhotograph;
      ImageView ivPhotograph = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotograph == null) {
        break missingId;
      }
      // Fifth lookup; hidden views still resolve, so spDocType and the Aadhaar views must exist in
      // the layout even when not shown.
      id = R.id.spDocType;
      MaterialAutoCompleteTextView spDocType = ViewBindings.findChildViewById(rootView, id);
      if (spDocType == null) {
        break missingId;
      }
      id = R.id.tvAadhaarFront;
      TextView tvAadhaarFront = ViewBindings.findChildViewById(rootView, id);
      if (tvAadhaarFront == null) {
        break missingId;
      }
      id = R.id.btnAadhaarFrontUpload;
      Button btnAadhaarFrontUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnAadhaarFrontUpload == null) {
        break missingId;
      }
      id = R.id.ivAadharFront;
      ImageView ivAadharFront = ViewBindings.findChildViewById(rootView, id);
      if (ivAadharFront == null) {
        break missingId;
      }
      id = R.id.tvAadhaarBack;
      TextView tvAadhaarBack = ViewBindings.findChildViewById(rootView, id);
      if (tvAadhaarBack == null) {
        break missingId;
      }
      id = R.id.btnAadhaarBackUpload;
      Button btnAadhaarBackUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnAadhaarBackUpload == null) {
        break missingId;
      }
      id = R.id.ivAadharBack;
      ImageView ivAadharBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAadharBack == null) {
        break missingId;
      }
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      // Thirteenth and last lookup; reaching it means all twelve earlier views were found.
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }
      // Runs only after every lookup succeeded; the cast throws ClassCastException if the root is
      // not a ScrollView.
      return new FragmentNiveshfdStepThreeBinding((ScrollView) rootView, btnPANUpload, ivPan, btnPhotoUpload, ivPhotograph, spDocType, tvAadhaarFront, btnAadhaarFrontUpload, ivAadharFront, tvAadhaarBack, btnAadhaarBackUpload, ivAadharBack, btnBack, btnNext);
    }
    // Example: without ivAadharBack the eleventh lookup fails and the message ends in a name of
    // the form package:id/ivAadharBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
