package com.ralvodex.production.activity

import android.app.Application

class ProvidentialApplicationClass : Application()
