/*
 * Shows the splash layout, then after SPLASH_MILLIS opens MainActivity and finishes itself, so
 * Back from the home screen does not return to the splash.
 */
package com.dorrovel.supertips.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.SplashBinding;

/**
 * The launcher: shows the splash for a moment, then opens the home screen and finishes.
 */
public class SplashActivity extends AppCompatActivity {

    private static final long SPLASH_MILLIS = 1500;

    private void openHome() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SplashBinding.inflate(getLayoutInflater()).getRoot());
        // The delayed call is posted on the main looper, so openHome runs on the UI thread 1500 ms
        // after onCreate.
        new Handler(Looper.getMainLooper()).postDelayed(this::openHome, SPLASH_MILLIS);
    }
}
