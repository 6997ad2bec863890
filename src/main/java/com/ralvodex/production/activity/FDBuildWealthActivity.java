package com.ralvodex.production.activity;

/** A screen that push notifications open; its content is not in this tree yet. */
public class FDBuildWealthActivity extends BaseActivity {
}
