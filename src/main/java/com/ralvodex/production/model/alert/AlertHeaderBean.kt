/*
 * Holds a header's label and row index, which stay an empty name and position 0 until a caller
 * assigns them.
 */
package com.ralvodex.production.model.alert

/** One date header of a list: its text and the position of the first row under it. */
class AlertHeaderBean {
    var name: String = ""
    var pos: Int = 0
}
