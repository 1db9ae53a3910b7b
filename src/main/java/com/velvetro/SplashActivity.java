/*
 * Splash screen that fades its logo in over one second and, two seconds after onCreate, runs a
 * SplashTask given this activity on the main thread's handler.
 */
package com.velvetro;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import listeners.SplashTask;

public class SplashActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ImageView logo = findViewById(R.id.logo);
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(1000);
        // Fill-after keeps the logo fully opaque once the fade ends, instead of snapping back to
        // invisible.
        fadeIn.setFillAfter(true);
        logo.startAnimation(fadeIn);

        new Handler().postDelayed(new SplashTask(4, this), 2000);
    }
}
