/*
 * Splash screen run by QuickSdkSplashActivity: it supplies a white background and, once the splash
 * stops, opens the privacyview MainActivity and finishes itself.
 */
package com.dg.bmx.cycle.ramp.stunts;

import android.content.Intent;
import android.graphics.Color;

import com.dg.bmx.cycle.ramp.stunts.privacyview.MainActivity;
import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public void onSplashStop() {

        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }
}
