/*
 * Hosts the Unity player as the whole window and connects it to QuickSDK for login, payment and
 * exit, and to Umeng analytics. onCreate builds the player, starts the permission check that leads
 * to Sdk init, registers the QuickSDK notifiers and starts login. The public methods answer by
 * sending messages to named Unity objects through UnitySendMessage, and a successful payment is
 * reported the same way from the pay notifier. The islogin flag is shared between the login and
 * logout notifiers, which write it, and Unlock, which reads it. Every lifecycle callback is
 * forwarded to the player and to Sdk, and touch, key and motion input is injected into the player.
 */
package com.dg.bmx.cycle.ramp.stunts;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.quicksdk.Extend;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.entity.GameRoleInfo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity

{

    /**
     * Created in onCreate and used by every lifecycle and input override below, so those overrides
     * rely on onCreate having run first.
     */
    protected UnityPlayer mUnityPlayer;

    // Setup activity layout
    @Override
    protected void onCreate(Bundle savedInstanceState)

    {
        // Window features must be requested before any content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Gives the window an opaque 32-bit surface format with no alpha channel.
        getWindow().setFormat(PixelFormat.RGBX_8888);
        // Kept so that GameInfo and Unlock can pass this activity to the QuickSDK calls.
        mActivity = this;

        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        // The player view takes focus so that key events reach it.
        mUnityPlayer.requestFocus();

        // Either initialises Sdk at once, when both permissions are already granted, or requests
        // them, in which case init runs later from onRequestPermissionsResult. The answer arrives
        // asynchronously, so the notifiers registered on the next line are already in place by
        // then.
        QuickInit();
        // 初始化监听器
        initQkNotifiers();
        // ****调用Sdk的onCreate方法****//
        Sdk.getInstance().onCreate(this);
        QuickSDK.getInstance().setIsLandScape(false);//设置SDK屏幕的方向，true是横屏，false是竖屏
        // 自动登录
        com.quicksdk.User.getInstance().login(this);
        Extend.getInstance().callFunction(this, 104);

        // Starts Umeng analytics; with LEGACY_MANUAL page collection, session timing comes only
        // from the MobclickAgent calls in onResume and onPause.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "YYB", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        UMConfigure.setProcessEvent(true);//支持在子进程中统计自定义事件

    }

    /**
     * Set to this in onCreate and null until then.
     */
    public UnityPlayerActivity mActivity;
    /**
     * Tag used only by the QuickInit log lines.
     */
    public static String TAG = "======";

    // 查询权限
    public void QuickInit() {
        Log.e(TAG, "QuickInit: 11");
        try {
            Log.e(TAG, "QuickInit: try");
            // The direct path needs both READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE; if either is
            // missing, both are requested together under request code 1.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                // 无需申请其他权限
                Log.e(TAG, "QuickInit: false");
                initQkNotifiers();
                // The outcome of init is delivered to the init notifier set in initQkNotifiers.
                com.quicksdk.Sdk.getInstance().init(this, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
            } else {
                Log.e(TAG, "QuickInit: true");
                ActivityCompat.requestPermissions(this, new String[]
                        {
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        }, 1);
            }
        } catch (Exception e) {
            Log.e(TAG, "QuickInit: Exception:" + e.getMessage());
            // Any exception thrown during the check falls back to the same request as the
            // not-granted branch.
            ActivityCompat.requestPermissions(this, new String[]
                    {
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    }, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Init runs whatever the request code or grant results are, so a denied request still
        // initialises the SDK.
        com.quicksdk.Sdk.getInstance().init(this, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
    }

    // 初始化
    private void initQkNotifiers() {
        // 初始化监听
        QuickSDK.getInstance().setInitNotifier(new com.quicksdk.notifier.InitNotifier() {

            // Both init callbacks are empty, so nothing here reacts to init success or failure.
            @Override
            public void onSuccess() {// 初始化成功后执行的操作的方法
            }

            @Override
            public void onFailed(String message, String trace) {// 初始化失败后执行的方法
            }
        });

        // 登录监听器设置
        QuickSDK.getInstance().setLoginNotifier(new com.quicksdk.notifier.LoginNotifier() {

            // A null info is ignored; otherwise islogin becomes true, which lets Unlock skip
            // starting another login.
            @Override
            public void onSuccess(com.quicksdk.entity.UserInfo info) {
                // 登录成功处理
                if (info != null) {
                    Log.e("=======", "setLoginNotifier onSuccess: ");
                    if(Extend.getInstance().getChannelType() == 23){
                        String userName = info.getUserName().substring(0,1);

                        Log.e("zzz1","登陆成功：" + info.getUserName() );
                    }
                    Log.e("zzz","登陆成功" + info.getUserName() );
                    islogin = true;
                }
            }

            @Override
            public void onFailed(String message, String errMsg) {
                Log.e("zzz","登陆失败:" + message );
                // 登录失败处理
            }

            @Override
            public void onCancel() {
                Log.e("zzz","取消登陆" );
                // Cancel clears islogin, while a failed login leaves it as it was.
                islogin = false;
                // 取消登录
            }
        });

        // A successful logout clears islogin, so the next Unlock starts a login again.
        QuickSDK.getInstance().setLogoutNotifier(new com.quicksdk.notifier.LogoutNotifier() {
            @Override
            public void onFailed(String message, String trace) {
                Log.e("zzz","注销失败:" + message );
            }

            @Override
            public void onSuccess() {
                Log.e("zzz","注销成功" );
                islogin = false;
            }
        });


        // No switch-account callback touches islogin.
        QuickSDK.getInstance().setSwitchAccountNotifier(new com.quicksdk.notifier.SwitchAccountNotifier() {
            @Override
            public void onFailed(String message, String trace) {
                Log.e("zzz","切换账号失败:" + message);
            }


            @Override
            public void onCancel() {
                Log.e("zzz","取消切换账号:");

            }

            @Override
            public void onSuccess(com.quicksdk.entity.UserInfo userinfo) {
            }
        });


        // 支付监听
        QuickSDK.getInstance().setPayNotifier(new com.quicksdk.notifier.PayNotifier() {
            @Override
            public void onFailed(String cpOrderID, String message, String trace) {
            }

            @Override
            public void onCancel(String cpOrderID) {
            }

            // Only success is reported to Unity, as the UnlockCallBack() message on the Canvas
            // object with an empty argument; failure and cancel send nothing back.
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                Log.e("==========", "onSuccess: " );
                UnityPlayer.UnitySendMessage("Canvas", "UnlockCallBack()", "");

            }
        });

        // 退出监听器设置
        QuickSDK.getInstance().setExitNotifier(new com.quicksdk.notifier.ExitNotifier() {
            // Reached after Sdk.exit is called from GameQuit or the Back key while the SDK shows
            // its own exit dialog.
            @Override
            public void onSuccess() {
                UnityPlayerActivity.this.finish();
            }

            @Override
            public void onFailed(String message, String trace) {
            }
        });

    }


    /**
     * GameEnd and GamePause below only write a log line.
     */
    public void GameEnd()
    {
        Log.e("==========", "ShowLose: ");
    }

    public void GamePause()
    {
        Log.e("==========", "ShowPauseAD: ");
    }

    /**
     * Set true by login success and false by login cancel or logout success; read only by Unlock.
     */
    public boolean islogin = false;
    /**
     * Echoes num unchanged to GetNumCallBack on the AdMander object.
     */
    public void GetNum(String num)
    {
        Log.e("==========", "GetNum: " );

        UnityPlayer.UnitySendMessage("AdMander", "GetNumCallBack", num);
    }

    /**
     * Builds a fixed role record, submits it twice through setGameRoleInfo with true and then
     * false, and returns it for use in a payment. It uses mActivity, so it needs onCreate to have
     * run.
     */
    public GameRoleInfo GameInfo()
    {
        com.quicksdk.entity.GameRoleInfo roleinfo = new com.quicksdk.entity.GameRoleInfo();

        roleinfo.setServerID("1");
        roleinfo.setServerName("服务器1");
        roleinfo.setGameRoleName("石头");
        roleinfo.setGameRoleID("1121121");
        roleinfo.setGameBalance("5000");
        roleinfo.setVipLevel("4");
        roleinfo.setGameUserLevel("12");
        roleinfo.setPartyName("无敌联盟");
        roleinfo.setRoleCreateTime("1473141432");
        roleinfo.setPartyId("1100");
        roleinfo.setGameRoleGender("男");
        roleinfo.setGameRolePower("38");
        roleinfo.setPartyRoleId("11");
        roleinfo.setPartyRoleName("帮主");
        roleinfo.setProfessionId("38");
        roleinfo.setProfession("法师");
        roleinfo.setFriendlist("无");

        // 角色数据提交
        com.quicksdk.User.getInstance().setGameRoleInfo(mActivity, roleinfo, true);

        // 角色数据提交
        com.quicksdk.User.getInstance().setGameRoleInfo(mActivity, roleinfo, false);
        return roleinfo;
    }

    public void Unlock()
    {
        Log.e("==========", "GetNum: " );
        Log.e("==========", "Unlock: " + islogin);
        // Login only starts here; the order below is submitted in the same call without waiting
        // for the login notifier. The notifiers are registered again, which replaces the ones set
        // in onCreate.
        if(!islogin){
            com.quicksdk.User.getInstance().login(this);
            initQkNotifiers();
        }


        // 提交订单信息
        com.quicksdk.entity.GameRoleInfo roleinfo = GameInfo();
        // Every order field is fixed, so each call submits the same order; its result comes back
        // through the pay notifier.
        com.quicksdk.entity.OrderInfo order = new com.quicksdk.entity.OrderInfo();
        order.setCpOrderID("20150917003200119310");  // 订单号
        order.setGoodsName("解锁");     // 商品名称
        order.setCount(60);             // 数量
        order.setAmount(6);         // 总金额
        order.setGoodsID("1");          // 道具id
        order.setGoodsDesc("Diamond_60_商品描述");     // 商品描述
        order.setPrice(0.1);             // 道具单价
        order.setExtrasParams("额外参数");             // 透传参数
        com.quicksdk.Payment.getInstance().pay(mActivity, order, roleinfo);


    }

    /**
     * Sends an empty argument to GetCoinCallBack on the AdMander object.
     */
    public void GetCoins()
    {
        Log.e("==========", "GetCoins: " );

        UnityPlayer.UnitySendMessage("AdMander", "GetCoinCallBack", "");
    }

    /**
     * Passes lockLevels through unchanged to LockLevelsCallBack on the AdMander object.
     */
    public void LockLevels(String lockLevels)
    {
        Log.e("==========", "GetCoins: " );

        UnityPlayer.UnitySendMessage("AdMander", "LockLevelsCallBack", lockLevels);
    }

    /**
     * Only writes a log line.
     */
    public void HeiBaoVD()
    {
        Log.e("==========", "HeiBaoVD: " );


    }


    /**
     * When the SDK reports that it shows its own exit dialog, exiting is left to it and the exit
     * notifier finishes the activity. Otherwise a local dialog asks first: confirming exits the
     * SDK, finishes and ends the process, and cancelling only dismisses the dialog because its
     * listener is null.
     */
    public void GameQuit() {
        Log.e("==========", "GameQuit: " );

        if (QuickSDK.getInstance().isShowExitDialog()) {
            com.quicksdk.Sdk.getInstance().exit(UnityPlayerActivity.this);
        } else {
            // 默认退出框框
            new AlertDialog.Builder(UnityPlayerActivity.this).setTitle("退出")
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            com.quicksdk.Sdk.getInstance().exit(UnityPlayerActivity.this);
                            UnityPlayerActivity.this.finish();
                            // *********************调用finish方法并非强制关闭APP
                            System.exit(0);
                        }
                    }).setNegativeButton("取消", null).show();
        }
    }

    // Quit Unity
    @Override
    protected void onDestroy() {
        // The player is shut down before the activity's own teardown, and Sdk is told last.
        mUnityPlayer.quit();
        super.onDestroy();
        // ****调用Sdk的onDestroy方法****//
        Sdk.getInstance().onDestroy(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // ****调用Sdk的onStop方法****//
        Sdk.getInstance().onStop(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // ****调用Sdk的onStart方法****//
        Sdk.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // ****调用Sdk的onRestart方法****//
        Sdk.getInstance().onRestart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player pauses right after the framework pause, before Sdk and analytics are told.
        mUnityPlayer.pause();
        // ****调用Sdk的onPause方法****//
        Sdk.getInstance().onPause(this);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player resumes before Sdk and the analytics session are told, mirroring the order in
        // onPause.
        mUnityPlayer.resume();
        // ****调用Sdk的onResume方法****//
        Sdk.getInstance().onResume(this);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only TRIM_MEMORY_RUNNING_CRITICAL reaches the player; every other trim level is passed
        // to the superclass alone.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    // Pass configuration changes to the player
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    // Notify Unity of the focus change.
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // ACTION_MULTIPLE events go straight to the player, and all other actions take the normal
        // dispatch into onKeyDown and onKeyUp.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Every key release is handed to the player, whatever the key.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back behaves like GameQuit. The method always returns false, and key presses other than
        // Back are not passed to the player here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.e("111 ", "onKeyDown: " + QuickSDK.getInstance().isShowExitDialog());
            if (QuickSDK.getInstance().isShowExitDialog()) {
                Log.e("111", "11111");
                com.quicksdk.Sdk.getInstance().exit(UnityPlayerActivity.this);
            } else {
                // 默认退出框框
                new AlertDialog.Builder(UnityPlayerActivity.this).setTitle("退出")
                        .setMessage("是否退出游戏?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                com.quicksdk.Sdk.getInstance().exit(UnityPlayerActivity.this);
                                UnityPlayerActivity.this.finish();
                                // *********************调用finish方法并非强制关闭APP
                                System.exit(0);
                            }
                        }).setNegativeButton("取消", null).show();
            }
        }
        return false;
    }

    /*API12*/
    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Generic motion input such as joystick or mouse movement goes to the player unchanged.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The player's result decides whether the touch counts as handled.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of activities started by the SDK are handed back to it after the framework sees
        // them.
        Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Storing the new intent makes later getIntent calls return it before Sdk receives it.
        setIntent(intent);
        Sdk.getInstance().onNewIntent(intent);
    }
}
