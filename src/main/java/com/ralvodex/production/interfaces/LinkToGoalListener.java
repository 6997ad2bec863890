/*
 * One callback carrying the scheme code, folio, row position and a zero-folio flag.
 */
package com.ralvodex.production.interfaces;

/**
 * Asks the host to link a folio of a holding to a goal.
 */
public interface LinkToGoalListener {
    void linktoGoal(String rtaSchemeCode, String folioNo, int position, boolean zeroFolio);
}
