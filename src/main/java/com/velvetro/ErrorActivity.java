/*
 * Shows the error layout and wires its retry button to an ErrorRetryListener that receives this
 * activity.
 */
package com.velvetro;

import android.os.Bundle;
import android.widget.Button;

import base.BaseActivity;

import listeners.ErrorRetryListener;

public class ErrorActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_404);

        Button btnRetry = findViewById(R.id.btnRetry);
        btnRetry.setOnClickListener(new ErrorRetryListener(0, this));
    }
}
