/*
 * Binds the dialog_rta_statement layout's three required children, a CardView and two custom text
 * views, to typed fields under a RelativeLayout root. inflate builds the layout and passes its
 * root to bind. bind finds each id in turn and constructs the binding only when all three are
 * present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.ralvodex.production.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvodex.production.R;
import com.ralvodex.production.customview.CustomRobotoRegularTextView;

public final class DialogRtaStatementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView clRtaStatementContinue;

  @NonNull
  public final CustomRobotoRegularTextView tvRtaStatementMessage;

  @NonNull
  public final CustomRobotoRegularTextView txtButton;

  /**
   * Private, so the only caller is bind, after each lookup has returned a non-null view.
   */
  private DialogRtaStatementBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView clRtaStatementContinue,
      @NonNull CustomRobotoRegularTextView tvRtaStatementMessage,
      @NonNull CustomRobotoRegularTextView txtButton) {
    this.rootView = rootView;
    this.clRtaStatementContinue = clRtaStatementContinue;
    this.tvRtaStatementMessage = tvRtaStatementMessage;
    this.txtButton = txtButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRtaStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRtaStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_rta_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRtaStatementBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message below.
    int id;
    // The order is card, message, button. If the first two exist but txt_button does not, id still
    // holds txt_button at the break, so the error names it.
    missingId: {
      id = R.id.cl_rta_statement_continue;
      CardView clRtaStatementContinue = ViewBindings.findChildViewById(rootView, id);
      if (clRtaStatementContinue == null) {
        break missingId;
      }

      id = R.id.tv_rta_statement_message;
      CustomRobotoRegularTextView tvRtaStatementMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRtaStatementMessage == null) {
        break missingId;
      }

      id = R.id.txt_button;
      CustomRobotoRegularTextView txtButton = ViewBindings.findChildViewById(rootView, id);
      if (txtButton == null) {
        break missingId;
      }

      // Only here is the root cast to RelativeLayout. Any other root class throws
      // ClassCastException after all three lookups have passed.
      return new DialogRtaStatementBinding((RelativeLayout) rootView, clRtaStatementContinue,
          tvRtaStatementMessage, txtButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
