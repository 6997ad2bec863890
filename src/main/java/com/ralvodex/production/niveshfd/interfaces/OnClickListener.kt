/*
 * Callback that receives the index of the tapped row in a list.
 */
package com.ralvodex.production.niveshfd.interfaces

/** A row of a list was tapped. */
interface OnClickListener {
    fun onClicked(position: Int)
}
