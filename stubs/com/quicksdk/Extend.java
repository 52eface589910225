// Stand-in for the channel SDK's extensions: no channel, no extra functions.
package com.quicksdk;

import android.app.Activity;

public class Extend {
    private static final Extend INSTANCE = new Extend();

    public static Extend getInstance() {
        return INSTANCE;
    }

    public int getChannelType() {
        return 0;
    }

    public void callFunction(Activity activity, int functionType) {
    }
}
