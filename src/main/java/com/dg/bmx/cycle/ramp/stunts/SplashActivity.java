package com.dg.bmx.cycle.ramp.stunts;

import android.content.Intent;

import com.dg.bmx.cycle.ramp.stunts.privacyview.MainActivity;
import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {

    @Override
    public int getBackgroundColor() {
        return 0xffffffff;
    }

    @Override
    public void onSplashStop() {

        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }
}
