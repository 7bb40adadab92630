/*
 * Runs the app's main screen. It hosts three fragments in R.id.fl_content that the bottom tabs
 * switch between, and a drawer that shows the stored member's profile and links to other screens.
 * onCreate binds the views, registers a local broadcast receiver and registers the member id with
 * JPush, and onResume reloads the profile into the drawer. A date picked in the picker goes
 * through alter, which sends an encrypted JSON argument block and then reloads the profile. An
 * OTHERLOGIN broadcast calls otherlogin, which checks the session with the server and, on status
 * 0, finishes all activities and opens login.
 */
package com.ixvafen.zsedu.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bumptech.glide.Glide;
import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.base.BaseApp;
import com.ixvafen.zsedu.base.MyReceiver;
import com.ixvafen.zsedu.beans.AboutBean;
import com.ixvafen.zsedu.beans.UserBean;
import com.ixvafen.zsedu.fragment.HomeFragment;
import com.ixvafen.zsedu.fragment.VideoFragment;
import com.ixvafen.zsedu.fragment.ZiXuFragment;
import com.ixvafen.zsedu.network.Const;
import com.ixvafen.zsedu.network.HttpUtils;
import com.ixvafen.zsedu.network.SubscriberRes;
import com.ixvafen.zsedu.utils.AESCrypt;
import com.ixvafen.zsedu.utils.ActivityUtil;
import com.ixvafen.zsedu.utils.DateUtil;
import com.ixvafen.zsedu.utils.GlideCircle;
import com.ixvafen.zsedu.utils.StringUtil;
import com.ixvafen.zsedu.utils.TextUtil;
import com.ixvafen.zsedu.utils.ToolsUtils;
import com.ixvafen.zsedu.utils.UserUtil;
import com.ixvafen.zsedu.wheel.DatePicker;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

public class MainActivity extends AppCompatActivity {
    /**
     * These fields are assigned by ButterKnife.bind in onCreate and set back to null by the
     * binder's unbind; they are package-private so the binder can write them.
     */
    @Bind(R.id.v_drawerlayout)
    DrawerLayout v_drawerlayout;
    @Bind(R.id.sv_main)
    ScrollView sv_main;
    @Bind(R.id.ll_shouye)
    LinearLayout ll_shouye;
    @Bind(R.id.ll_shipin)
    LinearLayout ll_shipin;
    @Bind(R.id.ll_zixun)
    LinearLayout ll_zixun;
    @Bind(R.id.iv_shouye)
    ImageView iv_shouye;
    @Bind(R.id.iv_shipin)
    ImageView iv_shipin;
    @Bind(R.id.iv_zixun)
    ImageView iv_zixun;
    @Bind(R.id.tv_shouye)
    TextView tv_shouye;
    @Bind(R.id.tv_shipin)
    TextView tv_shipin;
    @Bind(R.id.tv_zixun)
    TextView tv_zixun;
    @Bind(R.id.iv_head)
    ImageView iv_head;
    @Bind(R.id.iv_message)
    ImageView iv_message;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.ll_vip)
    LinearLayout ll_vip;
    @Bind(R.id.tv_data)
    TextView tv_data;
    @Bind(R.id.tv_time)
    TextView tv_time;
    /**
     * Each tab fragment is created on its first selection and then kept; null means that tab has
     * never been shown, which both setSelect and hideFragment check.
     */
    private       Fragment      mTab01, mTab02, mTab03;
    /**
     * Set to the running instance in onCreate and reachable through the class.
     */
    public static Activity      mMainActivity;
    private       Calendar      calendar  = Calendar.getInstance();
    /**
     * Only read in this class: the date picker's range runs from nownian to nownian + 10.
     */
    public static int           nownian;
    /**
     * Only read in this class: getMyInfo parses it with sdf, and when it is null no day count is
     * shown.
     */
    public static String        nowdate;
    /**
     * Created at the end of onCreate; getMyInfo first runs from onResume, which follows onCreate,
     * so sdf is set by then.
     */
    SimpleDateFormat            sdf;
    /**
     * Registered by createLocalBroadcastManager and unregistered in onDestroy through
     * broadcastManager.
     */
    public        BroadcastReceiver mItemViewListClickReceiver;
    public LocalBroadcastManager broadcastManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_main);
        ButterKnife.bind(this);
        ActivityUtil.addActivity(this);
        mMainActivity = this;
        createLocalBroadcastManager();
        // Index 1 makes VideoFragment the first visible tab; the visibility of the tab labels is
        // left as the layout defines it.
        setSelect(1);
        // A stopped push service delivers no notifications, so it is resumed before the alias is
        // registered.
        if (JPushInterface.isPushStopped(this)) {
            JPushInterface.resumePush(this);
        }
        // memberId is turned into a string for the alias; the callback is empty, so the result is
        // not acted on.
        JPushInterface.setAlias(this, UserUtil.getUser().memberId + "", new TagAliasCallback() {
            @Override
            public void gotResult(int responseCode, String alias, Set<String> tags) {
            }
        });
        // This overload takes an int sequence number before the alias, so memberId serves as the
        // sequence and, as text, as the alias.
        JPushInterface.setAlias(this, UserUtil.getUser().memberId, UserUtil.getUser().memberId + "");
        sdf = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity comes to the foreground, so the drawer is refreshed from the
        // server; ll_shipin is only the view handed to SubscriberRes.
        getMyInfo(ll_shipin);
    }

    @OnClick({R.id.iv_head, R.id.ll_shouye, R.id.ll_shipin, R.id.ll_zixun, R.id.iv_message, R.id.ll_vip, R.id.ll_collect, R.id.ll_download, R.id.ll_history, R.id.ll_yijian, R.id.ll_about, R.id.ll_setting, R.id.ll_time})
    public void tab(View v) {
        // Every bound clickable id arrives here; an id that has no case does nothing.
        switch (v.getId()) {
            case R.id.iv_head:
                startActivity(new Intent(this, SelfActivity.class));
                break;
            case R.id.ll_shouye://首页
                // Only the chosen tab's label is visible; the three tab cases differ only in which
                // label shows and which index goes to setSelect.
                tv_shouye.setVisibility(View.VISIBLE);
                tv_shipin.setVisibility(View.INVISIBLE);
                tv_zixun.setVisibility(View.INVISIBLE);
                setSelect(0);
                break;
            case R.id.ll_shipin://视频
                tv_shouye.setVisibility(View.INVISIBLE);
                tv_shipin.setVisibility(View.VISIBLE);
                tv_zixun.setVisibility(View.INVISIBLE);
                setSelect(1);
                break;
            case R.id.ll_zixun://资讯
                tv_shouye.setVisibility(View.INVISIBLE);
                tv_shipin.setVisibility(View.INVISIBLE);
                tv_zixun.setVisibility(View.VISIBLE);
                setSelect(2);
                break;
            case R.id.iv_message:
                startActivity(new Intent(this, MessageActivity.class));
                break;
            case R.id.ll_collect:
                startActivity(new Intent(this, CollectActivity.class));
                break;
            case R.id.ll_download:
                startActivity(new Intent(this, DownLoadActivity.class));
                break;
            case R.id.ll_history:
                startActivity(new Intent(this, HistoryActivity.class));
                break;
            case R.id.ll_yijian:
                startActivity(new Intent(this, FanKuiActivity.class));
                break;
            case R.id.ll_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.ll_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.ll_time:
                DatePicker picker = new DatePicker(this);
                picker.setRange(nownian, nownian + 10);//范围
                // Calendar.MONTH counts from 0, so +1 gives the month counted from 1; March, for
                // example, has MONTH 2 and passes 3.
                picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // Joined with '-' in year-month-day order to match the yyyy-MM-dd pattern
                        // that sdf uses when getMyInfo parses the stored value.
                        String time = year + "-" + month + "-" + day;
                        // Type 2 stores the picked date as timed; tv_name only serves as the view
                        // given to the request subscriber.
                        alter(tv_name, 2, time);
                    }
                });
                picker.show();
                break;
        }
    }

    /**
     * 设置选择不同的界面
     */
    private void setSelect(int i) {
        // One transaction hides every existing tab and shows or adds the chosen one, so the whole
        // switch takes effect together on commit.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // 将所有的fragment 隐藏
        hideFragment(transaction);
        switch (i) {
            case 0:
                // On first selection the fragment is added into fl_content; later it is only
                // shown, so its view and state survive tab switches. An index other than 0, 1 or 2
                // leaves all tabs hidden.
                if (mTab01 == null) {
                    mTab01 = new HomeFragment();
                    transaction.add(R.id.fl_content, mTab01);
                } else {
                    transaction.show(mTab01);
                }
                break;
            case 1:
                if (mTab02 == null) {
                    mTab02 = new VideoFragment();
                    transaction.add(R.id.fl_content, mTab02);
                } else {
                    transaction.show(mTab02);
                }
                break;
            case 2:
                if (mTab03 == null) {
                    mTab03 = new ZiXuFragment();
                    transaction.add(R.id.fl_content, mTab03);
                } else {
                    transaction.show(mTab03);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * 将所有的fragment隐藏
     */
    private void hideFragment(FragmentTransaction transaction) {
        // The null checks skip tabs that were never created.
        if (mTab01 != null) {
            transaction.hide(mTab01);
        }
        if (mTab02 != null) {
            transaction.hide(mTab02);
        }
        if (mTab03 != null) {
            transaction.hide(mTab03);
        }
    }

    /**
     * 个人信息获取
     *
     * @param view
     */
    public void getMyInfo(final View view) {
        HashMap<String, Object> map = new HashMap<>();
        // The request carries only the memberId of the currently stored user.
        map.put("memberId", UserUtil.getUser().memberId);
        HttpUtils.getMyInfo(new SubscriberRes<UserBean>(view) {
            @Override
            public void onSuccess(UserBean user) {
                // The fresh profile replaces the stored user, so later calls to UserUtil.getUser()
                // see it.
                UserUtil.putUser(user);
                TextUtil.setText(tv_name, user.userName);
                TextUtil.setText(tv_data, "有效期：" + user.vaild);
                // The day gap between nowdate and user.timed is shown only when both are present;
                // otherwise tv_time is cleared.
                if (nowdate != null && !StringUtil.isEmpty(user.timed)) {
                    Date now = null;
                    Date old = null;
                    try {
                        // Both strings must match yyyy-MM-dd; on a ParseException the stack trace
                        // is printed and any date not yet parsed stays null when it reaches
                        // getGapCount.
                        now = sdf.parse(nowdate);
                        old = sdf.parse(user.timed);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // getGapCount receives now first and timed second; its int result is shown as
                    // plain text in tv_time.
                    int time = DateUtil.getGapCount(now, old);
                    TextUtil.setText(tv_time, time + "");
                } else {
                    TextUtil.setText(tv_time, "");
                }
                //加载头像
                Glide.with(MainActivity.this).load(TextUtil.getImagePath(user.img)).centerCrop()
                        .placeholder(R.mipmap.touxiang)
                        .crossFade()
                        .transform(new GlideCircle(MainActivity.this))
                        .into(iv_head);
            }

            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(map));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key opens the exit dialog; both buttons share listener, which tells them
        // apart by the which value.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog isExit = new AlertDialog.Builder(this).create();
            // 设置对话框标题
            isExit.setTitle("系统提示");
            // 设置对话框消息
            isExit.setMessage("确定要退出吗？");
            // 添加选择按钮并注册监听
            isExit.setButton("确定", listener);
            // setButton2 fills the negative slot, so a tap on it arrives as BUTTON_NEGATIVE.
            isExit.setButton2("取消", listener);
            // 显示对话框
            isExit.show();
        }
        // super.onKeyDown is never called, so back does not start the default finishing; the
        // activity closes only through the dialog's positive button.
        return false;
    }

    /**
     * 监听对话框里面的button点击事件
     */
    android.content.DialogInterface.OnClickListener listener = new android.content.DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case AlertDialog.BUTTON_POSITIVE:// "确认"按钮退出程序
                    finish();
                    break;
                case AlertDialog.BUTTON_NEGATIVE:// "取消"第二个按钮取消对话框
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // broadcastManager is process-wide and would keep this receiver, and the activity it
        // captures, registered after destroy unless it is removed here.
        if (this.mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            this.broadcastManager.unregisterReceiver(this.mItemViewListClickReceiver);
        }
    }

    /**
     * 创建一个LocalBroadcastManager的广播实例，在MainActivity的onCreate()方法里进行广播实例化操作
     */
    public void createLocalBroadcastManager() {
        //1.得到LocalBroadcastManager的广播实例
        broadcastManager = LocalBroadcastManager.getInstance(this);
        // Broadcasts reach the receiver only through broadcastManager, so only local broadcasts
        // sent inside this app's process are delivered.
        IntentFilter intentFilter = new IntentFilter();
        //2.定义IntentFilter的属性，在IntentFlilter接收的内容的地方这样定义
        intentFilter.addAction("android.intent.action.SELF");
        intentFilter.addAction("android.intent.action.OPENCLASS");//打开课程回调
        intentFilter.addAction("android.intent.action.OTHERLOGIN");//账号再别处登陆，强制下线
        //mItemViewListClickReceiver.onReceive()方法中有一个Intent对象作为参数，这个参数获取的就是
        // 接收到的本页面启动时传递过来的值，这样在onReceive()方法里就可以获取到我们穿过来的值了
        this.mItemViewListClickReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // The filter admits only the three actions below, so the action is never null here
                // and one of the cases always matches.
                String classtype = intent.getAction();
                switch (classtype) {
                    case "android.intent.action.SELF":
                        // openDrawer needs a drawer child of the DrawerLayout; sv_main is that
                        // child, so this slides the profile drawer out.
                        v_drawerlayout.openDrawer(sv_main);
                        break;
                    case "android.intent.action.OPENCLASS":
                        // Only sets the static flag Const.isOpen; nothing in this class reads it.
                        Const.isOpen = true;
                        break;
                    case "android.intent.action.OTHERLOGIN":
                        otherlogin();
                        break;
                }
            }
        };
        //3.启动实例
        this.broadcastManager.registerReceiver(this.mItemViewListClickReceiver, intentFilter);
    }

    //1-昵称 2成为vip时间 3电话 4头像
    public void alter(View view, int type, String value) {
        // type picks the field to change: 1 userName, 2 timed, 3 tel. With 4, value is a file path
        // that is uploaded as the avatar. type itself is also sent.
        HashMap<String, Object> mapP = new HashMap<String, Object>();
        // For type 4 the JSON holds only memberId and type, and the image goes in a separate part.
        mapP.put("memberId", UserUtil.getUser().memberId);
        if (type == 1) {
            mapP.put("userName", value);
        } else if (type == 2) {
            mapP.put("timed", value);
        } else if (type == 3) {
            mapP.put("tel", value);
        }
        mapP.put("type", type);
        // The map is serialised to JSON before encryption, so the server receives one encrypted
        // string instead of separate fields.
        String argsValue = StringUtil.toJson(mapP);
        try {
            argsValue = AESCrypt.getInstance().encrypt(argsValue);
        } catch (Exception e) {
            e.printStackTrace();
            // If encryption throws, argsValue becomes null, and that null is passed on to
            // replaceBlank and to the request body.
            argsValue = null;
        }
        argsValue = StringUtil.replaceBlank(argsValue);
        Log.e("TAG", argsValue);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("args", ToolsUtils.getBody(argsValue));
        if (type == 4) {
            File file = new File(value);
            // The key places the file name after the img field name in form-data header syntax, so
            // the part carries both; value must be a readable file path here.
            map.put("img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        HttpUtils.alter(new SubscriberRes<UserBean>(view) {
            @Override
            public void onSuccess(UserBean user) {
                ToolsUtils.toast(MainActivity.this, "设置成功");
                // Reloading the profile refreshes the drawer with the stored change.
                getMyInfo(rootView);
            }

            @Override
            public void completeDialog() {

            }
        }, map);
    }

    /**
     * 后台退出
     */
    public void otherlogin() {
        // Sends memberId and the same device code as login (android id, else the device id). status 0 means the account is signed in elsewhere. In
        // that case MyReceiver.isOne is reset, all activities are finished, the model is cleared,
        // and login opens with type "exit".
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("memberId", UserUtil.getUser().memberId);
        // ANDROID_ID is tried first; getDeviceId is used only when StringUtil.isEmpty reports it
        // empty.
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        map.put("code", StringUtil.isEmpty(androidId) ? getDeviceId(this) : androidId);
        HttpUtils.otherlogin(new SubscriberRes<AboutBean>(ll_shouye) {
            @Override
            public void onSuccess(AboutBean state) {
                // Any status other than 0 leaves the session as it is.
                if (state.status == 0) {//异地登录
                    MyReceiver.isOne = false;
                    ActivityUtil.finishActivitys();
                    BaseApp.getModel().clear();
                    startActivity(new Intent(BaseApp.getContext(), LoginActivity.class).putExtra("type", "exit"));
                }
            }

            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }

    /**
     * Synchronized on the class, so concurrent callers run the lookup one at a time;
     * TelephonyManager.getDeviceId needs the phone-state permission.
     */
    public static synchronized String getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

    private final static int MSG_SET_ALIAS = 1001;
    /**
     * Alias retries run through this handler: a MSG_SET_ALIAS message carries the alias in obj,
     * and the JPush callback posts it again on a timeout.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // 调用 JPush 接口来设置别名。
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, new TagAliasCallback() {
                        @Override
                        public void gotResult(int code, String alias, Set<String> tag) {
                            switch (code) {
                                case 0:
                                    Log.e("TAG", "Set tag and alias success");
                                    break;
                                case 6002:
                                    Log.e("TAG", "Failed to set alias and tags due to timeout. Try again after 60s.");
                                    // 1000 * 60 is 60000 ms; the alias from the callback is posted
                                    // again, so retries repeat while the callback keeps returning
                                    // 6002.
                                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                                    break;
                                default:
                                    Log.e("TAG", "Failed with errorCode = " + code);
                            }
                        }
                    });
                    break;
                default:
                    Log.e("TAG", "Unhandled msg - " + msg.what);
            }
        }
    };
}
