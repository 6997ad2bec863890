/*
 * A single callback that hands the tapped Grpquerieslist item to the host.
 */
package com.ralvodex.production.interfaces

import com.ralvodex.production.model.Grpquerieslist

/** A tap on one query of the list. */
interface OnQueryItemClick {
    fun queryItemClick(grpQueriesList: Grpquerieslist)
}
