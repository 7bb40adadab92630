/*
 * Shows one team's page inside VideoFragment's pager: a list of videos and materials with a header
 * that holds an image banner and a horizontal strip of stages. newInstance stores teamId in the
 * arguments, and initAllMembersView builds both lists and calls presenter.clickteam with that
 * teamId and 0; tapping a stage repeats the call with the stage's teamId. model fills the list,
 * the banner and the stage strip from the returned VideoTwoBean unless its type is 1, and keeps
 * each slide's id and have flag so a banner tap can open a detail page.
 */
package com.ixvafen.zsedu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.activity.WebUrlActivity;
import com.ixvafen.zsedu.adapter.JieDuanAdapter;
import com.ixvafen.zsedu.adapter.VideoTwoAdapter;
import com.ixvafen.zsedu.base.BaseAdapter;
import com.ixvafen.zsedu.base.ToolBarFragment;
import com.ixvafen.zsedu.beans.VideoTwoBean;
import com.ixvafen.zsedu.network.Const;
import com.ixvafen.zsedu.presenter.VideoTwoPresenter;
import com.ixvafen.zsedu.utils.TextUtil;
import com.ixvafen.zsedu.utils.ToolsUtils;
import com.ixvafen.zsedu.view.EntityView;

import java.util.ArrayList;
import java.util.List;

public class VideoTwoFragment extends ToolBarFragment<VideoTwoPresenter> implements EntityView<VideoTwoBean> {
    //视频 ，资料
    @Bind(R.id.recycle_view)
    RecyclerView recycle_view;

    //轮播图  阶段
    public ConvenientBanner cb_banner;
    public RecyclerView recycle_view_jieduan;

    public VideoTwoAdapter videoTwoAdapter;
    public JieDuanAdapter jieDuanAdapter;
    public VideoTwoBean videoTwoBean;
    public View header;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list_recycleview;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public VideoTwoPresenter createPresenter() {
        return new VideoTwoPresenter();
    }

    /**
     * 通过newInstance构造的Fragment一定可以保证在Fragment重建的时候拿到onCreate里面需要初始化的参数
     */
    public static VideoTwoFragment newInstance(int teamId) {
        Bundle bundle = new Bundle();
        bundle.putInt("teamId", teamId);
        VideoTwoFragment fragment = new VideoTwoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // The header is inflated on its own and passed to VideoTwoAdapter, so the banner and stage
        // list are looked up in it, not in the fragment layout.
        header = View.inflate(getContext(), R.layout.ui_head_banner, null);
        recycle_view_jieduan = (RecyclerView) header.findViewById(R.id.recycle_view_jieduan);
        cb_banner = (ConvenientBanner) header.findViewById(R.id.cb_banner);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycle_view.setLayoutManager(layoutManager);
        videoTwoAdapter = new VideoTwoAdapter(getContext(), header);
        videoTwoAdapter.setShowFooter(false);
        recycle_view.setAdapter(videoTwoAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recycle_view_jieduan.setLayoutManager(linearLayoutManager);
        jieDuanAdapter = new JieDuanAdapter(getContext());
        jieDuanAdapter.setShowFooter(false);
        recycle_view_jieduan.setAdapter(jieDuanAdapter);

        jieDuanAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Const.teamId is set to the tapped stage's teamId before the request, while the
                // first argument stays the page's own teamId from the arguments.
                Const.teamId = jieDuanAdapter.mData.get(position).teamId;
                presenter.clickteam(rootView, getArguments().getInt("teamId"), jieDuanAdapter.mData.get(position).teamId);
            }
        });
        // The first load passes 0 in place of a stage's teamId.
        presenter.clickteam(rootView, getArguments().getInt("teamId"), 0);
    }

    @Override
    public void model(VideoTwoBean data) {
        videoTwoBean = data;
        // With a type of 1, every update below is skipped, including dismissing the loading
        // dialog.
        if (videoTwoBean.type != 1) {
            Const.timed = videoTwoBean.timed;
            //视频  -- 资料
            if (videoTwoBean.content != null) {
                // A null content leaves the list as it was.
                videoTwoAdapter.addDatas(videoTwoBean.content, 1);
            }
            //轮播图
            List<String> networkImages = new ArrayList<>();
            // idList and have are cleared and refilled in the same loop, so index i in both
            // matches banner image i; a slide with slideId 42 and have 1 at position 0 opens the
            // detail page with path "42".
            idList.clear();
            have.clear();
            if (videoTwoBean.slide != null && videoTwoBean.slide.size() > 0) {
                cb_banner.setVisibility(View.VISIBLE);
                for (int i = 0; i < videoTwoBean.slide.size(); i++) {
                    networkImages.add(TextUtil.getImagePath(videoTwoBean.slide.get(i).imagepath));
                    idList.add("" + videoTwoBean.slide.get(i).slideId);
                    have.add(videoTwoBean.slide.get(i).have);
                }
                ToolsUtils.initBannerSetting(cb_banner, networkImages);
            } else {
                cb_banner.setVisibility(View.GONE);
            }
            // The listener reads have and idList at click time, so it uses the slides from the
            // latest model call.
            cb_banner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Only a slide whose have is 1 opens the detail page; any other value ignores
                    // the tap.
                    if (have.get(position) == 1) {
                        startActivity(new Intent(getContext(), WebUrlActivity.class).putExtra("title", "活动详情").putExtra("path", idList.get(position)).putExtra("type", 2));
                    }
                }
            });
            //阶段
            if (videoTwoBean.stage != null) {
                jieDuanAdapter.addDatas(videoTwoBean.stage, 1);
            }
            dissmissDialogLoading();
        }
    }

    /**
     * Runs parallel to idList: have.get(i) tells whether banner slide i opens a detail page.
     */
    public ArrayList<Integer> have = new ArrayList<>();
    public List<String> idList = new ArrayList<>();
}
