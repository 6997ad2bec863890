/*
 * Binds the dialog_sell_questionaire_screen1 layout under a LinearLayout root. It covers a submit
 * Button, two LinearLayout sections, two ExpandableHeightListView lists and four custom text
 * views, all found by id. inflate builds the layout and passes its root to bind. bind checks the
 * child ids in a fixed order and builds the binding only when every one is found; otherwise it
 * throws a NullPointerException naming the first missing id. The loading field is not looked up at
 * all: it is the root itself, so getRoot() and loading return the same object.
 */
package com.ralvodex.production.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvodex.production.R;
import com.ralvodex.production.customview.CustomRobotoBoldTextView;
import com.ralvodex.production.customview.CustomRobotoRegularTextView;
import com.ralvodex.production.customview.ExpandableHeightListView;

public final class DialogSellQuestionaireScreen1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnQueSubmit;

  @NonNull
  public final LinearLayout llSellScr1;

  @NonNull
  public final LinearLayout llSellScr2;

  /**
   * Same object as rootView. bind assigns it from the root instead of searching by id, so changing
   * its visibility changes the whole root view.
   */
  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final ExpandableHeightListView rviewInstallment;

  @NonNull
  public final ExpandableHeightListView rviewInstallmentScreen2;

  @NonNull
  public final CustomRobotoRegularTextView tvSelectClient;

  @NonNull
  public final CustomRobotoBoldTextView tvcanel;

  @NonNull
  public final CustomRobotoRegularTextView tvchoose;

  @NonNull
  public final CustomRobotoBoldTextView tvheading;

  /**
   * Private, so only bind creates instances. The root arrives twice, as rootView and again as
   * loading.
   */
  private DialogSellQuestionaireScreen1Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnQueSubmit, @NonNull LinearLayout llSellScr1,
      @NonNull LinearLayout llSellScr2, @NonNull LinearLayout loading,
      @NonNull ExpandableHeightListView rviewInstallment,
      @NonNull ExpandableHeightListView rviewInstallmentScreen2,
      @NonNull CustomRobotoRegularTextView tvSelectClient,
      @NonNull CustomRobotoBoldTextView tvcanel, @NonNull CustomRobotoRegularTextView tvchoose,
      @NonNull CustomRobotoBoldTextView tvheading) {
    this.rootView = rootView;
    this.btnQueSubmit = btnQueSubmit;
    this.llSellScr1 = llSellScr1;
    this.llSellScr2 = llSellScr2;
    this.loading = loading;
    this.rviewInstallment = rviewInstallment;
    this.rviewInstallmentScreen2 = rviewInstallmentScreen2;
    this.tvSelectClient = tvSelectClient;
    this.tvcanel = tvcanel;
    this.tvchoose = tvchoose;
    this.tvheading = tvheading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSellQuestionaireScreen1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSellQuestionaireScreen1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout root is returned. When attachment is asked
    // for, it is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sell_questionaire_screen1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSellQuestionaireScreen1Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message below.
    int id;
    // The lookups follow field order, and a null result breaks out with id still set to that
    // view's id. Example: if ll_sell_scr1 and rview_installment are both missing, only
    // ll_sell_scr1 is reported, because the later ids are never reached.
    missingId: {
      id = R.id.btn_que_submit;
      Button btnQueSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnQueSubmit == null) {
        break missingId;
      }

      id = R.id.ll_sell_scr1;
      LinearLayout llSellScr1 = ViewBindings.findChildViewById(rootView, id);
      if (llSellScr1 == null) {
        break missingId;
      }

      id = R.id.ll_sell_scr2;
      LinearLayout llSellScr2 = ViewBindings.findChildViewById(rootView, id);
      if (llSellScr2 == null) {
        break missingId;
      }

      // This field is bound to the root itself rather than found by id, so the root is cast
      // directly. A root that is not a LinearLayout throws ClassCastException here, before the
      // rview_installment and later lookups run.
      LinearLayout loading = (LinearLayout) rootView;

      id = R.id.rview_installment;
      ExpandableHeightListView rviewInstallment = ViewBindings.findChildViewById(rootView, id);
      if (rviewInstallment == null) {
        break missingId;
      }

      id = R.id.rview_installment_screen2;
      ExpandableHeightListView rviewInstallmentScreen2 = ViewBindings.findChildViewById(rootView, id);
      if (rviewInstallmentScreen2 == null) {
        break missingId;
      }

      id = R.id.tvSelectClient;
      CustomRobotoRegularTextView tvSelectClient = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectClient == null) {
        break missingId;
      }

      id = R.id.tvcanel;
      CustomRobotoBoldTextView tvcanel = ViewBindings.findChildViewById(rootView, id);
      if (tvcanel == null) {
        break missingId;
      }

      id = R.id.tvchoose;
      CustomRobotoRegularTextView tvchoose = ViewBindings.findChildViewById(rootView, id);
      if (tvchoose == null) {
        break missingId;
      }

      id = R.id.tvheading;
      CustomRobotoBoldTextView tvheading = ViewBindings.findChildViewById(rootView, id);
      if (tvheading == null) {
        break missingId;
      }

      // The first argument and loading are the same root reference. The cast here cannot fail,
      // since the same cast already succeeded for loading.
      return new DialogSellQuestionaireScreen1Binding((LinearLayout) rootView, btnQueSubmit,
          llSellScr1, llSellScr2, loading, rviewInstallment, rviewInstallmentScreen2, tvSelectClient,
          tvcanel, tvchoose, tvheading);
    }
    // Reached only through a break, and turns the failing id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
