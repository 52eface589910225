/*
 * Robolectric tests of UnityPlayerActivity, reading its effects from ShadowLog under the tags
 * QuickSDK and Unity. Each test builds the activity through start, with or without the two runtime
 * permissions granted beforehand. It then drives the activity through its public methods, or
 * through the notifiers the activity registered on the shared QuickSDK singleton.
 */
package com.dg.bmx.cycle.ramp.stunts;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.quicksdk.QuickSDK;
import com.umeng.commonsdk.UMConfigure;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

    /**
     * Granting both permissions before setup is what lets the activity go straight to SDK init;
     * without them the activity is expected to request the permissions first.
     */
    private static UnityPlayerActivity start(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
        }
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    /**
     * Returns the messages logged under a tag in order, so Unity messages can be compared exactly
     * while QuickSDK lines are searched with contains.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void startRequestsPermissionsOrInitialisesSdkAndSignsIn() {
        UnityPlayerActivity game = start(false);
        assertArrayEquals(new String[] {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE},
                shadowOf(game).getLastRequestedPermission().requestedPermissions);
        assertFalse(logs("QuickSDK").contains("init YOUR_PRODUCT_CODE"));
        // Delivering both grants by hand takes the place of the system dialog; the init line is
        // expected to appear only after this.
        game.onRequestPermissionsResult(1, new String[] {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE}, new int[] {PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertTrue(logs("QuickSDK").contains("init YOUR_PRODUCT_CODE"));
        // Clearing the log keeps the first activity's init line from satisfying the same check for
        // the second activity.
        ShadowLog.clear();

        game = start(true);
        assertSame(game.mUnityPlayer, ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0));
        assertNull(shadowOf(game).getLastRequestedPermission());
        assertTrue(logs("QuickSDK").contains("init YOUR_PRODUCT_CODE"));
        assertTrue(game.islogin);
        assertTrue(UMConfigure.getInitStatus());
    }

    @Test
    public void loginCancelAndLogoutClearSignIn() {
        UnityPlayerActivity game = start(true);
        QuickSDK.getInstance().getLoginNotifier().onCancel();
        assertFalse(game.islogin);
        // islogin is set back to true by hand so that the logout notifier's effect is seen on its
        // own, not carried over from the cancel.
        game.islogin = true;
        QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        assertFalse(game.islogin);
    }

    @Test
    public void unlockSignsInAndUnlocksOnlyWhenPaid() {
        UnityPlayerActivity game = start(true);
        // With islogin false, Unlock is expected to sign in and register the role, but to send
        // nothing to Unity before a payment succeeds.
        game.islogin = false;
        game.Unlock();
        assertTrue(game.islogin);
        assertTrue(logs("QuickSDK").contains("role 石头 on 服务器1 created"));
        assertTrue(logs("Unity").isEmpty());

        // The Payment stub always reports failure, so a pay success is sent to the notifier by
        // hand to reach the unlock callback.
        QuickSDK.getInstance().getPayNotifier().onSuccess("1", "20150917003200119310", "额外参数");
        // The Unity stub joins object, method and message with spaces, so an empty message leaves
        // a trailing space: "Canvas" + " " + "UnlockCallBack" + " " + "".
        assertEquals(Arrays.asList("Canvas UnlockCallBack() "), logs("Unity"));
    }

    @Test
    public void gameCallbacksReachAdMander() {
        UnityPlayerActivity game = start(true);
        game.GetNum("7");
        game.GetCoins();
        game.LockLevels("1,2");
        assertEquals(Arrays.asList("AdMander GetNumCallBack 7", "AdMander GetCoinCallBack ",
                "AdMander LockLevelsCallBack 1,2"), logs("Unity"));
    }

    @Test
    public void quitAndBackKeyAskFirstAndExitFinishes() {
        UnityPlayerActivity game = start(true);
        game.GameQuit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出", shadowOf(dialog).getTitle().toString());
        assertEquals("是否退出游戏?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the dismissal run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());

        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back must build a new dialog rather than reshow the dismissed one.
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        QuickSDK.getInstance().getExitNotifier().onSuccess();
        assertTrue(game.isFinishing());
    }
}
