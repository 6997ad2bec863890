/*
 * A DividerItemDecoration fixed to VERTICAL, so it draws a horizontal line between the rows of a
 * vertical list.
 */
package com.ralvodex.production.customview;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The divider drawn between the rows of a holding's active SIP, SWP and STP lists.
 */
public class RecyclerViewDecorativePackage extends DividerItemDecoration {
    public RecyclerViewDecorativePackage(Context context) {
        super(context, VERTICAL);
    }
}
