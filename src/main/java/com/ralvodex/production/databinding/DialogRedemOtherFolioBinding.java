/*
 * Binds the views of the dialog_redem_other_folio layout into typed final fields, so callers reach
 * them without repeated id lookups. Callers get an instance in one of two ways. inflate builds the
 * layout and passes its root to bind, or bind can be called directly on a view tree that already
 * exists. bind looks up the sixteen required child ids in a fixed order and calls the private
 * constructor only once all of them are found. The first id that is not found ends the search with
 * a NullPointerException carrying that id's resource name. The object has no setters and holds
 * only these view references, so it stays tied to the one tree it was built from.
 */
package com.ralvodex.production.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvodex.production.R;
import com.ralvodex.production.customview.CustomRobotoBoldTextView;
import com.ralvodex.production.customview.CustomRobotoRegularEditText;
import com.ralvodex.production.customview.CustomRobotoRegularTextView;
import com.rey.material.widget.Spinner;

public final class DialogRedemOtherFolioBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout. getRoot returns it, and bind casts the given root to
   * this type only after every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field here is final and set once in the constructor. None is null in a
   * binding made by bind, because bind throws before construction whenever a lookup returns null.
   */
  @NonNull
  public final LinearLayout dropDownsLayout;

  @NonNull
  public final ListView filterList;

  @NonNull
  public final RelativeLayout filterListLayout;

  @NonNull
  public final LinearLayout fundTypeLayout;

  @NonNull
  public final LinearLayout layoutAdvanceLayout;

  @NonNull
  public final LinearLayout layoutSell;

  @NonNull
  public final CustomRobotoRegularTextView noTextView;

  /**
   * This is the rey material library's Spinner, not android.widget.Spinner. A layout that
   * declares the platform spinner under this id fails with ClassCastException when assigned in
   * bind.
   */
  @NonNull
  public final Spinner spinnerAmcType;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final CustomRobotoRegularTextView tvCommissionHeader;

  @NonNull
  public final CustomRobotoRegularTextView tvSell;

  @NonNull
  public final CustomRobotoRegularTextView tvSwitch;

  @NonNull
  public final CustomRobotoBoldTextView txtCancel;

  @NonNull
  public final CustomRobotoRegularEditText txtFolio;

  @NonNull
  public final CustomRobotoRegularEditText txtSearch;

  @NonNull
  public final LinearLayout txtSearchLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor stores the references and does nothing else.
   */
  private DialogRedemOtherFolioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dropDownsLayout, @NonNull ListView filterList,
      @NonNull RelativeLayout filterListLayout, @NonNull LinearLayout fundTypeLayout,
      @NonNull LinearLayout layoutAdvanceLayout, @NonNull LinearLayout layoutSell,
      @NonNull CustomRobotoRegularTextView noTextView, @NonNull Spinner spinnerAmcType,
      @NonNull LinearLayout switchLayout, @NonNull CustomRobotoRegularTextView tvCommissionHeader,
      @NonNull CustomRobotoRegularTextView tvSell, @NonNull CustomRobotoRegularTextView tvSwitch,
      @NonNull CustomRobotoBoldTextView txtCancel, @NonNull CustomRobotoRegularEditText txtFolio,
      @NonNull CustomRobotoRegularEditText txtSearch, @NonNull LinearLayout txtSearchLayout) {
    this.rootView = rootView;
    this.dropDownsLayout = dropDownsLayout;
    this.filterList = filterList;
    this.filterListLayout = filterListLayout;
    this.fundTypeLayout = fundTypeLayout;
    this.layoutAdvanceLayout = layoutAdvanceLayout;
    this.layoutSell = layoutSell;
    this.noTextView = noTextView;
    this.spinnerAmcType = spinnerAmcType;
    this.switchLayout = switchLayout;
    this.tvCommissionHeader = tvCommissionHeader;
    this.tvSell = tvSell;
    this.tvSwitch = tvSwitch;
    this.txtCancel = txtCancel;
    this.txtFolio = txtFolio;
    this.txtSearch = txtSearch;
    this.txtSearchLayout = txtSearchLayout;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
   * methods without a cast. It is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes get no parent layout params and the root is
   * not attached anywhere. The caller decides where the returned root goes.
   */
  @NonNull
  public static DialogRedemOtherFolioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedemOtherFolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout root rather than the parent. parent
    // is still given so the root's layout_ attributes are turned into layout params that fit it.
    View root = inflater.inflate(R.layout.dialog_redem_other_folio, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path runs bind on the new root, so a layout missing a required id fails right after
    // inflation rather than later at first use.
    return bind(root);
  }

  @NonNull
  public static DialogRedemOtherFolioBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message below.
    int id;
    // The lookups run in field order, and each one stores its id in id before searching. Example:
    // if drop_downs_layout exists but filter_list does not, the block exits at the second check,
    // and the message carries filter_list's name. Ids after the failing one are never checked.
    missingId: {
      id = R.id.drop_downs_layout;
      // findChildViewById infers its return type from the variable it is assigned to. A view of a
      // different class under this id therefore throws ClassCastException at this line instead of
      // reaching the null check.
      LinearLayout dropDownsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropDownsLayout == null) {
        break missingId;
      }

      id = R.id.filter_list;
      ListView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.filter_list_layout;
      RelativeLayout filterListLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterListLayout == null) {
        break missingId;
      }

      id = R.id.fund_type_layout;
      LinearLayout fundTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fundTypeLayout == null) {
        break missingId;
      }

      id = R.id.layout_advance_layout;
      LinearLayout layoutAdvanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvanceLayout == null) {
        break missingId;
      }

      id = R.id.layout_sell;
      LinearLayout layoutSell = ViewBindings.findChildViewById(rootView, id);
      if (layoutSell == null) {
        break missingId;
      }

      id = R.id.noTextView;
      CustomRobotoRegularTextView noTextView = ViewBindings.findChildViewById(rootView, id);
      if (noTextView == null) {
        break missingId;
      }

      id = R.id.spinner_amc_type;
      Spinner spinnerAmcType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAmcType == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.tv_commission_header;
      CustomRobotoRegularTextView tvCommissionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionHeader == null) {
        break missingId;
      }

      id = R.id.tvSell;
      CustomRobotoRegularTextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tvSwitch;
      CustomRobotoRegularTextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      CustomRobotoBoldTextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_folio;
      CustomRobotoRegularEditText txtFolio = ViewBindings.findChildViewById(rootView, id);
      if (txtFolio == null) {
        break missingId;
      }

      id = R.id.txt_search;
      CustomRobotoRegularEditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.txt_search_layout;
      LinearLayout txtSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all children have been found. A root that is not a
      // LinearLayout throws ClassCastException, not the missing-view error.
      return new DialogRedemOtherFolioBinding((LinearLayout) rootView, dropDownsLayout, filterList,
          filterListLayout, fundTypeLayout, layoutAdvanceLayout, layoutSell, noTextView,
          spinnerAmcType, switchLayout, tvCommissionHeader, tvSell, tvSwitch, txtCancel, txtFolio,
          txtSearch, txtSearchLayout);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
