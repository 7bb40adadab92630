/*
 * Shows the welcome layout, asks for camera, storage and phone permissions each time it resumes,
 * and then routes the user on through into(). When there is a network, into() plays the alpha
 * animation and waits TIME ms. It then opens the intro screen, the login screen, or refreshes a
 * cached user through againLogin(). With no network it offers a dialog that leads to the wireless
 * settings. A background thread started in onCreate fills MainActivity's static year and date
 * fields, and nothing here waits for that thread to finish.
 */
package com.ixvafen.zsedu.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.base.BaseApp;
import com.ixvafen.zsedu.beans.UserBean;
import com.ixvafen.zsedu.network.Const;
import com.ixvafen.zsedu.network.HttpUtils;
import com.ixvafen.zsedu.network.SubscriberRes;
import com.ixvafen.zsedu.utils.DateUtil;
import com.ixvafen.zsedu.utils.NetManager;
import com.ixvafen.zsedu.utils.StringUtil;
import com.ixvafen.zsedu.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

/**
 * 欢迎页
 *
 */
public class WelcomeActivity extends Activity {
    /**
     * Used only by into() to decide between the animated route and the no-network dialog.
     */
    private NetManager netManager;

    /**
     * Same object as this activity, kept so the anonymous dialog listeners can build the dialog
     * from it.
     */
    private Context context;
    /**
     * Delay in milliseconds between the end of the animation and the routing decision, so with
     * 1500 the next screen opens about 1.5 s after the animation stops.
     */
    private static int TIME = 1500;

    //主界面
    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated root is kept in a field because into() animates it and againLogin() hands
        // it to SubscriberRes.
        view = View.inflate(this, R.layout.ui_activity_welcome, null);
        setContentView(view);
        context = this;
        netManager = new NetManager(context);

        // Runs off the main thread and is not joined, so code that reads MainActivity.nownian or
        // nowdate soon after this may see them before they are set.
        new Thread(new Runnable() {
            @Override
            public void run() {
               MainActivity.nownian = DateUtil.nowYear();
                MainActivity.nowdate = DateUtil.nowDate();
            }
        }).start();

    }

    /**
     * Reached only from the permission callback in onResume. Because onResume runs again after the
     * user comes back from the settings screen, the network check is repeated then.
     */
    private void into() {
        //先判断网络，然后判断账号缓存，然后是否登录，然后是否绑定
        if (netManager.isOpenNetwork()) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.alpha);
            view.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                //动画的监听接口
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    // onAnimationEnd runs on the main thread, so this Handler posts the routing
                    // runnable back to the main thread TIME ms later.
                    new Handler().postDelayed(new Runnable() {
                        // Routing order: an empty intro flag sends the user to IntroActivity
                        // first. Otherwise a cached user with a nonzero memberId goes through
                        // againLogin(), and anything else goes to LoginActivity. Only the intro
                        // and login branches finish this screen at once; againLogin() finishes it
                        // when its request succeeds.
                        public void run() {
                            //第一次点进来
                            if (StringUtil.isEmpty(BaseApp.getModel().getIsIntro())) {
                                startActivityForAnim(IntroActivity.class);
                            } else {
                                // 是否登陆
                                if (UserUtil.getUser() != null && UserUtil.getUser().memberId != 0){
                                   //曾经登陆过    再获取详细信息
                                    againLogin();
                                }else
                                    startActivityForAnim(LoginActivity.class);
                            }
                        }
                    }, TIME);
                }
            });
        } else {
            // Shown instead of the animation when there is no network, so no routing happens until
            // into() runs again.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("没有可用的网络");
            builder.setMessage("是否对网络进行设置?");
            builder.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            // Any failure to start the settings screen is caught and printed, and
                            // the user stays on this screen.
                            try {
                                Intent intent = null;
                                // Build.VERSION.SDK is a string and is parsed here. Above level 10
                                // the generic wireless settings action is used; older releases get
                                // an explicit settings component with a VIEW action.
                                if (Integer.valueOf(Build.VERSION.SDK)
                                        .intValue() > 10) {
                                    intent = new Intent(
                                            Settings.ACTION_WIRELESS_SETTINGS);
                                } else {
                                    intent = new Intent();
                                    ComponentName component = new ComponentName(
                                            "com.android.settings",
                                            "com.android.settings.WirelessSettings");
                                    intent.setComponent(component);
                                    intent.setAction("android.intent.action.VIEW");
                                }
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            builder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            // Cancelling closes the welcome screen instead of continuing without a
                            // network.
                            finish();
                        }
                    });
            builder.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Built afresh on every resume, so the permission check and into() run again each time the
        // activity returns to the foreground.
        List<PermissionItem> permissonItems = new ArrayList<>();
        permissonItems.add(new PermissionItem(Manifest.permission.CAMERA, "照相机", R.drawable.permission_ic_camera));
        permissonItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储",R.drawable.permission_ic_storage));
        permissonItems.add(new PermissionItem(Manifest.permission.READ_PHONE_STATE, "手机",R.drawable.permission_ic_phone));

        // Only onFinish moves on to into(); closing, denying and granting single items do nothing
        // here.
        HiPermission.create(this)
                .permissions(permissonItems)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {}

                    @Override
                    public void onFinish() {
                        into();
                    }

                    @Override
                    public void onDeny(String permission, int position) {}

                    @Override
                    public void onGuarantee(String permission, int position) {}
                });

    }

    /****************************************自动登录**********************************************/
    public void againLogin() {
        // The request carries only the cached memberId, which into() has already checked is
        // nonzero.
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId",UserUtil.getUser().memberId);
        // The root view is passed to SubscriberRes, and completeDialog is overridden with an empty
        // body.
        HttpUtils.getMyInfo(new SubscriberRes<UserBean>(view) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(UserBean user) {
                UserUtil.putUser(user); //保存个人信息
                if (user.assortId==0||user.teamId==0){
                    startActivity(new Intent(WelcomeActivity.this,TypeActivity.class));
                }else {
                    Const.banzu = user.teamId;
                    startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                }
                finish();
            }
        }, HttpUtils.getMap(map));
    }

    /**
     * overridePendingTransition must follow startActivity to apply the slide-in. finish() removes
     * this screen so Back does not return to it.
     */
    private void startActivityForAnim(Class activity) {
        startActivity(new Intent(WelcomeActivity.this, activity));
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        finish();
    }

}
