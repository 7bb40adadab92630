/*
 * Plays a video file stored on the device once a background step has run on that file. onCreate
 * shows a loading dialog that cannot be cancelled and registers a local receiver for the LOADOVER
 * action. It then starts a thread that calls ToolsUtils.encrypt on the video path and broadcasts
 * LOADOVER. The receiver runs on the main thread, closes the dialog and calls initPlay, which
 * configures the SampleVideo player and hands off to playVideo. The same ToolsUtils.encrypt call
 * is repeated around pause and resume, paired by the isMi flag, and the receiver is unregistered
 * in onDestroy.
 */
package com.ixvafen.zsedu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rey.material.app.Dialog;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.beans.VideoBean;
import com.ixvafen.zsedu.utils.TextUtil;
import com.ixvafen.zsedu.utils.ToolsUtils;
import com.ixvafen.zsedu.video.SampleVideo;

import java.io.File;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class LocationVideoActivity extends AppCompatActivity {
    SampleVideo detailPlayer;
    //创建全局广播
    public BroadcastReceiver mItemViewListClickReceiver;//广播接收器
    public LocalBroadcastManager broadcastManager;//广播管理器
    private ImageView coverImageView;
    public AnimationDrawable ad;
    public TextView tv_text;
    OrientationUtils orientationUtils;
    /**
     * Shared by onCreate, the LOADOVER receiver and playVideo; it is built with cancelable(false),
     * so the user cannot close it and it stays up until code dismisses it.
     */
    public Dialog dialogloading;
    /**
     * True while onPause has run ToolsUtils.encrypt and onResume has not yet made the matching
     * call; it starts false, so the first onResume after creation makes no call.
     */
    public boolean isMi;
    public ImageView loads;
    /**
     * Read from the "videoBean" Serializable extra; its locationVideo path is used by the worker
     * thread, the pause and resume calls and playVideo, so the extra has to be present when the
     * activity starts.
     */
    public VideoBean videoBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_locationvideo);
        detailPlayer = (SampleVideo) findViewById(R.id.video_player);
        //创建本地全局广播
        createLocalBroadcastManager();
        dialogloading = new Dialog(this).backgroundColor(Color.parseColor("#fffaee")).titleColor(Color.parseColor("#877652")).contentView(R.layout.ui_dialog_loading).cancelable(false);
        loads = (ImageView) dialogloading.findViewById(R.id.imageView);
        tv_text = (TextView) dialogloading.findViewById(R.id.tv_text);
        TextUtil.setText(tv_text, "正在解压，请稍后...");
        // The dialog's image drawable is cast to AnimationDrawable and started before the dialog
        // is shown, so the loading layout's image must carry an animation-list drawable.
        ad = (AnimationDrawable) loads.getDrawable();
        ad.start();
        dialogloading.show();
         videoBean = (VideoBean)  getIntent().getSerializableExtra("videoBean");
        // decoded off the main thread; LOADOVER then starts the player
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread so the file work does not block the UI; the broadcast
                // is sent only after this call returns, so the player is set up only once the work
                // is done.
                ToolsUtils.encrypt(videoBean.locationVideo);
                broadcastManager.sendBroadcast(new Intent("android.intent.action.LOADOVER"));
            }
        });
        thread.start();
        isMi = false;
    }
    /**
     * Reached from the LOADOVER receiver; it sets up touch, rotation, fullscreen and seek
     * behaviour, hides the built-in fullscreen button, makes the player's back view finish the
     * activity, and then loads the video through playVideo.
     */
    public void initPlay() {
        detailPlayer.setIsTouchWiget(true);
        //关闭自动旋转
        detailPlayer.setRotateViewAuto(false);
        detailPlayer.setLockLand(false);
        detailPlayer.setShowFullAnimation(true);
        detailPlayer.setAutoFullWithSize(true);
        detailPlayer.setNeedLockFull(true);
        //拖动进度的比例
        detailPlayer.setSeekRatio(1);
        //隐藏自带的全屏
        detailPlayer.getFullscreenButton().setVisibility(View.GONE);
        detailPlayer.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        playVideo(videoBean);
    }
    /*播放视频*/
    public void playVideo(VideoBean videoBean) {
        coverImageView = new ImageView(this);
        coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover image is optional. If imagepath is null or the file does not exist, the thumb
        // is an empty CENTER_CROP ImageView; the placeholder appears only while Glide loads a file
        // that exists.
        if (videoBean.imagepath != null) {
            File file = new File(videoBean.imagepath);
            if (file.exists()) { //判断文件是否存在
                Glide.with(this).load(file).centerCrop().placeholder(R.mipmap.one_tupian2).crossFade().into(coverImageView);
            }
        }
        detailPlayer.setThumbImageView(coverImageView);
        detailPlayer.setUp("file://"+videoBean.locationVideo, false, "");
        dialogloading.dismiss();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume each run the call once, in turn. Example: pause calls it and sets isMi
        // true; resume sees true, calls it again and clears the flag; a second pause with no
        // resume between makes no call.
        if(isMi==false){
            isMi = true;
            ToolsUtils.encrypt(videoBean.locationVideo);
        }
        detailPlayer.onVideoPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (isMi) {
            isMi = false;
            ToolsUtils.encrypt(videoBean.locationVideo);
        }
        detailPlayer.onVideoResume();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放所有
        if (detailPlayer.isInPlayingState()) {
            detailPlayer.release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        //关闭广播
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager .unregisterReceiver(mItemViewListClickReceiver);
        }
    }
    @Override
    public void onBackPressed() {
        // When OrientationUtils reports screen type 0, the back press clicks the fullscreen button
        // and the activity stays open; otherwise the player's callbacks are cleared before the
        // default back handling runs.
        if (orientationUtils.getScreenType() == 0) {
            detailPlayer.getFullscreenButton().performClick();
            return;
        }
        detailPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key-down finishes the activity at once; false is returned for every key, so no
        // event is reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }
    /**
     * 创建广播
     */
    public void createLocalBroadcastManager() {
        //创建一个全局的广播管理器，采用单例模式
        broadcastManager = LocalBroadcastManager.getInstance(this);
        //创建一个过滤器IntentFilter用来过滤某类的广播
        IntentFilter intentFilter = new IntentFilter();
        //给过滤器添加action，过滤器通过action来检索广播
        intentFilter.addAction("android.intent.action.LOADOVER");
        //创建接收器对象mItemViewListClickReceiver
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                String action = intent.getAction();
                // Only LOADOVER is added to the filter, so it is the only action this switch acts
                // on; any other action falls through with no effect.
                switch (action) {
                    case "android.intent.action.LOADOVER":
                        //正文逻辑操作
                        if (dialogloading != null)
                            dialogloading.dismiss();
                        initPlay();
                        break;
                }
            }
        };
        // Registration happens in onCreate before the worker thread starts, so a receiver already
        // exists when the thread sends LOADOVER at its end.
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }
    public String getDiskCacheDir(Context context) {
        String cachePath = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }
    private String encryptPassword(String plainPassword) {
        String encryptedPassword = plainPassword;

        try {
            DESKeySpec keySpec = new DESKeySpec("YOUR_KEY".getBytes("UTF-8"));
            SecretKeyFactory keyFactory = javax.crypto.SecretKeyFactory.getInstance("DES");
            SecretKey key = keyFactory.generateSecret(keySpec);

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] encryptedPasswordBytes = cipher.doFinal(plainPassword.getBytes("UTF-8"));

            encryptedPassword = Base64.encodeToString(encryptedPasswordBytes, Base64.DEFAULT);
        } catch (Exception e) {
        }

        return encryptedPassword;
    }

    private String decryptPassword(String encryptedPassword) {
        String plainPassword = encryptedPassword;

        try {
            DESKeySpec keySpec = new DESKeySpec("YOUR_KEY".getBytes("UTF-8"));
            SecretKeyFactory keyFactory = javax.crypto.SecretKeyFactory.getInstance("DES");
            SecretKey key = keyFactory.generateSecret(keySpec);

            byte[] encryptedPasswordBytes = Base64.decode(encryptedPassword, Base64.DEFAULT);

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] plainPasswordBytes = cipher.doFinal(encryptedPasswordBytes);

            plainPassword = new String(plainPasswordBytes);
        } catch (Exception e) {
        }
        return plainPassword;
    }
}
