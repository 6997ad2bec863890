/*
 * Extends the library's SweetAlertDialog so each dialog shows only its content text. After the
 * parent builds its layout in onCreate, the title view is set to GONE, which also removes the
 * space it took.
 */
package com.ralvodex.production.util.sweet_alert;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The library's alert dialog with its title line hidden: the content text alone carries the message. */
public class SweetAlertDialogWithoutTitleText extends SweetAlertDialog {
    public SweetAlertDialogWithoutTitleText(Context context, int alertType) {
        super(context, alertType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(cn.pedant.SweetAlert.R.id.title_text).setVisibility(View.GONE);
    }
}
