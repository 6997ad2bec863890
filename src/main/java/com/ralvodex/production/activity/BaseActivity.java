package com.ralvodex.production.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base screen. mActivity is the screen itself, set in onCreate before the subclass's own
 * onCreate body runs, for the code that needs the Activity (dialogs, preferences, requests).
 */
public class BaseActivity extends AppCompatActivity {
    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
    }
}
