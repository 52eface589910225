/*
 * Shows the freeloading layout as a holding screen, then after a fixed 5000 ms delay opens
 * UnityPlayerActivity and finishes itself, so Back cannot return here.
 */
package com.dg.bmx.cycle.ramp.stunts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

public class HealthActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.freeloading);

        // The no-argument Handler binds to the looper of the thread running onCreate, which is the
        // main thread, so run executes on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(HealthActivity.this, UnityPlayerActivity.class));
                finish();
            }
        }, 5000);
    }
}
