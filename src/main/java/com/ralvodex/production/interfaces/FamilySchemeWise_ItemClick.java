/*
 * The callback passes both the tapped row's position and its SchemeSummary item.
 */
package com.ralvodex.production.interfaces;

import com.ralvodex.production.model.familydashboard_tab.SchemeSummary;

/**
 * A tap on one scheme of the family scheme-wise list.
 */
public interface FamilySchemeWise_ItemClick {
    void itemCheckFamilyScheme(int position, SchemeSummary item);
}
