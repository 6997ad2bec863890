package com.ralvodex.production.niveshfd.ui.activity

import androidx.appcompat.app.AppCompatActivity

/** The base of the FD screens. */
open class BaseActivity : AppCompatActivity()
