/*
 * Shows one video's detail screen: a header holding the player, title, upload time and four action
 * buttons, above a list of further videos that share the same adapter. provideAdapter inflates the
 * header and binds its views. initAllMembersView then sets up the cover and player, wires the
 * buttons and requests details for the intent's videoId. Each successful video() response replaces
 * videoDegitalBean, checks local cache files against the title, sets the collect icon, starts
 * playback and fills the list. Tapping a list row repeats that request for the row's videoId, so
 * the header always reflects the most recent response.
 */
package com.ixvafen.zsedu.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.danikula.videocache.CacheListener;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.adapter.VideoDegitalAdapter;
import com.ixvafen.zsedu.base.RecycleViewActivity;
import com.ixvafen.zsedu.beans.UserBean;
import com.ixvafen.zsedu.beans.VideoBean;
import com.ixvafen.zsedu.beans.VideoDegitalBean;
import com.ixvafen.zsedu.network.Const;
import com.ixvafen.zsedu.network.HttpUtils;
import com.ixvafen.zsedu.network.SubscriberRes;
import com.ixvafen.zsedu.presenter.VideoDegitalPresenter;
import com.ixvafen.zsedu.utils.MyDownLoadAsyncTask;
import com.ixvafen.zsedu.utils.MyDownLoadImageAsyncTask;
import com.ixvafen.zsedu.utils.StringUtil;
import com.ixvafen.zsedu.utils.TextUtil;
import com.ixvafen.zsedu.utils.ToolsUtils;
import com.ixvafen.zsedu.utils.UserUtil;
import com.ixvafen.zsedu.utils.saveUtils;
import com.ixvafen.zsedu.video.SampleVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * The CacheListener callback is implemented with an empty body, so cache progress is not shown.
 */
public class VideoDegitalActivity extends RecycleViewActivity<VideoDegitalPresenter, VideoDegitalAdapter, VideoDegitalBean> implements CacheListener {
    /**
     * Holds the most recent detail response; it is null until the first video() success, and every
     * header button handler returns early while it is null.
     */
    public VideoDegitalBean videoDegitalBean;
    /**
     * Wraps the current video as the single entry handed to the player's setUp.
     */
    public ArrayList<VideoBean> videoBeanslist;
    /**
     * Mirrors the collect icon; the click handler flips it before the server request is sent.
     */
    public boolean isCollect;
    public int collectId;
    /**
     * Passed to the adapter so it occupies list position 0 ahead of the data rows.
     */
    public View header;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recycleview_white;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }


    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected VideoDegitalAdapter provideAdapter() {
        // The header is inflated without a parent, and every header view field is assigned here,
        // so these fields must be bound before initAllMembersView and the click handlers use them.
        header = View.inflate(getContext(), R.layout.ui_head_video, null);
        detailPlayer = (SampleVideo) header.findViewById(R.id.jz_video);
        tv_title = (TextView) header.findViewById(R.id.tv_title);
        tv_time = (TextView) header.findViewById(R.id.tv_time);
        ll_yinpin = (LinearLayout) header.findViewById(R.id.ll_yinpin);
        ll_jiangyi = (LinearLayout) header.findViewById(R.id.ll_jiangyi);
        ll_huancun = (LinearLayout) header.findViewById(R.id.ll_huancun);
        ll_shoucang = (LinearLayout) header.findViewById(R.id.ll_shoucang);
        iv_shoucang = (ImageView) header.findViewById(R.id.iv_shoucang);
        tv_huancun = (TextView) header.findViewById(R.id.tv_huancun);
        tv_progress = (TextView) header.findViewById(R.id.tv_progress);

        return new VideoDegitalAdapter(getContext(), header);
    }


    @Override
    public VideoDegitalPresenter createPresenter() {
        return new VideoDegitalPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The app bar is hidden; the player's own back control closes the screen instead.
        appBar.setVisibility(View.GONE);
        // The intent's image shows as the cover until details arrive; playVideo then replaces it
        // with the response's image path.
        imageUrl = getIntent().getStringExtra("imageUrl");
        //设置封面
        coverImageView = new ImageView(this);
        coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(getContext()).load(TextUtil.getImagePath(imageUrl)).into(coverImageView);
        detailPlayer.setThumbImageView(coverImageView);
        initPlay();
        ll_yinpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoDegitalBean == null) return; // details not loaded
                // A non-empty audio path is opened through an ACTION_VIEW intent, so another app
                // handles the link; an empty one only shows a toast.
                if (!StringUtil.isEmpty(videoDegitalBean.video.musicpath)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW); //android.intent.action.VIEW 这个是调用浏览器打开一个链接的action，
                    Uri uri = Uri.parse(TextUtil.getImagePaths(videoDegitalBean.video.musicpath));
                    intent.setData(uri);
                    startActivity(intent);
                } else {
                    ToolsUtils.toast(getContext(), "该视频没有可下载音频");
                }
            }
        });
        ll_jiangyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoDegitalBean == null) return;
                // The handout link follows the same rule as the audio button, using the video's
                // datas field.
                if (!StringUtil.isEmpty(videoDegitalBean.video.datas)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW); //android.intent.action.VIEW 这个是调用浏览器打开一个链接的action，
                    Uri uri = Uri.parse(TextUtil.getImagePaths(videoDegitalBean.video.datas));
                    intent.setData(uri);
                    startActivity(intent);
                } else {
                    ToolsUtils.toast(getContext(), "该视频没有可下载讲义");
                }
            }
        });
        ll_huancun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoDegitalBean == null) return;
                // isHave is set by video() when a saved file matches the current title, and in
                // that case no download starts.
                if (isHave) {
                    ToolsUtils.toast(getContext(), "该视频已经缓存过了");

                } else {
                    // Taps alternate: the first starts the video and image download tasks for the
                    // current video, and the next calls remove on the two tasks created by that
                    // earlier tap.
                    isDownload = !isDownload;
                    if (isDownload) {
                        myDownLoadAsyncTask = new MyDownLoadAsyncTask(getContext(), videoDegitalBean.video);
                        myDownLoadAsyncTask.execute(500);
                        myDownLoadImageAsyncTask = new MyDownLoadImageAsyncTask(getContext(), videoDegitalBean.video);
                        myDownLoadImageAsyncTask.execute(500);
                    } else {
                        myDownLoadImageAsyncTask.remove(getContext());
                        myDownLoadAsyncTask.remove(getContext());
                    }
                }
            }
        });
        ll_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoDegitalBean == null) return;
                // The icon changes before the request completes; collectvideo stores the returned
                // collectId in videoDegitalBean.collect, which is the id a later uncollect tap
                // sends.
                isCollect = !isCollect;
                if (isCollect) {
                    iv_shoucang.setImageResource(R.mipmap.yishoucang);
                    collectvideo(rootView, videoDegitalBean.video.videoId);

                } else {
                    iv_shoucang.setImageResource(R.mipmap.weishoucang);
                    delcollect(rootView, videoDegitalBean.collect);

                }
            }
        });
        // Loads the initial details; when the intent has no videoId extra, 0 is requested.
        video(rootView, getIntent().getIntExtra("videoId", 0));

        detailPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPlayError(String url, Object... objects) {
                super.onPlayError(url, objects);
                // Treats the second callback argument as the player and seeks to its manager's
                // current position.
                SampleVideo v = (SampleVideo) objects[1];
                detailPlayer.seekTo(v.getGSYVideoManager().getCurrentPosition());
            }

        });

        detailPlayer.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    SampleVideo detailPlayer;
    //增加封面
    private ImageView coverImageView;
    public String imageUrl;
    MyDownLoadAsyncTask myDownLoadAsyncTask;
    MyDownLoadImageAsyncTask myDownLoadImageAsyncTask;
    public boolean isDownload;
    /**
     * Reset to false for every loaded video, then set only by a title match in the cache scan.
     */
    public boolean isHave = false;
    TextView tv_title;
    TextView tv_time;
    LinearLayout ll_yinpin;
    LinearLayout ll_jiangyi;
    LinearLayout ll_huancun;
    TextView tv_huancun;
    LinearLayout ll_shoucang;
    ImageView iv_shoucang;
    TextView tv_progress;

    @Override
    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {

    }

    @Override
    public void onItemClick(View v, int position) {
        // Position 0 is the header, so list item position is data item position - 1, e.g. tapping row 3 opens
        // mData.get(2).
        if (position != 0) {
            // Reloads the whole screen for the tapped video rather than opening a new activity.
            video(rootView, adapter.mData.get(position - 1).videoId);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Player playback follows the activity lifecycle, resuming here and pausing in onPause.
        detailPlayer.onVideoResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        detailPlayer.onVideoPause();
    }

    public void initPlay() {

        detailPlayer.setIsTouchWiget(true);
        detailPlayer.setRotateViewAuto(false);
        detailPlayer.setLockLand(false);
        // The player is registered as its own progress listener.
        detailPlayer.setGSYVideoProgressListener(detailPlayer);
        detailPlayer.setShowFullAnimation(true);
        detailPlayer.setAutoFullWithSize(true);
        detailPlayer.setNeedLockFull(true);
        detailPlayer.setSeekRatio(1);
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailPlayer.startWindowFullscreen(VideoDegitalActivity.this, true, true);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released only if it is in a playing state when the activity is destroyed.
        if (detailPlayer.isInPlayingState()) {
            detailPlayer.release();
        }
    }

    /**
     * Sends memberId, teamId and videoId; completeDialog is empty because no loading dialog is
     * shown for this request.
     */
    public void collectvideo(View view, int videoId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("teamId", Const.teamId);
        map.put("videoId", videoId);
        HttpUtils.collectvideo(new SubscriberRes<UserBean>(view) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(UserBean collectBean) {
                videoDegitalBean.collect = collectBean.collectId;
                ToolsUtils.toast(getContext(), "已收藏");
            }
        }, (HttpUtils.getMap(map)));
    }

    /**
     * Sends only the collectId; success shows a toast and leaves videoDegitalBean unchanged.
     */
    public void delcollect(View view, int collectId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("collectId", collectId);
        HttpUtils.delcollect(new SubscriberRes<ArrayList<String>>(view) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(ArrayList<String> data) {
                ToolsUtils.toast(getContext(), "已取消收藏");
            }
        }, (HttpUtils.getMap(map)));
    }

    /**
     * Shows the loading dialog, which completeDialog dismisses and onSuccess also dismisses before
     * starting playback.
     */
    public void video(View view, int videoId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("teamId", Const.teamId);
        map.put("videoId", videoId);
        showDialogLoading();
        HttpUtils.video(new SubscriberRes<VideoDegitalBean>(view) {
            @Override
            public void completeDialog() {
                dissmissDialogLoading();
            }

            @Override
            public void onSuccess(final VideoDegitalBean data) {
                // The play path is rewritten by getUrls before the response is stored, so the
                // player and download tasks receive the rewritten path.
                data.video.videopath= ToolsUtils.getUrls(data.video.videopath);
                videoDegitalBean = data;
                videoBeanslist = new ArrayList<>();
                videoBeanslist.add(data.video);
                // Each loaded video starts as not cached and not downloading.
                isHave = isDownload = false;
                TextUtil.setText(tv_huancun, "缓存");
                // Scans the app's saved files; a null or empty result leaves the button labelled
                // as not cached.
                List<File> mVideoList = saveUtils.getFile(getContext());
                if (mVideoList != null && mVideoList.size() > 0) {
                    for (int i = 0; i < mVideoList.size(); i++) {
                        String decodeName = mVideoList.get(i).getName();
                        // A cached file counts as this video when its name without the last
                        // extension equals the title, e.g. "Lesson 1.mp4" gives "Lesson 1".
                        decodeName = mVideoList.get(i).getName().substring(0, decodeName.lastIndexOf("."));
                        if (decodeName.equals(videoDegitalBean.video.title)) {
                            isHave = true;
                            TextUtil.setText(tv_huancun, "已缓存");
                        }
                    }
                }
                // A collect value of 0 means not collected; any other value is the collect
                // record's id, which delcollect sends.
                if (data.collect == 0) {
                    isCollect = false;
                    iv_shoucang.setImageResource(R.mipmap.weishoucang);
                } else {
                    isCollect = true;
                    iv_shoucang.setImageResource(R.mipmap.yishoucang);
                }
                dissmissDialogLoading();
                // videoBeanslist was filled just above, so playVideo takes its setUp branch for
                // every response.
                playVideo(data.video.imagepath);
                adapter.addDatas(data.list, 1);
                TextUtil.setText(tv_title, data.video.title);
                TextUtil.setText(tv_time, "上传时间：" + data.video.addtime);
                if (videoDegitalBean.collect == 0) {
                    iv_shoucang.setImageResource(R.mipmap.weishoucang);
                } else {
                    iv_shoucang.setImageResource(R.mipmap.yishoucang);
                }
            }
        }, (HttpUtils.getMap(map)));
    }

    /**
     * Builds a new cover view for each call, then starts playback from videoBeanslist; a null or
     * empty list only shows a toast.
     */
    public void playVideo(String url) {
        //设置封面
        coverImageView = new ImageView(this);
        coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(getContext()).load(TextUtil.getImagePath(url)).into(coverImageView);
        detailPlayer.setThumbImageView(coverImageView);
        if (videoBeanslist != null && videoBeanslist.size() > 0) {
            detailPlayer.setUp(videoBeanslist, false, "");
            detailPlayer.startPlayLogic();
        } else {
            ToolsUtils.toast(getContext(), "暂无视频");
        }
    }

    /**
     * Derives a DES key from a fixed string, encrypts the UTF-8 bytes and returns them
     * Base64-encoded; DES works on 8-byte blocks, so a 5-byte password yields 8 encrypted bytes,
     * which encode to 12 characters. Any exception returns the input unchanged.
     */
    private String encryptPassword(String password) {
        try {
            // 创建DES密钥规范
            DESKeySpec dks = new DESKeySpec("changeme".getBytes("UTF-8"));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(dks);

            // 使用Cipher类进行加密
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] encryptedBytes = cipher.doFinal(password.getBytes("UTF-8"));

            // 将加密后的字节数组转换为Base64字符串
            return Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
        } catch (Exception e) {
            // 处理加密异常
            return password; // 如果加密失败，返回原始密码
        }
    }

}
