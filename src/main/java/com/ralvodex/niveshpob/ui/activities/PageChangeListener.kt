package com.ralvodex.niveshpob.ui.activities

import androidx.viewpager.widget.ViewPager

/** Page changes of the intro pager; the pager itself tracks the page. */
class PageChangeListener : ViewPager.SimpleOnPageChangeListener()
