/*
 * A ViewPager whose swiping can be switched off. While paging is disabled, both touch hooks return
 * false, so drags neither change pages nor are consumed by the pager.
 */
package com.ralvodex.production.niveshfd.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class DisableAdapter(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    /**
     * Starts enabled, so the pager behaves as a plain ViewPager until setPagingEnabled(false) is
     * called.
     */
    private var isPagingEnabled = true
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (isPagingEnabled) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (isPagingEnabled) {
            super.onTouchEvent(event)
        } else false
    }

    fun setPagingEnabled(isPagingEnabled: Boolean) {
        this.isPagingEnabled = isPagingEnabled
    }

}
