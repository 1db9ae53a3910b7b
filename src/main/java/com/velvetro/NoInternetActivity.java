/*
 * Shows the no-internet layout and attaches a NoInternetRetryListener, given this activity, to its
 * try-again button.
 */
package com.velvetro;

import android.os.Bundle;
import android.widget.Button;

import base.BaseActivity;
import base.NoInternetRetryListener;

public class NoInternetActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);

        Button btnTryAgain = findViewById(R.id.btn_try_again);
        btnTryAgain.setOnClickListener(new NoInternetRetryListener(2, this));
    }
}
