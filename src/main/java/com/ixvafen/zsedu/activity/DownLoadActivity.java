/*
 * Lists locally cached course videos and lets the user delete selected ones from disk. init builds
 * one VideoBean per file from saveUtils.getFile, titled with the file name minus its extension. It
 * attaches any image from saveUtils.getFileImage whose base name matches. The toolbar button
 * toggles edit mode, which shows the ll_setting bar and makes row taps flip selection instead of
 * opening LocationVideoActivity. Deleting removes the selected files and reruns init to rebuild
 * the list from disk.
 */
package com.ixvafen.zsedu.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.adapter.DownLoadAdapter;
import com.ixvafen.zsedu.base.RecycleViewActivity;
import com.ixvafen.zsedu.beans.VideoBean;
import com.ixvafen.zsedu.presenter.DownLoadPresenter;
import com.ixvafen.zsedu.utils.StringUtil;
import com.ixvafen.zsedu.utils.TextUtil;
import com.ixvafen.zsedu.utils.saveUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DownLoadActivity extends RecycleViewActivity<DownLoadPresenter, DownLoadAdapter, VideoBean> {
    @Bind(R.id.ll_setting)
    LinearLayout ll_setting;
    @Bind(R.id.tv_all)
    TextView tv_all;
    @Bind(R.id.tv_del)
    TextView tv_del;
    public boolean isDel;
    /**
     * files, filesImage and downloadlist are replaced on every init call, so they always describe
     * the last scan of storage.
     */
    public List<File> files;
    public List<File> filesImage;
    public ArrayList<VideoBean> downloadlist;
    public boolean isDelete;

    @Override
    public DownLoadPresenter createPresenter() {
        return new DownLoadPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected DownLoadAdapter provideAdapter() {
        return new DownLoadAdapter(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        init();
    }

    public void init() {
        //初始化数据
        files = saveUtils.getFile(getContext());
        filesImage = saveUtils.getFileImage(getContext());
        downloadlist = new ArrayList<>();
        // A null or empty video list leaves downloadlist empty, and the empty list is still handed
        // to the adapter.
        if (files != null && files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                VideoBean videoBean = new VideoBean();
                // Each file name must contain a dot, since lastIndexOf returns -1 otherwise and
                // substring(0, -1) throws; "lesson1.mp4" gives the title "lesson1".
                videoBean.title = files.get(i).getName().substring(0, files.get(i).getName().lastIndexOf("."));
                videoBean.locationVideo = files.get(i).getAbsolutePath();//本地视频地址
                // Every image is compared, so when several images share the title the last match
                // in filesImage is kept.
                for (int j = 0; j < filesImage.size(); j++) {
                    if (videoBean.title.equals(filesImage.get(j).getName().substring(0, filesImage.get(j).getName().lastIndexOf(".")))) {
                        videoBean.imagepath = filesImage.get(j).getAbsolutePath();//本地封面地址
                    }
                }
                downloadlist.add(videoBean);
            }
        }
        adapter.addDatas(downloadlist, 1);
    }


    @Override
    protected String provideTitle() {
        return "课程缓存";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_download;
    }

    @Override
    protected String provideButton() {
        return "编辑";
    }


    @OnClick({R.id.tv_all, R.id.tv_edit, R.id.tv_del})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // Select-all only ever sets flags to true.
                for (int i = 0; i < adapter.mData.size(); i++) {
                    adapter.mData.get(i).isSelect = true;
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_edit:
                // Edit mode is flipped before it is read, so the label and bar follow the new
                // state.
                adapter.setEdit(!adapter.isEdit());
                if (adapter.isEdit()) {
                    TextUtil.setText(tv_edit, "取消");
                    ll_setting.setVisibility(View.VISIBLE);
                } else {
                    TextUtil.setText(tv_edit, "确定");
                    ll_setting.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_del:
                // For each selected row both the video file and its cover are deleted, skipping
                // any empty path. Afterwards init re-reads storage, so the list shows only what is
                // left on disk, built from fresh beans.
                for (int i = 0; i < adapter.mData.size(); i++) {
                    if (adapter.mData.get(i).isSelect) {
                        if (!StringUtil.isEmpty(adapter.mData.get(i).locationVideo)) {
                            isDelete = deleteLocalFile(adapter.mData.get(i).locationVideo);
                        }
                        if (!StringUtil.isEmpty(adapter.mData.get(i).imagepath)) {
                            isDelete = deleteLocalFile(adapter.mData.get(i).imagepath);
                        }
                    }
                }
                //刷新
                init();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (adapter.isEdit()) {
            // In edit mode a tap only flips selection; otherwise the row's whole VideoBean is
            // passed as the "videoBean" extra.
            adapter.mData.get(position).isSelect = !adapter.mData.get(position).isSelect;
            adapter.notifyDataSetChanged();
        } else {
            startActivity(new Intent(getContext(), LocationVideoActivity.class).putExtra("videoBean", adapter.mData.get(position)));
        }
    }

    // 解密
    private String decryptPassword(String encryptedPassword) {
        try {
            DESKeySpec desKeySpec = new DESKeySpec("CHANGEME".getBytes("UTF-8"));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey key = keyFactory.generateSecret(desKeySpec);

            byte[] encryptedBytes = Base64.decode(encryptedPassword, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] plainBytes = cipher.doFinal(encryptedBytes);

            return new String(plainBytes);
        } catch (Exception e) {
            return encryptedPassword;
        }
    }

    /**
     * Returns true only when path is an existing regular file and the delete succeeds.
     */
    public boolean deleteLocalFile(String path) {
        File file = new File(path);
        // 判断目录或文件是否存在
        if (!file.exists()) {  // 不存在返回 false
            return false;
        } else {
            // 判断是否为文件
            if (file.isFile()) {  // 为文件时调用删除文件方法
                // File.delete returns false when the file cannot be removed, and that result is
                // returned as is.
                return file.delete();
            } else {  // 为目录时不删除，返回 false
                return false;
            }
        }
    }
}
