/*
 * Shows the privacy layout and waits for a choice. Agree starts HealthActivity and closes this
 * screen; decline closes it without starting anything.
 */
package com.dg.bmx.cycle.ramp.stunts.privacyview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dg.bmx.cycle.ramp.stunts.HealthActivity;
import com.dg.bmx.cycle.ramp.stunts.R;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy);

        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, HealthActivity.class));
                // Finishing right after the start takes this screen off the back stack, so Back
                // from the health notice does not return to the privacy choice.
                finish();
            }
        });
        findViewById(R.id.decline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
