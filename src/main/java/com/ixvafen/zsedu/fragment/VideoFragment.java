/*
 * Hosts the tabbed video screen. initAllMembersView registers a local receiver, shows the loading
 * dialog and asks VideoPresenter for the order list, and model, the EntityView callback, builds
 * one VideoTwoFragment tab per entry from that list. The selected tab's team and category are
 * copied into UserUtil's user and the static Const.banzu and Const.teamId. An ADDCLASS local
 * broadcast repeats the presenter request, and onDestroy unregisters that receiver. Setup also
 * registers a forced update check that downloads and installs a newer build when one is found.
 */
package com.ixvafen.zsedu.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pgyersdk.update.DownloadFileListener;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;
import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.activity.SearchActivity;
import com.ixvafen.zsedu.activity.TypeActivity;
import com.ixvafen.zsedu.adapter.MyViewPagerAdapter;
import com.ixvafen.zsedu.base.ToolBarFragment;
import com.ixvafen.zsedu.beans.OrdersBean;
import com.ixvafen.zsedu.network.Const;
import com.ixvafen.zsedu.presenter.VideoPresenter;
import com.ixvafen.zsedu.utils.UserUtil;
import com.ixvafen.zsedu.view.EntityView;

import java.util.ArrayList;

public class VideoFragment extends ToolBarFragment<VideoPresenter> implements EntityView<ArrayList<OrdersBean>> {
    public TabLayout mTabLayout;
    /**
     * Filled by VideoFragment$$ViewBinder, which also routes this view's clicks to message and
     * sets the field back to null in unbind.
     */
    @Bind(R.id.iv_add)
    ImageView iv_add;
    public ViewPager mViewPager;

    public MyViewPagerAdapter viewPagerAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_video;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public VideoPresenter createPresenter() {
        return new VideoPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // The receiver is registered before the first request, and onDestroy unregisters it; the
        // loading dialog shown next is dismissed in model.
        createLocalBroadcastManager();
        showDialogLoading();
        // Const.banzu holds whatever team id was stored last at this point; model overwrites it
        // with the first entry's teamId.
        presenter.buyd(rootView, Const.banzu);

        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // This adapter is not attached to mViewPager here; model builds and attaches a fresh one
        // when the data arrives.
        viewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());

        mTabLayout = (TabLayout) view.findViewById(R.id.tabLayout);

        //蒲公英版本更新代码
        PgyUpdateManager.Builder builder = new PgyUpdateManager.Builder()
                .setForced(true)                //设置是否强制提示更新
                .setUserCanRetry(false)         //失败后是否提示重新下载
                .setDeleteHistroyApk(false)     // 检查更新前是否删除本地历史 Apk
                .setUpdateManagerListener(new UpdateManagerListener() {
                    @Override
                    public void onNoUpdateAvailable() {
                        //没有更新时回调此方法
                        Log.d("pgyer", "there is no new version");
                    }

                    // Starts the download at once, without asking the user; progress and
                    // completion go to the DownloadFileListener set below.
                    @Override
                    public void onUpdateAvailable(AppBean appBean) {
                        //有更新时回调此方法
                        Log.d("pgyer", "there is new version can update"
                                + "new versionCode is " + appBean.getVersionCode());

                        //下载新版本 apk
                        PgyUpdateManager.downLoadApk(appBean.getDownloadURL());
                    }

                    @Override
                    public void checkUpdateFailed(Exception e) {
                        Log.e("pgyer", "check update failed ", e);
                    }
                });
        // The download listener is added to the builder before register is called, so it is in
        // place when the check runs.
        builder.setDownloadFileListener(new DownloadFileListener() {
            @Override
            public void downloadFailed() {
                //下载失败
                Log.e("pgyer", "download apk failed");
            }

            @Override
            public void downloadSuccessful(Uri uri) {
                Log.e("pgyer", "download apk failed");
                // 使用蒲公英提供的安装方法提示用户 安装apk
                PgyUpdateManager.installApk(uri);
            }

            @Override
            public void onProgressUpdate(Integer... integers) {
                Log.e("pgyer", "update download apk progress" + integers);
            }
        });
        // register starts the update check, and the listeners above report its outcome.
        builder.register();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @OnClick({R.id.iv_self, R.id.iv_add, R.id.ll_search})
    protected void message(View v) {
        // One handler serves all three ids bound in the ViewBinder; iv_self opens no screen and
        // only sends the app-local SELF broadcast, so whichever receiver listens for that action
        // decides what happens.
        switch (v.getId()) {
            case R.id.iv_add:
                startActivity(TypeActivity.class);
                break;
            case R.id.iv_self:
                Intent intent=new Intent("android.intent.action.SELF");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                break;
            case R.id.ll_search:
                startActivity(SearchActivity.class);
                break;
        }
    }

    /**
     * Every call replaces the pages with one tab per entry, in a new viewPagerAdapter. data must
     * hold at least one entry, because get(0) throws on an empty list.
     */
    @Override
    public void model(final ArrayList<OrdersBean> data) {
        dissmissDialogLoading();

        // The first entry seeds the globals so the first tab's team is current at once, because
        // the page-change listener set below reacts only when the selection changes.
        Const.teamId = data.get(0).teamIds;

        Const.banzu = data.get(0).teamId;

        viewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());
        for (int i = 0; i < data.size(); i++) {
            // The tab title is assort followed by team in parentheses, so assort "Math" with team
            // "A" gives "Math(A)"; each page also gets its own teamId as an argument.
            viewPagerAdapter.addFragment(VideoTwoFragment.newInstance(data.get(i).teamId), data.get(i).assort + "(" + data.get(i).team + ")");
        }

        mTabLayout.addTab(mTabLayout.newTab());

        // Keeps up to ten pages on each side of the current one alive, so a tab swiped back to is
        // not rebuilt and reloaded.
        mViewPager.setOffscreenPageLimit(10);
        mViewPager.setAdapter(viewPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // setOnPageChangeListener replaces any earlier listener, so after repeated model calls
        // only the one tied to the latest data list is left.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position indexes data directly, which holds because the pages were added in the
                // same order as data.
                UserUtil.getUser().assortName = data.get(position).assort;
                UserUtil.getUser().assortId = data.get(position).assortId;
                UserUtil.getUser().teamName = data.get(position).team;
                UserUtil.getUser().teamId = data.get(position).teamId;
                Const.banzu = data.get(position).teamId;
                Const.teamId = data.get(position).teamIds;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Stays null until createLocalBroadcastManager runs, which is why onDestroy checks it before
     * unregistering.
     */
    public BroadcastReceiver mItemViewListClickReceiver;
    public LocalBroadcastManager broadcastManager;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    /**
     * Listens only for the app-local ADDCLASS action and reruns the buyd request with the current
     * Const.banzu, so the tabs are rebuilt through model.
     */
    public void createLocalBroadcastManager() {
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.ADDCLASS");

        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The filter admits only ADDCLASS, so action is never null when this switch runs.
                switch (action) {
                    case "android.intent.action.ADDCLASS":
                        presenter.buyd(rootView, Const.banzu);
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }

}
