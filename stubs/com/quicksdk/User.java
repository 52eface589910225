// Stand-in for the channel SDK's sign-in service: login signs in a local guest; there is no server for role data.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public class User {
    private static final User INSTANCE = new User();

    public static User getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity) {
        UserInfo guest = new UserInfo();
        guest.setUserName("guest");
        QuickSDK.getInstance().getLoginNotifier().onSuccess(guest);
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        Log.i("QuickSDK", "role " + roleInfo.getGameRoleName() + " on " + roleInfo.getServerName() + (isCreate ? " created" : " updated"));
    }
}
