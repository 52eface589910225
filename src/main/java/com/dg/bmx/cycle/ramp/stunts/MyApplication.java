/*
 * Application class that only defers to QuickSdkApplication's own startup.
 */
package com.dg.bmx.cycle.ramp.stunts;

import com.quicksdk.QuickSdkApplication;

public class MyApplication extends QuickSdkApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
