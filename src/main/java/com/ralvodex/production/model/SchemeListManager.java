/*
 * A single static list handed out live, so every caller reads and changes the same schemes, with
 * no locking.
 */
package com.ralvodex.production.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The schemes chosen for the transaction under way, filled by the screen that starts it.
 */
public class SchemeListManager {
    private static final List<Scheme> selectedSchemeList = new ArrayList<>();

    public static List<Scheme> getSelectedSchemeList() {
        return selectedSchemeList;
    }
}
