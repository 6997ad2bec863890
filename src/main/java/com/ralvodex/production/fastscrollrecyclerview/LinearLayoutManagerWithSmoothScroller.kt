/*
 * Makes smoothScrollToPosition scroll until the target row's top lines up with the top of the
 * list. It does this by building a LinearSmoothScroller for each call and handing it to
 * startSmoothScroll.
 */
package com.ralvodex.production.fastscrollrecyclerview

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/** A vertical LinearLayoutManager whose smooth scroll brings the target row to the top. */
class LinearLayoutManagerWithSmoothScroller(context: Context) : LinearLayoutManager(context, VERTICAL, false) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            // Uses the manager's own direction vector, so the scroller knows whether to move up or
            // down toward the target.
            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? =
                this@LinearLayoutManagerWithSmoothScroller.computeScrollVectorForPosition(targetPosition)

            // SNAP_TO_START puts the target at the top. The default stops as soon as the row is
            // just visible.
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        // The target is set before startSmoothScroll, which needs it to begin.
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
