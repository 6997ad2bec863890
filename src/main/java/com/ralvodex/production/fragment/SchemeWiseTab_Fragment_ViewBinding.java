/*
 * ButterKnife binding for SchemeWiseTab_Fragment: the constructor finds the list, the no-record
 * text and the switch by id in the inflated view and stores them in the fragment's fields, and
 * unbind sets those fields back to null.
 */
package com.ralvodex.production.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvodex.production.R;

public class SchemeWiseTab_Fragment_ViewBinding implements Unbinder {
  private SchemeWiseTab_Fragment target;

  public SchemeWiseTab_Fragment_ViewBinding(SchemeWiseTab_Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has the wrong type, and names the
    // field in its message.
    target.rv_schemewisetab = Utils.findRequiredViewAsType(source, R.id.rv_schemewisetab, "field 'rv_schemewisetab'", RecyclerView.class);
    target.tv_no_record_schemewise = Utils.findRequiredViewAsType(source, R.id.tv_no_record_schemewise, "field 'tv_no_record_schemewise'", TextView.class);
    target.chk_zerofolio = Utils.findRequiredViewAsType(source, R.id.chk_zerofolio, "field 'chk_zerofolio'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    SchemeWiseTab_Fragment target = this.target;
    // Clearing target before nulling the views makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_schemewisetab = null;
    target.tv_no_record_schemewise = null;
    target.chk_zerofolio = null;
  }
}
