/*
 * Plays one video in a list header above a list of related videos, and offers actions to open the
 * audio, open the handout, cache the video and mark it as a favourite. provideAdapter inflates the
 * header and wires the player. initAllMembersView wires the action rows and calls video(), whose
 * response stores videoDegitalBean, checks the local cache, sets the favourite icon, fills the
 * list and starts playback. Every action click returns early until that bean is set. Fullscreen is
 * driven by requesting an orientation, and onConfigurationChanged then moves the player view
 * between its header parent and mFullScreenGroup, with mCurViewHolder remembering the header
 * parent in between.
 */
package com.ixvafen.zsedu.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoView;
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
import com.ixvafen.zsedu.video.MediaController;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * The list's position 0 is the header built in provideAdapter, and related videos follow it.
 */
public class VideoPlayerActivity extends RecycleViewActivity<VideoDegitalPresenter, VideoDegitalAdapter, VideoDegitalBean> {
    /**
     * Action rows inside the header, bound in provideAdapter and given click handlers in
     * initAllMembersView.
     */
    LinearLayout ll_yinpin, ll_jiangyi, ll_huancun, ll_shoucang;
    ImageView iv_shoucang;
    TextView tv_time, tv_title, tv_progress;
    /**
     * Parent that held the player before it moved to fullscreen. It is set only in
     * onLandscapeChanged, and onPortraitChanged puts the player back into it.
     */
    private ViewGroup mCurViewHolder;
    /**
     * Fullscreen container from the activity layout. Its visibility is the fullscreen state read
     * by the fullscreen button and onBackPressed.
     */
    private FrameLayout mFullScreenGroup;
    public View header;
    PLVideoView videoView;
    ImageButton stopPlayImage;
    ImageView coverImage;
    View loadingView;
    ImageButton fullScreenImage;
    private MediaController mediaController;
    /**
     * needBackstagePlay compares the player's view tag with this value, and no tag is set in this
     * class.
     */
    public static final String BACKSTAGE_PLAY_TAG = "backstage_play";
    /**
     * Stays null until the first video() response arrives, and every action click handler checks
     * it before doing anything.
     */
    public VideoDegitalBean videoDegitalBean;
    String coverPath;
    /**
     * Flipped by each cache click and reset to false whenever a new video loads.
     */
    public boolean isDownload;
    public boolean isCollect;
    /**
     * True when a saved file's name equals encryptPassword of the loaded video's title.
     */
    public boolean isHave = false;
    public int collectId;
    /**
     * Rebuilt on each load and holds only the current video.
     */
    public ArrayList<VideoBean> videoBeanslist;
    MyDownLoadAsyncTask myDownLoadAsyncTask;
    MyDownLoadImageAsyncTask myDownLoadImageAsyncTask;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected VideoDegitalAdapter provideAdapter() {
        // Every view field bound here is read by the click wiring in initAllMembersView, so the
        // header must exist before that runs.
        header = View.inflate(getContext(), R.layout.ui_activity_video, null);
        videoView = (PLVideoView) header.findViewById(R.id.video_texture_view);
        stopPlayImage = (ImageButton) header.findViewById(R.id.controller_stop_play);
        coverImage = (ImageView) header.findViewById(R.id.cover_image);
        loadingView = header.findViewById(R.id.loading_view);
        fullScreenImage = (ImageButton) header.findViewById(R.id.full_screen_image);
        mediaController = (MediaController) header.findViewById(R.id.media_controller);
        videoView.setBufferingIndicator(loadingView);
        videoView.setMediaController(mediaController);
        // resetConfig and both orientation handlers re-apply this same ratio.
        videoView.setDisplayAspectRatio(2);
        videoView.setLooping(true);//设置循环
        videoView.setOnInfoListener(new PLOnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
                // On the first rendered frame, hides the cover, stop button and controller so the
                // video is shown unobstructed.
                if (what == MEDIA_INFO_VIDEO_RENDERING_START) {
                    coverImage.setVisibility(View.GONE);
                    stopPlayImage.setVisibility(View.GONE);
                    mediaController.hide();
                }
            }
        });
        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stopping first resets rotation and ratio, and startCurVideoView then reloads the
                // path, so a tap always restarts from the beginning.
                stopCurVideoView();
                startCurVideoView();
            }
        });
        fullScreenImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView == null) {
                    return;
                }
                // Only requests the orientation; the player is actually moved when the system
                // reports the change to onConfigurationChanged.
                if (mFullScreenGroup.getVisibility() != View.VISIBLE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
        tv_title = (TextView) header.findViewById(R.id.tv_title);
        tv_time = (TextView) header.findViewById(R.id.tv_time);
        ll_yinpin = (LinearLayout) header.findViewById(R.id.ll_yinpin);
        ll_jiangyi = (LinearLayout) header.findViewById(R.id.ll_jiangyi);
        ll_huancun = (LinearLayout) header.findViewById(R.id.ll_huancun);
        ll_shoucang = (LinearLayout) header.findViewById(R.id.ll_shoucang);
        iv_shoucang = (ImageView) header.findViewById(R.id.iv_shoucang);
        tv_progress = (TextView) header.findViewById(R.id.tv_progress);
        return new VideoDegitalAdapter(getContext(), header);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        appBar.setVisibility(View.GONE);
        mFullScreenGroup = (FrameLayout) findViewById(R.id.full_screen_group);
        mFullScreenGroup.setVisibility(View.GONE);
        // Falls back to 0 when the extra is absent and is sent to video() unchanged.
        int videoId = getIntent().getIntExtra("videoId", 0);
        ll_yinpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoDegitalBean == null) return; // details not loaded
                // Hands the audio URL to whatever app handles ACTION_VIEW; an empty path shows a
                // toast instead.
                if (!StringUtil.isEmpty(videoDegitalBean.video.musicpath)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(TextUtil.getImagePaths(videoDegitalBean.video.musicpath));
                    intent.setData(content_url);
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

                if (!StringUtil.isEmpty(videoDegitalBean.video.datas)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(TextUtil.getImagePaths(videoDegitalBean.video.datas));
                    intent.setData(content_url);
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
                // A cached video never starts another download. Otherwise each click flips
                // isDownload: true starts the video and cover download tasks, and false removes
                // the tasks created by the previous click.
                if (isHave == true) {
                    ToolsUtils.toast(getContext(), "该视频已经缓存过了");
                } else {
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

                // The icon changes before the request returns. The collect response stores the new
                // collectId in videoDegitalBean.collect, which the un-favourite branch later
                // passes to delcollect.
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
        // First fetch, for the video id passed in the intent.
        video(rootView, videoId);
    }

    @Override
    public VideoDegitalPresenter createPresenter() {
        return new VideoDegitalPresenter();
    }

    @Override
    public void onItemClick(View v, int position) {
        // Skips the header, so adapter position n maps to mData index n-1; for example, position 3
        // loads mData.get(2). Each click runs video() again, which replaces the bean and restarts
        // playback.
        if (position != 0) {
            video(rootView, adapter.mData.get(position - 1).videoId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume does not restart playback, so the video stays paused after the activity
        // returns.
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.stopPlayback();

    }

    /**
     * Sends member, team and video ids. On success, keeps the returned collectId in the current
     * bean so a later delcollect can name it. The empty completeDialog matches the absence of a
     * loading dialog for this request.
     */
    public void collectvideo(View view, int videoId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("teamId", Const.teamId);
        map.put("videoId", videoId);
        HttpUtils.collectvideo(new SubscriberRes<UserBean>(view) {
            @Override
            public void onSuccess(UserBean collectBean) {
                videoDegitalBean.collect = collectBean.collectId;
                ToolsUtils.toast(getContext(), "已收藏");
            }


            @Override
            public void completeDialog() {

            }
        }, HttpUtils.getMap(map));
    }

    /**
     * Removes the favourite by collectId; on success it only shows a toast and leaves
     * videoDegitalBean.collect unchanged.
     */
    public void delcollect(View view, int collectId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("collectId", collectId);
        HttpUtils.delcollect(new SubscriberRes<ArrayList<String>>(view) {
            @Override
            public void onSuccess(ArrayList<String> data) {
                ToolsUtils.toast(getContext(), "已取消收藏");
            }


            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getMap(map));
    }

    /**
     * Shows the loading dialog and requests full details for one video. Both onSuccess and
     * completeDialog dismiss the dialog.
     */
    public void video(View view, int videoId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", UserUtil.getUser().memberId);
        map.put("teamId", Const.teamId);
        map.put("videoId", videoId);
        showDialogLoading();
        HttpUtils.video(new SubscriberRes<VideoDegitalBean>(view) {
            @Override
            public void onSuccess(VideoDegitalBean videoDegitalBean) {
                // The path is converted before it is stored, so startCurVideoView plays the
                // converted URL.
                videoDegitalBean.video.videopath = ToolsUtils.getUrls(videoDegitalBean.video.videopath);
                VideoPlayerActivity.this.videoDegitalBean = videoDegitalBean;
                videoBeanslist = new ArrayList<>();
                videoBeanslist.add(videoDegitalBean.video);
                Glide.with(getContext())
                        .load(TextUtil.getImagePath(videoDegitalBean.video.imagepath))
                        .placeholder(R.mipmap.one_tupian2)
                        .crossFade()
                        .into(coverImage);
                // Clears the flags left by the previous video before checking the cache for this
                // one.
                isHave = isDownload = false;
                List<File> list = saveUtils.getFile(getContext());
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        // A cached copy is recognised by file name alone: the name must equal the
                        // encrypted title exactly.
                        if (list.get(i).getName().equals(encryptPassword(VideoPlayerActivity.this.videoDegitalBean.video.title))) {
                            isHave = true;
                        }
                    }
                }
                // A collect value of 0 means not a favourite; any other value is the collectId
                // used to remove it.
                if (videoDegitalBean.collect == 0) {
                    isCollect = false;
                    iv_shoucang.setImageResource(R.mipmap.weishoucang);
                } else {
                    isCollect = true;
                    iv_shoucang.setImageResource(R.mipmap.yishoucang);
                }
                dissmissDialogLoading();
                // The related videos fill the rows below the header.
                adapter.addDatas(videoDegitalBean.list, 1);
                TextUtil.setText(tv_title, videoDegitalBean.video.title);
                TextUtil.setText(tv_time, "上传时间：" + videoDegitalBean.video.addtime);
                // Playback starts only after the bean is stored, because startCurVideoView reads
                // its videopath.
                startCurVideoView();
                if (videoDegitalBean.collect == 0) {
                    iv_shoucang.setImageResource(R.mipmap.weishoucang);
                } else {
                    iv_shoucang.setImageResource(R.mipmap.yishoucang);
                }
            }

            @Override
            public void completeDialog() {
                dissmissDialogLoading();
            }

        }, HttpUtils.getMap(map));
    }

    /**
     * Encrypts the text with DES under a fixed key and returns it as Base64, so the same title
     * gives the same name to compare with saved files. On any exception it returns the input
     * unchanged. Base64.DEFAULT wraps lines and ends with a newline, so saved names must be
     * produced the same way to match.
     */
    private String encryptPassword(String password) {
        try {
            DESKeySpec desKeySpec = new DESKeySpec("KEY_PLACEHOLDER".getBytes("UTF-8"));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] data = cipher.doFinal(password.getBytes("UTF-8"));
            return Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
            return password;
        }
    }

    /**
     * Sets the path again on every call, so playback starts from the beginning. The loading view
     * stays up until the player's buffering indicator or the first frame takes over.
     */
    public void startCurVideoView() {
        videoView.setVideoPath(videoDegitalBean.video.videopath);
        videoView.start();
        loadingView.setVisibility(View.VISIBLE);
        stopPlayImage.setVisibility(View.GONE);
    }

    /**
     * Resumes the current stream without reloading the path.
     */
    public void restartCurVideoView() {
        videoView.start();
        stopPlayImage.setVisibility(View.GONE);
    }

    public boolean isCurVideoPlaying() {
        return videoView.isPlaying();
    }

    public boolean needBackstagePlay() {
        return BACKSTAGE_PLAY_TAG.equals(videoView.getTag());
    }

    /**
     * Leaves the stop button's visibility as it was.
     */
    public void pauseCurVideoView() {
        videoView.pause();
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Undoes any rotation and restores the header aspect ratio before the player is stopped.
     */
    private void resetConfig() {
        videoView.setRotation(0);
        videoView.setDisplayAspectRatio(2);
    }

    /**
     * Returns the header to its idle look, with the cover and stop button showing over a stopped
     * player.
     */
    public void stopCurVideoView() {
        resetConfig();
        videoView.stopPlayback();
        loadingView.setVisibility(View.GONE);
        coverImage.setVisibility(View.VISIBLE);
        stopPlayImage.setVisibility(View.VISIBLE);
    }

    /**
     * Puts the player back into mCurViewHolder and shows the list and toolbar again. The
     * fullscreen group is emptied first because a view that still has a parent cannot be added to
     * another ViewGroup.
     */
    private void onPortraitChanged() {
        if (videoView == null) {
            return;
        }
        mFullScreenGroup.setVisibility(View.GONE);
        mFullScreenGroup.removeAllViews();

        recyclerView.setVisibility(View.VISIBLE);

        toolBar.setVisibility(View.VISIBLE);
        videoView.setDisplayAspectRatio(2);
        // In this addView overload the int is an index, and MATCH_PARENT equals -1, which appends
        // the player at the end.
        mCurViewHolder.addView(videoView, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    private void onLandscapeChanged() {
        if (videoView == null) {
            return;
        }
        // Removing every child of the header parent detaches the player so it can join the
        // fullscreen group. That parent is remembered for the return to portrait.
        ViewGroup vp = (ViewGroup) videoView.getParent();
        vp.removeAllViews();
        recyclerView.setVisibility(View.GONE);
        mCurViewHolder = vp;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        mFullScreenGroup.addView(videoView, lp);
        mFullScreenGroup.setVisibility(View.VISIBLE);
        videoView.setDisplayAspectRatio(2);

        toolBar.setVisibility(View.GONE);
        videoView.setMediaController(mediaController);
        mediaController.setOnShownListener(new MediaController.OnShownListener() {
            @Override
            public void onShown() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // In fullscreen, Back only returns to portrait, which triggers onPortraitChanged;
        // otherwise it closes the activity.
        if (mFullScreenGroup.getVisibility() == View.VISIBLE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            finish();
        }
    }

    /**
     * 该方法会在横竖屏切换时调用
     *
     * @param newConfig
     */
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than portrait is handled as landscape.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            onPortraitChanged();
        } else {
            onLandscapeChanged();
        }
    }

    @Override
    protected String provideTitle() {
        // No title is given; the app bar is hidden in initAllMembersView anyway.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list_white;
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
