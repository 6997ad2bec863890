package com.ralvodex.production.niveshfd.ui.fragment

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/** The base of the FD step fragments. */
open class BaseFragment(@LayoutRes contentLayoutId: Int = 0) : Fragment(contentLayoutId)
